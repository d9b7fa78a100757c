/*
 * Holds a CompletionHandlerBase and prints it as Removed[reference].
 */
package unnamed

internal class RemovedReference(
    @JvmField val reference: CompletionHandlerBase
) {
    override fun toString(): String = "Removed[$reference]"
}
