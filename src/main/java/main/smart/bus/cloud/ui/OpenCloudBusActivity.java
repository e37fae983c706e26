/*
 * Runs the sign-up flow for opening cloud-bus service: it collects three images into
 * viewModel.files and then submits the form. The images are an ID-card or household-register photo
 * in slot 1, a face capture in slot 0 and a signature in slot 2. Tapping idOneImg opens the camera
 * for result 102, which stores the photo, uploads it for recognition and previews it. Tapping
 * idTwoImg opens face capture for result 103, which stores the face and at once chains into the
 * signature screen for result 104. The view model reports back through isNext, which closes the
 * activity when true, and through error, whose text selects the message shown.
 */
package main.smart.bus.cloud.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import api.ApiConstants;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.hengyu.common.utils.AndroidUtils;
import com.hengyu.common.utils.IdCardUtils;
import com.hengyu.common.utils.ImageLoadUtils;
import com.hengyu.common.utils.ToastKt;

import java.io.File;

import kotlin.Unit;

import main.smart.bus.cloud.R;
import main.smart.bus.cloud.databinding.ActivityOpenCloudBusBinding;
import main.smart.bus.cloud.viewModel.OpenCloudBusViewModel;
import main.smart.bus.common.base.BaseThemeActivity;
import main.smart.bus.common.util.ImageFileUtils;
import main.smart.bus.common.util.PermissionHelper;
import main.smart.bus.common.view.TipsDialog;
import main.smart.bus.identify.ui.camera.CameraActivity;

@Route(path = "/cloud/OpenCloudBus")
public class OpenCloudBusActivity extends BaseThemeActivity implements View.OnClickListener {
    public ActivityOpenCloudBusBinding binding;
    public OpenCloudBusViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is created before inflating so binding.setViewModel has it, and the
        // lifecycle owner lets the layout's LiveData bindings follow this activity.
        viewModel = createViewModel(OpenCloudBusViewModel.class);
        binding = ActivityOpenCloudBusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        init();
    }

    @Override
    public void initData() {
        super.initData();
        // isNext only closes the screen; each message posted on error goes through
        // handleOcrMessage, which decides between toasts, an image reset or a plain message.
        viewModel.isNext.observe(this, this::closeOnSuccess);
        viewModel.error.observe(this, this::handleOcrMessage);
    }

    private void closeOnSuccess(Boolean isNext) {
        // Boolean.TRUE.equals treats a null value as false, so a null posting cannot throw from
        // unboxing.
        if (Boolean.TRUE.equals(isNext)) finish();
    }

    private void handleOcrMessage(String message) {
        // The upload-success text is swallowed so no message appears for it. Both
        // recognition-failure texts show a string resource and put the placeholder icon back on
        // idOneImg. Any other text is shown unchanged.
        if (TextUtils.equals(message, "图片上传成功")) return;
        if (TextUtils.equals(message, "身份证识别失败")) {
            ToastKt.toast(getString(R.string.cloud_idcard_ocr_error));
            binding.idOneImg.setImageResource(main.smart.bus.common.R.mipmap.common_icon_id_card_positive);
        } else if (TextUtils.equals(message, "户口簿证识别失败")) {
            ToastKt.toast(getString(R.string.cloud_hkb_ocr_error));
            binding.idOneImg.setImageResource(main.smart.bus.common.R.mipmap.common_icon_id_card_positive);
        } else {
            showMessage(message);
        }
    }

    @Override
    public void initView() {
        super.initView();
        binding.titleLayout.titleText.setText("开通云公交");
        binding.titleLayout.backButton.setOnClickListener(this::onCloseClicked);
        binding.idOneImg.setOnClickListener(this);
        binding.idTwoImg.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);
        binding.tvYszc.setOnClickListener(this);

        // The privacy row is made visible only for this package name, and the submit check on the
        // privacy box runs only while that row is visible.
        if(TextUtils.equals(getPackageName(), "main.smart.zaozhuang")){
            binding.privacyLayout.setVisibility(View.VISIBLE);
        }
    }

    private void onCloseClicked(View v) {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled capture leaves any image
        // already held in viewModel.files in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 102:
                    if (data != null) {
                        String contentType = data.getStringExtra("contentType");
                        // The photo path is taken from ImageFileUtils.getImageFile, the same
                        // helper openCamera used for outputFilePath, not from the returned intent.
                        File file = ImageFileUtils.getImageFile(getApplicationContext());
                        String mPath = file.getAbsolutePath();
                        // Slot 1 is filled before the upload is tried. A failed or skipped upload
                        // still lets the submit check for slot 1 pass.
                        viewModel.files[1] = new File(mPath);
                        // The upload runs only for contentType "general", the value openCamera
                        // sends. Exceptions are printed and the preview below still loads.
                        if (!TextUtils.isEmpty(contentType) && "general".equals(contentType)) {
                            try {
                                viewModel.uploadIdImage(this, mPath);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        ImageLoadUtils.getInstance().loadImage(this, mPath, binding.idOneImg);
                    }
                    break;
                case 103:
                    if (data != null) {
                        String facePath = data.getStringExtra("FACE_PATH");
                        LogUtils.d("人脸地址==" + facePath);
                        // The face capture fills slot 0 and is previewed in idTwoImg.
                        viewModel.files[0] = new File(facePath);
                        ImageLoadUtils.getInstance().loadImage(this, facePath, binding.idTwoImg);
                        // A finished face capture goes straight to the signature screen, which
                        // answers with request code 104.
                        startActivityForResult(this, "/cloud/Signature", 104);
                    }
                    break;
                case 104:
                    if (data != null) {
                        String signPath = data.getStringExtra("SIGNATURE_PATH");
                        LogUtils.d("签名地址==" + signPath);
                        // The signature fills slot 2, the last image the submit checks need.
                        viewModel.files[2] = new File(signPath);
                    }
                    break;
            }
        }
    }

    /**
     * The camera screen gets the output path and contentType "general". Its result comes back as
     * request 102 in onActivityResult.
     */
    public final void openCamera() {
        File file = ImageFileUtils.getImageFile(this);
        String path = file.getAbsolutePath();
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("outputFilePath", path);
        intent.putExtra("contentType", "general");
        startActivityForResult(intent, 102);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.idOneImg) {
            // Camera and storage permission are both required. Without them a TipsDialog is shown,
            // and its callback requests them and then opens the camera.
            if (PermissionHelper.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                openCamera();
            } else {
                TipsDialog dialog = new TipsDialog(this, this::onCameraPermissionResult);
                dialog.setDetermine("授权");
                dialog.setMsg("为方便您使用拍照及图库,请授予相机和存储权限!");
                dialog.show();
            }
        } else if (id == R.id.idTwoImg) {
            if (PermissionHelper.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                startActivityForResult(this, "/face/FaceInterceptTwo", 103);
            } else {
                TipsDialog dialog = new TipsDialog(this, this::onFacePermissionResult);
                dialog.setDetermine("授权");
                dialog.setMsg("为方便您使用拍照及图库,请授予相机和存储权限!");
                dialog.show();
            }
        } else if (id == R.id.submitButton) {
            // The checks run in a fixed order and stop at the first failure with a message. The
            // order is name, ID number present, ID number valid, photo, face, signature, then the
            // privacy box. For example, with name and a valid number entered but no face capture,
            // the face-detection message appears and nothing is submitted. A missing signature
            // also reopens the signature screen.
            if (TextUtils.isEmpty(viewModel.name.getValue())) {
                showMessage("请输入姓名");
                return;
            }
            if (TextUtils.isEmpty(viewModel.idCard.getValue())) {
                showMessage("请输入身份证号");
                return;
            }
            if (!IdCardUtils.isValid(viewModel.idCard.getValue())) {
                showMessage("请输入合法的身份证号!");
                return;
            }
            if (viewModel.files[1] == null) {
                showMessage("请上传身份证人面像或户口簿照片");
                return;
            }
            if (viewModel.files[0] == null) {
                showMessage("请进行人脸检测");
                return;
            }
            if (viewModel.files[2] == null) {
                showMessage("请进行签名操作!");
                startActivityForResult(this, "/cloud/Signature", 104);
                return;
            }
            if (binding.privacyLayout.getVisibility() == View.VISIBLE && !binding.privacyCheck.isChecked()){
                AndroidUtils.INSTANCE.viewShake(binding.privacyLayout);
                showMessage("请阅读并勾选《隐私协议》");
                return;
            }
            viewModel.submit();
        } else if (id == R.id.tv_yszc) {
            Bundle bundle = new Bundle();
            bundle.putString("name","隐私政策");
            // The web view is given the privacy URL with the app's name string appended.
            bundle.putString("url", ApiConstants.PRIVACY_URL + getString(main.smart.bus.common.R.string.app_name));

            goActivity("/common/webView",bundle);
        }
    }

    /**
     * This is the TipsDialog callback. Only value 1 starts the runtime permission request, and any
     * other value does nothing. It returns null as the Kotlin Unit result.
     */
    private Unit onCameraPermissionResult(Integer value) {
        if (value == 1) {
            /*
             * 动态授权权限
             * */
            PermissionHelper.requestPermissions(OpenCloudBusActivity.this, new PermissionHelper.PermissionCallback() {
                @Override
                public void ok() {
                    // Once permission is granted, the camera opens directly without a second tap.
                    openCamera();
                }

                @Override
                public void error(String message) {
                    showMessageRes(main.smart.bus.common.R.string.request_permission_camera);
                }
            }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        return null;
    }

    /**
     * This mirrors onCameraPermissionResult, except that a grant starts face capture with request
     * 103 and a refusal shows the camera-permission string.
     */
    private Unit onFacePermissionResult(Integer value) {
        if (value == 1) {
            /*
             * 动态授权权限
             * */
            PermissionHelper.requestPermissions(OpenCloudBusActivity.this, new PermissionHelper.PermissionCallback() {
                @Override
                public void ok() {
                    startActivityForResult(OpenCloudBusActivity.this, "/face/FaceInterceptTwo", 103);
                }

                @Override
                public void error(String message) {
                    showMessage(getString(main.smart.bus.common.R.string.request_permission_camera));
                }
            }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        return null;
    }
}
