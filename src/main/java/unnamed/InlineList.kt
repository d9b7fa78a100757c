package unnamed

import java.util.ArrayList

@JvmInline
internal value class InlineList<E>(private val holder: Any? = null) {

    /**
     * The holder is null when empty, the element itself when there is one, or an ArrayList when
     * there are more.
     */
    operator fun plus(element: E): InlineList<E> = when (holder) {
        null -> InlineList(element) // empty, holder becomes the single element
        is ArrayList<*> -> { // holder already is a list, append to it
            // This appends to the shared list in place, so an earlier InlineList holding the same
            // list also sees the new element.
            @Suppress("UNCHECKED_CAST")
            (holder as ArrayList<E>).add(element)
            InlineList(holder)
        }
        else -> { // holder is a single element, switch to a list
            val list = ArrayList<E>(4)
            @Suppress("UNCHECKED_CAST")
            list.add(holder as E)
            list.add(element)
            InlineList(list)
        }
    }
}
