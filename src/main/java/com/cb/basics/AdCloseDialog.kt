package com.cb.basics

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.ui.clicks.SelectorClickListener
import com.cb.http.model.AdModel

/** Shown when an ad closes: how long the ad ran; the time from showing is reported on close. */
class AdCloseDialog(val ctx: Context) : Dialog(ctx) {
    val adModel = lazy { AdModel() }
    var startTime = 0L
    private var duration = 0L

    fun setDuration(duration: Long) {
        this.duration = duration
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_ad_close)
        findViewById<TextView>(R.id.tv_duration).text = duration.toString()
        findViewById<View>(R.id.tv_close).setOnClickListener(SelectorClickListener(this, 1))
        startTime = System.currentTimeMillis()
    }
}
