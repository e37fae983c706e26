/*
 * Scans a QR code with the camera and hands the outcome to the driver comment screen. onStart asks
 * for camera and storage permissions and starts the preview and code spotting only once they are
 * granted; onStop stops the camera and onDestroy releases the scan view. A decoded string that is
 * empty or lacks the "hk:hy:" marker goes straight to the comment screen with a blank
 * CarDriverInfo. Otherwise the text after the last colon is passed to the view model's driver
 * query, and the observer registered in initData either forwards a result that has a license
 * number or shows an error toast.
 */
package main.smart.bus.mine.ui;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hengyu.common.utils.ToastKt;

import main.smart.bus.common.base.BaseThemeActivity;
import main.smart.bus.common.util.PermissionHelper;
import main.smart.bus.mine.R;
import main.smart.bus.mine.bean.CarDriverInfo;
import main.smart.bus.mine.viewModel.ScanCodeViewModel;

@Route(path = "/mine/ScanCodeActivity")
public class ScanCodeActivity extends BaseThemeActivity implements QRCodeView.Delegate {
    public ZBarView scanView;

    public ScanCodeViewModel viewModel;

    @Override
    public void initData() {
        super.initData();
        // Fires when queryDriver publishes a result. A null result or one with an empty license
        // number stays on this screen so the user can scan again; a match opens the comment screen
        // and finishes, so going back does not return to the scanner.
        viewModel.carInfo.observe(this, carInfo -> {
            if (carInfo != null && !TextUtils.isEmpty(carInfo.getLicenseNumber())) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("result", carInfo);
                goActivity("/mine/SendDriverCommentActivity", bundle);
                finish();
            } else {
                ToastKt.toast(getString(R.string.str_scan_code_error));
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        findViewById(com.hengyu.common.R.id.toolbar_iv_back).setOnClickListener(this::onBackClick);
        ((TextView) findViewById(com.hengyu.common.R.id.toolbar_tv_title)).setText("扫描二维码");
        // The delegate must be set before scanning starts in onStart, or decoded codes would not
        // reach onScanQRCodeSuccess.
        scanView = findViewById(R.id.zbarView);
        scanView.setDelegate(this);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_code);
        viewModel = createViewModel(ScanCodeViewModel.class);
        init();
    }

    @Override
    public void onDestroy() {
        // Releases the scanner's camera resources before the activity itself is torn down.
        scanView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        PermissionHelper.requestPermissions(this, new PermissionHelper.PermissionCallback() {
            @Override
            public void ok() {
                // Preview and spotting start only from the granted callback; a denial shows a tip
                // and leaves the camera off.
                scanView.startCamera();
                scanView.startSpotAndShowRect();
            }

            @Override
            public void error(String permission) {
                showErrorTip(main.smart.bus.common.R.string.request_permission_camera);
            }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    public void onStop() {
        // Stopping here pairs with the start in onStart, so the camera is reopened each time the
        // screen becomes visible again.
        scanView.stopCamera();
        super.onStop();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // For example, an empty result or "abc" skips the driver query and opens the comment form
        // with an empty CarDriverInfo for manual entry.
        if (TextUtils.isEmpty(result) || !result.contains("hk:hy:")) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("result", new CarDriverInfo());
            goActivity("/mine/SendDriverCommentActivity", bundle);
            finish();
            return;
        }

        // The substring starts after the last colon. For example, "hk:hy:A123" yields "A123".
        String licenseNumber = result.substring(result.lastIndexOf(":") + 1, result.length());
        viewModel.queryDriver(licenseNumber);
    }

    /**
     * Camera open failures and brightness changes are ignored.
     */
    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }
}
