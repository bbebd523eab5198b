package com.cb.homeui.adapter

import android.content.Context
import android.widget.TextView
import com.cb.base.adapter.BaseRVAdapter
import com.cb.base.adapter.SuperViewHolder
import com.cb.homeui.R
import com.net.httpworker.entity.CountryBean

/** The home tab's row of language chips; the selected one is marked. */
open class CountryAdapter(context: Context?) : BaseRVAdapter<CountryBean>(context) {
    private var selectCode: String? = null

    fun updateSelectIndex(code: String?) {
        selectCode = code
        notifyDataSetChanged()
    }

    /** The language list comes whole: it replaces the one shown. */
    override fun addAll(list: Collection<CountryBean>?) {
        clear()
        super.addAll(list)
    }

    /** A tapped language is marked here; the listener marks it in the other list. */
    override fun onItemViewClick(position: Int, item: CountryBean?) = updateSelectIndex(item?.code)

    override fun getLayoutId(viewType: Int): Int = R.layout.item_home_country

    override fun onBindItemView(holder: SuperViewHolder, position: Int) {
        val item = mList[position]
        val name = holder.getView<TextView>(R.id.tv_country_name)
        name.text = item.name
        name.isSelected = item.code == selectCode
    }
}
