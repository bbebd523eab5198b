/*
 * A bottom dialog that shows a paged grid of gifts, the user's balance, a free-gift badge and a
 * broadcast strip, and passes the chosen gift and count to an OnSendClickListener. initData makes
 * this dialog the callback of the shared GiftSender, loads the account, and either reuses the
 * sender's cached gifts or fetches them. Results come back through onLoadGiftSuccess, onMyBalance
 * and onFreeGift. The EventBus registration made in onViewCreated is undone in onDestroyView,
 * which also clears the sender's callback and the send listener.
 */
package com.cb.giftkit

import analytics.AnalyticsTracker
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.cb.base.dialog.BaseBottomDialog
import com.cb.gift.GiftSender
import com.cb.http.repository.GiftRepo
import com.cb.http.repository.UserRepo
import com.cb.router.provider.GiftServiceProvider
import com.cb.router.provider.MainServiceProvider
import com.net.httpworker.entity.BroadcastDataList
import com.net.httpworker.entity.FreeGiftData
import com.net.httpworker.entity.GiftsBean
import com.ui.view.BroadcastView
import giftcallback.GiftListObserver
import giftcallback.GiftListener
import giftcallback.UserAccountCallback
import image.ImageLoader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GiftDialog : BaseBottomDialog(), GiftListener {
    private var giftList: List<GiftsBean>? = null
    private var tvSend: TextView? = null

    /**
     * Holds the last balance given to setBalance, and keeps it even while the text view is not
     * bound.
     */
    private var mBalance: Int = 0
    private var broadcastView: BroadcastView? = null

    private var tvBalance: TextView? = null

    private var listener: OnSendClickListener? = null
    /**
     * This is the gift the send button sends. It stays null until a non-empty list is bound, so
     * pressing send before then does nothing.
     */
    private var mCheckedGift: GiftsBean? = null
    /**
     * The count to send starts at 1. The reduce button never takes it below 1, and the add button
     * has no upper limit.
     */
    private var giftNum: Int = 1

    private var isLoadingUserAccount: Boolean = false
    private var gridViewPager: GridViewPager? = null

    private var freeGiftLayout: View? = null
    private var tvFreeGiftCount: TextView? = null
    private var ivFreeGift: ImageView? = null

    override fun getRootView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.dialog_gift_layout, container, false)
    }

    override fun initView(view: View?) {
        tvBalance = view?.findViewById(R.id.tv_balance_diamonds)
        tvSend = view?.findViewById(R.id.tv_send_gift)
        freeGiftLayout = view?.findViewById(R.id.free_gift_layout)
        tvFreeGiftCount = view?.findViewById(R.id.tv_free_gift_count)
        ivFreeGift = view?.findViewById(R.id.iv_free_gift)
        gridViewPager = view?.findViewById<View>(R.id.gridpager) as GridViewPager?
        broadcastView = view?.findViewById<View>(R.id.broadcastView) as BroadcastView?
        val numTv: TextView? = view?.findViewById(R.id.num_tv)
        val reduceBtn: ImageView? = view?.findViewById(R.id.reduce_btn)
        val addBtn: ImageView? = view?.findViewById(R.id.add_btn)
        numTv?.setText(giftNum.toString())
        reduceBtn?.setOnClickListener(View.OnClickListener {
            if (giftNum > 1) {
                giftNum--
                numTv?.setText(giftNum.toString())
            }
        })
        addBtn?.setOnClickListener(View.OnClickListener {
            giftNum++
            numTv?.setText(giftNum.toString())
        })
        // The account reload is posted on the grid view, so if gridViewPager is null no reload is
        // scheduled, but the listener is still called.
        tvSend?.setOnClickListener(View.OnClickListener {
            mCheckedGift?.let { gift ->
                // reload the account a second after sending
                gridViewPager?.postDelayed({
                    GiftSender.getInstance()
                        .let { UserRepo.fetchUserAccount(null, UserAccountCallback(it)) }
                }, 1000)
                listener?.onSendClick(giftNum, gift)
            }
        })
    }

    override fun parseBundle(bundle: Bundle?) {}

    override fun initData() {
        // The first time the dialog opens, giftList is still null, so this returns at once; the
        // grid is actually filled in onLoadGiftSuccess.
        setGiftListData()

        val giftSender = GiftSender.getInstance()
        // Both observers below are built on giftSender, so its callback is set first, before any
        // request starts.
        giftSender.callback = this
        UserRepo.fetchUserAccount(null, UserAccountCallback(giftSender))
        // A non-empty cached list is shown without a network call. A null or empty cache leads to
        // fetchGifts.
        if (giftSender.gifts != null && giftSender.gifts!!.size > 0) {
            onLoadGiftSuccess(giftSender.gifts!!)
        } else {
            GiftRepo.fetchGifts(GiftListObserver(giftSender))
        }
    }

    private fun setBalance(mBalance: Int) {
        this.mBalance = mBalance

        // The value is stored before this check, so a balance that arrives before the view is
        // bound is still kept in mBalance.
        if (tvBalance == null) {
            return
        }
        if (tvBalance != null) {
            tvBalance?.setText(mBalance.toString())
        }
    }

    private fun trackBroadcastClickEvent() {
        AnalyticsTracker.track(
            "click_broadcast",
            HashMap<String, String>().apply {
                put(
                    "source_page",
                    "gift_drawer"
                )
            }
        )
    }

    // 数据绑定
    private fun setGiftListData() {
        // Returns when the list is null or empty. A non-empty list always selects its first gift,
        // so every rebind resets the selection.
        if (giftList == null || !giftList!!.isNotEmpty()) {
            return
        }

        // Nothing is bound while the dialog has no context.
        if (context == null) return
        mCheckedGift = giftList!![0]
        //choose first
        val gridPager = gridViewPager

        // A click only changes the selection. The position indexes giftList directly, so the
        // grid's item count must match the list size.
        gridPager?.onItemClickListener =
            GridViewPager.OnItemClickListener { position -> mCheckedGift = giftList!![position] }

        gridPager?.onBindViewHolder =
            GridViewPager.OnBindViewHolder { ivGift, ivSuper, tvGoldNum, tvGiftName, rlytRoot, position ->
                val gift = giftList!![position]
                // Since ivSuper is hidden first, setSuper always receives false.
                ivSuper.setVisibility(View.INVISIBLE)
                gift.setSuper(ivSuper.visibility == View.VISIBLE)
                gift.setSendType(1)
                ImageLoader.load(getContext(), gift.getMid_pic(), ivGift, R.drawable.ic_comm_gift_default)
                tvGoldNum.setText(gift.getPrice().toString())
                tvGiftName.setText(gift.getName())
                rlytRoot.setBackgroundResource(R.drawable.shape_gift_item_bg)
            }

        // The early return already makes the size positive, so itemCount is always updated here
        // before refresh redraws the pages.
        if (gridPager != null) {
            val giftCount = giftList!!.size
            if (giftCount > 0) {
                gridPager.itemCount = giftCount
            }

        }
        gridPager?.refresh()
    }

    /**
     * Replaces the list and rebinds it, which also resets the selection to the first gift.
     */
    override fun onLoadGiftSuccess(list: List<GiftsBean>) {
        this.giftList = list

        setGiftListData()
    }

    override fun onLoadGiftError() {
    }

    override fun onDestroyView() {
        // Detaches in this order: it tells the provider the dialog is gone, clears the shared
        // sender's callback and the send listener so they no longer point at this dialog, and
        // unregisters from EventBus before the base class destroys the view.
        GiftServiceProvider.dismissGiftDialog()
        GiftSender.getInstance().callback = null
        this.listener = null
        EventBus.getDefault().unregister(this)

        super.onDestroyView()
    }

    /**
     * An empty or non-numeric string shows 0. For example, "120" gives 120, while "12.5" or "-3"
     * gives 0, because isDigitsOnly rejects '.' and '-'.
     */
    override fun onMyBalance(balance: String) {
        if (!TextUtils.isEmpty(balance) && TextUtils.isDigitsOnly(balance)) setBalance(
            balance.toInt()
        )
        else setBalance(0)
    }

    fun setOnSendClickListener(listener: OnSendClickListener?) {
        this.listener = listener
    }

    interface OnSendClickListener {
        fun onSendClick(count: Int, gift: GiftsBean?)
    }

    override fun onFreeGift(data: FreeGiftData?) {
        // The elvis operator binds tighter than '>', so a null data counts as 0 and hides the
        // badge. The badge shows only when prop_num is positive and extra_info is present; for
        // example, prop_num 3 shows "x 3".
        if (data?.prop_num ?: 0 > 0 && data?.extra_info != null) {
            freeGiftLayout?.visibility = View.VISIBLE
            val gift = data.extra_info
            tvFreeGiftCount?.text = "x ${data.prop_num}"
            ImageLoader.load(getContext(), gift.getMid_pic(), ivFreeGift, R.drawable.ic_comm_gift_default)
        } else {
            freeGiftLayout?.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This pairs with the unregister in onDestroyView. Because the subscriber below is sticky,
        // the latest BroadcastDataList posted earlier is delivered as soon as the dialog
        // registers.
        EventBus.getDefault().register(this)
    }

    /**
     * This runs on the main thread. A null or empty gift list leaves broadcastView exactly as it
     * was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onReceiveBroadcastEvent(event: BroadcastDataList) {
        val giftList = event.getGift()

        if (giftList == null) return
        if (!giftList.isNotEmpty()) return

        broadcastView?.setVisibility(View.VISIBLE)
        broadcastView?.setOnClickListener(View.OnClickListener {
            trackBroadcastClickEvent()

            MainServiceProvider.showSuperLikeDialog(requireContext())
        })
        broadcastView?.showBroadcast(
            true, R.color.color_gift_borad_text, giftList,
            {}
        )
    }

    /**
     * These are static versions of the reduce and send handlers set up in initView. They act on
     * the fields of the dialog passed in.
     */
    companion object {
        /** Lowers the count shown in [numText]; it stops at 1 so a send never carries a zero or negative count. */
        @JvmStatic
        fun onReduceButtonClick(dialog: GiftDialog, numText: TextView, view: View?) {
            if (dialog.giftNum > 1) {
                dialog.giftNum--
                numText.text = dialog.giftNum.toString()
            }
        }

        /** Send: the chosen gift and count go to the opener's listener; the account reloads a second later. */
        @JvmStatic
        fun onSendButtonClick(dialog: GiftDialog, view: View) {
            dialog.mCheckedGift?.let { gift ->
                // reload the account a second after sending
                dialog.gridViewPager?.postDelayed({
                    GiftSender.getInstance()
                        .let { UserRepo.fetchUserAccount(null, UserAccountCallback(it)) }
                }, 1000)
                dialog.listener?.onSendClick(dialog.giftNum, gift)
            }
        }
    }
}
