/*
 * Single-method contract; either argument may be null on its own.
 */
package unnamed

/** Decides whether a crash report (throwable and/or message) is dropped before it reaches the reporters. */
interface CrashFilter {
    fun filter(e: Throwable?, message: String?): Boolean
}
