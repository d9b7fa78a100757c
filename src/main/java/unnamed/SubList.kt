/*
 * A fixed-size view over a window of another list, with no copying.
 */
package unnamed

import java.util.RandomAccess

internal class SubList<E>(private val list: List<E>) : BaseList<E>(), RandomAccess {
    @kotlin.jvm.JvmField
    var offset: Int = 0
    @kotlin.jvm.JvmField
    var count: Int = 0

    /**
     * For example, setRange(2, 5) on a ten-item list gives size 3, and get(0) returns the item at
     * index 2.
     */
    fun setRange(fromIndex: Int, toIndex: Int) {
        checkRangeIndexes(fromIndex, toIndex, list.size)
        offset = fromIndex
        count = toIndex - fromIndex
    }

    override val size: Int
        get() = count

    override fun get(index: Int): E {
        checkElementIndex(index, count)
        return list[offset + index]
    }
}
