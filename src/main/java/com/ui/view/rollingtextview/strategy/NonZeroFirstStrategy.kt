/*
 * Wraps another replace strategy and, for each column of a rolling text change, trims the
 * delegate's character list when its first or last non-empty character is '0'. Calls to prepare,
 * release and computeProgress go straight to the delegate. Only findCharOrder changes the list,
 * and it passes the direction through. Two flags, reset in prepare, keep a side trimming only
 * while every column asked so far has qualified for it. Once a column fails, that side stays off
 * until the next prepare.
 */
package com.ui.view.rollingtextview.strategy

import charorder.BaseStrategy
import charorder.ReplaceStrategy
import collection.ConditionalReplaceList
import collection.PaddedList
import kotlin.math.max
import progress.PreviousProgress
import progress.ProgressState

class NonZeroFirstStrategy(strategy: BaseStrategy) : ReplaceStrategy {

    /**
     * Receives every prepare, release and computeProgress call, and produces the base list and
     * direction for each column.
     */
    private val delegate: ReplaceStrategy = strategy

    private var allowLeftReplace = true
    private var allowRightReplace = true

    override fun prepare(sourceText: String, targetText: CharSequence, charPool: ArrayList<Char>) {
        // The delegate prepares first, then both sides become eligible again for the new
        // transition.
        delegate.prepare(sourceText, targetText, charPool)
        allowLeftReplace = true
        allowRightReplace = true
    }

    override fun findCharOrder(
        sourceText: String, targetText: CharSequence, i: Int, charPool: ArrayList<Char>,
    ): Pair<List<Char>, Direction> {
        var (list, direction) = delegate.findCharOrder(sourceText, targetText, i, charPool)
        // Length is the longer text, so i == length - 1 is the last column; texts of 3 and 5 chars
        // give length 5, and column 4 is never trimmed.
        val length = max(sourceText.length, targetText.length)
        val emptyChar = '\u0000'
        // A side counts only when its first non-empty char is '0'
        val firstChar = list.indexOfFirst { it != emptyChar }
        val leftNonZero = if (firstChar != -1 && list[firstChar] == '0') firstChar else -1
        val lastChar = list.indexOfLast { it != emptyChar }
        val rightNonZero = if (lastChar != -1 && list[lastChar] == '0') lastChar else -1
        val replaceLeft = allowLeftReplace && leftNonZero != -1 && i != length - 1
        // Latches off: one non-qualifying column disables left trimming for every later call until
        // prepare.
        if (!replaceLeft) allowLeftReplace = false
        val replaceRight = allowRightReplace && rightNonZero != -1 && i != length - 1
        if (!replaceRight) allowRightReplace = false
        if (replaceLeft && replaceRight) {
            list = ConditionalReplaceList(list, first = emptyChar, last = emptyChar, replaceList1 = { index ->
                index < leftNonZero
            }, replaceList2 = { index ->
                index > rightNonZero
            })
        } else if (replaceLeft) {
            list = ConditionalReplaceList(list, first = emptyChar, replaceList1 = { index ->
                index < leftNonZero
            }, replaceList2 = { index ->
                index > rightNonZero
            })
        } else if (replaceRight) {
            list = ConditionalReplaceList(list, last = emptyChar, replaceList1 = { index ->
                index < leftNonZero
            }, replaceList2 = { index ->
                index > rightNonZero
            })
        }
        // For a delegate list of size 6 with '0' first at index 1 and last at index 4, both sides
        // qualify and the padded size is 4 - 1 + 1 = 4 from offset 1; left only gives 6 - 1 = 5
        // from offset 1, right only 4 + 1 = 5 from offset 0.
        if (replaceLeft && replaceRight) {
            list = PaddedList(rightNonZero - leftNonZero + 1, leftNonZero, list)
        } else if (replaceLeft) {
            list = PaddedList(list.size - leftNonZero, leftNonZero, list)
        } else if (replaceRight) {
            list = PaddedList(rightNonZero + 1, 0, list)
        }
        return list to direction
    }

    override fun release() {
        delegate.release()
    }

    override fun computeProgress(
        oldTextIndex: Int,
        newTextIndex: Int,
        previousProgress: PreviousProgress,
        columns: List<Char>,
    ): ProgressState {
        return delegate.computeProgress(oldTextIndex, newTextIndex, previousProgress, columns)
    }
}
