package com.cb.main

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import account.AccountManager
import com.cb.loginui.LoginsActivity
import com.cb.main.databinding.ActivitySplashBinding

/** The launcher screen: shows the logo, then the login page or, with a token kept, the main tabs. */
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
        Handler(Looper.getMainLooper()).postDelayed({ splashListener.onAdDismiss() }, SPLASH_MILLIS)
    }

    private val splashListener = object : SplashListener {
        override fun onAdVisibilityChanged(isVisible: Boolean) {}

        override fun onAdDismiss() = next()
    }

    private fun next() {
        if (isFinishing) return
        val next = if (AccountManager.getInstance().isLogin()) MainActivity::class.java else LoginsActivity::class.java
        startActivity(Intent(this, next))
        finish()
    }

    companion object {
        const val SPLASH_MILLIS = 1000L
    }
}
