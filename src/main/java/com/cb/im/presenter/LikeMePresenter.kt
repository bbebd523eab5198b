package com.cb.im.presenter

import com.cb.base.framework.BaseNoUIPresenter

/** The "who liked me" list's presenter; the conversation page attaches it as its view. */
class LikeMePresenter : BaseNoUIPresenter()
