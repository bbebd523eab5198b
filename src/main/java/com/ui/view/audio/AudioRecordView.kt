package com.ui.view.audio

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The chat bar's hold-to-record area (audio_record_layout): it holds the listener and records no audio. */
class AudioRecordView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    interface RecordListener {
        fun onRecordStop()
    }

    var listener: RecordListener? = null
}
