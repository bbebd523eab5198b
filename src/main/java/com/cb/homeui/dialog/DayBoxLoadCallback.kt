package com.cb.homeui.dialog

import account.AccountManager
import analytics.AnalyticsTracker
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.call.listeners.DialogClickListener
import app.websocket.handler.ResponseObserver
import com.cb.homeui.R
import com.cb.homeui.databinding.LayoutDayBoxBinding
import com.cb.http.BaseResponse
import com.net.httpworker.entity.DayBoxData

/**
 * The opened day box (award index 1): the diamonds the backend paid, the hosts it offers to call and the
 * rewarded ad that doubles the award (not offered to an account of state 4, for which loadAdForCoins shows none).
 * A refused or failed opening goes to the box's listener as a load error.
 */
class DayBoxLoadCallback(private val dialog: DayBoxDialog) : ResponseObserver<DayBoxData>(null) {
    override fun onSuccess(response: BaseResponse<DayBoxData>?) {
        val data = response?.data
        if (response?.isSuccess != true || data == null) {
            dialog.listener?.onLoadError()
            return
        }
        dialog.removeAllViews()
        val view = LayoutInflater.from(dialog.context).inflate(R.layout.layout_day_box, null)
        val binding = LayoutDayBoxBinding.bind(view)
        dialog.addView(view, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
        binding.coinNumTv.text = "${data.diamonds}"
        val adapter = DayBoxAnchorAdapter(dialog.context)
        binding.anchorRv.layoutManager = LinearLayoutManager(dialog.context, LinearLayoutManager.HORIZONTAL, false)
        binding.anchorRv.adapter = adapter
        adapter.setAnchors(data.anchors)
        binding.callBtn.visibility = if (adapter.itemCount > 0) View.VISIBLE else View.GONE
        binding.callBtn.setOnClickListener { DayBoxDialog.callSelectedAnchor(adapter, dialog) }
        binding.llPlayAd.visibility = if (AccountManager.getInstance().getState() != 4) View.VISIBLE else View.GONE
        binding.llPlayAd.setOnClickListener { DayBoxDialog.loadAdForCoins(dialog) }
        binding.tvNoThanks.setOnClickListener(DialogClickListener(dialog, 6))
        AnalyticsTracker.track("daily_box_receive", mapOf("reward" to data.diamonds))
    }

    override fun onFailure(e: Throwable?) {
        dialog.listener?.onLoadError()
    }
}
