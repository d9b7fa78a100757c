/*
 * An IllegalStateException carrying only a message, so handlers for IllegalStateException also
 * catch it.
 */
package unnamed

class ValidationStateException(message: String) : IllegalStateException(message)
