/*
 * Subclass of CompletionHandlerBase whose isDimenAspectRatio always reports false.
 */
package unnamed

open class IconFlagsDefault : CompletionHandlerBase() {
    override val isDimenAspectRatio: Boolean
        get() = false
}
