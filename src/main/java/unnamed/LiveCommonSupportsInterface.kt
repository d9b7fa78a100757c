/*
 * supports() always returns one shared object. Its episode id is read from EpisodeHolder on every
 * call rather than captured once.
 */
package unnamed

/** What the live room's common code asks of the app: the episode (room) being shown. */
interface LiveCommonSupportsInterface {
    fun getEpisodeId(): Int

    companion object {
        private val default = object : LiveCommonSupportsInterface {
            override fun getEpisodeId(): Int = EpisodeHolder.currentEpisodeId
        }

        @JvmStatic
        fun supports(): LiveCommonSupportsInterface = default
    }
}
