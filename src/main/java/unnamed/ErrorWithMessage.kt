/*
 * An Error subclass that carries only a message string, with no cause.
 */
package unnamed

class ErrorWithMessage(message:String): Error(message)
