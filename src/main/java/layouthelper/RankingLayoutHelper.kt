package layouthelper

import com.alibaba.android.vlayout.layout.SingleLayoutHelper

/** The ranking strip above the conversations: one full-width row. */
class RankingLayoutHelper : SingleLayoutHelper()
