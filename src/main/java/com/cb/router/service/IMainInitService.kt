/*
 * Declares main-screen actions reachable through ARouter. These are startup with a LifeEvent
 * observer, the recommended-anchor and super-like dialogs, setting the review background and
 * switching tabs.
 */
package com.cb.router.service

import android.content.Context
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.template.IProvider
import com.net.httpworker.entity.LifeEvent
import com.net.httpworker.entity.anchor.AnchorBean

interface IMainInitService : IProvider {

    fun onInit(lifeEventObserver: Observer<LifeEvent>)

    /**
     * context and anchors may be null; source and anchorCount may not.
     */
    fun showRecommondAnchor(
        context: Context?,
        source: String,
        anchors: List<AnchorBean>?,
        anchorCount: String
    )

    fun showSuperLikeDialog(context: Context?)

    /**
     * This setter takes a color int, while setReviewMainBgRes takes a resource id, so callers
     * choose the setter that matches the value they hold.
     */
    fun setReviewMainBgColor(backgroundColorInt: Int)

    fun setReviewMainBgRes(backgroundRes: Int)

    fun switchTab(index: Int)

    fun isTopAnchorHomeActivity(): Boolean
}
