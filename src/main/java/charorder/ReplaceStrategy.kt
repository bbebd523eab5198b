package charorder

import com.ui.view.rollingtextview.strategy.Direction
import progress.PreviousProgress
import progress.ProgressState

/**
 * How the rolling text view animates one change of text: for each column, the chars it rolls
 * through and which way, and the progress of a column.
 */
interface ReplaceStrategy {
    fun prepare(sourceText: String, targetText: CharSequence, charPool: ArrayList<Char>)

    fun findCharOrder(
        sourceText: String, targetText: CharSequence, i: Int, charPool: ArrayList<Char>,
    ): Pair<List<Char>, Direction>

    fun release()

    fun computeProgress(
        oldTextIndex: Int,
        newTextIndex: Int,
        previousProgress: PreviousProgress,
        columns: List<Char>,
    ): ProgressState
}
