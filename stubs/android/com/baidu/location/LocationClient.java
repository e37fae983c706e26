package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Baidu location SDK (a device and server that cannot be had here): start()
 * reports the device's fix, which the host sets with {@link #setDeviceLocation}; null when there
 * is none.
 */
public class LocationClient {
    public static boolean agreePrivacy;
    private static BDLocation deviceLocation;

    public interface LocationListener {
        void onReceiveLocation(BDLocation location);
    }

    private LocationListener listener;
    private boolean started;

    public LocationClient(Context context) {
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    /** Where the device is, for the start and the tests. */
    public static void setDeviceLocation(BDLocation location) {
        deviceLocation = location;
    }

    public void registerLocationListener(LocationListener listener) {
        this.listener = listener;
    }

    public void start() {
        started = true;
        BDLocation fix = deviceLocation;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (started && listener != null) listener.onReceiveLocation(fix);
        });
    }

    public void stop() {
        started = false;
    }
}
