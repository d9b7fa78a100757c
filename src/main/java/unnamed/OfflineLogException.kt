/*
 * There are two constructors: a message alone for a detected limit, or a wrapped cause alone;
 * neither takes both.
 */
package unnamed

/**
 * Raised by [OfflineLogWriter] when no log file or mapped region can be had (too little free
 * space, file too large, or the IO/security error it wraps); the writer then stops writing.
 */
class OfflineLogException : Exception {
    constructor(message: String) : super(message)
    constructor(cause: Throwable) : super(cause)
}
