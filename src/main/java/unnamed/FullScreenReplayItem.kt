/*
 * Wraps full-screen MP4 replay data as a checkable item whose database id is its URL.
 */
package unnamed

class FullScreenReplayItem(
    val fullScreenMp4ReplayData: FullScreenMp4ReplayData,
    var isFromReplayHistory: Boolean = false
) : CheckableItem(), DbEntity {

    override val dbId: String get() {
        return fullScreenMp4ReplayData.url
    }

}
