/*
 * Exception pairing an AppContextHolder.ErrorType with a message, also used as its exception
 * message.
 */
package unnamed

class ErrorTypeException(val errorType: AppContextHolder.ErrorType, val errorMsg: String) : Exception(errorMsg)
