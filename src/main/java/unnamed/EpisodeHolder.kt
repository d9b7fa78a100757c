/*
 * Holds one process-wide episode id; volatile, so every thread sees the latest write.
 */
package unnamed

/** The episode (live room id) being entered or shown: set when a room is launched, read by the room's logs and engine. */
object EpisodeHolder {
    @JvmStatic
    @Volatile
    var currentEpisodeId: Int = 0
}
