package com.cb.main

import android.os.Bundle
import android.view.View
import app.route.DialogRouter
import com.net.httpworker.entity.common.MainGiftPackage

/** The main screen's gift package entry. */
object GiftPackage {
    /** Opens the package's store popup by its code. */
    @JvmStatic
    fun onPackageClick(giftPackage: MainGiftPackage, view: View?) = DialogRouter.showDialog(giftPackage.code, Bundle())
}
