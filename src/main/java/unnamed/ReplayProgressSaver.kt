/*
 * Saves an episode's replay position and length under keys ending in its id, in a store opened on
 * first use; each save replaces that episode's previous pair.
 */
package unnamed

/**
 * Keeps how far a replay was watched and how long it is (both in whole seconds), by episode, in
 * the "ReplayProgress" preference store.
 */
object ReplayProgressSaver {
    private val store by lazy { PreferenceStore("ReplayProgress") }

    @JvmStatic
    fun save(episodeId: Int, progressSeconds: Int, durationSeconds: Int) {
        store.putInt("progress_$episodeId", progressSeconds)
        store.putInt("duration_$episodeId", durationSeconds)
    }
}
