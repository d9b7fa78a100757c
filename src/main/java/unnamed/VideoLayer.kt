/*
 * Lets one object act as a player layer: it supplies the view to overlay and receives bus events.
 * It joins the player's event chain through default bridges, handleEvent to onInterceptPlayerEvent
 * and onResult to onPlayerEvent, so implementers write only the layer-named methods.
 */
package unnamed

import android.view.View

/**
 * An overlay of SolarVideo: LayerManager adds its view above the player and registers it as
 * interceptor, listener and progress observer; bus events reach it through onMainEvent and
 * onBackgroundEvent.
 */
interface VideoLayer : EventHandler, PlayerEventListener, ProgressObserver {

    val view: View

    fun onMainEvent(mainEvent: VideoLayerEvent)

    fun onBackgroundEvent(backgroundEvent: BackgroundEvent)

    fun onPlayerEvent(event: PlayerEvent, data: EventDataProvider?)

    /** True consumes the event: the player does not move to it. */
    fun onInterceptPlayerEvent(event: PlayerEvent, data: EventDataProvider?): Boolean

    /**
     * The EventHandler result is exactly what the layer's intercept returns.
     */
    override fun handleEvent(event: PlayerEvent, data: EventDataProvider?): Boolean = onInterceptPlayerEvent(event, data)

    override fun onResult(event: PlayerEvent, data: EventDataProvider?) = onPlayerEvent(event, data)
}
