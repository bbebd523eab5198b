package com.cb.mineui.activity

import androidx.appcompat.app.AppCompatActivity

/** The About page, opened from the settings; its content is not part of this build. */
class AboutActivity : AppCompatActivity()
