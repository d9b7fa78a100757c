/*
 * Compares the running application's package name with a fixed one, so a build under any other
 * package name gets false.
 */
package unnamed

/**
 * Whether the live room runs inside the app that hosts it (this teacher app) rather than inside an
 * app embedding the room as a library: true when the running package is this app's own.
 */
object HostChecker {
    private const val HOST_PACKAGE = "com.bramenia.android.metislive.teacher"

    @JvmStatic
    fun isHost(): Boolean = AppContextHolder.getApplication().packageName == HOST_PACKAGE
}
