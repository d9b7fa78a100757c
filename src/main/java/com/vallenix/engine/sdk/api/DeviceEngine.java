package com.vallenix.engine.sdk.api;

import androidx.annotation.NonNull;

import com.vallenix.engine.common.Logger;
import com.vallenix.engine.sdk.impl.EngineManager;
import com.vallenix.engine.sdk.impl.LiveEngine;
import com.vallenix.engine.sdk.impl.audiotool.AudioRecordingConfig;
import com.vallenix.engine.sdk.impl.audiotool.PipelineType;

import org.json.JSONObject;

/**
 * Holds no fields; every call fetches the EngineManager singleton and its device again instead of
 * keeping a reference.
 */
public class DeviceEngine {

    /**
     * On the config path this is a 16000 Hz capture through the MIC_3A_AND_AAC_ENCODE pipeline
     * with playout started at the beginning and effect options set; on the older path the device
     * call gets true, where the BGM variant passes false. Returns the device's result, or -1 when
     * the lock is busy or a NullPointerException occurs.
     */
    public static int startRecordingMicrophone(@NonNull MicrophoneRecordingCallback audioRecordingCallbackDelegate) {
        // tryLock returns at once instead of waiting; on failure the device is never touched and
        // control falls through to the -1 below.
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                if (UsingAudioEngineRecordingWithInterface("StartRecordingMicrophone4.55.0")) {
                    // The scene name is pushed to the microphone before the start call, so it is
                    // already set when the start call runs.
                    updateSceneInfo("StartRecordingMicrophone");
                    AudioRecordingConfig.Builder builder = new AudioRecordingConfig.Builder();
                    builder.setNeedStartPlayoutAtBeginning(true);
                    builder.setSampleRate(16000);
                    builder.setPipelineType(PipelineType.MIC_3A_AND_AAC_ENCODE);
                    builder.setEffectOptions(15);
                    // The second argument is passed as null; the callback and the built config are
                    // the only inputs given.
                    return EngineManager.getInstance().getDevice().startMicrophoneDeviceAndRecording(audioRecordingCallbackDelegate, null, builder.build());
                } else {
                    return EngineManager.getInstance().getDevice().startRecordingMicrophone(audioRecordingCallbackDelegate, true);
                }
            } catch (NullPointerException e) {
                return -1;
            } finally {
                // Runs on every exit from the try, including the early returns, so the read lock
                // is not kept; it sits inside the if, so unlock only ever follows a successful
                // tryLock.
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Unlike startRecordingMicrophone, the config path sets no scene name, no playout at start and
     * no effect options, and uses the MIC_RAW_AND_AAC_ENCODE pipeline; the older path passes false
     * as the flag.
     */
    public static int startRecordingMicrophoneWithBGM(@NonNull MicrophoneRecordingCallback audioRecordingCallbackDelegate) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                if (UsingAudioEngineRecordingWithInterface("StartRecordingMicrophoneWithBGM4.55.0")) {
                    AudioRecordingConfig.Builder builder = new AudioRecordingConfig.Builder();
                    builder.setSampleRate(16000);
                    builder.setPipelineType(PipelineType.MIC_RAW_AND_AAC_ENCODE);
                    return EngineManager.getInstance().getDevice().startMicrophoneDeviceAndRecording(audioRecordingCallbackDelegate, null, builder.build());
                } else {
                    return EngineManager.getInstance().getDevice().startRecordingMicrophone(audioRecordingCallbackDelegate, false);
                }
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Same config as startRecordingMicrophone plus a VAD timeout in milliseconds taken from the
     * caller; the older path forwards the timeout unchanged, and neither path checks its range
     * here.
     */
    public static int startRecordingMicrophoneTimeout(@NonNull MicrophoneRecordingCallback audioRecordingCallbackDelegate, int timeout) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                if (UsingAudioEngineRecordingWithInterface("StartRecordingMicrophoneTimeout4.55.0")) {
                    updateSceneInfo("StartRecordingMicrophoneTimeout");
                    AudioRecordingConfig.Builder builder = new AudioRecordingConfig.Builder();
                    builder.setNeedStartPlayoutAtBeginning(true);
                    builder.setSampleRate(16000);
                    builder.setPipelineType(PipelineType.MIC_3A_AND_AAC_ENCODE);
                    builder.setEffectOptions(15);
                    builder.setVadTimeOutMs(timeout);
                    return EngineManager.getInstance().getDevice().startMicrophoneDeviceAndRecording(audioRecordingCallbackDelegate, null, builder.build());
                } else {
                    return EngineManager.getInstance().getDevice().startRecordingMicrophoneTimeout(audioRecordingCallbackDelegate, timeout);
                }
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * The path is chosen by the device's own isUsingAudioEngineRecording answer rather than the
     * source flags, and the stop result is returned as is; null means the lock was busy or a
     * NullPointerException occurred.
     */
    public static RecordingMicrophoneInfo stopRecordingMicrophone() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                if (EngineManager.getInstance().getDevice().isUsingAudioEngineRecording()) {
                    return EngineManager.getInstance().getDevice().stopMicrophoneDeviceAndRecording();
                } else {
                    return EngineManager.getInstance().getDevice().stopRecordingMicrophone();
                }
            } catch (NullPointerException e) {
                return null;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return null;
    }

    /**
     * Forwards to the device as is; null comes back both when the lock is busy and on a
     * NullPointerException, so callers cannot tell these apart from a null device result.
     */
    public static RecordingMicrophoneInfo getRecordInfoAndReset() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getDevice().getRecordInfoAndReset();
            } catch (NullPointerException e) {
                return null;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return null;
    }

    /**
     * Returns the device's input level, with -1 as the fallback when the lock is busy or the call
     * throws a NullPointerException.
     */
    public static int getSpeechInputLevel() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getDevice().getSpeechInputLevel();
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * The channel id goes to the device unchecked; -1 is the fallback for a busy lock or a
     * NullPointerException.
     */
    public static int getSpeechOutputLevel(int channelId) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getDevice().getSpeechOutputLevel(channelId);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Defaults enableBackgroundVoiceSeparation to true and takes no lock itself; the two-argument
     * overload does the locking.
     */
    public static int startAudioProcessing(AudioProcessStatusCallback callback) {
        return startAudioProcessing(true, callback);
    }

    /**
     * Chooses the path like the no-argument stop, but first stores the scene info where that path
     * reads it: updateMicrophoneSceneInfo on the config path, updateSceneInfo on the older path,
     * then stops.
     */
    public static RecordingMicrophoneInfo stopRecordingMicrophone(SceneInfo sceneInfo) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                if (EngineManager.getInstance().getDevice().isUsingAudioEngineRecording()) {
                    EngineManager.getInstance().getDevice().updateMicrophoneSceneInfo(sceneInfo);
                    return EngineManager.getInstance().getDevice().stopMicrophoneDeviceAndRecording();
                } else {
                    EngineManager.getInstance().getDevice().updateSceneInfo(sceneInfo);
                    return EngineManager.getInstance().getDevice().stopRecordingMicrophone();
                }
            } catch (NullPointerException e) {
                return null;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return null;
    }

    /**
     * The singing calls from here down to interruptSingingCurrentSentence forward straight to the
     * device with no flag check, returning its int result or -1.
     */
    public static int startSingingSingleSentence(String saveToFileName) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getDevice().startSingingSingleSentence(saveToFileName);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Takes no arguments; the file name, if any, is the one given to startSingingSingleSentence.
     */
    public static int stopSingingSingleSentenceAndGetFile() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getDevice().stopSingingSingleSentenceAndGetFile();
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * The callback is handed to the device unchanged; no config or scene info is prepared here.
     */
    public static int startSingingTime(@NonNull AudioSingingTimeCallback callback) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {

                return EngineManager.getInstance().getDevice().startSingingTime(callback);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Returns -1 if the read lock is busy or a NullPointerException occurs, otherwise the device's
     * own result.
     */
    public static int stopSingingTime() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {

                return EngineManager.getInstance().getDevice().stopSingingTime();
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Same lock and fallback handling as the other singing calls.
     */
    public static int interruptSingingCurrentSentence() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {

                return EngineManager.getInstance().getDevice().interruptSingingCurrentSentence();
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Forwards without arguments; -1 covers a busy lock or a NullPointerException.
     */
    public static int startWritingUserVoice() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getDevice().startWritingUserVoice();
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * The device setter returns nothing, so 0 only means the call completed without an exception,
     * not that the device confirmed the mute.
     */
    public static int setSpeakerMute(boolean mute) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                EngineManager.getInstance().getDevice().setOutputMute(mute);
                return 0;
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * false is returned both for an unmuted speaker and for a busy lock or NullPointerException,
     * so the two cannot be told apart.
     */
    public static boolean getSpeakerMute() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getDevice().getOutputMute();
            } catch (NullPointerException e) {
                return false;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return false;
    }

    /**
     * As with setSpeakerMute, 0 means only that the void setter returned without throwing.
     */
    public static int setInputMute(boolean mute) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                EngineManager.getInstance().getDevice().setInputMute(mute);
                return 0;
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * false doubles as the fallback, so a busy lock reads the same as an unmuted input.
     */
    public static boolean getInputMute() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getDevice().getInputMute();
            } catch (NullPointerException e) {
                return false;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return false;
    }

    /**
     * Unlike the mute setters, this returns the device's own int result.
     */
    public static int setAgcStatus(boolean status) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getDevice().setAgcStatus(status);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * false is both a real off state and the fallback for a busy lock or NullPointerException.
     */
    public static boolean getAgcStatus() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getDevice().getAgcStatus();
            } catch (NullPointerException e) {
                return false;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return false;
    }

    /**
     * The boolean goes to the device unchanged and its int result is returned.
     */
    public static int setCaptureDevice(boolean status) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getDevice().setCaptureDevice(status);
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * The channel id and volume are passed on unchecked; 0 means only that the void setter
     * returned.
     */
    public static int setOutputChannelVolume(long channelId, int volume) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                EngineManager.getInstance().getDevice().setOutputChannelVolume(channelId, volume);
                return 0;
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Returns 0 once the void setter returns, -1 on a busy lock or NullPointerException.
     */
    public static int setOutputChannelMute(long channelId, boolean mute) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                EngineManager.getInstance().getDevice().setOutputChannelMute(channelId, mute);
                return 0;
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Starts from 3 and keeps it when the lock is busy or the device call throws a
     * NullPointerException, since the empty catch leaves the variable untouched; callers always
     * get a stream type back, never -1.
     */
    public static int currentVolumeStreamType() {
        int volStreamType = 3;
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                volStreamType = EngineManager.getInstance().getDevice().currentVolumeStreamType();
            } catch (NullPointerException e) {
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return volStreamType;
    }

    /**
     * Forwards to the device's IsRecording; false also stands for a busy lock or a
     * NullPointerException.
     */
    public static boolean isAudioRecording() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getDevice().IsRecording();
            } catch (NullPointerException e) {
                return false;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return false;
    }

    /**
     * Catches every Exception, not only NullPointerException, and logs it before returning -1.
     */
    public static int getRecommendedPlayoutSampleRate() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                return EngineManager.getInstance().getDevice().getRecommendedPlayoutSampleRate();
            } catch (Exception e) {
                Logger.e("YLAudioRenderModule", "getRecommendedSampleRate Exception: " + e);
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Parses the engine params string as JSON and returns its lumosParams member; for example
     * {"lumosParams":"abc"} gives "abc", while {} gives "", as do a busy lock and any parse
     * failure or other exception.
     */
    public static String getLumosEngineParams() {
        // The tryLock result is kept in a variable so that the later unlock happens only when the
        // lock was actually taken.
        boolean locked = EngineManager.getInstance().getRwLock().readLock().tryLock();
        String lumosParams = "";
        if (locked) {
            try {
                JSONObject engineParams = new JSONObject(EngineManager.getInstance().GetEngineParams());
                if (engineParams.has("lumosParams")) {
                    lumosParams = engineParams.getString("lumosParams");
                    Logger.i("DeviceEngine", "getLumosEngineParams: " + lumosParams);
                }
            } catch (Exception e) {
                Logger.e("DeviceEngine", "getLumosEngineParams Exception: " + e);
                return "";
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return lumosParams;
    }


    /**
     * Shares its flag key with both stopAudioProcessing overloads and
     * startRecordingWithAECBeepEraseAndAACData, so one flag switches them together. On the config
     * path it calls startMicrophoneRecording with the status callback at 16000 Hz; on the older
     * path the device gets the boolean and callback directly.
     */
    public static int startAudioProcessing(boolean enableBackgroundVoiceSeparation, AudioProcessStatusCallback callback) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                if (UsingAudioEngineRecordingWithInterface("StartRecordingWithAECBeepEraseAndAACData4.55.0")) {
                    AudioRecordingConfig.Builder builder = new AudioRecordingConfig.Builder();
                    builder.setSampleRate(16000);
                    // With separation on, the scene name is set and the AEC beep-erase pipeline is
                    // used; with it off, no scene name is set and the raw pipeline is used.
                    if (enableBackgroundVoiceSeparation) {
                        updateSceneInfo("StartRecordingWithAECBeepEraseAndAACData");
                        builder.setPipelineType(PipelineType.MIC_AEC_WITH_BEEP_ERASE_AND_AAC_ENCODE);
                    } else {
                        builder.setPipelineType(PipelineType.MIC_RAW_AND_AAC_ENCODE);
                    }
                    return EngineManager.getInstance().getDevice().startMicrophoneRecording(callback, builder.build());
                } else {
                    return EngineManager.getInstance().getDevice().startAudioProcessing(enableBackgroundVoiceSeparation, callback);
                }
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * The flag is read again here rather than remembered from the start, so this stop reaches
     * stopMicrophoneRecording, the pair of startMicrophoneRecording, only while the flag value has
     * not changed since startAudioProcessing.
     */
    public static int stopAudioProcessing(SceneInfo sceneInfo) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                if (UsingAudioEngineRecordingWithInterface("StartRecordingWithAECBeepEraseAndAACData4.55.0")) {
                    // Scene info is stored before stopping, on the microphone for the config path
                    // and on the device for the older path.
                    EngineManager.getInstance().getDevice().updateMicrophoneSceneInfo(sceneInfo);
                    return EngineManager.getInstance().getDevice().stopMicrophoneRecording();
                } else {
                    EngineManager.getInstance().getDevice().updateSceneInfo(sceneInfo);
                    return EngineManager.getInstance().getDevice().stopAudioProcessing();
                }
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Same path choice as the overload above, with no scene info stored before stopping.
     */
    public static int stopAudioProcessing() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                if (UsingAudioEngineRecordingWithInterface("StartRecordingWithAECBeepEraseAndAACData4.55.0")) {
                    return EngineManager.getInstance().getDevice().stopMicrophoneRecording();
                } else {
                    return EngineManager.getInstance().getDevice().stopAudioProcessing();
                }
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * The config path uses 16000 Hz, a 128000 bit rate and the stereo microphone-and-speaker AAC
     * pipeline; the older path passes only the callback.
     */
    public static int startRecordingMicrophoneWithSpeakerData(@NonNull MicrophoneRecordingCallback audioRecordingCallbackDelegate) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                if (UsingAudioEngineRecordingWithInterface("StartRecordingMicrophoneWithSpeakerData4.54.0")) {
                    AudioRecordingConfig.Builder builder = new AudioRecordingConfig.Builder();
                    builder.setSampleRate(16000);
                    builder.setBitRate(128000);
                    builder.setPipelineType(PipelineType.MIC_AND_SPEAKER_STEREO_AAC_ENCODE);
                    return EngineManager.getInstance().getDevice().startMicrophoneDeviceAndRecording(audioRecordingCallbackDelegate, null, builder.build());
                } else {
                    return EngineManager.getInstance().getDevice().startRecordingMicrophoneWithSpeakerData(audioRecordingCallbackDelegate);
                }
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * The rate comes from the enum, e.g. RECORD_SAMPLE_RATE_48K gives 48000; a null sampleRate
     * throws a NullPointerException on getValue() inside the try and so yields -1.
     */
    public static int startRecordingWithSamplerate(RecordSampleRate sampleRate, @NonNull MicrophoneRecordingCallback audioRecordingCallbackDelegate) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                if (UsingAudioEngineRecordingWithInterface("StartRecordingWithSamplerate4.55.0")) {
                    //内部实现是MIC_RAW_AND_AAC_ENCODE，没有实现3A
                    AudioRecordingConfig.Builder builder = new AudioRecordingConfig.Builder();
                    builder.setSampleRate(sampleRate.getValue());
                    builder.setPipelineType(PipelineType.MIC_RAW_AND_AAC_ENCODE);
                    return EngineManager.getInstance().getDevice().startMicrophoneDeviceAndRecording(audioRecordingCallbackDelegate, null, builder.build());
                } else {
                    // The older path needs two steps in order: the speaker-data recording start
                    // must return a value >= 0 before audio processing is started with a null
                    // status callback; a negative first result returns -1 without starting
                    // processing.
                    if (EngineManager.getInstance().getDevice().startRecordingMicrophoneWithSpeakerData(audioRecordingCallbackDelegate, 5, 3, sampleRate.getValue(), 1) >= 0) {
                        return EngineManager.getInstance().getDevice().startAudioProcessing(null);
                    }
                    return -1;
                }
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Maps each supported rate to its value in Hz, which goes unchanged to the config builder or
     * the older device call.
     */
    public enum RecordSampleRate {
        RECORD_SAMPLE_RATE_16K(16000),
        RECORD_SAMPLE_RATE_48K(48000);

        private final int value;

        RecordSampleRate(int v) {
            this.value = v;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * On the config path only the callback is passed to startMicrophoneDevice and no config is
     * built here; the older path calls the speaker-data start with two fixed int arguments.
     */
    public static int startRecordingWithAECBeepEraseAndAACData(@NonNull MicrophoneRecordingCallback audioRecordingCallbackDelegate) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                if (UsingAudioEngineRecordingWithInterface("StartRecordingWithAECBeepEraseAndAACData4.55.0")) {
                    return EngineManager.getInstance().getDevice().startMicrophoneDevice(audioRecordingCallbackDelegate);
                } else {
                    return EngineManager.getInstance().getDevice().startRecordingMicrophoneWithSpeakerData(audioRecordingCallbackDelegate, 1, 3);
                }
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    /**
     * Sums three device figures in milliseconds: the AEC processor status value, playout delay and
     * recording delay; for example 20 + 40 + 30 gives 90. Returns -1 on a NullPointerException but
     * 0 when the lock is busy.
     */
    public static int getAudioDeviceAndAECProcessorLatencyMs() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                UsingAudioEngineRecordingWithInterface("StartRecordingWithAECProcess4.55.0");
                int dspDelayMs = EngineManager.getInstance().getDevice().getAudioProcessorStatus("aec_dsp_processor_delay");
                int playOutDelayMs = EngineManager.getInstance().getDevice().getPlayoutDelayMs();
                int recordDelayMs = EngineManager.getInstance().getDevice().getRecordingDelayMs();
                int total = dspDelayMs + playOutDelayMs + recordDelayMs;
                Logger.i("DeviceEngine", "getAudioDeviceAndAECProcessorLatencyMs dspDelayMs:" + dspDelayMs + " playOutDelayMs:" + playOutDelayMs + " recordDelayMs:" + recordDelayMs + " total:" + total);
                return total;
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return 0;
    }

    /**
     * Only the playout delay is returned and logged; 0 when the lock is busy, -1 on a
     * NullPointerException.
     */
    public static int getAudioDevicePlayoutLatencyMs() {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                int playOutDelayMs = EngineManager.getInstance().getDevice().getPlayoutDelayMs();
                Logger.i("DeviceEngine", "getAudioDevicePlayoutLatencyMs playOutDelayMs:" + playOutDelayMs);
                return playOutDelayMs;
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return 0;
    }

    /**
     * Runs one path with no branch on the flags: it starts speaker-data recording at 48000 Hz with
     * fixed arguments, and only if that returns >= 0 starts audio processing with the given status
     * callback, returning its result.
     */
    public static int startRecordingWithAECProcess(@NonNull MicrophoneRecordingCallback audioRecordingCallbackDelegate, AudioProcessStatusCallback callback) {
        if (EngineManager.getInstance().getRwLock().readLock().tryLock()) {
            try {
                UsingAudioEngineRecordingWithInterface("StartRecordingWithAECProcess4.55.0");
                if (EngineManager.getInstance().getDevice().startRecordingMicrophoneWithSpeakerData(audioRecordingCallbackDelegate, 0, 3, 48000, 1) >= 0) {
                    return EngineManager.getInstance().getDevice().startAudioProcessing(callback);
                } else {
                    return -1;
                }
            } catch (NullPointerException e) {
                return -1;
            } finally {
                EngineManager.getInstance().getRwLock().readLock().unlock();
            }
        }
        return -1;
    }

    // Both the per-interface source flag and the global audio engine flag must be enabled.
    private static boolean UsingAudioEngineRecordingWithInterface(String interfaceName) {
        // The key is the fixed prefix plus the interface name, e.g.
        // "StartRecordingMicrophone4.55.0" gives
        // "enableUsingAudioEngineRecording_StartRecordingMicrophone4.55.0".
        String key = "enableUsingAudioEngineRecording_" + interfaceName;
        // The && short-circuits, so the global audio engine flag is queried only when the
        // per-interface flag is true.
        return LiveEngine.getSourceFlag(key) && LiveEngine.getAudioEngineSourceFlag("enableUsingAudioEngine4.54.0");
    }

    /**
     * Wraps the name in a new SceneInfo with only its scene field set and sends it to
     * updateMicrophoneSceneInfo, the call the config-path stops also use.
     */
    private static void updateSceneInfo(String sceneName) {
        SceneInfo sceneInfo = new SceneInfo();
        sceneInfo.scene = sceneName;
        EngineManager.getInstance().getDevice().updateMicrophoneSceneInfo(sceneInfo);
    }
}
