package com.cb.main

import charorder.BaseStrategy
import com.ui.view.rollingtextview.strategy.Direction
import com.ui.view.rollingtextview.strategy.NonZeroFirstStrategy
import org.junit.Assert.assertEquals
import org.junit.Test
import progress.PreviousProgress
import progress.ProgressState

/** NonZeroFirstStrategy trims the empty ends of the leading columns that roll from or to '0'. */
class NonZeroFirstStrategyTest {
    private val e = '\u0000'

    /** Rolls column i through columns[i]. */
    private class Columns(val columns: List<List<Char>>) : BaseStrategy() {
        override fun prepare(sourceText: String, targetText: CharSequence, charPool: ArrayList<Char>) {}
        override fun findCharOrder(sourceText: String, targetText: CharSequence, i: Int, charPool: ArrayList<Char>) =
            columns[i] to Direction.SCROLL_UP
        override fun release() {}
        override fun computeProgress(oldTextIndex: Int, newTextIndex: Int, previousProgress: PreviousProgress, columns: List<Char>) =
            ProgressState()
    }

    @Test
    fun trimsLeadingColumnsUntilOneCannotBeTrimmed() {
        val strategy = NonZeroFirstStrategy(Columns(listOf(
            listOf(e, '0', '1', '0', e),
            listOf(e, '0', '1', '2'),
            listOf(e, '0', '0', e),
            listOf(e, '0', e),
        )))
        fun column(i: Int) = strategy.findCharOrder("100", "2000", i, arrayListOf()).first.toList()

        strategy.prepare("100", "2000", arrayListOf())
        assertEquals(listOf('0', '1', '0'), column(0))
        // Ends in '2': only the left is trimmed, and the right stays untrimmed from here on
        assertEquals(listOf('0', '1', '2'), column(1))
        assertEquals(listOf('0', '0', e), column(2))
        // The last column is never trimmed, and after it neither side is until prepare runs again
        assertEquals(listOf(e, '0', e), column(3))
        assertEquals(listOf(e, '0', '1', '0', e), column(0))
        strategy.prepare("100", "2000", arrayListOf())
        assertEquals(listOf('0', '1', '0'), column(0))
    }
}
