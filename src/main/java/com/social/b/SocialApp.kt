package com.social.b

import android.app.Application
import android.content.Context
import app.adapt.AdCloseDialogCallback
import app.picker.ActivityManager
import app.picker.AppContextHolder
import com.cb.http.model.AdModel
import com.vanniktech.emoji.EmojiManager
import com.vanniktech.emoji.google.GoogleEmojiProvider

/** The application: holds its context for the app's singletons and tracks its activities. */
class SocialApp : Application() {
    /** Ad reports made outside any screen. */
    val adModel = lazy { AdModel() }

    /** The app's one ad close callback: the ad listeners report through it how long each ad stayed. */
    val adCloseCallback by lazy { AdCloseDialogCallback(this) }

    /** Before the start-up initializers run, which come ahead of onCreate. */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        AppContextHolder.context = this
    }

    override fun onCreate() {
        super.onCreate()
        ActivityManager.instance.register(this)
        // the emoji views (chat bar, review conversation rows, the call's popup) need the set before they are made
        EmojiManager.install(GoogleEmojiProvider())
    }
}
