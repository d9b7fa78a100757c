/*
 * Implementers supply the text that represents them on screen.
 */
package unnamed

interface DisplayTextProvider {
    /**
     * Returns the text shown for this item in the UI.
     */
    fun getDisplayText():String
}
