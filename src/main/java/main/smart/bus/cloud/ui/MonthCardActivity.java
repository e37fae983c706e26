/*
 * Runs the monthly bus card screen, which has two flows chosen by the view model's monthType. For
 * type "3" the month range is fixed to the defaults, the price and payment sections are hidden,
 * and the user must capture an ID-front photo and a proof photo before submitApply is called. For
 * the other types the user picks months in a popup, which sets startMonth, endMonth and monthCount
 * and reprices, then picks a payment method before createOrder(true) is called. Camera captures
 * and payment outcomes both come back through onActivityResult and are told apart by request code.
 */
package main.smart.bus.cloud.ui;

import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hengyu.common.adapter.SingleChoiceAdapter;
import com.hengyu.common.utils.ImageLoadUtils;
import com.hengyu.common.utils.ToastKt;

import picker.YearBean;

import java.io.File;
import java.util.List;

import kotlin.Unit;

import main.smart.bus.cloud.databinding.ActivityMonthCardBinding;
import main.smart.bus.cloud.viewModel.MonthCardViewModel;
import main.smart.bus.common.R;
import main.smart.bus.common.base.BaseThemeActivity;
import main.smart.bus.common.bean.PayConfigBean;
import main.smart.bus.common.util.ImageFileUtils;
import main.smart.bus.common.util.PermissionHelper;
import main.smart.bus.common.util.AppInitHelper;
import main.smart.bus.common.view.TipsDialog;
import main.smart.bus.identify.ui.camera.CameraActivity;

import popup.MonthSelectPopup;

/**
 * Registered under this route path so other screens can open it by path instead of by class.
 */
@Route(path = "/cloud/MonthCard")
public class MonthCardActivity extends BaseThemeActivity implements View.OnClickListener {
    /**
     * Holds the screen state shared by the observers, the click handlers and the camera results:
     * month range, month count, pay type and the captured files.
     */
    public MonthCardViewModel viewModel;
    public ActivityMonthCardBinding binding;

    /**
     * Lists the payment methods from payConfigList, and onClick reads the checked one from it when
     * an order is placed.
     */
    public SingleChoiceAdapter<PayConfigBean> payConfigAdapter;

    @Override
    public void initData() {
        super.initData();
        // Runs again on every monthType change. Only the "3" branch hides the month, price and
        // payment sections and shows the upload sections, and only the "2" branch shows the
        // checkbox.
        viewModel.monthType.observe(this, type -> {
            if ("2".equals(type)) {
                binding.imageType.setImageResource(main.smart.bus.cloud.R.mipmap.imag_type_cr);
                binding.textMonthType.setText(getString(main.smart.bus.cloud.R.string.cloud_month_type2));
                binding.checkBox.setVisibility(View.VISIBLE);
                // Each toggle stores 1 or 0 in checkedFlag and reprices at once, so the shown
                // price follows the box.
                binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    viewModel.checkedFlag = isChecked ? 1 : 0;
                    viewModel.calculatePrice();
                });
            } else if ("1".equals(type)) {
                binding.imageType.setImageResource(main.smart.bus.cloud.R.mipmap.imag_type_xs);
                binding.textMonthType.setText(getString(main.smart.bus.cloud.R.string.cloud_month_type3));
            } else if ("3".equals(type)) {
                binding.imageType.setImageResource(main.smart.bus.cloud.R.mipmap.imag_type_ln);
                binding.textMonthType.setText(getString(main.smart.bus.cloud.R.string.cloud_month_type1));
                // Type "3" has no month picker, so the default range is written both to the label
                // and to startMonth/endMonth, keeping the view model in step with what is shown.
                binding.chooseMonthText.setText(viewModel.defaultStartMonth.getValue() + " - " + viewModel.defaultEndMonth.getValue());
                viewModel.startMonth.setValue(viewModel.defaultStartMonth.getValue());
                viewModel.endMonth.setValue(viewModel.defaultEndMonth.getValue());
                binding.monthLayout.setVisibility(View.GONE);
                binding.priceLayout.setVisibility(View.GONE);
                binding.payTypeLayout.setVisibility(View.GONE);
                binding.payTitleLayout.setVisibility(View.GONE);
                binding.payConfigRecycler.setVisibility(View.GONE);
                // The button is relabelled because for this type onClick submits an application
                // rather than creating an order.
                binding.payRightnowMb.setText("立即开通");
                binding.uploadLayout.setVisibility(View.VISIBLE);
                binding.materialLayout.setVisibility(View.VISIBLE);
            }
        });
        // Null or empty error strings are skipped, so the view model can clear error without a
        // message popping up.
        viewModel.error.observe(this, s -> {
            if (!TextUtils.isEmpty(s)) {
                showMessage(s);
            }
        });
        viewModel.payConfigList.observe(this, this::submitPayConfigList);
    }

    /**
     * 绑定监听器
     */
    public final void initListener() {
        // All five views share this activity's onClick, which dispatches on view id.
        binding.chooseMonthText.setOnClickListener(this);
        binding.payRightnowMb.setOnClickListener(this);
        binding.textMonthType.setOnClickListener(this);
        binding.ivPositive.setOnClickListener(this);
        binding.ivCard.setOnClickListener(this);
    }

    /**
     * 初始化充值方式列表
     */
    public final void initPayConfigRecycler() {
        // The item layout and the id of its check view drive the single choice; the third argument
        // is passed as null.
        payConfigAdapter = new SingleChoiceAdapter<>(R.layout.item_pay_config, R.id.mrb_check, null);
        binding.payConfigRecycler.setAdapter(payConfigAdapter);
    }

    @Override
    public void initView() {
        super.initView();
        binding.titleBar.tvTitle.setText("月卡开通");
        // Back simply finishes the activity; the record link goes to another route.
        binding.titleBar.ivBack.setOnClickListener(this::onBackClick);
        binding.openRecord.setOnClickListener(this::onOpenRecordClick);
        initListener();
        initPayConfigRecycler();
    }

    @Override
    public void initRequest() {
        super.initRequest();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // viewModel and binding are both set before init() so anything it triggers can use them.
        viewModel = getViewModel(MonthCardViewModel.class);
        binding = ActivityMonthCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.setViewModel(viewModel);
        // Without a lifecycle owner the layout's bindings to view-model LiveData would not update.
        binding.setLifecycleOwner(this);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the camera or payment screens, not only
        // on first show.
        viewModel.loadData(this);
    }

    /**
     * 普通月卡日期弹窗选择
     */
    public final void showDayPop() {
        // The month list and the maximum month count are read when the popup opens and limit what
        // can be picked.
        List<String> list = viewModel.monthList.getValue();
        MonthSelectPopup popup = new MonthSelectPopup(this, list, viewModel.maxMonthCount.getValue());
        popup.setDetermineClickListener(new MonthSelectPopup.OnDetermineClickListener() {
            @Override
            public void onDetermine(List<YearBean> data) {

                // An empty selection keeps the previous range, label and price.
                if (data.size()==0) {
                    return;
                }
                // Stays 1 when a single month is picked.
                int monthCount = 1;
                String text="";
                // data holds one YearBean per year touched by the selection.
                if (data.size() == 1) { //只选了一组
                    String year = data.get(0).getYear();
                    List<YearBean.MonthBean> months = data.get(0).getMonthList();
                    // Only the first and last entries of the group are read. The count lastMonth -
                    // firstMonth + 1 treats them as one contiguous range, e.g. months 3 and 5 give
                    // "03", "05" and a count of 3.
                    if (months.size() > 1) {

                        int firstMonth = Integer.parseInt(months.get(0).getMonth());
                        int lastMonth = Integer.parseInt(months.get(months.size() - 1).getMonth());
                        // Months below 10 are zero-padded, so 3 becomes "03" and 12 stays "12".
                        // The stored value is the year string followed by this two-digit month.
                        String start = firstMonth > 9 ? String.valueOf(firstMonth) : "0" + firstMonth;
                        String end = lastMonth > 9 ? String.valueOf(lastMonth) : "0" + lastMonth;

                        viewModel.startMonth.setValue(year+""+start);
                        viewModel.endMonth.setValue(year+""+end);


                        monthCount = lastMonth - firstMonth + 1;
                        text = year + "-" + start + "—" + year + "-" + end;
                    } else {
                        // A single month sets start and end to the same value and leaves
                        // monthCount at 1.
                        int firstMonth = Integer.parseInt(months.get(0).getMonth());
                        String start = firstMonth > 9 ? String.valueOf(firstMonth) : "0" + firstMonth;

                        viewModel.startMonth.setValue(year+""+start);
                        viewModel.endMonth.setValue(year+""+start);

                        text = year + "-" + start;
                    }
                } else {
                    // With two or more groups only the first two are read: the start comes from
                    // the first group's first month and the end from the second group's last
                    // month.
                    String startYear = data.get(0).getYear();
                    String endYear = data.get(1).getYear();
                    List<YearBean.MonthBean> startYearMonths = data.get(0).getMonthList();
                    List<YearBean.MonthBean> endYearMonths = data.get(1).getMonthList();
                    int firstMonth = Integer.parseInt(startYearMonths.get(0).getMonth());
                    int lastMonth = Integer.parseInt(endYearMonths.get(endYearMonths.size() - 1).getMonth());
                    String start = firstMonth > 9 ? String.valueOf(firstMonth) : "0" + firstMonth;
                    String end = lastMonth > 9 ? String.valueOf(lastMonth) : "0" + lastMonth;

                    viewModel.startMonth.setValue(startYear+""+start);
                    viewModel.endMonth.setValue(endYear+""+end);

                    if (startYear.equals(endYear)) {
                        monthCount = lastMonth - firstMonth + 1;
                    } else {
                        // This equals 13 - firstMonth + lastMonth. For example, firstMonth 11 and
                        // lastMonth 2 give 31 - 11 + 2 - 18 = 4, counting November through
                        // February.
                        monthCount = 31 - firstMonth + lastMonth - 18;
                    }
                    text = startYear + "-" + start + "—" + endYear + "-" + end;
                }

                binding.chooseMonthText.setText(text);
                // monthCount must be set before calculatePrice so the new price uses the new
                // range.
                viewModel.monthCount = monthCount;
                viewModel.calculatePrice();

            }
        });

        popup.show();
    }

    /**
     * 点击事件分发
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Handles the ids wired in initListener; the back and record views have their own
        // listeners.
        int id = view.getId();
        if (id == main.smart.bus.cloud.R.id.choose_month_text) {
            // Type "3" has a fixed range, so tapping the month text does nothing.
            if (!"3".equals(viewModel.monthType.getValue())) {
                showDayPop();
            }
        } else if (id == main.smart.bus.cloud.R.id.pay_rightnow_mb) {
            // The application path checks only the two captured files, never the months or a
            // payment method, and returns before the order logic.
            if (TextUtils.equals(viewModel.monthType.getValue(), "3")) {
                if (viewModel.idCardFile == null) {
                    ToastKt.toast("请上传身份证正面照");
                    return;
                }
                if (viewModel.proofFile == null) {
                    ToastKt.toast("请上传证明材料");
                    return;
                }
                viewModel.submitApply();
                return;
            }
            // An empty month label is taken to mean no range was chosen yet.
            if (TextUtils.isEmpty(binding.chooseMonthText.getText().toString().trim())) {
                showMessage("请选择开通月份");
                return;
            }
            String type = null;
            // The first checked item gives the pay type; if none is checked, type stays null and
            // the order is refused.
            for (PayConfigBean ct : payConfigAdapter.getCurrentList()) {
                if (ct.getHasChecked()) {
                    type = ct.getPayType();
                    break;
                }
            }


            if (type == null) {
                showMessage("请选择的充值方式");
                return;
            }
            // payType is stored on the view model before createOrder(true) is called.
            viewModel.payType = type;
            viewModel.createOrder(true);
        } else if (id != main.smart.bus.cloud.R.id.text_month_type) {
            if (id == main.smart.bus.cloud.R.id.iv_positive) {
                // Both camera and storage permission must already be granted to open the camera
                // directly. Otherwise a dialog explains why, and its callback asks for them.
                if (PermissionHelper.hasPermissions(this, permission.CAMERA, permission.READ_EXTERNAL_STORAGE)) {
                    openIdCardCamera();
                } else {
                    TipsDialog dialog = new TipsDialog(this, this::onCameraPermissionResult);
                    dialog.setDetermine("授权");
                    dialog.setMsg("为方便您使用拍照及图库,请授予相机和存储权限!");
                    dialog.show();
                }
            } else if (id == main.smart.bus.cloud.R.id.iv_card) {
                if (PermissionHelper.hasPermissions(this, permission.CAMERA, permission.READ_EXTERNAL_STORAGE)) {
                    openGeneralCamera();
                } else {
                    TipsDialog dialog = new TipsDialog(this, this::onStoragePermissionResult);
                    dialog.setDetermine("授权");
                    dialog.setMsg("为方便您使用拍照及图库,请授予相机和存储权限!");
                    dialog.show();
                }
            }
        }
    }

    /**
     * Camera request codes 102 and 110 return early; any other result that carries data is read as
     * a payment outcome.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 102 is the ID-front capture started by openIdCardCamera. The file path is rebuilt with
        // the same ImageFileUtils.getImageFile call that produced the camera's output path.
        if (requestCode == 102) {
            if (resultCode == RESULT_OK && data != null) {
                String contentType = data.getStringExtra("contentType");
                String path = ImageFileUtils.getImageFile(getApplicationContext()).getAbsolutePath();
                viewModel.idCardFile = new File(path);
                // Any earlier idCardUrl is cleared whenever a new ID file is taken.
                viewModel.idCardUrl = null;
                // The preview loads only when the result carries a non-empty contentType, but the
                // file is stored either way.
                if (!TextUtils.isEmpty(contentType)) {
                    ImageLoadUtils.getInstance().loadImage(this, path, binding.ivPositive);
                }
            }
            return;
        } else if (requestCode == 110) {
            if (resultCode == RESULT_OK && data != null) {
                // Must match the path openGeneralCamera hands to the camera.
                String cardPath = getExternalCacheDir().getAbsolutePath() + "/zmcl.jpg";
                viewModel.proofFile = new File(cardPath);
                viewModel.proofUrl = null;
                ImageLoadUtils.getInstance().loadImage(this, cardPath, binding.ivCard);
            }
            return;
        }

        // Results without data, such as backing out of a screen, are ignored.
        if (data == null) {
            return;
        }

        // Matched case-insensitively. Any value other than success, fail or cancel leaves
        // resultInfo empty, and that empty text is still passed to showMessage.
        String payResult = data.getExtras().getString("pay_result");
        String resultInfo = "";
        if (payResult.equalsIgnoreCase("success")) {
            resultInfo = getString(R.string.pay_success_tip);
        } else if (payResult.equalsIgnoreCase("fail")) {
            resultInfo = getString(R.string.pay_failed_tip);
        } else if (payResult.equalsIgnoreCase("cancel")) {
            resultInfo = getString(R.string.user_cancel_payment);
        }
        showMessage(resultInfo);
        // Only a successful payment closes the screen.
        if (TextUtils.equals(getString(R.string.pay_success_tip), resultInfo)) {
            finish();
        }
    }

    /**
     * The dialog reports 1 when the user confirms, the only value acted on. It returns null as the
     * Kotlin Unit result the callback expects.
     */
    private Unit onCameraPermissionResult(Integer value) {
        if (value == 1) {
            PermissionHelper.requestPermissions(this, new PermissionHelper.PermissionCallback() {

                @Override
                public void error(String msg) {
                    showMessage(getString(R.string.request_permission_camera));
                    // On refusal a message is shown and state code 90002 is recorded through
                    // AppInitHelper.
                    AppInitHelper.setPermissionState(90002);
                }

                @Override
                public void ok() {
                    openIdCardCamera();
                }
            }, permission.CAMERA, permission.READ_EXTERNAL_STORAGE);
        }
        return null;
    }

    /**
     * Asks for the same two permissions as onCameraPermissionResult, but opens the general camera
     * once they are granted.
     */
    private Unit onStoragePermissionResult(Integer value) {
        if (value == 1) {
            PermissionHelper.requestPermissions(this, new PermissionHelper.PermissionCallback() {

                @Override
                public void error(String msg) {
                    showMessage(getString(R.string.request_permission_camera));
                    AppInitHelper.setPermissionState(90002);
                }

                @Override
                public void ok() {
                    openGeneralCamera();
                }
            }, permission.CAMERA, permission.READ_EXTERNAL_STORAGE);
        }
        return null;
    }

    /**
     * onActivityResult for 102 rebuilds this output path with getImageFile, so both calls must
     * resolve to the same file.
     */
    public final void openIdCardCamera() {
        Intent intent = new Intent(this, CameraActivity.class);
        File saveFile = ImageFileUtils.getImageFile(MonthCardActivity.this);
        intent.putExtra("outputFilePath", saveFile.getAbsolutePath());
        intent.putExtra("contentType", "IDCardFront");
        startActivityForResult(intent, 102);
    }

    /**
     * A fixed file name in the external cache, so each capture writes over the last;
     * onActivityResult for 110 reads the same path.
     */
    public final void openGeneralCamera() {
        String path = getExternalCacheDir().getAbsolutePath() + "/zmcl.jpg";
        Intent intent = new Intent(MonthCardActivity.this, CameraActivity.class);
        intent.putExtra("contentType", "general");
        intent.putExtra("outputFilePath", path);
        startActivityForResult(intent, 110);
    }

    /**
     * Null lists from the LiveData are skipped rather than cleared.
     */
    private void submitPayConfigList(List<PayConfigBean> list) {
        if (list != null) {
            payConfigAdapter.submitList(list);
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onOpenRecordClick(View view) {
        goActivity("/cloud/OpenRecord");
    }
}
