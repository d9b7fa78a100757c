/*
 * getValue returns the ordinal, so LARGE gives 0, and reordering the constants changes it.
 */
package unnamed

/** Kind of live room an episode opens; stored in LiveEpisode.liveC. */
enum class LiveCategory {
    LARGE;

    fun getValue() = ordinal
}
