/*
 * Enumerates three load kinds: REFRESH, PREPEND and APPEND.
 */
package unnamed

enum class LoadType {
    REFRESH, PREPEND, APPEND
}
