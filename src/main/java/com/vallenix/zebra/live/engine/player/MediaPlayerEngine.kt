/*
 * Static facade over the SDK's MediaPlayerEngine, with @JvmStatic so Java callers need no
 * instance. Every method except destroy forwards its arguments unchanged and returns the SDK's
 * result. Each player call is keyed by an integer id.
 */
package com.vallenix.zebra.live.engine.player

import android.view.View
import com.vallenix.engine.sdk.api.MediaPlayerCallback
import com.vallenix.engine.sdk.api.VideoTrackInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object MediaPlayerEngine {
    const val DEFAULT_SEEK_TO_SEED_ID: Int = 1

    @JvmStatic
    @JvmOverloads
    fun prepareAsync(
        fileName: String,
        view: View?,
        sendout: Boolean = false,
        playout: Boolean = true,
        videoTrackInfo: VideoTrackInfo? = null
    ): Int = com.vallenix.engine.sdk.api.MediaPlayerEngine.prepareAsync(fileName, view, sendout, playout, videoTrackInfo)

    @JvmStatic
    fun registerCallback(mediaPlayerCallback: MediaPlayerCallback) {
        com.vallenix.engine.sdk.api.MediaPlayerEngine.registerCallback(mediaPlayerCallback)
    }

    @JvmStatic
    fun ringBell(fileName: String, speed: Double): Int =
        com.vallenix.engine.sdk.api.MediaPlayerEngine.ringBell(fileName, speed)

    /**
     * Schedules the SDK destroy on the main thread through GlobalScope and returns 0 at once. The
     * caller therefore never sees the SDK's code, and the player may still exist when this
     * returns.
     */
    @JvmStatic
    fun destroy(c: Int): Int {
        GlobalScope.launch(Dispatchers.Main) {
            com.vallenix.engine.sdk.api.MediaPlayerEngine.destroy(c)
        }
        return 0
    }

    /**
     * Position and duration are in milliseconds, read through the SDK's getPosition and
     * getDuration.
     */
    @JvmStatic
    fun getCurrentPositionMs(playerId: Int): Long =
        com.vallenix.engine.sdk.api.MediaPlayerEngine.getPosition(playerId)

    @JvmStatic
    fun getDurationMs(playerId: Int): Long =
        com.vallenix.engine.sdk.api.MediaPlayerEngine.getDuration(playerId)

    @JvmStatic
    fun pause(playerId: Int): Int = com.vallenix.engine.sdk.api.MediaPlayerEngine.pause(playerId)

    /**
     * targetMs is in milliseconds; seekId is passed through as given.
     */
    @JvmStatic
    fun seekTo(playerId: Int, targetMs: Long, seekId: Int): Int =
        com.vallenix.engine.sdk.api.MediaPlayerEngine.seekTo(playerId, targetMs, seekId)

    @JvmStatic
    fun setLooping(id: Int, loop: Boolean): Int =
        com.vallenix.engine.sdk.api.MediaPlayerEngine.setLooping(id, loop)

    @JvmStatic
    fun setSpeed(playerId: Int, speed: Double): Int =
        com.vallenix.engine.sdk.api.MediaPlayerEngine.setSpeed(playerId, speed)

    @JvmStatic
    fun start(playerId: Int): Int = com.vallenix.engine.sdk.api.MediaPlayerEngine.start(playerId)
}
