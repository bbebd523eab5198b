package com.cb.main

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import account.AccountManager
import com.cb.advert.AdvertFactory
import com.cb.loginui.LoginsActivity
import com.cb.main.databinding.ActivitySplashBinding

/**
 * The launcher screen: shows the logo and the splash ad, then, once the ad is dismissed or there is
 * none, the login page or, with a token kept, the main tabs.
 */
class SplashActivity : AppCompatActivity() {

    /** What the splash ad reports back. */
    interface SplashListener {
        fun onAdVisibilityChanged(isVisible: Boolean)
        fun onAdDismiss()
    }

    private lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AdvertFactory.showSplashAd(this, splashListener)
    }

    private val splashListener = object : SplashListener {
        /** Hidden: no ad to wait for. */
        override fun onAdVisibilityChanged(isVisible: Boolean) {
            if (!isVisible) next()
        }

        override fun onAdDismiss() = next()
    }

    private fun next() {
        if (isFinishing) return
        val next = if (AccountManager.getInstance().isLogin()) MainActivity::class.java else LoginsActivity::class.java
        startActivity(Intent(this, next))
        finish()
    }

    companion object {
        /** How long the splash ad runs before it dismisses itself (its skip countdown). */
        const val SPLASH_MILLIS = 1000L
    }
}
