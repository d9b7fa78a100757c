/*
 * Adds a connect overlay on top of a RoundCornerVideoView and forwards every VideoTileView member
 * to that view, so it can stand in wherever the plain tile is used. The overlay is inflated into
 * the delegate's layer container at construction, and setters expose the overlay's visibility and
 * its user-switch button. Setting radius updates the delegate first and then reshapes the
 * overlay's corners, keeping both in step.
 */
package unnamed

import kotlinx.coroutines.flow.StateFlow
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.vallenix.zebra.live.databinding.ConanliveLayerVideoConnectBinding
import org.webrtc.TextureViewRenderer

class ConnectVideoLayer(
    videoView: RoundCornerVideoView
) : VideoTileView {

    /**
     * Every VideoTileView member below forwards to this view; this class keeps no tile state of
     * its own.
     */
    private val delegate: RoundCornerVideoView = videoView

    /**
     * attachToRoot is true, so inflating also adds the overlay to the delegate's layer container,
     * and each instance adds one overlay.
     */
    private var binding = ConanliveLayerVideoConnectBinding.inflate(
        LayoutInflater.from(videoView.view.context),
        videoView.layerContainer(),
        true
    )

    /**
     * Runs after binding is initialized because it is declared below it; moving it above would
     * make applyCornerRadius touch an uninitialized binding.
     */
    init {
        applyCornerRadius(videoView.radius)
    }

    fun setConnectLayerVisible(visible: Boolean) {
        binding.videoConnectLayer.isVisible = visible
    }

    fun setUserSwitchVisible(visible: Boolean) {
        binding.ivVideoUserSwitch.isVisible = visible
    }

    fun setUserSwitchClickListener(listener: View.OnClickListener) {
        binding.ivVideoUserSwitch.setOnClickListener(listener)
    }

    /**
     * The layer takes one radius for all corners while the icon is set corner by corner, and each
     * config is refreshed after its values change.
     */
    fun applyCornerRadius(radius: Float) {
        with(binding) {
            videoConnectLayer.roundCornerConfig.apply {
                cornerRadius = radius
                refresh()
            }
            ivConnectIcon.roundCornerConfig.apply {
                topLeftRadius = radius
                topRightRadius = radius
                bottomLeftRadius = radius
                bottomRightRadius = radius
                refresh()
            }
        }
    }

    /**
     * Reads come from the delegate, so the overlay only follows radius changes made through this
     * setter or the constructor.
     */
    override var radius: Float
        get() = delegate.radius
        set(value) {
            delegate.radius = value
            applyCornerRadius(value)
        }

    override fun setCoverShown(shown: Boolean) {
        delegate.setCoverShown(shown)
    }

    override fun hideCover() {
        delegate.hideCover()
    }

    override fun showCover() {
        delegate.showCover()
    }

    override fun getContainer(): ViewGroup {
        return delegate.getContainer()
    }

    override fun layerContainer(): ViewGroup {
        return delegate.layerContainer()
    }

    override fun hideTip() {
        delegate.hideTip()
    }

    override fun showCustomCameraCover(tip: String?, @DrawableRes tipImg: Int?) {
        delegate.showCustomCameraCover(tip, tipImg)
    }

    override fun hideCustomCameraCover() {
        delegate.hideCustomCameraCover()
    }

    override fun release() {
        delegate.release()
    }

    override val secondVideoView: TextureViewRenderer
        get() = delegate.secondVideoView

    override val videoView: TextureViewRenderer
        get() = delegate.videoView

    override val view: View
        get() = delegate.view

    override val stateFlow: StateFlow<PanelState>
        get() = delegate.stateFlow

    override fun refresh() {
        delegate.refresh()
    }

    override fun setUserName(name: String?) {
        delegate.setUserName(name)
    }

    override fun setUserVolumeInTen(volume: Int?) {
        delegate.setUserVolumeInTen(volume)
    }
}
