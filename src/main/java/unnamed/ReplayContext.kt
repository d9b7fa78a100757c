package unnamed

/** The replay a room is playing back: the episode its resources are downloaded for. */
class ReplayContext(val episodeId: Int)
