/*
 * Runs a matching screen that switches between a start group holding the match button and a
 * searching group. Tapping the button sets MatchActivity.isMatching and asks the presenter to
 * start. The fragment then follows two presenter LiveData values: one feeds the rolling
 * waiting-count text, and the other delivers the matched anchors. A match result switches to the
 * searching group and animates the first two avatars when at least two came back. It also posts a
 * shared runnable that opens the success dialog after 3500 ms. restoreUI undoes all of this and
 * cancels that runnable, and it runs on back, on pause and when the dialog is dismissed.
 */
package com.cb.discover

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import com.alibaba.android.arouter.facade.annotation.Route
import com.cb.base.framework.BasePresenterFragment
import com.cb.discover.databinding.FragmentMatchBinding
import com.cb.discover.dialog.MatchSuccessNewDialog
import com.cb.match.MatchSearchingPresenter
import com.library.common.ext.hide
import com.library.common.ext.show
import com.library.common.handler.ThreadPool
import com.net.httpworker.entity.ConstellationUserList
import image.ImageLoader
import match.MatchView
import analytics.PageTracker

@Route(path = "/match/fragment")
class MatchFragment : BasePresenterFragment<MatchSearchingPresenter, MatchView>() {

    /**
     * Late-initialized in initViewBinding; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: FragmentMatchBinding
    /**
     * Holds the last matched anchors and is replaced on each non-null result; showMatchSuccess
     * reads only its first entry.
     */
    private var anchorList: MutableList<ConstellationUserList.ConstellationAnchor> = mutableListOf()

    override fun getLayoutResId(): Int = R.layout.fragment_match

    override fun createPresenter(): MatchSearchingPresenter? =
        initPresenter(MatchSearchingPresenter::class.java)

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.btnMatch.setOnClickListener(this@MatchFragment::onMatchButtonClick)
        viewBinding.ivBack.setOnClickListener(this@MatchFragment::onBackClick)
    }

    private fun hideUI() {
        viewBinding.groupMatchStart.hide()
        viewBinding.groupMatchSearching.show()
    }

    private fun onMatchButtonClick(view: View) {
        // Set before the request so the flag is already true while the presenter searches; it is
        // cleared when a result arrives or in restoreUI.
        MatchActivity.isMatching = true
        presenter?.startMatch()
    }

    /**
     * Alpha fades from 0.3 to 1 across the full 3000 ms, while the four scale keyframes split that
     * time into three linear 1000 ms segments: the view grows from half size, shrinks back to half
     * and grows again to full size. The animation ends before the 3500 ms success post fires.
     */
    private fun doAlphaAnim(view: View) {
        val alpha = ObjectAnimator.ofFloat(view, "alpha", 0.3f, 1f)
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1f, 0.5f, 1f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1f, 0.5f, 1f)
        AnimatorSet().apply {
            duration = 3000
            interpolator = LinearInterpolator()
            playTogether(alpha, scaleX, scaleY)
            start()
        }
    }

    private fun onBackClick(view: View) {
        restoreUI()
    }

    /**
     * Starts the count text's own animation and binds it to waitGirlLiveData; it is called from
     * both initData and onResume, and each call registers an observer with this fragment as owner.
     */
    private fun matchGirlTvAnim() {
        viewBinding.girlNumTv.startAnimation()
        viewBinding.girlNumTv.setAnimationInterpolator(AccelerateDecelerateInterpolator())
        presenter?.waitGirlLiveData?.observe(this) {
            viewBinding.girlNumTv.text = it.toString()
        }
    }

    /**
     * Public so the dialog's dismiss action can reuse it. It is also the place that cancels a
     * pending success post, so pausing within 3500 ms of a result keeps the dialog from opening.
     */
    fun restoreUI() {
        MatchActivity.isMatching = false
        viewBinding.groupMatchStart.show()
        viewBinding.groupMatchSearching.hide()
        viewBinding.ivBack.hide()
        viewBinding.rivAnchorAvatar2.hide()
        viewBinding.rivAnchorAvatar.hide()
        ThreadPool.mainHandler.value.removeCallbacks(showMatchSuccessRunnable)
    }

    override fun initData() {
        matchGirlTvAnim()
        // Each result ends the searching flag and shows the searching group even when it is null;
        // only a non-null result updates anchorList and schedules the dialog.
        presenter?.matchedAnchorInfo?.observe(this) {
            MatchActivity.isMatching = false
            hideUI()
            viewBinding.ivBack.show()
            if (it != null) {
                anchorList = it.list.toMutableList()
                // With exactly one anchor no avatar is shown, yet the dialog is still scheduled;
                // with none, showMatchSuccess returns early.
                if (anchorList.size >= 2) {
                    viewBinding.rivAnchorAvatar.show()
                    viewBinding.rivAnchorAvatar2.show()
                    ImageLoader.load(
                        activity,
                        anchorList[0].avatar,
                        viewBinding.rivAnchorAvatar,
                        R.drawable.img_round_default_avatar
                    )
                    ImageLoader.load(
                        activity,
                        anchorList[1].avatar,
                        viewBinding.rivAnchorAvatar2,
                        R.drawable.img_round_default_avatar
                    )
                    doAlphaAnim(viewBinding.rivAnchorAvatar)
                    doAlphaAnim(viewBinding.rivAnchorAvatar2)
                }
                // Posts the single shared runnable instance so restoreUI can remove it by
                // identity.
                ThreadPool.postToMainDelayed(3500, showMatchSuccessRunnable)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Resets the views and drops any pending dialog whenever the fragment leaves the
        // foreground.
        restoreUI()
    }

    override fun onResume() {
        super.onResume()
        PageTracker.track("match")

        // Requests a fresh waiting-count value each time the page becomes visible.
        presenter?.randomGirlMatchNum()
        //等待女生数滚动动画
        matchGirlTvAnim()
    }

    override fun initViewBinding(itemView: View?) {
        super.initViewBinding(itemView)
        // itemView must be non-null here; the !! throws NullPointerException otherwise.
        viewBinding = FragmentMatchBinding.bind(itemView!!)
    }

    private fun showMatchSuccess() {
        if (anchorList.isEmpty()) return
        val dialog = MatchSuccessNewDialog().apply {
            onDismissAction = {
                restoreUI()
            }
        }
        dialog.showDialog(activity, Bundle().apply {
            // The dialog receives only the first anchor, under the key "anchor".
            putParcelable("anchor", anchorList[0])
        })
    }

    /**
     * One shared instance, so removeCallbacks cancels the same showMatchSuccessRunnable that was posted.
     */
    private val showMatchSuccessRunnable = Runnable {
        showMatchSuccess()
    }

    companion object {
        /**
         * Static entry point that forwards to the private click handler for callers outside the
         * class.
         */
        @JvmStatic
        fun onMatchButtonClick(fragment: MatchFragment, view: View) = fragment.onMatchButtonClick(view)
    }
}
