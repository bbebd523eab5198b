package com.library.common.refresh

import android.content.Context
import android.util.AttributeSet

/** SmartRefreshLayout's material refresh header (refresh-header-material) under the library's name. */
open class MaterialHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.scwang.smart.refresh.header.MaterialHeader(context, attrs)
