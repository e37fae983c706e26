package com.hengyu.common.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.hengyu.common.base.BaseApplication

object AndroidUtils {

    private const val CHANNEL_ID = "message"

    /** Posts a notification on the "message" channel; tapping it runs [intent]. */
    fun showNotification(title: String, body: String, intent: PendingIntent, smallIcon: Int) {
        val context = BaseApplication.instance
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_DEFAULT))
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(smallIcon)
            .setContentTitle(title)
            .setContentText(body)
            .setContentIntent(intent)
            .setAutoCancel(true)
            .build()
        manager.notify(System.currentTimeMillis().toInt(), notification)
    }

    fun getPendingIntentActivity(intent: Intent): PendingIntent {
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        return PendingIntent.getActivity(BaseApplication.instance, 0, intent, flags or PendingIntent.FLAG_UPDATE_CURRENT)
    }
}
