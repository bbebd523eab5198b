/*
 * Shows how long a call lasted, plus a close button, in a vertical layout built in code rather
 * than inflated. start packs the call's details into extras. onCreate reads the "duration" extra
 * as seconds and formats it in milliseconds.
 */
package com.cb.videocall.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.cb.videocall.R
import util.TimeFormatter

/** The summary after a call: how long it lasted; close leaves. */
class VideoFinishActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val page = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
        }
        page.addView(TextView(this).apply {
            // Seconds become milliseconds, so 95 becomes 95000 before formatting. A missing extra
            // reads as 0.
            text = TimeFormatter.format(intent.getLongExtra("duration", 0L) * 1000)
        })
        page.addView(Button(this).apply {
            setText(R.string.action_close)
            // The click goes through the static handler in the companion, which finishes this
            // activity.
            setOnClickListener { onCloseClick(this@VideoFinishActivity, it) }
        })
        setContentView(page)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, roomId: String?, anchorId: String?, deductionType: Int, duration: Long, isIncoming: Boolean) {
            // The extras are stored under the keys roomId, anchorId, deductionType, duration and
            // isIncoming. onCreate multiplies duration by 1000, so it must be given in seconds.
            context.startActivity(Intent(context, VideoFinishActivity::class.java)
                .putExtra("roomId", roomId).putExtra("anchorId", anchorId).putExtra("deductionType", deductionType)
                .putExtra("duration", duration).putExtra("isIncoming", isIncoming))
        }

        @JvmStatic
        fun onCloseClick(activity: VideoFinishActivity, view: View?) {
            activity.finish()
        }
    }
}
