package com.cb.router.provider

import com.alibaba.android.arouter.launcher.ARouter
import com.cb.router.service.IMainInitService

/** The services behind the providers, found through ARouter by their interface. */
internal fun mainInitServiceInitializer(): IMainInitService =
    ARouter.getInstance().navigation(IMainInitService::class.java)
