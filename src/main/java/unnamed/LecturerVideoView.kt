/*
 * Decorates a video tile. Every VideoTileView call goes to the wrapped tile except the cover, name
 * and volume setters, which drive an extra lecturer layout inflated into the tile's container. A
 * camera-orientation icon in that layout is shown only while the camera is marked visible and the
 * tile's panel state is Opened. That state is recomputed in the activity's lifecycle scope
 * whenever either flow emits.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.vallenix.zebra.live.databinding.ConanliveLayoutLecturerVideoViewBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class LecturerVideoView(videoView: VideoTileView) : VideoTileView by videoView {
    val delegate: VideoTileView = videoView
    private val binding = ConanliveLayoutLecturerVideoViewBinding.inflate(
        LayoutInflater.from(delegate.view.context),
        delegate.getContainer()
    )
    private val cameraVisible = MutableStateFlow(true)

    init {
        binding.voiceView.reset()
        // Calls the wrapped tile directly, so it hides the tile's own cover rather than this
        // layout's mic info.
        delegate.setCoverShown(false)
        ActivityUtils.getActivity(delegate.view.context).lifecycleScope.launch {
            // The merged values themselves are ignored. Each emission re-reads both current
            // values, so a change in either flow re-evaluates the icon.
            listOf(cameraVisible, delegate.stateFlow).merge()
                .onEach {
                    // not select
                    if (!cameraVisible.value) {
                        binding.ivCameraOrientation.isVisible = false
                        return@onEach
                    }

                    if (delegate.stateFlow.value == PanelState.Opened) {
                        binding.ivCameraOrientation.isVisible = true
                    } else {
                        binding.ivCameraOrientation.isVisible = false
                    }
                }
                .collect()
        }
    }

    override fun setCoverShown(shown: Boolean) {
        binding.micInfoContainer.isVisible = shown
    }

    fun cameraOrientationSwitchYOffset(offset: Int) {
        binding.ivCameraOrientation.apply {
            val params = layoutParams
            DimenUtils.setYOffset(this, offset)
            // Reassigning the layout params requests a new layout, so the offset takes effect.
            layoutParams = params
        }
    }

    fun setCameraOrientationClickListener(onClickListener: View.OnClickListener) {
        ViewClickGuard.setSafeClickListener(binding.ivCameraOrientation, onClickListener)
    }

    fun setUserAction(text: String?, listener: View.OnClickListener?) {
        binding.btnUserAction.text = text
        // Null, empty or blank text such as "  " hides the button.
        binding.btnUserAction.isVisible = text != null && !text.isBlank()
        ViewClickGuard.setSafeClickListener(binding.btnUserAction, listener)
    }

    override fun setUserName(name: String?) {
        binding.tvUsername.text = name ?: ""
    }

    override fun setUserVolumeInTen(volume: Int?) {
        binding.voiceView.setVolume(volume)
    }

    fun setCameraVisible(visible: Boolean) {
        cameraVisible.value = visible
    }
}
