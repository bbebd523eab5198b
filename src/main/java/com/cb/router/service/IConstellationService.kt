/*
 * Declares what ConstellationServiceProvider calls on the match part; as an IProvider, its
 * implementation is created by ARouter.
 */
package com.cb.router.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/** The match part's service (/match/service). */
interface IConstellationService : IProvider {
    fun setUnread(count: String)

    fun currentMatching(): Boolean

    fun openMatchActivity(context: Context)

    fun closeMatchSuccessPage()
}
