/*
 * Shows a match-success page that slides up from the bottom, brings the matched host's avatar and
 * the user's own avatar in from opposite screen edges over a blurred copy of the host's avatar,
 * and offers close, call and hi actions. The window transitions are set up in onCreate before the
 * base class runs, then initView wires the buttons and initData reads the host from the intent,
 * loads the images, starts the avatar animation and arms a 40-second auto close. All exits go
 * through closePage, which notifies the constellation and calling services and finishes with the
 * slide transition, while the back key is ignored.
 */
package com.cb.discover

import android.animation.ObjectAnimator
import android.os.Bundle
import app.rx.RxSchedulers
import android.transition.Slide
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.animation.DecelerateInterpolator

import com.cb.base.framework.BasePresenterActivity as BaseActivity
import com.cb.discover.databinding.ActivityMatchSuccessBinding
import com.cb.match.MatchingCallPresenter
import com.cb.router.provider.CallingServiceProvider
import com.cb.router.provider.ConstellationServiceProvider
import com.gyf.immersionbar.ImmersionBar
import com.net.httpworker.entity.ConstellationUserList
import com.net.httpworker.entity.getPayEventValue
import com.net.httpworker.entity.setPayEventValue
import com.trello.rxlifecycle3.android.ActivityEvent

import account.AccountManager

import app.transfer.ColorUtils

import ads.AdCallbackAdapter

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import com.bumptech.glide.request.RequestOptions

import anim.ExitSharedElementCallback

import image.ImageLoader

import match.MatchView

import transform.BlurTransformation

import com.alibaba.android.arouter.launcher.ARouter

/**
 * 匹配成功的UI，该页面会展示40s后自动关闭
 */
class MatchSuccessActivity : BaseActivity<MatchingCallPresenter, MatchView>() {
    /**
     * Holds the activity currently alive; onCreate sets it and onDestroy clears it.
     */
    companion object {
        private var instance: MatchSuccessActivity? = null

        /** Hi opens the chat with the matched host and closes the page. */
        @JvmStatic
        fun onHiClick(activity: MatchSuccessActivity, view: View?) {
            AdCallbackAdapter.onUserAction()
            // The peer id comes from the host read in initData; with no host the extra is null.
            ARouter.getInstance().build("/im/chat/activity")
                .withString("peerId", activity.anchorInfo?.id?.toString())
                .navigation()
            activity.closePage(false)
        }
    }

    private var disposable: Disposable? = null
    private var viewBinding: ActivityMatchSuccessBinding? = null
    private var anchorInfo: ConstellationUserList.ConstellationAnchor? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_match_success
    }

    override fun initData() {
        // The host may be missing, so every later use of anchorInfo goes through safe calls.
        anchorInfo = intent.getParcelableExtra("anchorInfo")
        val avatarUrl = anchorInfo?.avatar
        ImageLoader.loadWithPlaceholder(this, avatarUrl, viewBinding?.otherAvatarImg, R.drawable.img_round_default_avatar)
        ImageLoader.loadWithPlaceholder(this, AccountManager.getInstance().getAvatar(), viewBinding?.selfAvatarImg, R.drawable.img_round_default_avatar)
        // The blur options are put on the shared loader only after both avatars are loaded, so
        // just the background load below is made with them.
        val blurOptions = RequestOptions.bitmapTransform(BlurTransformation(25, 3))
        ImageLoader.options = blurOptions
        ImageLoader.load(this, anchorInfo?.avatar, viewBinding?.avatarBg)
        viewBinding?.let {
            it.contentTv?.text = String.format(getString(R.string.str_ike_each), anchorInfo?.name)
            it.tv1?.text = String.format(getString(R.string.str_invite), anchorInfo?.name)
        }

        // 初始化动画
        val distance = ColorUtils.getScreenWidth(this)
        // Each avatar overshoots 45dp past its resting place and then settles; on a
        // 1080-pixel-wide screen the host avatar goes from -1080 to +45dp and back to 0, and the
        // user's avatar mirrors this from +1080.
        val otherAvatarAnimator = ObjectAnimator.ofFloat(viewBinding?.otherAvatarImg, "translationX", -distance.toFloat(),
            ColorUtils.dp2px(this, 45f).toFloat(), 0f)
        val selfAvatarAnimator = ObjectAnimator.ofFloat(viewBinding?.selfAvatarImg, "translationX", distance.toFloat(),
            -ColorUtils.dp2px(this, 45f).toFloat(), 0f)
        otherAvatarAnimator.duration = 500
        selfAvatarAnimator.duration = 500
        val decelerateInterpolator = DecelerateInterpolator(3f)
        otherAvatarAnimator.interpolator = decelerateInterpolator
        selfAvatarAnimator.interpolator = decelerateInterpolator

        // 首次延时动画开始
        viewBinding?.otherAvatarImg?.translationX = -distance.toFloat()
        viewBinding?.selfAvatarImg?.translationX = distance.toFloat()
        viewBinding?.root?.postDelayed({
            otherAvatarAnimator.start()
            selfAvatarAnimator.start()
        }, 350)

        // The interval first emits after 40 seconds and the subscriber disposes it at once, so the
        // page closes at most once; the DESTROY binding drops it if the page goes away first.
        disposable = RxSchedulers.applySchedulers(Observable.interval(40, TimeUnit.SECONDS))
            .compose(bindUntilEvent<Long>(ActivityEvent.DESTROY)).subscribe {
                disposable?.dispose()
                AdCallbackAdapter.onUserAction()
                closePage(true)
            }
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .init()
        // With the back key ignored, this button, the 40-second timer and the hi action are the
        // ways the page closes.
        viewBinding?.closeBtn?.setOnClickListener {
            AdCallbackAdapter.onUserAction()
            closePage(true)
        }
        viewBinding?.callHerBtn?.setOnClickListener {
            call()
        }
        viewBinding?.hiBtn?.setOnClickListener { onHiClick(this, it) }
    }

    override fun initViewBinding(view: View?) {
        viewBinding = view?.let { ActivityMatchSuccessBinding.bind(it) }
    }

    /**
     * Tells the constellation service the page is closing, ends the pending call with a fixed
     * reason, then finishes so the slide exit transition plays.
     */
    private fun closePage(fromCloseBtn: Boolean) {
        ConstellationServiceProvider.closeMatchSuccessPage()
        CallingServiceProvider.finishCallWithReason("匹配弹窗关闭", false)
        supportFinishAfterTransition()
    }

    // call主播
    private fun call() {
        AdCallbackAdapter.onUserAction()
        // The order source is written into the pay event value before the call is placed.
        setPaySource()
        // 拨打电话
        CallingServiceProvider.call("match_success", anchorInfo?.id.toString())
    }

    private fun setPaySource() {
        val paySource = getPayEventValue()
        // 设置支付来源
        paySource.order_source = "Constellation_n_success"
        setPayEventValue(paySource)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is added, so all transition setup
        // comes before super.onCreate.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        setExitSharedElementCallback(ExitSharedElementCallback())
        window.setAllowEnterTransitionOverlap(true)
        val transition = Slide(Gravity.BOTTOM)
        transition.duration = 300
        window.setEnterTransition(transition)
        window.setExitTransition(transition)
        super.onCreate(savedInstanceState)
        // Set only after the base onCreate has run.
        instance = this
    }

    override fun onDestroy() {
        instance = null
        super.onDestroy()
    }

    /**
     * 匹配成功的弹窗，限制back键，必须点击关闭按钮
     */
    override fun onBackPressed() {
    }
}
