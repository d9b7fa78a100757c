package unnamed

/** The replay a room is playing back: the episode its resources are downloaded for. */
class ReplayContext(val episodeId: Int) {
    /**
     * The replay's meta (liveReplayInfo): its length, stream info and the chunk index the packet
     * player reads chunks by; null until it is loaded.
     */
    var replayInfo: EpisodeReplayInfo? = null
}
