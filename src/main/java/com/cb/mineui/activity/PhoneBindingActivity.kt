package com.cb.mineui.activity

import androidx.appcompat.app.AppCompatActivity

/** Opened from the Mine tab; its content is not part of this build. */
class PhoneBindingActivity : AppCompatActivity()
