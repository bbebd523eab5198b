package contract

import com.net.httpworker.entity.RankBean

/** The rank page: the month and week lists (null when the call fails). */
interface RankView {
    fun onMonthRankData(list: MutableList<RankBean>?)
    fun onWeekRankData(list: MutableList<RankBean>?)
}
