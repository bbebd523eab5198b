package com.ui.view.gift

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import adapters.GiftAdapter
import models.GiftItem
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue

/**
 * The gifts of a call, two rows at most: gifts put into giftBasket's queue are taken one by one and
 * each shows in a free row (top first) for its duration.
 */
class GiftLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /** The gifts waiting to show. */
    class GiftBasket {
        val queue = LinkedBlockingQueue<GiftItem>()
    }

    val logTag = "GiftLayout"
    var giftBasket: GiftBasket? = GiftBasket()
    @set:JvmName("assignGiftAdapter")
    var giftAdapter: GiftAdapter? = null
    var giftListener: ((GiftItem) -> Unit)? = null
    var topGiftView: View? = row()
    var bottomGiftView: View? = row()
    var giftExecutor: ExecutorService? = null
    var displayExecutor: ExecutorService? = Executors.newFixedThreadPool(2)

    init {
        orientation = VERTICAL
        addView(topGiftView)
        addView(bottomGiftView)
    }

    private fun row(): View = LinearLayout(context).apply {
        gravity = Gravity.CENTER_VERTICAL
        visibility = View.GONE
        addView(ImageView(context), LayoutParams(120, 120))
        addView(TextView(context))
    }

    /** Starts taking gifts from the basket, shown through the adapter. */
    fun setGiftAdapter(adapter: GiftAdapter) {
        giftAdapter = adapter
        if (giftExecutor != null) return
        val executor = Executors.newSingleThreadExecutor()
        giftExecutor = executor
        executor.execute {
            try {
                while (!Thread.currentThread().isInterrupted) {
                    val item = giftBasket?.queue?.take() ?: return@execute
                    display(item)
                }
            } catch (e: InterruptedException) {
                Log.d(logTag, "gift queue stopped")
            }
        }
    }

    /** Waits for a free row, then shows the gift there for its duration. */
    private fun display(item: GiftItem) {
        val row = synchronized(this) {
            var free: View? = null
            while (free == null) {
                free = listOf(topGiftView, bottomGiftView).firstOrNull { it != null && it.tag == null }
                if (free == null) (this as Object).wait(100)
            }
            free.tag = item
            free
        }
        displayExecutor?.execute {
            post {
                val rowLayout = row as LinearLayout
                giftAdapter?.bind(rowLayout.getChildAt(0) as ImageView, rowLayout.getChildAt(1) as TextView, item)
                row.visibility = View.VISIBLE
                giftListener?.invoke(item)
            }
            postDelayed({
                row.visibility = View.GONE
                synchronized(this) { row.tag = null }
            }, item.duration)
        }
    }
}
