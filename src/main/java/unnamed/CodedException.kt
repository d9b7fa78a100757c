package unnamed

/**
 * Throwable with a code string attached.
 *
 * @param code A code string identifying the exception thrown.
 */
class CodedException(val code: String, message: String?)
	: Throwable(message)
