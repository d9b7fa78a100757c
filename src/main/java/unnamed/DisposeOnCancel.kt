/*
 * Disposes the wrapped handle whenever l runs, whatever the cause.
 */
package unnamed

private class DisposeOnCancel(
    private val handle: Disposable
) : AbstractPlaceholder() {
    override fun l(cause: Throwable?) = handle.dispose()

    override fun toString(): String = "DisposeOnCancel[$handle]"
}
