package unnamed

/**
 * Body of the public-class watch-record request. Nothing in the app builds one yet, so no fields
 * are known.
 */
class VideoWatchRecord : CheckableItem()
