/*
 * Switches the device audio mode and the stream type used for playout between a play state and a
 * record state, based on configurable parameters. The constructor applies the play defaults.
 * startRecording moves to the record stream and mode, and asks the engine device to restart
 * playout and recording. stopRecording and resetPlayModeAndStreamType move back to the play state.
 * setEngineParams replaces the parameters from JSON, pushes backend choices to WebRtcAudioManager
 * and reapplies the mode for the current state. The disableBuiltinAec flag overrides the reported
 * stream, record source and record mode.
 */
package com.vallenix.engine.audio;

import android.content.Context;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioPlaybackConfiguration;
import android.media.AudioRecordingConfiguration;
import android.media.MediaRecorder;

import com.vallenix.engine.common.Logger;
import com.bramenia.android.common.helper.GsonHelper;
import com.vallenix.engine.sdk.api.VolumeStreamChangedCallback;
import com.vallenix.engine.sdk.impl.EngineManager;
import com.vallenix.engine.sdk.impl.LiveEngine;

import java.util.List;

import org.webrtc.voiceengine.WebRtcAudioManager;

/*
VolumeManager在VolumeStreamChangedCallback中并不检查给定的streamtype是否合法
 */

public class VolumeManager
{
    private final static String TAG = "AudioDevice_VolumeManager";
    private static final String kUseAndroidStatusCallback = "UseAndroidStatusCallback";
    /**
     * Set to false by the constructor and to true by registerAudioCallback, so setSourceFlag
     * registers the listeners at most once per instance.
     */
    private Boolean deviceIsRegister ;

    /**
     * Target type for setEngineParams' JSON; the private no-arg constructors give the field
     * defaults used when the JSON leaves a value out.
     */
    public static class EngineParameters {

        public static class AndroidModeVolumeParams {
            private int recordSource = 7; // 7 VOICE_COMMUNICATION 1 MIC， 0 DEFAULT 0, 4 VOICE_CALL
            private int volumeStreamForPlay = 3; // 3 STREAM_MUSIC 0 STREAM_VOICE_CALL
            private int volumeStreamForRecord = 3; // 3 STREAM_MUSIC 0 STREAM_VOICE_CALL
            private int modeForPlay = AudioManager.MODE_NORMAL;
            private int modeForRecord = AudioManager.MODE_IN_CALL;
            private int useOpenSLESV2 = 0;
            private int useAAudio = 0;
            private int playoutFreq16k = 0; // 0 48k 1 16k
            private int preferredOutputBufferMs = 0; // 0 default 5,10,20,40

            private AndroidModeVolumeParams() {}
        }

        /**
         * Not created by the EngineParameters constructor, so JSON without this section leaves it
         * null and setEngineParams keeps its previous audioParams.
         */
        AndroidModeVolumeParams androidModeVolumeParams;
        AudioParams audioParams;
        private EngineParameters() {
            androidModeVolumeParams = new AndroidModeVolumeParams();
        }

        public static class AudioParams {
            private boolean enableDoubletalkBuiltinAec = true; // 是否启用双讲检测

            private AudioParams() {}
        }
    }

    /**
     * Resolved while the object is being built, so EngineManager must already hold an application
     * context before any VolumeManager is constructed.
     */
    private AudioManager audioManager = (AudioManager) EngineManager.getInstance().getAppContext().getSystemService(Context.AUDIO_SERVICE);

    private EngineParameters.AndroidModeVolumeParams params;
    private VolumeStreamChangedCallback callback;
    /**
     * Stream the engine plays on; it flips between volumeStreamForPlay and volumeStreamForRecord
     * and is reported through the callback when it changes.
     */
    private int currentAudioStreamType;
    private EngineParameters.AudioParams audioParams;

    /**
     * Becomes true only after an androidModeVolumeParams section has been applied; setEngineParams
     * with setOnce=true then ignores further calls.
     */
    private boolean engineParamsSet = false; // 引擎参数是否已设置过
    private boolean disableBuiltinAec = false; // 关闭底层回音消除
    /**
     * True between startRecording and the next reset; it decides which mode setEngineParams
     * applies and whether zero-volume warnings are logged.
     */
    private boolean hasStartRecord = false;

    /**
     * Applies the play mode right away, which can change the system-wide audio mode as soon as the
     * manager is created.
     */
    public VolumeManager(VolumeStreamChangedCallback callback) {
        this.callback = callback;
        this.params = new EngineParameters.AndroidModeVolumeParams();
        this.currentAudioStreamType = params.volumeStreamForPlay;
        setMode(getModeForPlay());
        this.deviceIsRegister = false;
    }

    private synchronized int getModeForPlay() {

        return params.modeForPlay;
    }

    private synchronized int getModeForRecord() {

        // With defaults this is MODE_IN_CALL; after disableBuiltinAec(true) it is MODE_NORMAL, the
        // same as the default play mode.
        return disableBuiltinAec ? AudioManager.MODE_NORMAL : params.modeForRecord;
    }

    /**
     * The three listeners only log device, playback and recording changes; they change no state of
     * this class.
     */
    private void registerAudioCallback(){
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;

        audioManager.registerAudioDeviceCallback(new AudioDeviceCallback() {
            @Override
            public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
                for(int i = 0; i < addedDevices.length; i++){
                    Logger.i(TAG, "device index: " + i + " issink: " + addedDevices[i].isSink()+ " isSource: " + addedDevices[i].isSource() + " type: " + addedDevices[i].getType());
                }
            }
        }, null);
        // Playback callbacks need API 26 and recording callbacks need API 24, so on older devices
        // only the device listener is added.
        if (currentapiVersion >= 26) {
            audioManager.registerAudioPlaybackCallback(new AudioManager.AudioPlaybackCallback() {
                @Override
                public void onPlaybackConfigChanged(List<AudioPlaybackConfiguration> configs){
                    for(AudioPlaybackConfiguration config: configs){
                        Logger.i(TAG, " AudioAttributes: " + config.getAudioAttributes());
                    }
                }
            }, null);
        }
        if (currentapiVersion >= 24) {
            audioManager.registerAudioRecordingCallback(new AudioManager.AudioRecordingCallback() {
                @Override
                public void onRecordingConfigChanged(List<AudioRecordingConfiguration> configs){
                    for(AudioRecordingConfiguration config: configs){
                        Logger.i(TAG, "AudioSource: " + config.getClientAudioSource() + " SessionId: " + config.getClientAudioSessionId());
                    }
                }
            }, null);
        }
        deviceIsRegister = true;
    }

    /**
     * Reads the mode back after setting it, because the system can refuse the change; any
     * exception is logged and the previous mode stays in place.
     */
    private void setMode(final int preferredMode) {
        try
        {
            final int currentMode = audioManager.getMode();
            if (currentMode != preferredMode)
            {
                Logger.i(TAG, "setMode from "+currentMode+" to "+preferredMode);
                audioManager.setMode(preferredMode);
                final int realMode = audioManager.getMode();
                if (preferredMode != realMode)
                {
                    Logger.w(TAG,"setMode from "+currentMode+" to "+preferredMode + " failed, realMode "+ realMode);
                }
            }
            else
            {
                Logger.i(TAG,"setMode "+preferredMode+", current mode is the same as preferred mode, no need to set mode");
            }
        }
        catch (Exception ex)
        {
            Logger.w(TAG, "setMode:" + ex.toString());
        }
    }

    public synchronized boolean enableDoubletalkBuiltinAec() {

        // When no audioParams section has been parsed yet, double-talk handling is reported as
        // enabled.
        return audioParams != null ? audioParams.enableDoubletalkBuiltinAec : true;
    }

    public synchronized int getCurrentAudioStreamType() {

        // Disabling the built-in AEC forces STREAM_MUSIC no matter which stream the play/record
        // switch selected.
        return disableBuiltinAec ? AudioManager.STREAM_MUSIC : currentAudioStreamType;
    }

    public synchronized int getCurrentRecordSource() {

        return disableBuiltinAec ? MediaRecorder.AudioSource.MIC : params.recordSource;
    }

    /**
     * Order matters: the stream type and callback are updated first, so the playout restart sees
     * the new stream, and hasStartRecord is read before it is cleared at the end.
     */
    public synchronized void resetPlayModeAndStreamType() {
        if (currentAudioStreamType != params.volumeStreamForPlay)
        {
            currentAudioStreamType = params.volumeStreamForPlay;
            if (callback != null) {
                callback.audioStreamTypeChanged(currentAudioStreamType);
            }
        }

        setMode(getModeForPlay());
        if (EngineManager.getInstance() != null && EngineManager.getInstance().getDevice() != null) {
            EngineManager.getInstance().getDevice().RestartPlayoutIfneeded(getCurrentAudioStreamType(), hasStartRecord);
        }
        // This local shadows the field and holds the effective stream, which may be STREAM_MUSIC
        // under the AEC override.
        int currentAudioStreamType = getCurrentAudioStreamType();
        try {
            // The zero-volume warning is only logged when leaving a recording state, not on
            // repeated resets.
            if (hasStartRecord && audioManager.getStreamVolume(currentAudioStreamType) == 0) {
                Logger.w(TAG,"resetPlayModeAndStreamType current stream volume is 0, streamType "+ currentAudioStreamType);
            }
        }
        catch (Exception ex)
        {
            Logger.w(TAG, "resetPlayModeAndStreamType:" + ex.toString());
        }
        hasStartRecord = false;
    }

    public void resetSpeaker() {
        if (EngineManager.getInstance() != null && EngineManager.getInstance().getDevice() != null) {
            EngineManager.getInstance().getDevice().setOutputMute(false);
        }
    }

    /**
     * For example, JSON holding only audioParams updates audioParams but leaves engineParamsSet
     * false, so a later setOnce call can still apply mode parameters.
     */
    public synchronized void setEngineParams( String json, boolean setOnce) {
        if (setOnce && engineParamsSet) {
            return;
        }

        // A null result or a missing section leaves the current settings unchanged.
        EngineParameters params = GsonHelper.fromJson(json, EngineParameters.class);
        if (params != null && params.androidModeVolumeParams != null) {
            this.params = params.androidModeVolumeParams;
            // Backend and buffer choices go to WebRtcAudioManager before the mode change, so a
            // later playout or record restart can pick them up.
            WebRtcAudioManager.setOpenSLESUsage(this.params.useOpenSLESV2);
            WebRtcAudioManager.setAAudioUsage(this.params.useAAudio);
            WebRtcAudioManager.setPlayoutFreq16k(this.params.playoutFreq16k);
            WebRtcAudioManager.setPreferredOutputBufferMs(this.params.preferredOutputBufferMs);
            // The stream type is reset to the play stream even when recording is active, while the
            // mode below follows hasStartRecord.
            currentAudioStreamType = this.params.volumeStreamForPlay;
            setMode(hasStartRecord ? getModeForRecord() : getModeForPlay());
            engineParamsSet = true;
        }
        if (params != null && params.audioParams != null) {
            this.audioParams = params.audioParams;
        }
    }

    public synchronized void setModeForPlay(int mode) {

        // Changes only the system mode; params.modeForPlay stays as it was, so the next reset
        // applies the configured play mode again.
        setMode(mode);
    }

    public void setSourceFlag(){
        // Listeners are added only when the engine reports the status-callback flag and they have
        // not been added before.
        if (LiveEngine.getSourceFlag(kUseAndroidStatusCallback)&& !deviceIsRegister) {
            registerAudioCallback();
        }
    }

    /**
     * Not synchronized. It passes false as the recording flag to the playout restart whatever
     * hasStartRecord holds.
     */
    public void setVolumeStreamForPlay(int streamType)
    {
        currentAudioStreamType = streamType;
        if (EngineManager.getInstance() != null && EngineManager.getInstance().getDevice() != null) {
            EngineManager.getInstance().getDevice().RestartPlayoutIfneeded(getCurrentAudioStreamType(),false);
        }
    }

    /**
     * Mirror of resetPlayModeAndStreamType: it switches to the record stream, applies the record
     * mode, restarts playout and then recording with the effective source, and sets hasStartRecord
     * last.
     */
    public synchronized void startRecording() {

        if (currentAudioStreamType != params.volumeStreamForRecord)
        {
            currentAudioStreamType = params.volumeStreamForRecord;

            if (callback != null)
            {
                callback.audioStreamTypeChanged(currentAudioStreamType);
            }

        }
        setMode(getModeForRecord());
        if (EngineManager.getInstance() != null && EngineManager.getInstance().getDevice() != null) {
            EngineManager.getInstance().getDevice().RestartPlayoutIfneeded(getCurrentAudioStreamType(),true);
            EngineManager.getInstance().getDevice().RestartRecordIfneeded(getCurrentRecordSource(),false);
        }
        int currentAudioStreamType = getCurrentAudioStreamType();
        try {
            // Because hasStartRecord is checked before it is set, the warning appears only on the
            // first start and not on repeated calls.
            if (!hasStartRecord && audioManager.getStreamVolume(currentAudioStreamType) == 0) {
                Logger.w(TAG,"startRecording current stream volume is 0, streamType "+ currentAudioStreamType);
            }
        }
        catch (Exception ex){
            Logger.w(TAG, "startRecording:" + ex.toString());
        }
        hasStartRecord = true;
    }

    /**
     * Not synchronized. It takes effect on the next getter call or mode change; it does not
     * reapply the current mode by itself.
     */
    public void disableBuiltinAec(boolean disable) {
        disableBuiltinAec = disable;
    }

    public AudioManager getAudioManager() {
        return audioManager;
    }

    public void stopRecording() {
        resetPlayModeAndStreamType();
    }
}
