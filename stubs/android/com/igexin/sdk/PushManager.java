package com.igexin.sdk;

import android.content.Context;

/**
 * Stand-in for the Getui push SDK (a push service that cannot be had here): initialize only
 * records that push was started.
 */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    public Context initialized;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        initialized = context;
    }
}
