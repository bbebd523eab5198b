/*
 * Builds its layout in code: a vertical column of two tab texts followed by a title text. Tapping
 * a tab marks only that tab selected; tapping the title routes to the ranking page.
 */
package com.cb.homeui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter

/** The ranking entry: the income and charge tabs (one selected at a time) and the way to the ranking page. */
class RankFragment : Fragment() {
    lateinit var tabs: List<TextView>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context)
        root.orientation = LinearLayout.VERTICAL
        tabs = listOf(R.string.rank_income, R.string.rank_charge).map { name ->
            TextView(inflater.context).apply {
                setText(name)
                setOnClickListener { onTabClick(this@RankFragment, it) }
                root.addView(this)
            }
        }
        tabs[0].isSelected = true
        TextView(inflater.context).apply {
            setText(R.string.rank_title)
            setOnClickListener { onRankClick(this@RankFragment, it) }
            root.addView(this)
        }
        return root
    }

    companion object {
        /**
         * Compares by identity, so a view that is not one of the tabs leaves every tab unselected.
         */
        @JvmStatic
        fun onTabClick(fragment: RankFragment, view: View?) = fragment.tabs.forEach { it.isSelected = it == view }

        @JvmStatic
        fun onRankClick(fragment: RankFragment, view: View?) {
            // No extra goes with the route, so the ranking page opens on its income tab whichever
            // tab is selected here.
            ARouter.getInstance().build("/home/rank/activity").navigation()
        }
    }
}
