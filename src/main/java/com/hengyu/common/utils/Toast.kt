/*
 * Toast helper that can be called from any thread.
 */
package com.hengyu.common.utils

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.hengyu.common.base.BaseApplication

/** A short toast; empty messages show nothing. */
fun toast(msg: String?) {
    if (msg.isNullOrEmpty()) return
    // Posting to the main looper is what lets background callers show a toast. The application
    // context outlives any single screen.
    Handler(Looper.getMainLooper()).post { Toast.makeText(BaseApplication.instance, msg, Toast.LENGTH_SHORT).show() }
}
