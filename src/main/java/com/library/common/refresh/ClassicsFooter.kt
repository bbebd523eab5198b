package com.library.common.refresh

import android.content.Context
import android.util.AttributeSet

/** SmartRefreshLayout's classics footer (refresh-footer-classics) under the library's name. */
open class ClassicsFooter @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.scwang.smart.refresh.footer.ClassicsFooter(context, attrs)
