/*
 * Looks up the IM-side services through ARouter by interface, asking ARouter.getInstance() afresh
 * on each call, so ARouter must already be initialized, as RouterInitializer does.
 */
package com.cb.router.provider

import com.alibaba.android.arouter.launcher.ARouter
import com.cb.router.service.IAccountService
import com.cb.router.service.ICallingService
import com.cb.router.service.IMainInitService
import com.cb.router.service.gift.IGiftService

/** The services behind the providers, found through ARouter by their interface. */
internal fun mainInitServiceInitializer(): IMainInitService =
    ARouter.getInstance().navigation(IMainInitService::class.java)

/**
 * The return type is non-null, so a null from ARouter throws here rather than at the caller.
 */
internal fun accountServiceInitializer(): IAccountService =
    ARouter.getInstance().navigation(IAccountService::class.java)

internal fun serviceInitializer(): ICallingService =
    ARouter.getInstance().navigation(ICallingService::class.java)

internal fun giftServiceInitializer(): IGiftService =
    ARouter.getInstance().navigation(IGiftService::class.java)
