/*
 * Checks whether the microphone really delivers sound by recording 16 kHz mono 16-bit audio for
 * about two seconds and passing the verdict to a callback. detect builds an AudioRecord through
 * initRecording, and startRecording then launches an AudioRecordThread. That thread reads 10 ms
 * chunks into the shared byteBuffer and samples each chunk for non-zero bytes. When the thread
 * reaches a verdict it calls back, and detect's wrapper posts to the main thread. There
 * stopRecording joins the thread, releases the recorder and notifies the AudioRecordListener
 * before the caller's callback runs.
 */
package org.webrtc.voiceengine;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.audiofx.AcousticEchoCanceler;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

import java.nio.ByteBuffer;

import org.webrtc.Logging;

/**
 * 录制声音检测，目前数据采样都是1个通道、采样位数是16。
 */
@SuppressWarnings("unused")
public class AudioRecordDetector {
    final private static String TAG = "WebRtcAudioDetector";
    final private static boolean DEBUG = false;
    final private static int CALLBACK_BUFFER_SIZE_MS = 10;
    final private static int BUFFERS_PER_SECOND = 1000 / CALLBACK_BUFFER_SIZE_MS;
    final private static int BYTES_PER_FRAME = 2;
    final private static int CHANNELS = 1;
    final private static int BITS_PER_SAMPLE = 16;
    /**
     * Reads begin only 500 ms after recording starts, and a verdict is forced once 2000 ms have
     * passed; both limits are compared against wall-clock milliseconds in AudioRecordThread.run.
     */
    final private static long DETECT_SKIP_DURATION = 500L;
    final private static long DETECT_TRY_DURATION = 2000L;
    private AudioRecord audioRecord;
    private final Context context;
    private AudioRecordThread audioThread;
    private final AudioManager audioManager;
    private AcousticEchoCanceler aec;
    private boolean useBuiltInAEC = false;

    //检测AudioRecord能否正常录制声音，false表示不能，负责结果为true；
    public interface IAudioRecordDetectorCallback {
        void onDetect(boolean bRecordable);
    }

    private static void Logd(String log) {
        Log.e(TAG, log);
    }

    private static void Loge(String log) {
        Log.e(TAG, log);
    }

    private Handler mainThreadHandler;
    private final int sampleRate;
    private final int bytesPerBuffer;
    private final int framesPerBuffer;
    private ByteBuffer byteBuffer;


    private AudioRecordDetector(Context context) {
        this.context = context;
        audioRecord = null;
        audioThread = null;
        aec = null;
        mainThreadHandler = new Handler(Looper.getMainLooper());
        audioManager =
                (AudioManager) (context).getSystemService(Context.AUDIO_SERVICE);
        //per 10ms data
        sampleRate = 16000;
        // At 16000 Hz and 100 buffers per second, each buffer holds 160 frames of 2 bytes, which
        // is 320 bytes. That is also the byteBuffer capacity and the exact size a read must return
        // to be judged.
        bytesPerBuffer = sampleRate / BUFFERS_PER_SECOND * BYTES_PER_FRAME;
        framesPerBuffer = sampleRate / BUFFERS_PER_SECOND;
        Loge("betesPerBuffer:" + bytesPerBuffer);
        byteBuffer = ByteBuffer.allocateDirect(bytesPerBuffer);
    }

    /* Samples about 50 evenly spaced bytes of the buffer to see whether anything was recorded. */
    public static boolean detectIsNothingRecorded(int recordBytes, ByteBuffer data) {
        // For the 320-byte buffer the gap is 320 / 50 = 6, so bytes 0, 6, ..., 318 are checked, 54
        // in all.
        boolean bResult = detectIsNothingRecorded(recordBytes, data, recordBytes / 50);
        Loge("silent when recording");
        return bResult;
    }

    /**
     * Picks 8000 Hz on an emulator, then an overridden default, then the device's output sample
     * rate property when the API level has it, and otherwise the default rate.
     */
    private int getNativeSampleRate() {
        if (WebRtcAudioUtils.runningOnEmulator()) {
            Logging.d(TAG, "Running emulator, overriding sample rate to 8 kHz.");
            return 8000;
        }
        if (WebRtcAudioUtils.isDefaultSampleRateOverridden()) {
            Logging.d(TAG, "Default sample rate is overriden to "
                    + WebRtcAudioUtils.getDefaultSampleRateHz() + " Hz");
            return WebRtcAudioUtils.getDefaultSampleRateHz();
        }

        final int sampleRateHz;
        if (WebRtcAudioUtils.runningOnJellyBeanMR1OrHigher()) {
            String sampleRateString = audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
            sampleRateHz = (sampleRateString == null)
                    ? WebRtcAudioUtils.getDefaultSampleRateHz()
                    : Integer.parseInt(sampleRateString);
        } else {
            sampleRateHz = WebRtcAudioUtils.getDefaultSampleRateHz();
        }
        Logging.d(TAG, "Sample rate is set to " + sampleRateHz + " Hz");
        return sampleRateHz;
    }

    @TargetApi(16)
    private boolean initRecording(int sampleRate) {
        Logd("initRecording(sampleRate=" + sampleRate + ")");

        // Get the minimum buffer size required for the successful creation of
        // an AudioRecord object, in byte units.
        // Note that this size doesn't guarantee a smooth recording under load.
        final int channels = (CHANNELS == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO);
        final int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        final int minBufferSize = AudioRecord.getMinBufferSize(sampleRate, channels, audioFormat);

        Logd("AudioRecord.getMinBufferSize: " + minBufferSize);

        // Any echo canceler kept from earlier is released before a new recorder is built.
        if (aec != null) {
            aec.release();
            aec = null;
        }
        // assertTrue only logs, so the check after it is what keeps a second recorder from being
        // created over a live one.
        assertTrue(audioRecord == null, "audioRecord should be null when initRecording");

        if (audioRecord != null) {
            return false;
        }

        // The recorder buffer is at least the 320 bytes read per pass, and larger when the
        // platform minimum demands it.
        int bufferSizeInBytes = Math.max(byteBuffer.capacity(), minBufferSize);
        Logd("bufferSizeInBytes: " + bufferSizeInBytes);
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT,
                    sampleRate,
                    channels,
                    audioFormat,
                    bufferSizeInBytes);
        } catch (IllegalArgumentException e) {
            // An invalid parameter combination makes the constructor throw, and returning false
            // sends detect to its failure path.
            return false;
        }
        assertTrue(audioRecord.getState() == AudioRecord.STATE_INITIALIZED, "audioRecord status should be INITIALIZED");
        return audioRecord.getState() == AudioRecord.STATE_INITIALIZED;
    }

    private boolean startRecording(IAudioRecordDetectorCallback callback) {
        Logd("startRecording");

        assertTrue(audioRecord != null, "audioRecord should NOT null when startRecording");
        if (audioRecord == null) {
            return false;
        }
        assertTrue(audioThread == null, "audioThread should NOT null when startRecording");
        if (audioThread != null)
            return true;
        audioThread = new AudioRecordThread("AudioRecordJavaThread", callback);
        audioThread.start();
        return true;
    }

    @TargetApi(16)
    private boolean stopRecording() {
        Logd("stopRecording");
        assertTrue(audioThread != null, "audioThread Should NOT null when stopRecording");
        if (audioThread == null) {
            return true;
        }
        // The thread is joined before release so the AudioRecord is never freed while run may
        // still call stop on it.
        audioThread.joinThread();
        audioThread = null;
        if (aec != null) {
            aec.release();
            aec = null;
        }
        audioRecord.release();
        audioRecord = null;
        // onStop fires on whichever thread called stopRecording, which for a finished detection is
        // the main thread.
        if (this.audioRecordListener != null) {
            this.audioRecordListener.onStop();
        }
        return true;
    }

    public void detect(final IAudioRecordDetectorCallback audioRecordDetectorCallback) {
        // Without the audio service no recording is tried, and the caller gets false at once on
        // its own thread.
        if (audioManager == null) {
            audioRecordDetectorCallback.onDetect(false);
            return;
        }
        // A recorder still held from earlier is reused; otherwise a new one is built at 16 kHz.
        if (audioRecord == null && !initRecording(sampleRate)) {
            this.stopRecording();
            audioRecordDetectorCallback.onDetect(false);
            return;
        }
        if (!startRecording(new IAudioRecordDetectorCallback() {
            @Override
            public void onDetect(final boolean bCanRecordable) {
                // run calls back on the audio thread itself, and stopRecording joins that thread,
                // which would wait forever if done from within it; posting moves the stop and the
                // caller's callback onto the main thread.
                mainThreadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        stopRecording();
                        audioRecordDetectorCallback.onDetect(bCanRecordable);
                    }
                });

            }
        })) {
            this.stopRecording();
            audioRecordDetectorCallback.onDetect(false);
            return;
        }
    }

    /**
     * The loop stops at the first sampled byte whose value is above zero; if none is found, the
     * buffer counts as silent.
     */
    private static boolean detectIsNothingRecorded(int recordBytes, ByteBuffer data, int skipSeekGap) {
        boolean bSilent = true;
        for (int i = 0; i < recordBytes; i += skipSeekGap) {
            if (data.get(i) > 0) {
                bSilent = false;
                break;
            }
        }
        return bSilent;
    }

    /**
     * Failed conditions are only logged, never thrown, so callers follow each call with their own
     * check.
     */
    private static void assertTrue(boolean condition, String message) {
        if (!condition) {
            Loge(message);
        }
    }


    /**
     * Each path through run ends with exactly one onDetect call, including the paths where the
     * recorder fails to start.
     */
    public class AudioRecordThread extends Thread {
        /**
         * Volatile because joinThread clears it from another thread while run polls it.
         */
        private volatile boolean keepAlive = true;
        private final IAudioRecordDetectorCallback audioRecordDetectorCallback;

        public AudioRecordThread(String name, IAudioRecordDetectorCallback audioRecordDetectorCallback) {
            super(name);
            this.audioRecordDetectorCallback = audioRecordDetectorCallback;
        }

        public void joinThread() {
            // Clearing keepAlive first lets run leave its loop, so the join below can finish.
            keepAlive = false;
            // not interruptable is to release audio record
            while (this.isAlive()) {
                try {
                    join();
                } catch (InterruptedException e) {
                    // ignore
                }
            }
        }

        @Override
        public void run() {
            Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
            Logd("AudioRecordThread" + WebRtcAudioUtils.getThreadInfo());

            boolean bDetectSuccessful = true;

            try {
                audioRecord.startRecording();
            } catch (IllegalStateException e) {
                Loge("AudioRecord.startRecording failed: " + e.getMessage());
                audioRecordDetectorCallback.onDetect(false);
                return;
            }
            if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                audioRecordDetectorCallback.onDetect(false);
                return;
            }

            long nanoTime = System.nanoTime();
            long firstTime = System.currentTimeMillis();
            int nCount = 0;
            // nCount counts every read, while nSilentCount counts only full reads that sampled as
            // silent.
            int nSilentCount = 0;
            // 我们从录制开始500ms后再检测声音是否正常，如果多次检测2000ms没有出现正常声音的话，判断本次录制不正常
            while (keepAlive) {
                long now = System.currentTimeMillis();
                long duration = now - firstTime;
                // During the first 500 ms nothing is read; the thread sleeps in 100 ms steps.
                if (duration < DETECT_SKIP_DURATION) {
                    try {
                        Thread.sleep(100L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    continue;
                }
                if (duration > DETECT_TRY_DURATION) {
                    //超时之后，如果所有尝试都返回全为0的buffer，认为异常；
                    if (nSilentCount >= nCount - 1) {
                        bDetectSuccessful = false;
                    }
                    break;
                }

                int bytesRead = 0;
                // read blocks until the buffer is filled or an error occurs; a negative result is
                // an AudioRecord error code.
                bytesRead = audioRecord.read(byteBuffer, byteBuffer.capacity());
                nCount++;
                if (bytesRead == byteBuffer.capacity()) {
                    if (detectIsNothingRecorded(bytesRead, byteBuffer)) {
                        nSilentCount++;
                        continue;
                    }
                    bDetectSuccessful = true;
                    break;
                }
                Loge("AudioRecord.read failed: " + bytesRead);
                // Only ERROR_INVALID_OPERATION ends the loop; other short or failed reads mark
                // failure and keep trying until a sound buffer or the timeout decides.
                if (bytesRead == AudioRecord.ERROR_INVALID_OPERATION) {
                    keepAlive = false;
                }
                bDetectSuccessful = false;
            }

            try {
                audioRecord.stop();
            } catch (IllegalStateException e) {
                Loge("AudioRecord.stop failed: " + e.getMessage());
            }
            this.audioRecordDetectorCallback.onDetect(bDetectSuccessful);
        }
    }

    public interface AudioRecordListener {
        void onStop();
    }

    private AudioRecordListener audioRecordListener;

    /**
     * The listener is read when stopRecording runs, so it must be set before a detection ends to
     * receive that detection's onStop.
     */
    public void setAudioRecordListener(AudioRecordListener audioRecordListener) {
        this.audioRecordListener = audioRecordListener;
    }

    public static AudioRecordDetector createAudioRecordDetector(Context ctx) {
        return new AudioRecordDetector(ctx);
    }
}
