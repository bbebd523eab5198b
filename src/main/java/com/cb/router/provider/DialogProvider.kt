/*
 * Implements IDialogService by looking up another IDialogService through ARouter under the path
 * "/store/dialog/service" and forwarding each show call to it with the same arguments. The lookup
 * runs once, eagerly, when this object is first accessed, and the result is kept for every later
 * call. Nullable bundles and callbacks are passed on as they are, so any null handling happens in
 * the looked-up service. Each numbered method calls the delegate method of the same name, and this
 * object adds no checks or state of its own.
 */
package com.cb.router.provider

import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.cb.router.service.store.IDialogService
import com.cb.router.service.store.IStoreCallback

object DialogProvider : IDialogService {

    /**
     * Initialized during object construction rather than lazily, so ARouter must already be
     * initialized before DialogProvider is first referenced. If navigation returns null or an
     * object that is not an IDialogService, the cast throws and the object's initialization fails,
     * and later accesses then fail with NoClassDefFoundError.
     */
    private val dialogService: IDialogService =
        ARouter.getInstance().build("/store/dialog/service")
            .navigation() as IDialogService

    /**
     * Runs the interface's default init rather than forwarding, so the delegate is never handed
     * this context here.
     */
    override fun init(context: Context?) {
        super.init(context)
    }

    override fun show20300(context: Context, bundle: Bundle?) {
        dialogService.show20300(context, bundle)
    }

    override fun show20301(context: Context, bundle: Bundle?) {
        dialogService.show20301(context, bundle)
    }

    override fun show20101(context: Context, bundle: Bundle?) {
        dialogService.show20101(context, bundle)
    }

    /**
     * scene is passed through untouched. Callers choose its value and this object does not check
     * it.
     */
    override fun show8001(context: Context, scene: Int, callback: IStoreCallback?) {
        dialogService.show8001(context, scene, callback)
    }

    /**
     * Same pass-through as show8001: scene and callback reach the delegate unchanged, and any
     * callback invocation comes from the delegate.
     */
    override fun show8002(context: Context, scene: Int, callback: IStoreCallback?) {
        dialogService.show8002(context, scene, callback)
    }

    override fun show8003(context: Context) {
        dialogService.show8003(context)
    }

    override fun show8101(context: Context, scene: Int, callback: IStoreCallback?) {
        dialogService.show8101(context, scene, callback)
    }

    override fun show8201(context: Context) {
        dialogService.show8201(context)
    }

    override fun show8202(context: Context) {
        dialogService.show8202(context)
    }

    /**
     * id is forwarded as given, and the 8203 to 8205 variants differ only in which delegate method
     * receives it.
     */
    override fun show8203(context: Context, id: String, callback: IStoreCallback?) {
        dialogService.show8203(context, id, callback)
    }

    override fun show8204(context: Context, id: String, callback: IStoreCallback?) {
        dialogService.show8204(context, id, callback)
    }

    override fun show8205(context: Context, id: String, callback: IStoreCallback?) {
        dialogService.show8205(context, id, callback)
    }

    /**
     * type is an Int for the 83xx and 84xx variants but a String for the 85xx ones, and both kinds
     * are forwarded without conversion.
     */
    override fun show8301(context: Context, type: Int, callback: IStoreCallback?) {
        dialogService.show8301(context, type, callback)
    }

    override fun show8302(context: Context, type: Int, callback: IStoreCallback?) {
        dialogService.show8302(context, type, callback)
    }

    override fun show8303(context: Context, type: Int, callback: IStoreCallback?) {
        dialogService.show8303(context, type, callback)
    }

    override fun show8401(context: Context, type: Int, callback: IStoreCallback?) {
        dialogService.show8401(context, type, callback)
    }

    override fun show8402(context: Context, type: Int, callback: IStoreCallback?) {
        dialogService.show8402(context, type, callback)
    }

    override fun show8501(context: Context, type: String, callback: IStoreCallback?) {
        dialogService.show8501(context, type, callback)
    }

    override fun show8502(context: Context, type: String, callback: IStoreCallback?) {
        dialogService.show8502(context, type, callback)
    }

    override fun show8503(context: Context, type: String, callback: IStoreCallback?) {
        dialogService.show8503(context, type, callback)
    }

    override fun show8504(context: Context, type: String, callback: IStoreCallback?) {
        dialogService.show8504(context, type, callback)
    }

    /**
     * Unlike the 9xxx and 2xxxx variants, this one takes a non-null Bundle, so Kotlin rejects a
     * null at the call site.
     */
    override fun show8601(context: Context, bundle: Bundle) {
        dialogService.show8601(context, bundle)
    }

    override fun show8602(context: Context) {
        dialogService.show8602(context)
    }

    override fun show8603(context: Context) {
        dialogService.show8603(context)
    }

    override fun show9001(context: Context, bundle: Bundle?) {
        dialogService.show9001(context, bundle)
    }

    override fun show9002(context: Context, bundle: Bundle?) {
        dialogService.show9002(context, bundle)
    }

    override fun show9003(context: Context, bundle: Bundle?) {
        dialogService.show9003(context, bundle)
    }

    override fun show9004(context: Context, bundle: Bundle?) {
        dialogService.show9004(context, bundle)
    }

    override fun show9005(context: Context, bundle: Bundle?) {
        dialogService.show9005(context, bundle)
    }

    override fun show9007(context: Context, bundle: Bundle?) {
        dialogService.show9007(context, bundle)
    }

    override fun show9008(context: Context, bundle: Bundle?) {
        dialogService.show9008(context, bundle)
    }

    override fun show9009(context: Context, bundle: Bundle?) {
        dialogService.show9009(context, bundle)
    }

    override fun show9013(context: Context, bundle: Bundle?) {
        dialogService.show9013(context, bundle)
    }

    override fun show9014(context: Context, bundle: Bundle?) {
        dialogService.show9014(context, bundle)
    }

    override fun show9015(context: Context, bundle: Bundle?) {
        dialogService.show9015(context, bundle)
    }

    /**
     * Takes only a context, so the content of the error dialog is decided entirely by the
     * delegate.
     */
    override fun showErrorDialog(context: Context) {
        dialogService.showErrorDialog(context)
    }
}
