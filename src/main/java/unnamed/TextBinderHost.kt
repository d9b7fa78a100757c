/*
 * Keeps the TextBinder a subclass writes through; binder stays null until attach is called.
 */
package unnamed

/** A class that writes its texts through a [TextBinder] it is attached to. */
open class TextBinderHost {

    var binder: TextBinder? = null
        private set

    fun attach(binder: TextBinder) {
        this.binder = binder
    }
}
