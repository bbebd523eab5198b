package com.cb.homeui.anchor

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.cb.homeui.R
import image.ImageLoader

/** A photo of a host's album across the whole screen (extra media_url); a tap closes it. */
class ImgPreviewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_img_preview)
        val image = findViewById<ImageView>(R.id.iv_preview)
        ImageLoader.load(this, intent.getStringExtra("media_url"), image, R.drawable.bg_profile_default)
        image.setOnClickListener { handleViewClick(this, it) }
    }

    companion object {
        @JvmStatic
        fun handleViewClick(activity: ImgPreviewActivity, view: View?) = activity.finish()
    }
}
