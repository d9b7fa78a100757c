/*
 * Keeps video layers in step with a view container and a SolarVideo player: adding a layer
 * attaches its view and registers it as interceptor, listener and progress listener, and removing
 * undoes all four. Event-bus events go to each layer, background events on a background thread and
 * layer events on the main thread.
 */
package unnamed

import android.view.ViewGroup
import com.bramenia.android.metis.video.SolarVideo
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LayerManager(
    private val layerLayout: ViewGroup,
    private val solarVideo: SolarVideo
) {
    val layers = mutableListOf<VideoLayer>()

    fun addLayer(layer: VideoLayer) {
        layerLayout.addView(layer.view)
        layers.add(layer)
        solarVideo.addInterceptor(layer)
        solarVideo.addListener(layer)
        solarVideo.addProgressListener(layer)
    }

    fun removeAllLayers() {
        // Iterates over a copy because removeLayer changes layers during the loop.
        for (layer in layers.toList()) {
            removeLayer(layer)
        }
    }

    fun removeLayer(layer: VideoLayer) {
        layerLayout.removeView(layer.view)
        layers.remove(layer)
        solarVideo.removeInterceptor(layer)
        solarVideo.removeListener(layer)
        solarVideo.removeProgressListener(layer)
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onBackgroundLayerEvent(event: BackgroundEvent) {
        for (layer in layers.toList()) {
            layer.onBackgroundEvent(event)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainLayerEvent(event: VideoLayerEvent) {
        for (layer in layers.toList()) {
            layer.onMainEvent(event)
        }
    }

    companion object {

    }

}
