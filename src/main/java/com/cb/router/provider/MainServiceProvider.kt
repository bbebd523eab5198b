/*
 * Forwards main-screen calls to a delegate from mainInitServiceInitializer, which is created
 * lazily on first use. Context setup has two entry points: initContext passes the context to the
 * delegate's init, while the overridden init is empty. Callers that need the delegate initialized
 * must therefore use initContext.
 */
package com.cb.router.provider

import android.content.Context
import androidx.lifecycle.Observer
import com.cb.router.service.IMainInitService
import com.net.httpworker.entity.LifeEvent
import com.net.httpworker.entity.anchor.AnchorBean

object MainServiceProvider : IMainInitService {

    private val mainInitService by lazy { mainInitServiceInitializer() }

    fun initContext(context: Context) {
        mainInitService.init(context)
    }

    override fun switchTab(tabId: Int) {
        mainInitService.switchTab(tabId)
    }

    override fun isTopAnchorHomeActivity(): Boolean {
        return mainInitService.isTopAnchorHomeActivity()
    }

    /**
     * The observer is handed to the delegate as is, and when it receives LifeEvent values depends
     * on the delegate.
     */
    override fun onInit(observer: Observer<LifeEvent>) {
        mainInitService.onInit(observer)
    }

    override fun setReviewMainBgRes(resId: Int) {
        mainInitService.setReviewMainBgRes(resId)
    }

    override fun setReviewMainBgColor(color: Int) {
        mainInitService.setReviewMainBgColor(color)
    }

    override fun showRecommondAnchor(
        context: Context?,
        source: String,
        anchors: List<AnchorBean>?,
        anchorCount: String
    ) {
        mainInitService.showRecommondAnchor(context, source, anchors, anchorCount)
    }

    override fun showSuperLikeDialog(context: Context?) {
        mainInitService.showSuperLikeDialog(context)
    }

    override fun init(context: Context?) {}
}
