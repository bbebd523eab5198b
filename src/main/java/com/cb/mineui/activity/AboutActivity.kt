/*
 * Shows the About layout with the installed version name filled into the about_version string. The
 * version is read from the package manager for the app's own package, and back finishes the page.
 */
package com.cb.mineui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.cb.mineui.R

/** The About page, opened from the settings: the app's name and version. */
class AboutActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        findViewById<View>(R.id.ivBack).setOnClickListener { onBackClick(this, it) }
        // getPackageInfo with flags 0 returns only the basic package info, which includes
        // versionName.
        val version = packageManager.getPackageInfo(packageName, 0).versionName
        findViewById<TextView>(R.id.tvVersion).text = getString(R.string.about_version, version)
    }

    companion object {
        @JvmStatic
        fun onBackClick(activity: AboutActivity, view: View?) = activity.finish()
    }
}
