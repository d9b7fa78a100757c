/*
 * Two install failure states, both typed as FailureMarker.
 */
package unnamed

enum class InstallStatus : FailureMarker {
    NOT_INSTALL,
    VERSION_NOT_COMPATIBLE
}
