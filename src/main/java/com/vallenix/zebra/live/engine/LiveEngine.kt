/*
 * Gives Java static access to LivePlayEngine for sending and receiving audio and video tracks,
 * microphone recording, beautify, per-user voice adjustment and clock sync. Most track methods
 * check for a null track info and return -1 without touching the engine. Everything else forwards
 * its arguments directly and returns the engine's int status or recording info.
 */
package com.vallenix.zebra.live.engine

import android.view.View
import com.vallenix.engine.sdk.api.AudioTrackInfo
import com.vallenix.engine.sdk.api.CameraEventsHandler
import com.vallenix.engine.sdk.api.LivePlayEngine
import com.vallenix.engine.sdk.api.MicrophoneRecordingCallback
import com.vallenix.engine.sdk.api.RecordingMicrophoneInfo
import com.vallenix.engine.sdk.api.VideoTrackInfo

object LiveEngine {

    @JvmStatic
    fun audioStartSend(audioTrackInfo: AudioTrackInfo?): Int {
        // Null track info yields -1 and no call is made. Otherwise the engine's own status code is
        // returned.
        return if (null == audioTrackInfo) -1 else LivePlayEngine.audioStartSend(audioTrackInfo)
    }

    @JvmStatic
    fun audioStopSend(audioTrackInfo: AudioTrackInfo?): Int {
        return if (null == audioTrackInfo) -1 else LivePlayEngine.audioStopSend(audioTrackInfo)
    }

    @JvmStatic
    fun audioStartReceive(audioTrackInfo: AudioTrackInfo?): Int {
        return if (null == audioTrackInfo) -1 else LivePlayEngine.audioStartReceive(audioTrackInfo)
    }

    @JvmStatic
    fun audioStopReceive(audioTrackInfo: AudioTrackInfo?): Int {
        return if (null == audioTrackInfo) -1 else LivePlayEngine.audioStopReceive(audioTrackInfo)
    }

    @JvmStatic
    fun audioStartRecordAndSend(): Int {
        // Takes no track argument, so there is nothing to guard.
        return LivePlayEngine.audioStartRecordAndSend()
    }

    @JvmStatic
    fun audioStopRecordAndSend(): RecordingMicrophoneInfo? {
        // The result is nullable, passed through from the engine.
        return LivePlayEngine.audioStopRecordAndSend()
    }

    @JvmStatic
    fun audioStartRecording(
        audioTrackInfo: AudioTrackInfo?,
        callback: MicrophoneRecordingCallback,
        groupUsers: LongArray
    ): Int {
        // Unlike the send and receive methods, this forwards a null audioTrackInfo to the engine
        // instead of returning -1.
        return LivePlayEngine.audioStartRecording(audioTrackInfo, callback, groupUsers)
    }

    @JvmStatic
    fun audioStopRecording(audioTrackInfo: AudioTrackInfo?): Int {
        // Also forwards null track info without a guard, the same as audioStartRecording.
        return LivePlayEngine.audioStopRecording(audioTrackInfo)
    }

    @JvmStatic
    fun videoStartCapture(
        videoTrackInfo: VideoTrackInfo?,
        view: View,
        handler: CameraEventsHandler,
        isHD: Boolean
    ): Int {
        // The guard covers only videoTrackInfo. view and handler are non-null Kotlin types and go
        // through as given.
        return if (null == videoTrackInfo) -1 else LivePlayEngine.videoStartCapture(videoTrackInfo, view, handler, isHD)
    }

    @JvmStatic
    fun videoStopCapture(videoTrackInfo: VideoTrackInfo?): Int {
        return if (null == videoTrackInfo) -1 else LivePlayEngine.videoStopCapture(videoTrackInfo)
    }

    @JvmStatic
    fun videoStartReceive(videoTrackInfo: VideoTrackInfo?, view: View): Int {
        // Null track info returns -1 before the view is handed to the engine.
        return if (null == videoTrackInfo) -1 else LivePlayEngine.videoStartReceive(videoTrackInfo, view)
    }

    @JvmStatic
    fun videoStopReceive(videoTrackInfo: VideoTrackInfo?): Int {
        return if (null == videoTrackInfo) -1 else LivePlayEngine.videoStopReceive(videoTrackInfo)
    }

    @JvmStatic
    fun sendUserData(data: ByteArray): Int {
        // The byte array is passed unchecked, and an empty array still reaches the engine.
        return LivePlayEngine.sendUserData(data)
    }

    @JvmStatic
    fun enableBeautify(enable: Boolean, smooth_degree: Double, whiten_degree: Double): Int {
        // The smooth and whiten degrees are forwarded without range checks, even when enable is
        // false.
        return LivePlayEngine.enableBeautify(enable, smooth_degree, whiten_degree)
    }

    @JvmStatic
    fun setRxVoiceAdjustParameters(userId: Int, pos: Int): Int {
        // pos goes to the engine unvalidated for the given userId.
        return LivePlayEngine.setRxVoiceAdjustParameters(userId, pos)
    }

    @JvmStatic
    fun syncClock(): Int {
        // No arguments. The engine's status is returned directly.
        return LivePlayEngine.syncClock()
    }


}
