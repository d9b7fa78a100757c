/*
 * Wraps the SDK's ReplayEngine as static methods for playback control: per-user audio and video
 * play and stop, pause and play, speed, reset handshakes and packet input. Calls are forwarded
 * with full qualification because this object has the same simple name. receivePacket and
 * setStreamInfo reject missing input with -1 first.
 */
package com.vallenix.zebra.live.engine

import android.view.View

object ReplayEngine {
    @JvmStatic
    fun videoStartPlay(userId: Int, type: Int, view: View): Int {
        // Without the full package name the call would resolve to this ReplayEngine and recurse.
        return com.vallenix.engine.sdk.api.ReplayEngine.videoStartPlay(userId, type, view)
    }

    @JvmStatic
    fun audioStartPlay(userId: Int): Int {
        return com.vallenix.engine.sdk.api.ReplayEngine.audioStartPlay(userId)
    }

    @JvmStatic
    fun audioStopPlay(userId: Int): Int {
        return com.vallenix.engine.sdk.api.ReplayEngine.audioStopPlay(userId)
    }

    @JvmStatic
    fun confirmReset(): Int {
        // Forwarded unchanged. The SDK decides how this relates to requestReset.
        return com.vallenix.engine.sdk.api.ReplayEngine.confirmReset()
    }

    @JvmStatic
    fun pause(): Int {
        return com.vallenix.engine.sdk.api.ReplayEngine.pause()
    }

    @JvmStatic
    fun play(): Int {
        return com.vallenix.engine.sdk.api.ReplayEngine.play()
    }

    @JvmStatic
    fun receivePacket(packet: ByteArray?, isAudio: Boolean, isRtp: Boolean): Int {
        // Both a null packet and a zero-length packet return -1, so the engine only ever gets
        // non-empty data.
        return if (null == packet || packet.isEmpty()) {
            -1
        } else com.vallenix.engine.sdk.api.ReplayEngine.receivePacket(packet, isAudio, isRtp)
    }

    @JvmStatic
    fun requestReset(): Int {
        return com.vallenix.engine.sdk.api.ReplayEngine.requestReset()
    }

    @JvmStatic
    fun setPlaySpeed(speed: Float): Int {
        // speed is passed through with no check for zero or negative values.
        return com.vallenix.engine.sdk.api.ReplayEngine.setPlaySpeed(speed)
    }

    @JvmStatic
    fun setReplayVoiceAdjustParameters(userId: Int, pos: Int): Int {
        return com.vallenix.engine.sdk.api.ReplayEngine.setReplayVoiceAdjustParameters(userId, pos)
    }

    @JvmStatic
    fun setStreamInfo(data: ByteArray?): Int {
        // Only null is rejected here. Unlike receivePacket, an empty array still reaches the
        // engine.
        return if (null == data) {
            -1
        } else com.vallenix.engine.sdk.api.ReplayEngine.setStreamInfo(data)
    }

    @JvmStatic
    fun videoStopPlay(userId: Int, type: Int): Int {
        // userId and type should match those given to videoStartPlay. They are forwarded
        // unchecked.
        return com.vallenix.engine.sdk.api.ReplayEngine.videoStopPlay(userId, type)
    }


}
