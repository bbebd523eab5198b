package layouthelper

import com.alibaba.android.vlayout.layout.SingleLayoutHelper

/** The conversation list's header: one full-width row. */
class HeaderLayoutHelper : SingleLayoutHelper()
