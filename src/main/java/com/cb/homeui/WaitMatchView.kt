/*
 * Inflates its banner layout straight into itself and fills the title and online count from a
 * HomeMatchData. stop blanks only the count, leaving the title.
 */
package com.cb.homeui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.cb.homeui.databinding.LayoutWaitMtachBinding
import com.net.httpworker.entity.HomeMatchData

/** The home tab's "wait match" banner: the match title and how many are online. */
class WaitMatchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    /**
     * Inflating with attach set to true makes this layout the parent of the banner's views.
     */
    private val binding = LayoutWaitMtachBinding.inflate(LayoutInflater.from(context), this, true)

    fun loadData(data: HomeMatchData) {
        binding.tvTitle.text = data.match_title
        binding.tvOnlineNumber.text = data.match_num.toString()
    }

    fun stop() {
        binding.tvOnlineNumber.text = ""
    }
}
