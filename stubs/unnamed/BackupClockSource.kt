// Stand-in for the Frog analytics SDK's clock hook (the SDK is not served): the time the SDK stamps
// its records with.
package unnamed

interface BackupClockSource {
    fun now(): Long
}
