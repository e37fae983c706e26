package main.smart.bus.common.util;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;

/** One location fix at a time, with the places around it; null when the device has none. */
public class LocationHelper {
    private static final LocationHelper INSTANCE = new LocationHelper();

    public interface LocationCallback {
        void onLocation(BDLocation location);
    }

    public static LocationHelper getInstance() {
        return INSTANCE;
    }

    public void requestLocation(Context context, LocationCallback callback) {
        LocationClient client = new LocationClient(context.getApplicationContext());
        client.registerLocationListener(location -> {
            client.stop();
            callback.onLocation(location);
        });
        client.start();
    }
}
