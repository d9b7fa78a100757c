/*
 * load makes one preference read and discards the value, for its side effects only.
 */
package unnamed

/**
 * Loads the ca module's stored preferences at start-up, so their one-time store migration and
 * logout registration run here rather than on the first screen that reads them.
 */
class LocalStateLoader {
    fun load() {
        CaModulePrefs.getPrefVersion()
    }
}
