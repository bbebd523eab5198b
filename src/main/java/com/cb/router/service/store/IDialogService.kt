/*
 * Declares a routing service whose implementation opens the app's dialogs and pages, one numbered
 * show method per screen, plus a shared error dialog. Callers pass a Context and, depending on the
 * entry, an optional Bundle, a scene or type value, an item id, or an IStoreCallback that may be
 * null, so implementations must accept those nulls. Because it extends IProvider, an
 * implementation is obtained through ARouter's provider lookup rather than constructed directly.
 */
package com.cb.router.service.store

import android.content.Context
import android.os.Bundle

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Only init has a body here; every show method is abstract, so an implementation must supply all
 * of them.
 */
interface IDialogService : IProvider {

    /**
     * Overrides IProvider's init with an empty body, so implementations need no setup step unless
     * they override it.
     */
    override fun init(context: Context?) {}

    /**
     * 鸡蛋处理
     */
    fun show20300(context: Context, bundle: Bundle?)

    /**
     * 送大厅礼物
     */
    fun show20301(context: Context, bundle: Bundle?)

    /**
     * 送房间礼物
     */
    fun show20101(context: Context, bundle: Bundle?)

    /**
     * 显示余额不足弹出
     */
    fun show8001(context: Context, scene: Int, callback: IStoreCallback?)

    /**
     * 显示余额不足弹出
     */
    fun show8002(context: Context, scene: Int, callback: IStoreCallback?)

    /**
     * 显示充值vip弹窗
     */
    fun show8003(context: Context)

    /**
     * 显示充值购买成功弹窗
     */
    fun show8101(context: Context, scene: Int, callback: IStoreCallback?)

    /**
     * 显示VIP页
     */
    fun show8201(context: Context)

    /**
     * 显示道具页
     */
    fun show8202(context: Context)

    /**
     * 显示道具详情页
     */
    fun show8203(context: Context, id: String, callback: IStoreCallback?)

    /**
     * 显示入场动画详情页
     */
    fun show8204(context: Context, id: String, callback: IStoreCallback?)

    /**
     * 显示入场动画详情页
     */
    fun show8205(context: Context, id: String, callback: IStoreCallback?)

    /**
     * 显示手机号弹窗
     */
    fun show8301(context: Context, type: Int, callback: IStoreCallback?)

    /**
     * 显示手机号弹窗
     */
    fun show8302(context: Context, type: Int, callback: IStoreCallback?)

    /**
     * 显示验证码弹窗
     */
    fun show8303(context: Context, type: Int, callback: IStoreCallback?)

    /**
     * 显示输入姓名弹窗
     */
    fun show8401(context: Context, type: Int, callback: IStoreCallback?)

    /**
     * 显示选择性别弹窗
     */
    fun show8402(context: Context, type: Int, callback: IStoreCallback?)

    /**
     * 显示七日钻石查看页
     */
    fun show8501(context: Context, type: String, callback: IStoreCallback?)

    /**
     * 显示七日钻石领取页
     */
    fun show8502(context: Context, type: String, callback: IStoreCallback?)

    /**
     * 查看钻石页
     */
    fun show8503(context: Context, type: String, callback: IStoreCallback?)

    /**
     * ITunes充值确认页
     */
    fun show8504(context: Context, type: String, callback: IStoreCallback?)

    /**
     * 开启直播页
     */
    fun show8601(context: Context, bundle: Bundle)

    /**
     * 视频审核页
     */
    fun show8602(context: Context)

    /**
     * 直播设置界面
     */
    fun show8603(context: Context)

    /**
     * 视频通话发起
     */
    fun show9001(context: Context, bundle: Bundle?)

    /**
     * 语音通话发起
     */
    fun show9002(context: Context, bundle: Bundle?)

    /**
     * 视频通话接收
     */
    fun show9003(context: Context, bundle: Bundle?)

    /**
     * 视频通话中
     */
    fun show9004(context: Context, bundle: Bundle?)

    /**
     *视频通话结束
     */
    fun show9005(context: Context, bundle: Bundle?)

    /**
     * 语音通话接收
     */
    fun show9007(context: Context, bundle: Bundle?)

    /**
     * 语音通话中
     */
    fun show9008(context: Context, bundle: Bundle?)

    /**
     * 语音通话结束
     */
    fun show9009(context: Context, bundle: Bundle?)

    //    直播
    fun show9013(context: Context, bundle: Bundle?)

    /**
     * show9014 and show9015 carry no doc of their own; like show9013 they take a nullable Bundle,
     * whereas show8601 requires a non-null one.
     */
    fun show9014(context: Context, bundle: Bundle?)

    fun show9015(context: Context, bundle: Bundle?)


    /**
     * 统一显示错误提示
     */
    fun showErrorDialog(context: Context)

}
