/*
 * Shows an enum's entries array as a read-only list that can be serialized. Lookups use each
 * constant's ordinal as its index and never scan the array.
 */
package unnamed

import java.io.Serializable

/** Read-only list backed by an enum's entries array. */
@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
internal class EnumEntriesList<T : Enum<T>>(private val entries: Array<T>) : AbstractList<T>(), EnumEntryList<T>, Serializable {

    override fun get(index: Int): T {
        checkElementIndex(index, entries.size)
        return entries[index]
    }

    override val size: Int
        get() = entries.size

    /**
     * An element is present only when the slot at its ordinal holds that same instance. An ordinal
     * past the array's end gives false.
     */
    fun containsElement(element: T): Boolean = entries.getOrNull(element.ordinal) === element

    override fun contains(element: T): Boolean = containsElement(element)

    fun indexOfElement(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    override fun indexOf(element: T): Int = indexOfElement(element)

    /**
     * Enum constants are unique, so the first index and the last index are always the same.
     */
    fun lastIndexOfElement(element: T): Int = indexOf(element)

    override fun lastIndexOf(element: T): Int = lastIndexOfElement(element)

    /**
     * Java serialization writes an EnumEntriesSerialized that holds the array in place of this
     * list.
     */
    private fun writeReplace(): Any = EnumEntriesSerialized(entries)
}
