/*
 * Lets the user pick one payment way for a product, both passed as Serializable extras, and hands
 * the purchase to ProductPayHelper along with the "source" extra. The adapter colours the row at
 * selected with the accent colour and every other row dark grey. A row click moves selected and
 * redraws the list, and the pay button charges with payments[selected] and then finishes.
 */
package com.cb.storeui.pay

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.store.ProductPayHelper
import com.cb.storeui.R
import com.cb.storeui.databinding.ActivityPaymentBinding
import com.net.httpworker.entity.Payment
import com.net.httpworker.entity.Product

/** Picks the payment way for one product and hands the purchase to ProductPayHelper. */
class PaymentActivity : AppCompatActivity() {
    /**
     * The index into payments, starting at the first entry. Row clicks change it and the pay
     * button reads it.
     */
    private var selected = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both extras are cast directly, so the caller has to have put them, as start does. start
        // puts the product as Serializable to match this read.
        val product = intent.getSerializableExtra("product") as Product
        @Suppress("UNCHECKED_CAST")
        val payments = intent.getSerializableExtra("payments") as ArrayList<Payment>
        binding.tv1.text = product.name
        binding.tvDiamondsPrice.text = product.display_unit + product.display_price
        binding.ivNavBack.setOnClickListener { onBackClick(this, it) }
        val adapter = object : BaseRVAdapter<Payment>(this) {
            override fun getLayoutId(viewType: Int): Int = R.layout.item_payment

            override fun onBindItemView(holder: SuperViewHolder, position: Int) {
                val name = holder.getView<TextView>(R.id.tv_payment_name)
                name.text = mList[position].name
                // getColor here is the activity's own, so the accent comes from the current
                // theme's resources.
                name.setTextColor(if (position == selected) getColor(R.color.accent) else Color.DKGRAY)
            }
        }
        adapter.setOnItemClickListener { position, _ ->
            selected = position
            // The whole list is refreshed so that both the old and the new selected rows redraw.
            adapter.notifyDataSetChanged()
        }
        adapter.addAll(payments)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.btnPay.setOnClickListener {
            // The source is read back from the intent exactly as start stored it, and it may be
            // null.
            ProductPayHelper.get().pay(intent.getStringExtra("source"), payments[selected], product)
            finish()
        }
    }

    companion object {
        @JvmStatic
        fun onBackClick(activity: PaymentActivity, view: View?) = activity.finish()

        /** type 1: a store product; isVip tells a VIP product from diamonds. */
        @JvmStatic
        fun start(context: Context, product: Product, payments: ArrayList<Payment>, type: Int, isVip: Boolean, source: String?) {
            // The product is cast to Serializable so that putExtra picks the Serializable
            // overload, which getSerializableExtra in onCreate reads back.
            context.startActivity(Intent(context, PaymentActivity::class.java).putExtra("product", product as java.io.Serializable)
                .putExtra("payments", payments).putExtra("type", type).putExtra("is_vip", isVip)
                .putExtra("source", source))
        }
    }
}
