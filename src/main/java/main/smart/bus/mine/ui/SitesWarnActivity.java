/*
 * Shows three reminder settings, each chosen from a string-array resource and persisted as an
 * index through AppInitHelper. initData loads the arrays and displays the entries at the saved
 * indices. For each setting both its label and its value view open the same picker; each picker is
 * built on first use, resized to a full-width bottom sheet and then reused. Picking an entry
 * writes its index back through AppInitHelper and updates the displayed text, so the saved index
 * and the array position always refer to the same entry.
 */
package main.smart.bus.mine.ui;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.hengyu.common.utils.AndroidUtils;

import java.util.Arrays;

import main.smart.bus.common.base.BaseThemeActivity;
import main.smart.bus.common.util.AppInitHelper;
import main.smart.bus.mine.R;
import main.smart.bus.mine.databinding.ActivitySiteswarnBinding;
import main.smart.bus.mine.viewModel.SiteWarnViewModel;

@Route(path = "/mine/SitesWarnActivity")
public class SitesWarnActivity extends BaseThemeActivity implements View.OnClickListener {
    public ActivitySiteswarnBinding binding;
    public SiteWarnViewModel viewModel;

    /**
     * Built lazily on first click and kept for reuse, so each picker's list is set only once.
     */
    public OptionsPickerView sitePopup;
    public OptionsPickerView zdPopup;
    public OptionsPickerView sxPopup;

    public String[] stationNames;
    public String[] warnSxNames;
    public String[] warnZdNames;

    /**
     * Minimum gap in milliseconds between accepted taps; touchTime holds the last accepted one and
     * starts at 0 so the first tap passes.
     */
    public long waitTime = 300L;
    public long touchTime = 0L;

    @Override
    public void initData() {
        super.initData();
        stationNames = getResources().getStringArray(R.array.station_num);
        warnZdNames = getResources().getStringArray(R.array.warn_num_zd);
        warnSxNames = getResources().getStringArray(R.array.warn_num_sx);

        int stationIndex = AppInitHelper.getStationIndex();
        int warnZdindex = AppInitHelper.getWarnZdIndex();
        int warnSxIndex = AppInitHelper.getWarnSxIndex();
        // Saved indices are used directly as array positions, so each must be within its array's
        // bounds or this line throws ArrayIndexOutOfBoundsException.
        binding.textviewSiteContent.setText(stationNames[stationIndex]);
        binding.textviewZdContent.setText(warnZdNames[warnZdindex]);
        binding.textviewSxContent.setText(warnSxNames[warnSxIndex]);
    }

    @Override
    public void initView() {
        super.initView();
        binding.toolbar.toolbarTvTitle.setText("提醒设置");
        binding.toolbar.toolbarIvBack.setOnClickListener(this::onBackClick);
        bindClickListeners();
    }

    @Override
    public void onClick(View view) {
        long nowTime = System.currentTimeMillis();
        // touchTime is updated before dispatch, so with waitTime 300 a tap at 1000 opens a picker
        // and any tap up to 1300 is dropped, whichever view it hits.
        if (nowTime - touchTime > waitTime) {
            touchTime = nowTime;
            int id = view.getId();
            if (id == R.id.textview_sx_content || id == R.id.textview_sx_name) {
                showSxPicker();
            } else if (id == R.id.textview_site_content || id == R.id.textview_site_name) {
                showSitePicker();
            } else if (id == R.id.textview_zd_content || id == R.id.textview_zd_name) {
                showZdPicker();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySiteswarnBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        binding.setLifecycleOwner(this);
        viewModel = createViewModel(SiteWarnViewModel.class);
        init();
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * All three pickers are built with isDialog(true); this repositions that dialog to the bottom
     * edge at screen width and makes its container fill the width with no side margins.
     */
    public final void setupPickerWindow(BasePickerView view) {
        Window window = view.getDialog().getWindow();
        ViewGroup contentView = view.getDialogContainerLayout();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = MATCH_PARENT;
            params.height = WRAP_CONTENT;
            // Overrides the MATCH_PARENT assigned two lines up with the screen width in pixels.
            params.width = AndroidUtils.INSTANCE.getScreenWidth();
            window.setAttributes(params);
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                MATCH_PARENT,
                WRAP_CONTENT,
                Gravity.BOTTOM
        );
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = 0;
        contentView.setLayoutParams(layoutParams);
    }

    public final void bindClickListeners() {
        // Label and value views share this listener; onClick maps each pair to one picker.
        binding.textviewSiteName.setOnClickListener(this);
        binding.textviewSxName.setOnClickListener(this);
        binding.textviewZdName.setOnClickListener(this);
        binding.textviewSiteContent.setOnClickListener(this);
        binding.textviewZdContent.setOnClickListener(this);
        binding.textviewSxContent.setOnClickListener(this);
    }

    public final void showSxPicker() {
        if (sxPopup == null) {
            // options1 is the position in warnSxNames, the same array given to setPicker, so it is
            // both the stored index and the text to show.
            sxPopup = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    AppInitHelper.setWarnSxIndex(options1);
                    binding.textviewSxContent.setText(warnSxNames[options1]);
                }
            }).setDividerColor(Color.WHITE)
                    .setContentTextSize(15)
                    .setOutSideColor(Color.TRANSPARENT)
                    .setOutSideCancelable(false)
                    .isCenterLabel(true)
                    .isDialog(true)
                    .build();
            // The list wraps the same array indexed by the selection callback and by initData.
            sxPopup.setPicker(Arrays.asList(warnSxNames));
            setupPickerWindow(sxPopup);
        }
        sxPopup.show();
    }

    public final void showZdPicker() {
        if (zdPopup == null) {
            // Same construction as showSxPicker, using warnZdNames and its stored index.
            zdPopup = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    AppInitHelper.setWarnZdIndex(options1);
                    binding.textviewZdContent.setText(warnZdNames[options1]);
                }
            }).setDividerColor(Color.WHITE)
                    .setContentTextSize(15)
                    .setOutSideColor(Color.TRANSPARENT)
                    .setOutSideCancelable(false)
                    .isCenterLabel(true)
                    .isDialog(true)
                    .build();
            zdPopup.setPicker(Arrays.asList(warnZdNames));
            setupPickerWindow(zdPopup);
        }
        zdPopup.show();
    }

    public final void showSitePicker() {
        if (sitePopup == null) {
            // Same construction as showSxPicker, using stationNames and the station index.
            sitePopup = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    AppInitHelper.setStationIndex(options1);
                    binding.textviewSiteContent.setText(stationNames[options1]);
                }
            }).setDividerColor(Color.WHITE)
                    .setContentTextSize(15)
                    .setOutSideColor(Color.TRANSPARENT)
                    .setOutSideCancelable(false)
                    .isCenterLabel(true)
                    .isDialog(true)
                    .build();
            sitePopup.setPicker(Arrays.asList(stationNames));
            setupPickerWindow(sitePopup);
        }
        sitePopup.show();
    }

    @Override
    public void initParam() {
        super.initParam();
    }
}
