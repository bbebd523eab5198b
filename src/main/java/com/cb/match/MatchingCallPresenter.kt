package com.cb.match

import com.cb.base.framework.BaseNoUIPresenter

/** The presenter of the match success page, which makes its calls through the calling service. */
class MatchingCallPresenter : BaseNoUIPresenter()
