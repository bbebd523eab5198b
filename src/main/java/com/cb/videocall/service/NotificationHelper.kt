/*
 * Builds the notification that keeps the call service in the foreground. On Android O and later it
 * first registers a low-importance channel with id "call", which the builder then targets, while
 * older versions ignore the channel id. The app icon serves as both small and large icon, and the
 * app name is the title.
 */
package com.cb.videocall.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.picker.AppContextHolder
import util.AppInfo

fun createServiceNotification(): Notification {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // IMPORTANCE_LOW posts without sound; creating a channel whose id already exists does not
        // reset the importance the user chose for it.
        val notificationChannel =
            NotificationChannel("call", "Call", NotificationManager.IMPORTANCE_LOW).apply {
                enableLights(true)
            }

        val channels = mutableListOf<NotificationChannel>(notificationChannel)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = NotificationManagerCompat.from(AppContextHolder.context)
            manager.createNotificationChannels(channels)
        }
    }
    // VISIBILITY_SECRET keeps the notification off a secure lock screen, and PRIORITY_LOW carries
    // the low importance to versions before O, where channels do not exist.
    return NotificationCompat
        .Builder(AppContextHolder.context, "call")
        .setSmallIcon(AppInfo.getAppIcon())
        .setLargeIcon(
            BitmapFactory.decodeResource(
                AppContextHolder.context.resources,
                AppInfo.getAppIcon()
            )
        )
        .setContentTitle(AppInfo.getAppName())
        .setContentText("App is running")
        .setAutoCancel(true)
        .setCategory(NotificationCompat.CATEGORY_SERVICE)
        .setVisibility(NotificationCompat.VISIBILITY_SECRET)
        .setPriority(NotificationCompat.PRIORITY_LOW)
        .build()
}
