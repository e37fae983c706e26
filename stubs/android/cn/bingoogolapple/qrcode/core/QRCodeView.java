package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for BGAQRCode's scanner view (the camera is a device that cannot be had here): while
 * spotting, a code handed to {@link #decoded(String)} goes to the delegate, as the camera would.
 */
public abstract class QRCodeView extends FrameLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private Delegate delegate;
    public boolean cameraOn;
    public boolean spotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        cameraOn = true;
    }

    public void startSpotAndShowRect() {
        spotting = cameraOn;
    }

    public void stopCamera() {
        cameraOn = false;
        spotting = false;
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /** What the camera decoded; it reaches the delegate only while spotting, once. */
    public void decoded(String result) {
        if (spotting && delegate != null) {
            spotting = false;
            delegate.onScanQRCodeSuccess(result);
        }
    }
}
