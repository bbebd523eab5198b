package com.cb.mineui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import image.ImageLoader

/** One of the account's photos across the screen (extra "url"); a tap closes it. */
class PhotoPreviewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val image = ImageView(this)
        setContentView(image)
        ImageLoader.load(this, intent.getStringExtra("url"), image)
        image.setOnClickListener { onImageClick(this, it) }
    }

    companion object {
        @JvmStatic
        fun onImageClick(activity: PhotoPreviewActivity, view: View?) = activity.finish()
    }
}
