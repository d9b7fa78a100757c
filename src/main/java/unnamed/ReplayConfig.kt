/*
 * Carries one episode id into the replay controller; the factory builds it from an episode that
 * may be null.
 */
package unnamed

/**
 * What the replay engine controller takes from the episode before it enters the replay room: the
 * episode (live room) id it plays, for the engine log lines.
 */
class ReplayConfig(val episodeId: Int)

object ReplayConfigFactory {
    /** A missing episode gives id 0, as the engine logs an unknown episode. */
    @JvmStatic
    fun create(episode: LiveEpisode?): ReplayConfig {
        // A non-null episode keeps its own id, e.g. an episode with id 1234 gives
        // ReplayConfig(1234).
        return ReplayConfig(episode?.id ?: 0)
    }
}
