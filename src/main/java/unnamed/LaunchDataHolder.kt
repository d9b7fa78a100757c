/*
 * Serializable wrapper around launch data. fullScreenReplay is non-null only when launchData is a
 * FullScreenReplayItem.
 */
package unnamed

import java.io.Serializable

class LaunchDataHolder(val launchData: DbEntity) : Serializable {

    val fullScreenReplay: FullScreenMp4ReplayData?
        get() = (launchData as? FullScreenReplayItem)?.fullScreenMp4ReplayData

}
