/*
 * Shows one anchor's profile header and a list of subscription bundles, and runs the purchase of a
 * chosen bundle. The anchor id comes from the arguments in parseBundle, and initData asks the
 * presenter to load that profile. Each non-null anchorData emission fills the header and replaces
 * the adapter's items. Tapping a bundle calls buySubscribe, and the buySubscribeEvent observer
 * handles the result: on success it posts a bus event and a notice, then for any result it tracks
 * the outcome and dismisses the dialog.
 */
package com.cb.storeui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cb.base.dialog.BaseCenterDialog
import com.cb.home.AnchorHomePresenter
import com.cb.storeui.DialogCloseManager
import com.cb.storeui.R
import com.cb.storeui.adapter.SubscriptBundleDialogAdapter
import com.cb.storeui.databinding.DialogAnchorSubscribeBinding
import com.library.common.ext.setup
import com.net.httpworker.entity.anchor.AnchorData
import com.net.httpworker.entity.anchor.SubscriptBundle

import event.BusEvent

import app.picker.CallNoticeHelper

import image.ImageLoader

import analytics.AnalyticsTracker

import org.greenrobot.eventbus.EventBus

class AnchorSubscribeDialog : BaseCenterDialog() {

    private lateinit var binding: DialogAnchorSubscribeBinding
    /**
     * Scoped to this fragment; its anchorData and buySubscribeEvent streams drive both the header
     * binding and the purchase outcome.
     */
    private val presenter by viewModels<AnchorHomePresenter>()

    private val adapter by lazy {
        // Built on first use, which is the setup call in initView.
        SubscriptBundleDialogAdapter(activity!!)
    }

    private var anchorId: Int? = null

    override fun parseBundle(bundle: Bundle?) {
        // Bundle.getInt returns 0 for a missing key, so -1 is used only when there is no bundle at
        // all.
        anchorId = bundle?.getInt("anchorId") ?: -1
    }

    override fun getRootView(inflater: LayoutInflater, group: ViewGroup?): View {
        binding = DialogAnchorSubscribeBinding.inflate(inflater)
        return binding.root
    }

    override fun initData() {
        anchorId.let {
            AnalyticsTracker.track(
                "anchor_profile_sub_page",
                mutableMapOf("anchor_id" to it.toString())
            )
        }

        anchorId?.let {
            presenter.getUserProfile(it)
        }

        // Tied to this dialog's lifecycle; a null emission is skipped and leaves the previous
        // content on screen.
        presenter.anchorData.observe(this) { anchorData ->
            if (anchorData != null) {
                bindBaseData(anchorData)
                bindSubscriptBundle(anchorData.subscriptBundles)
            }
        }

        // Bus event and notice happen only on true, while tracking and dismissal run for both
        // results.
        presenter.buySubscribeEvent.observe(this) {
            if (it) {
                EventBus.getDefault().post(BusEvent(9006, arrayOf(anchorId)))
                CallNoticeHelper.getInstance()
                    .show(0, getString(R.string.str_subscribe_success))
            }
            AnalyticsTracker.track(
                "anchor_profile_sub_result",
                mutableMapOf("result" to it, "anchor_id" to anchorId.toString())
            )
            dismissDialog()
        }
    }

    private fun bindBaseData(anchorData: AnchorData) {
        binding.tvAnchorName.text = anchorData.anchor.nickname
        binding.tvAnchorId.text = "@${anchorData.anchor.id}"
        // Uses the first album image as the background when the album has entries; a null or empty
        // album falls back to the avatar, which is also loaded into the round avatar view.
        val url = if (anchorData.album?.isNullOrEmpty() == false)
            anchorData.album?.get(0)?.url else anchorData.anchor.avatar
        ImageLoader.loadImage(
            activity, url, binding.ivBgImg, R.drawable.bg_profile_default)
        ImageLoader.loadImage(activity,
            anchorData.anchor.avatar,
            binding.rivAnchorAvatar,
            R.drawable.img_round_default_avatar
        )
    }

    private fun bindSubscriptBundle(list: ArrayList<SubscriptBundle>) {
        // Clearing before adding makes each emission replace the list instead of appending
        // duplicates.
        adapter.clear()
        adapter.addAll(list)
    }

    override fun initView(view: View?) {
        // Back presses and outside taps do not close this dialog; the close button and the
        // purchase result do.
        isDialogCancelable = false
        isDialogCanceledOnTouchOutside = false
        binding.subscriptBundleRecycler.setup(
            LinearLayoutManager(this.activity, RecyclerView.VERTICAL, false),
                adapter, true)
        adapter.setOnItemClickListener { position, item -> onItemClickListener(position, item) }
        binding.ivClose.setOnClickListener { handleCloseClick(this, it) }
    }

    override fun setDialogWidthRate(): Float {
        return 0.96f
    }

    private fun onItemClickListener(position: Int, item: SubscriptBundle) {
        // The purchase is skipped without an anchor id, but the click is tracked either way.
        anchorId?.let {
            presenter.buySubscribe(it, item.bundle_id)
        }
        AnalyticsTracker.track(
            "anchor_profile_sub_click",
            mutableMapOf(
                "anchor_id" to anchorId.toString(),
                "sub_id" to item.title.toString(),
                "source" to "sub_page"
            )
        )
    }

    companion object {
        @JvmStatic
        fun handleCloseClick(dialog: AnchorSubscribeDialog, view: View?) = DialogCloseManager.dismissDialog(8601, null, dialog)
    }
}
