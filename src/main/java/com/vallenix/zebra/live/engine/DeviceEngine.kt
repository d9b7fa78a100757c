/*
 * Exposes static entry points for device-level audio and camera settings, for use from Java. Each
 * call forwards to the engine SDK's DeviceEngine and returns its result unchanged. The one
 * exception is getEngineVersion, which reads EngineSdk.
 */
package com.vallenix.zebra.live.engine

import com.vallenix.engine.sdk.api.EngineSdk
import com.vallenix.engine.sdk.api.MicrophoneRecordingCallback
import com.vallenix.engine.sdk.api.RecordingMicrophoneInfo

object DeviceEngine {

    @JvmStatic
    fun currentVolumeStreamType(): Int {
        // The SDK class is fully qualified because this object has the same simple name,
        // DeviceEngine. An unqualified call would resolve to this object and recurse.
        return com.vallenix.engine.sdk.api.DeviceEngine.currentVolumeStreamType()
    }

    @JvmStatic
    fun getAgcStatus(): Boolean {
        return com.vallenix.engine.sdk.api.DeviceEngine.getAgcStatus()
    }

    @JvmStatic
    fun getEngineVersion(): String {
        // The version comes from EngineSdk, not from the SDK's DeviceEngine.
        return EngineSdk.version()
    }

    @JvmStatic
    fun getSpeechInputLevel(): Int {
        return com.vallenix.engine.sdk.api.DeviceEngine.getSpeechInputLevel()
    }

    @JvmStatic
    fun getSpeechOutputLevel(userId: Int): Int {
        // userId is forwarded unchecked to pick whose output level is read.
        return com.vallenix.engine.sdk.api.DeviceEngine.getSpeechOutputLevel(userId)
    }

    @JvmStatic
    fun setAgcStatus(enable: Boolean): Int {
        return com.vallenix.engine.sdk.api.DeviceEngine.setAgcStatus(enable)
    }

    @JvmStatic
    fun setCaptureDevice(isFront: Boolean): Int {
        // isFront picks the capture device. The SDK's int status is returned as is.
        return com.vallenix.engine.sdk.api.DeviceEngine.setCaptureDevice(isFront)
    }

    @JvmStatic
    fun startRecordingMicrophone(callback: MicrophoneRecordingCallback): Int {
        // Start and stop are meant as a pair, and the result of starting goes back to the caller.
        return com.vallenix.engine.sdk.api.DeviceEngine.startRecordingMicrophone(callback)
    }

    @JvmStatic
    fun stopRecordingMicrophone(): RecordingMicrophoneInfo? {
        // May return null, so callers must handle the absence of recording info.
        return com.vallenix.engine.sdk.api.DeviceEngine.stopRecordingMicrophone()
    }

}
