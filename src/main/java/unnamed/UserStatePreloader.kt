/*
 * Reads LoginStore.prefVersion once and discards the value; only the side effects of the read
 * matter.
 */
package unnamed

/**
 * Reads the stored login state before the start-up checks use it, so the one-time migration of
 * the older stores runs here rather than on the first screen.
 */
object UserStatePreloader {
    fun preload() {
        LoginStore.prefVersion
    }
}
