/*
 * Declares an empty internal class with only a bare companion object.
 */
package unnamed

internal class HandlerProvider {
    companion object
}
