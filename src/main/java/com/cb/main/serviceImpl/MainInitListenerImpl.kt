/*
 * Serves other code through ARouter under the path /main/service, so callers reach it by that
 * path. It hands life-event observers to OnMainInit and pushes background and tab changes to each
 * MainActivity found in ActivityManager's activity list. It also opens the super-like and
 * recommend dialogs. It keeps no state of its own, and each forwarding call reads the current
 * activity list afresh.
 */
package com.cb.main.serviceImpl

import android.content.Context
import android.os.Bundle
import com.cb.homeui.dialog.SuperLikeDialog
import androidx.lifecycle.Observer
import app.picker.ActivityManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.home.OnMainInit
import com.cb.main.MainActivity
import com.cb.main.RecommondDialog
import com.cb.router.service.IMainInitService
import com.net.httpworker.entity.LifeEvent
import com.net.httpworker.entity.anchor.AnchorBean

@Route(path = "/main/service")
class MainInitListenerImpl : IMainInitService {
    override fun onInit(observer: Observer<LifeEvent>) {
        OnMainInit.register(observer)
    }

    override fun init(context: Context?) {
    }

    override fun setReviewMainBgColor(bgColor: Int) {
        // Every MainActivity in the list gets the color, so several open instances all change;
        // with none open the call does nothing.
        val activityList = ActivityManager.instance.activities
        for (i in activityList.indices) {
            val activity = activityList[i]
            if (activity is MainActivity) {
                activity.setReviewMainBgColor(bgColor)
            }
        }
    }

    override fun setReviewMainBgRes(bgRes: Int) {
        // Same walk as for the color: each MainActivity receives the resource id, and none present
        // means no effect.
        val activityList = ActivityManager.instance.activities
        for (i in activityList.indices) {
            val activity = activityList[i]
            if (activity is MainActivity) {
                activity.setReviewMainBgRes(bgRes)
            }
        }
    }

    override fun showSuperLikeDialog(context: Context?) {
        // A new SuperLikeDialog instance is created on each call and shown with a null second
        // argument.
        SuperLikeDialog().showDialog(context, null)
    }

    override fun showRecommondAnchor(
        context: Context?,
        source: String,
        anchors: List<AnchorBean>?,
        anchorCount: String,
    ) {
        val dialog = RecommondDialog()
        // The dialog receives a fresh Bundle whose only entry is source under the key "source".
        val bundle = Bundle()
        bundle.putString("source",source)
        dialog.showRecommondDialog(context,bundle)
    }

    override fun isTopAnchorHomeActivity(): Boolean {
        // Always answers false, whatever activity is on top.
        return false
    }

    override fun switchTab(index: Int) {
         val activityList = ActivityManager.instance.activities
         for (i in activityList.indices){
           // index is passed to selectTab unchecked, so its valid range is whatever MainActivity
           // accepts.
           val activity = activityList.get(i)
             if(activity is MainActivity){
                 activity.selectTab(index)
             }
         }
    }
}
