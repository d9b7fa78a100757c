/*
 * Decorates a VideoTileView by forwarding every member to the wrapped tile and laying a
 * RoundCornerConstraintLayout over its container to draw rounded corners and a thin stroke. The
 * overlay's corner radius starts from the tile's radius, and the radius setter updates both
 * together. They therefore stay equal as long as changes go through this wrapper.
 */
package unnamed

import kotlinx.coroutines.flow.StateFlow
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import com.bramenia.android.metis.util.ui.view.RoundCornerConstraintLayout
import org.webrtc.TextureViewRenderer

class RoundCornerVideoView(
    private val tileView: VideoTileView
) : VideoTileView {

    /**
     * Overlay created in init and sized to fill the wrapped tile's container.
     */
    private val roundCornerLayout: RoundCornerConstraintLayout

    override var radius: Float
        get() = tileView.radius
        set(value) {
            tileView.radius = value
            roundCornerLayout.roundCornerConfig.apply {
                cornerRadius = value
                // refresh applies the changed radius to the attached overlay.
                refresh()
            }
        }

    init {
        roundCornerLayout = RoundCornerConstraintLayout(tileView.view.context)
        roundCornerLayout.roundCornerConfig.apply {
            cornerRadius = tileView.radius
            // One dp is converted to pixels and truncated to Int, e.g. 2.75 px on a 2.75x screen
            // becomes 2.
            strokeWidth = 1f.dp(tileView.view.context).toInt()
            setStrokeColor(0x14000000)
            refresh()
        }
        // Appended last, so it is drawn above the container's existing children unless they set
        // elevation. getContainer therefore returns a group that includes this overlay.
        tileView.getContainer().addView(roundCornerLayout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    override fun setCoverShown(shown: Boolean) {
        tileView.setCoverShown(shown)
    }

    override fun hideCover() {
        tileView.hideCover()
    }

    override fun showCover() {
        tileView.showCover()
    }

    override fun getContainer(): ViewGroup {
        return tileView.getContainer()
    }

    override fun layerContainer(): ViewGroup {
        return tileView.layerContainer()
    }

    override fun hideTip() {
        tileView.hideTip()
    }

    override fun showCustomCameraCover(tip: String?, @DrawableRes tipImg: Int?) {
        tileView.showCustomCameraCover(tip, tipImg)
    }

    override fun hideCustomCameraCover() {
        tileView.hideCustomCameraCover()
    }

    override val secondVideoView: TextureViewRenderer
        get() = tileView.secondVideoView
    override val videoView: TextureViewRenderer
        get() = tileView.videoView
    override val view: View
        get() = tileView.view

    override fun release() {
        tileView.release()
    }

    override val stateFlow: StateFlow<PanelState>
        get() = tileView.stateFlow

    override fun refresh() {
        tileView.refresh()
    }

    override fun setUserName(userName: String?) {
       tileView.setUserName(userName)
    }

    override fun setUserVolumeInTen(userVolumeInTen: Int?) {
        tileView.setUserVolumeInTen(userVolumeInTen)
    }
}
