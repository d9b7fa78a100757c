/*
 * Two constants, ALL and ONLY_FAILED, that select a retry mode.
 */
package unnamed

enum class RetryMode {
    ALL,
    ONLY_FAILED;
}
