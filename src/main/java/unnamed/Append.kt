/*
 * Writes one element to an Appendable, through the mapping function when one is given, otherwise
 * by its runtime type.
 */
package unnamed

public fun <T> Appendable.appendTo(element: T, function: ((T) -> CharSequence)?) {
    if (function != null) {
        append(function(element))
    } else when (element) {
        null -> append(null as CharSequence?)
        is CharSequence -> append(element)
        is Char -> append(element)
        else -> append(element.toString())
    }
}
