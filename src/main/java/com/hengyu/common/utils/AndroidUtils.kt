/*
 * Android helpers that post notifications, shake a view, read the screen width, wrap an activity
 * intent in a PendingIntent and hide the keyboard. The notification, width and PendingIntent
 * helpers use BaseApplication.instance, so the application must have been created first.
 */
package com.hengyu.common.utils

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.app.NotificationCompat
import com.hengyu.common.base.BaseApplication

object AndroidUtils {

    private const val CHANNEL_ID = "message"

    /** Posts a notification on the "message" channel; tapping it runs [intent]. */
    fun showNotification(title: String, body: String, intent: PendingIntent, smallIcon: Int) {
        val context = BaseApplication.instance
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Only API 26 and later have channels. Creating the channel again with the same values
            // does nothing.
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_DEFAULT))
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(smallIcon)
            .setContentTitle(title)
            .setContentText(body)
            .setContentIntent(intent)
            .setAutoCancel(true)
            .build()
        // Each call takes a new id from the low 32 bits of the clock, so notifications stack
        // instead of replacing one another.
        manager.notify(System.currentTimeMillis().toInt(), notification)
    }

    /** Shakes [view] sideways to draw the eye to it. */
    fun viewShake(view: View) {
        // Five steps of 80 ms over 400 ms, in pixels. The animation ends at 0, so the view rests
        // where it was.
        ObjectAnimator.ofFloat(view, "translationX", 0f, 20f, -20f, 20f, -20f, 0f).setDuration(400).start()
    }

    fun getScreenWidth(): Int = BaseApplication.instance.resources.displayMetrics.widthPixels

    fun getPendingIntentActivity(intent: Intent): PendingIntent {
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        // Uses request code 0 with FLAG_UPDATE_CURRENT, so intents that are equal apart from their
        // extras share one PendingIntent, and the newest extras replace the older ones.
        return PendingIntent.getActivity(BaseApplication.instance, 0, intent, flags or PendingIntent.FLAG_UPDATE_CURRENT)
    }
}

/** Hides the soft keyboard of the activity's focused view. */
fun hideKeyboard(activity: Activity) {
    val view = activity.currentFocus ?: return
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}
