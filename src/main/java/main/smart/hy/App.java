/*
 * Application subclass that runs the MyApplication startup, then records version code 108 and name
 * "1.0.8" in AppInitHelper.
 */
package main.smart.hy;

import android.os.Build;

import androidx.annotation.RequiresApi;

import main.smart.bus.common.base.MyApplication;
import main.smart.bus.common.util.AppInitHelper;

public class App extends MyApplication {

    @RequiresApi(api = Build.VERSION_CODES.P)
    @Override
    public void onCreate() {
        super.onCreate();
        AppInitHelper.setVersionCode(108);
        AppInitHelper.setVersionName("1.0.8");
    }

}
