/*
 * Provides one shared TextStateData instance built from an empty string and null.
 */
package unnamed

class EmptyHolder3 : TextStateData("", null) {

    companion object {
        val EMPTY = EmptyHolder3()
    }
}
