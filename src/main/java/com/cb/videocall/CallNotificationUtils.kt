/*
 * Registers the high-importance "call" notification channel, with a custom sound taken from the
 * app's raw resources, on Android O and later. The work lives in init, so it runs once, when the
 * synchronized lazy instance is first read.
 */
package com.cb.videocall

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ContentResolver
import android.content.Context
import android.media.AudioAttributes
import android.os.Build
import androidx.core.net.toUri
import app.picker.AppContextHolder

class CallNotificationUtils {

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CallNotificationUtils() }
    }

    private val logTag = "[ NotificationUtils ]"

    private val soundUri by lazy {
        val context = AppContextHolder.context
        "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/${R.raw.call_notification_sound}".toUri()
    }

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val context = AppContextHolder.context
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channelId = "call"
            val channelName = "Call"
            val importance = NotificationManager.IMPORTANCE_HIGH

            val channel = NotificationChannel(channelId, channelName, importance)
            val audioAttributes: AudioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()
            channel.setSound(
                soundUri,
                audioAttributes
            )

            // When a channel with this id already exists, Android keeps the existing importance
            // and sound settings, so changes here reach only channels created fresh.
            notificationManager.createNotificationChannels(mutableListOf(channel))
        }
    }

}
