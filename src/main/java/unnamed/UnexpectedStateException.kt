/*
 * Open RuntimeException with no message or cause, which subclasses can extend.
 */
package unnamed

open class UnexpectedStateException : RuntimeException()
