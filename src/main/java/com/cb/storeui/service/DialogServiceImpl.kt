package com.cb.storeui.service

import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.router.service.store.IDialogService
import com.cb.router.service.store.IStoreCallback
import com.cb.storeui.dialog.Level9013Dialog

/**
 * The store dialogs by code (/store/dialog/service). Only the level dialog (9013) has joined the
 * build; the other codes show nothing until their dialogs join.
 */
@Route(path = "/store/dialog/service")
class DialogServiceImpl : IDialogService {
    override fun show20300(context: Context, bundle: Bundle?) {}

    override fun show20301(context: Context, bundle: Bundle?) {}

    override fun show20101(context: Context, bundle: Bundle?) {}

    override fun show8001(context: Context, scene: Int, callback: IStoreCallback?) {}

    override fun show8002(context: Context, scene: Int, callback: IStoreCallback?) {}

    override fun show8003(context: Context) {}

    override fun show8101(context: Context, scene: Int, callback: IStoreCallback?) {}

    override fun show8201(context: Context) {}

    override fun show8202(context: Context) {}

    override fun show8203(context: Context, id: String, callback: IStoreCallback?) {}

    override fun show8204(context: Context, id: String, callback: IStoreCallback?) {}

    override fun show8205(context: Context, id: String, callback: IStoreCallback?) {}

    override fun show8301(context: Context, type: Int, callback: IStoreCallback?) {}

    override fun show8302(context: Context, type: Int, callback: IStoreCallback?) {}

    override fun show8303(context: Context, type: Int, callback: IStoreCallback?) {}

    override fun show8401(context: Context, type: Int, callback: IStoreCallback?) {}

    override fun show8402(context: Context, type: Int, callback: IStoreCallback?) {}

    override fun show8501(context: Context, type: String, callback: IStoreCallback?) {}

    override fun show8502(context: Context, type: String, callback: IStoreCallback?) {}

    override fun show8503(context: Context, type: String, callback: IStoreCallback?) {}

    override fun show8504(context: Context, type: String, callback: IStoreCallback?) {}

    override fun show8601(context: Context, bundle: Bundle) {}

    override fun show8602(context: Context) {}

    override fun show8603(context: Context) {}

    override fun show9001(context: Context, bundle: Bundle?) {}

    override fun show9002(context: Context, bundle: Bundle?) {}

    override fun show9003(context: Context, bundle: Bundle?) {}

    override fun show9004(context: Context, bundle: Bundle?) {}

    override fun show9005(context: Context, bundle: Bundle?) {}

    override fun show9007(context: Context, bundle: Bundle?) {}

    override fun show9008(context: Context, bundle: Bundle?) {}

    override fun show9009(context: Context, bundle: Bundle?) {}

    override fun show9013(context: Context, bundle: Bundle?) {
        Level9013Dialog().showDialog(context, bundle)
    }

    override fun show9014(context: Context, bundle: Bundle?) {}

    override fun show9015(context: Context, bundle: Bundle?) {}

    override fun showErrorDialog(context: Context) {}
}
