/*
 * Exposes the matching screen to other modules through IConstellationService, registered with
 * ARouter under a route path. It reports MatchActivity's static isMatching flag, starts that
 * activity and finishes every tracked instance of it, while setUnread and init do nothing.
 */
package com.cb.discover.serviceImpl

import android.content.Context
import android.content.Intent
import app.picker.ActivityManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.discover.MatchActivity
import com.cb.router.service.IConstellationService

@Route(path = "/match/service")
class ConstellationServiceImp : IConstellationService {

    override fun setUnread(count: String) {

    }

    /**
     * Reads static state, so it answers for the screen whether or not this service opened it.
     */
    override fun currentMatching(): Boolean = MatchActivity.isMatching

    override fun openMatchActivity(context: Context) {
        context.startActivity(Intent(context, MatchActivity::class.java))
    }

    override fun closeMatchSuccessPage() {
        // Finishes every MatchActivity that ActivityManager tracks, not only the topmost
        // one, so no searching screen stays open underneath.
        val list= ActivityManager.instance.activities
        list.forEach {
            if (it is MatchActivity){
                it.finish()
            }
        }
    }

    override fun init(context: Context?) {
        
    }

}
