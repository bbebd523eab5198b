/*
 * Runs a matching screen. Each resume sets the shared isMatching flag and asks the presenter to
 * start a match. Each pause clears the flag and logs the stay duration. When the presenter's
 * matched-anchor data arrives, the back button appears, and up to two avatars are loaded and
 * animated. After 3.5 seconds a success dialog shows the first anchor, and dismissing it starts
 * matching again. The delayed runnable is kept as a field so onDestroy can cancel it.
 */
package com.cb.discover

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.base.framework.BasePresenterActivity as BaseActivity
import com.cb.discover.databinding.ActivityMatchBinding
import com.cb.discover.dialog.MatchSuccessNewDialog
import com.cb.match.MatchSearchingPresenter
import com.gyf.immersionbar.ImmersionBar
import com.library.common.ext.visible
import com.library.common.handler.ThreadPool
import com.net.httpworker.entity.ConstellationUserList
import image.ImageLoader
import match.MatchView
import analytics.AnalyticsTracker
import analytics.PageTracker

@Route(path = "/match/activity")
class MatchActivity : BaseActivity<MatchSearchingPresenter, MatchView>() {
    // 主播接通弹窗
    private var connectionDialog: MatchSuccessNewDialog? = null

    private lateinit var viewBinding: ActivityMatchBinding
    /**
     * Starts empty and is replaced on each result, so showMatchSuccessDialog does nothing until a
     * non-empty list has arrived.
     */
    private var anchorList: List<ConstellationUserList.ConstellationAnchor> = mutableListOf()

    /**
     * A single instance is needed because removeCallbacks in onDestroy matches by reference.
     */
    private val showMatchSuccessRunnable: Runnable = Runnable {
        showMatchSuccessDialog()
    }

    companion object {
        @JvmField
        var isMatching: Boolean = false

    }


    override fun getLayoutResId(): Int {
        return R.layout.activity_match
    }

    override fun setImmersionStatusBar() {
        ImmersionBar.with(this).titleBar(viewBinding.cslRoot).init()
    }

    override fun initData() {

        // The observer is bound to this activity's lifecycle, and each emission clears isMatching
        // before any null check.
        presenter?.matchedAnchorInfo?.observe(this) {
            visible(viewBinding.ivBack)
            isMatching = false
            it?.let { list ->

                anchorList = list.list
                // With zero or one anchor no avatar is shown, but the dialog is still scheduled,
                // and with one anchor that anchor is what the dialog shows.
                if (anchorList.size >= 2) {
                    visible(viewBinding.rivAnchorAvatar)
                    visible(viewBinding.rivAnchorAvatar2)

                    ImageLoader.load(this, anchorList[0].avatar, viewBinding.rivAnchorAvatar, R.drawable.img_round_default_avatar)
                    ImageLoader.load(this, anchorList[1].avatar, viewBinding.rivAnchorAvatar2, R.drawable.img_round_default_avatar)

                    doAlphaAnim(viewBinding.rivAnchorAvatar)
                    doAlphaAnim(viewBinding.rivAnchorAvatar2)
                }
                // The 3500 ms delay outlasts the 3000 ms avatar animation, so the dialog comes
                // after it ends.
                ThreadPool.postToMainDelayed(3500L, showMatchSuccessRunnable)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        PageTracker.trackPage("match")
        viewBinding.ivBack.setOnClickListener {
            finish()
        }

        viewBinding.ivHangUp.setOnClickListener {
            finish()
        }
    }

    override fun initViewBinding(mContentView: View?) {
        // Assumes the base class passes a non-null content view, or this throws.
        viewBinding = ActivityMatchBinding.bind(mContentView!!)

    }

    override fun createPresenter(): MatchSearchingPresenter? {
        return initPresenter(MatchSearchingPresenter::class.java)
    }


    private fun doAlphaAnim(view: View) {
        val alpha = ObjectAnimator.ofFloat(view, "alpha", 0.3F, 1F)
        // Over 3000 ms with a linear interpolator, each of the three scale legs takes about 1000
        // ms, giving two pulses while alpha rises once.
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.5F, 1F, 0.5F, 1F)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.5F, 1F, 0.5F, 1F)

        val animatorSet = AnimatorSet()
        animatorSet.duration = 3000
        animatorSet.interpolator = LinearInterpolator()
        animatorSet.playTogether(alpha, scaleX, scaleY)
        animatorSet.start()
    }


    override fun onPause() {
        super.onPause()
        isMatching = false
        AnalyticsTracker.trackEvent("left_match_page", mutableMapOf(
            "stay_duration" to stayDuration
        ))
    }

    override fun onResume() {
        super.onResume()
        isMatching = true
        // Runs on every resume, not only the first.
        presenter?.startMatch()
        Log.e("TAG", "onResume: ========")

        AnalyticsTracker.thinkingAnalytics?.track("match_page", null)
        AnalyticsTracker.firebaseAnalytics?.logEvent("match_page", null)
    }

    override fun onDestroy() {
        // A success dialog still pending when the screen goes is dropped with it.
        ThreadPool.mainHandler.value.removeCallbacks(showMatchSuccessRunnable)
        super.onDestroy()
    }

    private fun showMatchSuccessDialog() {
        if (anchorList.isEmpty()) return
        // One success dialog at a time: a result that comes while one is up shows none.
        if (connectionDialog?.isAdded != true) {
            val dialog = MatchSuccessNewDialog()
            connectionDialog = dialog
            // 监听弹框关闭后重新开始匹配
            dialog.onDismissAction = {
                isMatching = true
                presenter?.startMatch()
            }
            val bundle = Bundle().apply {
                // Only the first anchor is passed, under the key "anchor".
                putParcelable("anchor", anchorList[0])
            }
            dialog.showDialog(this, bundle)
        }
    }

}
