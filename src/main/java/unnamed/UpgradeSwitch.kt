/*
 * A constant switch: isEnabled always returns true and no state is stored.
 */
package unnamed

/** The in-app apk update: on in every variant of this build (whether there is an update is the server's answer). */
object UpgradeSwitch {
    fun isEnabled(): Boolean = true
}
