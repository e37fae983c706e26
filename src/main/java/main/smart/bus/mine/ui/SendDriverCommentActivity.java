/*
 * Collects a star rating, feedback text and optional photos about a bus driver and submits them
 * through SendCommentViewModel. initData seeds the view model's carInfo from the "result" extra,
 * which the scanner sends either filled from a driver lookup or empty. The photo list's last item
 * opens a camera-or-gallery popup after permission handling; each picked image's compressed path
 * is appended both to imageFiles and to the view model's image list. A debounced tap on submit
 * validates the car fields and feedback, then calls submitWithImages when photos exist and submit
 * otherwise.
 */
package main.smart.bus.mine.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hengyu.common.utils.PictureEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import main.smart.bus.common.R;
import main.smart.bus.common.base.BaseThemeActivity;
import main.smart.bus.common.util.AppInitHelper;
import main.smart.bus.common.util.PermissionHelper;
import main.smart.bus.common.view.TipsDialog;
import main.smart.bus.mine.adapter.PictureAdapter;
import main.smart.bus.mine.bean.CarDriverInfo;
import main.smart.bus.mine.databinding.ActivitySendcommentBinding;
import main.smart.bus.mine.viewModel.SendCommentViewModel;

import popup.PictureSourcePopup;

@Route(path = "/mine/SendDriverCommentActivity")
public class SendDriverCommentActivity extends BaseThemeActivity implements View.OnClickListener {
    public ActivitySendcommentBinding binding;
    public SendCommentViewModel viewModel;
    public PictureSourcePopup popup;
    /**
     * Null until the first photo is picked; addImagePath creates it lazily and onClick treats null
     * and empty alike as no photos.
     */
    public List<File> imageFiles;

    /**
     * Time of the last accepted tap in milliseconds; starting at 0 means the first tap always
     * passes the 300 ms check.
     */
    public long lastClickTime = 0;

    @Override
    public void initData() {
        super.initData();
        // The driver and comment sub-layouts share this view model, so fields edited in either are
        // the same LiveData values read at submit.
        binding.driverLayout.setViewModel(viewModel);
        binding.commentLayout.setViewModel(viewModel);
        Intent intent = getIntent();
        if (intent != null) {
            // The extra may be absent, in which case null is stored and the car field checks in
            // onClick are skipped.
            CarDriverInfo carDriverInfo = (CarDriverInfo) intent.getSerializableExtra("result");
            viewModel.carInfo.setValue(carDriverInfo);
        }

        // Errors are observed but not shown.
        viewModel.error.observe(this, error -> {
        });
    }

    public final void initImgRecycleView() {
        // Seeds the image list once before any photo is picked.
        viewModel.addImage("");
        PictureAdapter adapter = new PictureAdapter(this);
        binding.setAdapter(adapter);
        adapter.setOnItemClickListener((holder, position) -> {
            // Only a tap on the last item in the adapter list starts the picking flow; taps on
            // other items do nothing.
            if (position == adapter.getCurrentList().size() - 1) {
                // 90002: the permission request was already refused once
                if (AppInitHelper.getPermissionState() == 90002) {
                    // With the state recorded, no dialog is shown again: the popup opens only if
                    // both permissions are already held, otherwise the tap does nothing.
                    if (PermissionHelper.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        showPickPopup();
                    }
                } else {
                    // The rationale dialog runs the system request only for callback type 1; any
                    // other type just closes it.
                    TipsDialog dialog = new TipsDialog(this, type -> {
                        if (type == 1) {
                            PermissionHelper.requestPermissions(this, new PermissionHelper.PermissionCallback() {
                                @Override
                                public void ok() {
                                    showPickPopup();
                                }

                                @Override
                                public void error(String permission) {
                                    showToast(getString(R.string.request_permission_camera));
                                    // Recording the state makes later taps take the branch above
                                    // instead of showing this dialog again.
                                    AppInitHelper.setPermissionState(90002);
                                }
                            }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
                        }
                        return null;
                    });
                    dialog.setDetermine("授权");
                    dialog.setMsg("为方便您使用拍照及图库,请授予相机和存储权限!");
                    dialog.show();
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        binding.toolbar.toolbarTvTitle.setText("司机服务评价");
        binding.toolbar.toolbarIvBack.setOnClickListener(this::onBackClick);
        initListener();
        initImgRecycleView();
    }

    /**
     * Taps within 300 ms of the last accepted one are ignored, e.g. accepted at 1000, ignored at
     * 1200, accepted at 1400.
     */
    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > 300) {
            if (v.getId() == main.smart.bus.mine.R.id.submitButton) {
                //点击提交按钮
                String percent = binding.ratingView.getCompelete();
                viewModel.completeText.setValue(percent);

                // Checks run in order (line code, license number, driver name) and stop at the
                // first empty one; with no carInfo only the feedback is checked.
                if (viewModel.carInfo.getValue() != null) {
                    CarDriverInfo carInfo = viewModel.carInfo.getValue();
                    if (TextUtils.isEmpty(carInfo.getLineCode())) {
                        showToast("请填写线路");
                        return;
                    }

                    if (TextUtils.isEmpty(carInfo.getLicenseNumber())) {
                        showToast("请填写车牌号");
                        return;
                    }

                    if (TextUtils.isEmpty(carInfo.getDriverName())) {
                        showToast("请填写驾驶员姓名");
                        return;
                    }
                }

                if (TextUtils.isEmpty(viewModel.feedbackContent.getValue())) {
                    showToast("请填写反馈信息");
                    return;
                }

                if (imageFiles != null && imageFiles.size() > 0) {
                    // The files are handed to the view model just before the image submit, so it
                    // sees every photo picked so far.
                    viewModel.selectedFiles.setValue(imageFiles);
                    // 包含图片的提交
                    viewModel.submitWithImages(this);
                } else {
                    // 不包含图片的提交
                    viewModel.submit(this);
                }
            }

            // Validation failures return before this line, so they do not restart the 300 ms
            // window.
            lastClickTime = currentTime;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySendcommentBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // Without a lifecycle owner the binding's LiveData expressions would not refresh the
        // views.
        binding.setLifecycleOwner(this);
        // The view model is created before init(), as the init steps dereference it.
        viewModel = createViewModel(SendCommentViewModel.class);
        binding.setViewModel(viewModel);
        init();
    }

    private void onBackClick(View view) {
        finish();
    }

    public final void initListener() {
        binding.submitButton.setOnClickListener(this);
    }

    /**
     * One popup instance is reused; its option listener is replaced on every show, and options are
     * matched against the localized take-photo and select-picture strings.
     */
    public final void showPickPopup() {
        if (popup == null) {
            popup = new PictureSourcePopup(this);
        }
        popup.setType(1);
        popup.show(binding.getRoot());
        popup.setOnOptionListener(option -> {
            if (option.equals(getString(R.string.take_phone))) {
                openCamera();
            }  else if (option.equals(getString(R.string.select_picture))) {
                openGallery();
            }
        });
    }

    /**
     * Single selection with a square crop and compression, so the callback reads only the first
     * result and uses its compressed path rather than the original.
     */
    public final void openCamera() {
        PictureSelector.create(this).openCamera(PictureMimeType.ofImage())
                .loadImageEngine(PictureEngine.create())
                .isCamera(false)
                .enableCrop(true)
                .circleDimmedLayer(false)//圆形截图
                .selectionMode(PictureConfig.SINGLE)
                .freeStyleCropEnabled(false)
                .showCropGrid(true)
                .showCropFrame(true)
                .withAspectRatio(1, 1)// 裁剪比例
                .rotateEnabled(false)
                .scaleEnabled(true)
                .isDragFrame(false)
                .isZoomAnim(false)
                .compress(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // 结果回调
                        LocalMedia file = result.get(0);
                        String imagePath = file.getCompressPath();
                        addImagePath(imagePath);
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }
                });
    }

    /**
     * Same settings as openCamera but picking from the gallery; the result goes through
     * addImagePath identically.
     */
    public final void openGallery() {
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .loadImageEngine(PictureEngine.create())
                .isCamera(false)
                .enableCrop(true)
                .circleDimmedLayer(false)//圆形截图
                .selectionMode(PictureConfig.SINGLE)
                .freeStyleCropEnabled(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .withAspectRatio(1, 1)// 裁剪比例
                .rotateEnabled(false)
                .scaleEnabled(true)
                .isDragFrame(false)
                .isZoomAnim(false)
                .compress(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // 结果回调
                        LocalMedia file = result.get(0);
                        String imagePath = file.getCompressPath();
                        addImagePath(imagePath);
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }
                });
    }

    /**
     * Keeps two lists in step: File objects for upload at submit time and the path string added to
     * the view model's display list.
     */
    public final void addImagePath(String imagePath) {
        if (imageFiles == null) {
            imageFiles = new ArrayList<>();
        }
        File file = new File(imagePath);
        imageFiles.add(file);
        viewModel.addImage(imagePath);
    }

    @Override
    public void initParam() {
        super.initParam();
    }
}
