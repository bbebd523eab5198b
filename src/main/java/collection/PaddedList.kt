package collection

/** A window of [size] elements of [list], starting at [offset]. */
class PaddedList(override val size: Int, private val offset: Int, private val list: List<Char>) :
    AbstractList<Char>() {
    override fun get(index: Int): Char = list[offset + index]
}
