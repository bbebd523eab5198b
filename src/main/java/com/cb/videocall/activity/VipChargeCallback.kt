package com.cb.videocall.activity

import android.app.Activity
import com.cb.router.service.store.IStoreCallback

/** The VIP popup opened over a call's blurred video. */
class VipChargeCallback(val activity: Activity) : IStoreCallback
