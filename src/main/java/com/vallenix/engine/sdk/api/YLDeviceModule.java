/*
 * Static facade over a single DeviceModule kept in a static field. CreateDeviceModule has to
 * succeed first. Until then, and after DestroyDeviceModule, every other method returns -1, false
 * or null without acting. The recording start methods choose for each call between an audio-engine
 * pipeline, configured with AudioRecordingConfig, and the device's older recording methods, based
 * on two LiveEngine flags. The stop, level and status queries instead ask the device which path is
 * active.
 */
package com.vallenix.engine.sdk.api;

import android.view.View;

import androidx.annotation.NonNull;

import com.vallenix.engine.common.Logger;
import com.vallenix.engine.device.DeviceModule;
import com.vallenix.engine.sdk.impl.LiveEngine;
import com.vallenix.engine.sdk.impl.audiotool.AudioRecordingConfig;
import com.vallenix.engine.sdk.impl.audiotool.PipelineType;

public class YLDeviceModule {
    private static final String TAG = "YLDeviceModule";

    /**
     * Null before creation, after destruction, and after an init that returned a negative value.
     */
    private static DeviceModule device = null;

    /**
     * Returns 0 without re-initializing when a module already exists, and the new callback is then
     * ignored. A negative init result drops the module, so a later call tries again. Zero or a
     * positive result keeps it.
     */
    public static int CreateDeviceModule(YLDeviceCallback callback) {
        if (device != null) {
            return 0;
        }
        Logger.i(TAG, "CreateDeviceModule");
        device = new DeviceModule();
        int ret = device.init(callback);
        if (ret < 0) {
            device = null;
        }
        return ret;
    }

    /**
     * Returns -1 when there is nothing to destroy. Otherwise the module is released before the
     * field is cleared.
     */
    public static int DestroyDeviceModule() {
        if (device == null) {
            return -1;
        }
        device.release();
        device = null;
        Logger.i(TAG, "DestroyDeviceModule");
        return 0;
    }

    /**
     * Both flags must be true. The first key is built from the argument: for example,
     * "StartRecordingMicrophone4.55.0" gives
     * "enableUsingAudioEngineRecording_StartRecordingMicrophone4.55.0". The second key is fixed.
     */
    private static boolean UsingAudioEngineRecordingWithInterface(String interfaceName) {
        return LiveEngine.getSourceFlag("enableUsingAudioEngineRecording_" + interfaceName)
                && LiveEngine.getAudioEngineSourceFlag("enableUsingAudioEngine4.54.0");
    }

    //////////////// camera ///////////////////

    public static int closeCamera() {
        // The camera calls take no lock here. A -1 from the null check is the only result produced
        // by this class; other results come from the device.
        if (device == null) {
            return -1;
        }
        return device.closeCamera();
    }

    public static int openCamera(@NonNull View view, @NonNull CameraEventsHandler callback) {
        if (device == null) {
            return -1;
        }
        return device.openCamera(view, callback);
    }

    public static int setCaptureDevice(boolean facingFront) {
        if (device == null) {
            return -1;
        }
        return device.setCaptureDevice(facingFront);
    }

    //////////////// record ///////////////////

    public static RecordingMicrophoneInfo getRecordInfoAndReset() {
        if (device == null) {
            return null;
        }
        // Chooses the path from the same flag key as startRecordingMicrophone, whereas
        // stopRecordingMicrophone asks the device which path is in use.
        return UsingAudioEngineRecordingWithInterface("StartRecordingMicrophone4.55.0")
                ? device.resetMicrophoneRecording()
                : device.getRecordInfoAndReset();
    }

    public static int startRecordingMicrophone(@NonNull MicrophoneRecordingCallback callback) {
        if (device == null) {
            return -1;
        }
        // The audio-engine path starts playout at the beginning and records at 16000 Hz through
        // MIC_3A_AND_AAC_ENCODE with effect options 15. This matches what
        // startRecordingMicrophoneWithAEC sets when needAEC is true, and the legacy branch
        // likewise passes true.
        if (UsingAudioEngineRecordingWithInterface("StartRecordingMicrophone4.55.0")) {
            AudioRecordingConfig.Builder builder = new AudioRecordingConfig.Builder();
            builder.setNeedStartPlayoutAtBeginning(true);
            builder.setSampleRate(16000);
            builder.setPipelineType(PipelineType.MIC_3A_AND_AAC_ENCODE);
            builder.setEffectOptions(15);
            return device.startMicrophoneDeviceAndRecording(callback, null, builder.build());
        } else {
            return device.startRecordingMicrophone(callback, true);
        }
    }

    public static int startRecordingMicrophoneWithAEC(
            @NonNull MicrophoneRecordingCallback callback, boolean needAEC) {
        if (device == null) {
            return -1;
        }
        // Uses its own flag key, separate from startRecordingMicrophone. needAEC selects effect
        // options 15 when true and 6 when false, and the legacy branch receives needAEC directly.
        if (UsingAudioEngineRecordingWithInterface("StartRecordingMicrophoneWithAEC4.55.0")) {
            AudioRecordingConfig.Builder builder = new AudioRecordingConfig.Builder();
            builder.setNeedStartPlayoutAtBeginning(true);
            builder.setSampleRate(16000);
            builder.setPipelineType(PipelineType.MIC_3A_AND_AAC_ENCODE);
            if (needAEC) {
                builder.setEffectOptions(15);
            } else {
                builder.setEffectOptions(6);
            }
            return device.startMicrophoneDeviceAndRecording(callback, null, builder.build());
        } else {
            return device.startRecordingMicrophone(callback, needAEC);
        }
    }

    public static int startRecordingMicrophoneWithSpeakerData(
            @NonNull MicrophoneRecordingCallback callback) {
        if (device == null) {
            return -1;
        }
        // Its flag key carries 4.54.0 instead of 4.55.0. This pipeline records microphone and
        // speaker as stereo at 16000 Hz and 128000 bit rate, without the playout-at-start setting
        // or effect options.
        if (UsingAudioEngineRecordingWithInterface("StartRecordingMicrophoneWithSpeakerData4.54.0")) {
            AudioRecordingConfig.Builder builder = new AudioRecordingConfig.Builder();
            builder.setSampleRate(16000);
            builder.setPipelineType(PipelineType.MIC_AND_SPEAKER_STEREO_AAC_ENCODE);
            builder.setBitRate(128000);
            return device.startMicrophoneDeviceAndRecording(callback, null, builder.build());
        } else {
            return device.startRecordingMicrophoneWithSpeakerData(callback);
        }
    }

    public static int startRecordingWithAECProcess(
            @NonNull MicrophoneRecordingCallback callback,
            AudioProcessStatusCallback statusCallback) {
        if (device == null) {
            return -1;
        }
        // The audio-engine path uses effect options 1 and forwards statusCallback. The legacy
        // branch passes statusCallback together with the fixed values 0, 3, 16000 and 1.
        if (UsingAudioEngineRecordingWithInterface("StartRecordingWithAECProcess4.55.0")) {
            AudioRecordingConfig.Builder builder = new AudioRecordingConfig.Builder();
            builder.setSampleRate(16000);
            builder.setPipelineType(PipelineType.MIC_3A_AND_AAC_ENCODE);
            builder.setEffectOptions(1);
            return device.startMicrophoneDeviceAndRecording(callback, statusCallback, builder.build());
        } else {
            return device.startRecordingMicrophoneWithSpeakerData(callback, statusCallback, 0, 3, 16000, 1);
        }
    }

    public static RecordingMicrophoneInfo stopRecordingMicrophone() {
        if (device == null) {
            return null;
        }
        // Asks the device which path is in use instead of reading the flags again, so stopping
        // follows the device's own record of the active path.
        return device.isUsingAudioEngineRecording()
                ? device.stopMicrophoneDeviceAndRecording()
                : device.stopRecordingMicrophone();
    }

    //////////////// volume ///////////////////

    public static int currentVolumeStreamType() {
        // -1 here means only that no device exists.
        if (device == null) {
            return -1;
        }
        return device.currentVolumeStreamType();
    }

    public static boolean getInputMute() {
        // false is returned both when no device exists and when input is not muted.
        if (device == null) {
            return false;
        }
        return device.getInputMute();
    }

    public static boolean getSpeakerMute() {
        if (device == null) {
            return false;
        }
        return device.getSpeakerMute();
    }

    public static int getSpeechInputLevel() {
        if (device == null) {
            return -1;
        }
        // Reads the level from whichever recording path the device reports as active.
        return device.isUsingAudioEngineRecording()
                ? device.getAudioRecordingLevel()
                : device.getSpeechInputLevel();
    }

    public static int getSpeechOutputLevel() {
        if (device == null) {
            return -1;
        }
        return device.getSpeechOutputLevel();
    }

    public static boolean isAudioRecording() {
        if (device == null) {
            return false;
        }
        // false can also mean that no device exists.
        return device.isUsingAudioEngineRecording()
                ? device.isMicrophoneRecording()
                : device.isAudioRecording();
    }

    /**
     * -1 means no device exists. Otherwise the device's own result is returned.
     */
    public static int setInputMute(boolean isMute) {
        if (device == null) {
            return -1;
        }
        return device.setInputMute(isMute);
    }

    public static int setSpeakerMute(boolean isMute) {
        if (device == null) {
            return -1;
        }
        return device.setSpeakerMute(isMute);
    }
}
