package collection

/**
 * A view of [list] where each index that [replaceList1] accepts reads as [first], and each index that
 * [replaceList2] accepts reads as [last]; a null replacement leaves its indices as they are.
 */
class ConditionalReplaceList(
    private val list: List<Char>,
    private val first: Char? = null,
    private val last: Char? = null,
    private val replaceList1: (Int) -> Boolean,
    private val replaceList2: (Int) -> Boolean,
) : AbstractList<Char>() {
    override val size: Int
        get() = list.size

    override fun get(index: Int): Char = when {
        first != null && replaceList1(index) -> first
        last != null && replaceList2(index) -> last
        else -> list[index]
    }
}
