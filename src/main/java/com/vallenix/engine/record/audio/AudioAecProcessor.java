/*
 * Runs echo cancellation over a recording session, then mixes the saved results into output
 * frames. Mic and speaker PCM arrive through the two on…PcmData methods and are posted to the
 * background handler. From there they are copied raw into the mic and speaker files while
 * streaming, and pushed into two native source streams that feed the AudioProcessPipeLineProxy.
 * The pipeline writes its processed output back through streamWrite into the record file. start
 * must run first to build the pipeline and open the files. stop asks the pipeline to flush; once
 * writeCompletion arrives, the files are closed and an AudioMixer replays them, passing each mixed
 * frame to the callback.
 */
package com.vallenix.engine.record.audio;

import android.os.Handler;

import com.vallenix.engine.common.Logger;
import com.vallenix.engine.record.codec.AVCodecBufferInfo;
import com.vallenix.engine.record.compose.AudioMixer;
import com.vallenix.engine.sdk.impl.MixerAudioStream;
import com.vallenix.engine.sdk.impl.audiotool.AudioCommonParam;
import com.vallenix.engine.sdk.impl.audiotool.AudioProcessPipeLineProxy;
import com.vallenix.engine.sdk.impl.audiotool.CustomMixer;
import com.vallenix.engine.sdk.impl.audiotool.StreamCreater;
import com.vallenix.engine.sdk.impl.audiotool.TutorAudioStream;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Implements WriteableStream so the pipeline's output stream can deliver processed bytes and its
 * end signal to this object.
 */
public class AudioAecProcessor implements IAudioAecProcessor, TutorAudioStream.WriteableStream {

    private static final String TAG = "AudioAecProcessor";

    /**
     * Error code passed to onAudioAecProcessFailed when any of the three session files cannot be
     * opened.
     */
    private final int ErrorCodeCreateFileFailed = 0x40001;
    private TutorAudioStream.NativeWriteableStream mWriteableStream;
    /**
     * Native source streams for speaker and mic input; null before start and after destroy, and
     * the PCM handlers skip input while they are null.
     */
    private TutorAudioStream.NativeAudioSourceAndWriteStream mSpeakerAudioStream;
    private TutorAudioStream.NativeAudioSourceAndWriteStream mMicAudioStream;
    private AudioProcessPipeLineProxy mAecProcessor;
    private IAudioAecProcessorCallback mAECProcessCallback;
    private Handler mBgHandler;
    private int mSampleRate;
    private int mChannelNums;
    private String mRootPath;
    /**
     * Set by destroy; while true, PCM tasks still queued on the handler drop their data.
     */
    private boolean mNeedStopAEC = false;
    private AudioMixer mAudioMixer;
    /**
     * True from start until mixing begins or failure is reported; it gates the file copies, and
     * clearing it before startMixingStreams keeps mixing from starting twice.
     */
    private boolean mNeedStreamingData = false;
    /**
     * Running presentation time in microseconds, advanced by newFrame for each frame it builds.
     */
    private long mMixerOutputLastPtsUs = 0;

    private AudioFileWriter mSpeakerWriter;
    private AudioFileWriter mRecordWriter;
    private AudioFileWriter mMicWriter;
    /**
     * Set when the pipeline calls writeCompletion, and cleared by start and destroy.
     */
    private boolean mFlushAecCache = false;
    private final int AudioMixDelayTimeThresholdInMs = 200; // Upper bound of the mixer delay time in ms.

    public AudioAecProcessor(Handler backgroundHandler, String rootPath, int sampleRate, int channelNums, IAudioAecProcessorCallback callback) {
        mBgHandler = backgroundHandler;
        mSampleRate = sampleRate;
        mChannelNums = channelNums;
        mRootPath = rootPath;
        mAECProcessCallback = callback;
    }

    /**
     * Begins the end-of-session flush by sending event 1 to the pipeline; the session then
     * continues in writeCompletion. If the pipeline failed to start there is nothing to flush, so
     * streaming ends here and completion is reported as unsuccessful.
     */
    private void flushAecCache() {
        Logger.i(TAG, "call flushAecCache !!");
        if (!mFlushAecCache && mAecProcessor != null) {
            mAecProcessor.sendEvent(1);
        } else if (mAecProcessor == null && mNeedStreamingData) {
            mNeedStreamingData = false;
            if (mAECProcessCallback != null) {
                mAECProcessCallback.onAudioAecProcessComplete(false);
            }
        }
    }

    /**
     * Builds the pipeline only when none exists, but opens fresh speaker, record and mic files on
     * every call.
     */
    private void initAecProcessor() {
        if (mAecProcessor == null) {
            Logger.i(TAG, "Init AEC processor !!");
            AudioCommonParam param = new AudioCommonParam(mSampleRate, mChannelNums,
                    AudioCommonParam.AudioCodecFormat.PCMINT16, AudioCommonParam.AudioMuxFormat.NONE);
            // Each source stream buffers 60000 ms of PCM in the session format.
            mSpeakerAudioStream = StreamCreater.createNativeAudioSourceAndWriteStream(param, param.audioMsToByteSize(60000), false);
            mSpeakerAudioStream.createNativePtr();
            mMicAudioStream = StreamCreater.createNativeAudioSourceAndWriteStream(param, param.audioMsToByteSize(60000), false);
            mMicAudioStream.createNativePtr();
            AudioCommonParam audioCommonParam = new AudioCommonParam(mSampleRate, mChannelNums);
            mAecProcessor = new AudioProcessPipeLineProxy();
            mAecProcessor.createNativePtr();
            // The output stream wraps this object, so processed data lands in streamWrite and the
            // end signal in writeCompletion.
            mWriteableStream = StreamCreater.createNativeWriteableStream(this);
            mWriteableStream.createNativePtr();

            int Ret = mAecProcessor.startAudioProcessPipeLineProxy(mMicAudioStream, mSpeakerAudioStream, mWriteableStream, audioCommonParam, 1, new AudioProcessPipeLineProxy.PipeLineCallback() {
                @Override
                public void onUpdateSpeakerGain(float gain) {
                    // Reads the field when the gain arrives, so a listener set later through
                    // setAudioGainUpdateCallback still receives updates.
                    if (mAudioGainUpdateCallback != null) {
                        mAudioGainUpdateCallback.onSpeakerAudioUpdateGain(gain);
                    }
                }
            });
            // On failure only the proxy is released; the source streams stay and keep accepting
            // PCM, and flushAecCache later sees the null proxy and reports failure.
            if (Ret < 0) {
                Logger.e(TAG, "startAudioProcessPipeLineProxy false ");
                mAecProcessor.destroyNativePtr();
                mAecProcessor = null;
            }
        }
        // Files are opened even if the pipeline failed; if a later open throws, the writers
        // already opened are closed and nulled so no handle stays open.
        try {
            mSpeakerWriter = new AudioFileWriter(mRootPath, "speaker");
            mRecordWriter = new AudioFileWriter(mRootPath, "record");
            mMicWriter = new AudioFileWriter(mRootPath, "mic");
        } catch (FileNotFoundException e) {
            if (mSpeakerWriter != null) {
                mSpeakerWriter.stopAudioStream();
                mSpeakerWriter = null;
            }

            if (mRecordWriter != null) {
                mRecordWriter.stopAudioStream();
                mRecordWriter = null;
            }

            if (mMicWriter != null) {
                mMicWriter.stopAudioStream();
                mMicWriter = null;
            }
            if (mAECProcessCallback != null) {
                mAECProcessCallback.onAudioAecProcessFailed(ErrorCodeCreateFileFailed, "Create mSpeakerWriter or mProcessedMicrophoneWrirter failed");
            }
            e.printStackTrace();
        }
    }

    /**
     * Wraps PCM16 bytes as a raw frame stamped with the running timestamp; null data yields a
     * frame with no buffer or info and leaves the timestamp unchanged.
     */
    private AudioFrame newFrame(final byte[] data, boolean isEndOfStream) {
        AudioFrame frame = new AudioFrame();
        if (data != null) {
            frame.buffer = ByteBuffer.wrap(data);
            frame.info = new AVCodecBufferInfo();
            frame.info.presentationTimeUs = mMixerOutputLastPtsUs;
            frame.info.size = data.length;
            // Example: 4096 bytes at 44100 Hz stereo gives 2048 samples × 1e6 / 44100 / 2 ≈ 23219
            // µs added; size/2 is integer division, so an odd trailing byte is ignored.
            float ratio = frame.info.size/2*1000000f;
            mMixerOutputLastPtsUs += (long) (ratio / mSampleRate / mChannelNums);
            frame.isRawData = true;
            frame.sampleRate = mSampleRate;
            frame.channelCount = mChannelNums;
            frame.bytePerSample = 2;  //Audio aec process only support PCM INT16
            // Flag 4 marks the end-of-stream frame; every other frame carries 0.
            if (isEndOfStream) {
                frame.info.flags = 4;
            } else {
                frame.info.flags = 0;
            }
        }
        return frame;
    }

    /**
     * Posted so the mixer is torn down after its own callback returns; the writers are only
     * dereferenced because startMixingStreams already closed them.
     */
    private void releaseMixer() {
        Logger.i(TAG, "call release Mixer !!");
        runAsync(new Runnable() {
            @Override
            public void run() {
                Logger.i(TAG, "run  release Mixer !!");
                mRecordWriter = null;
                mSpeakerWriter = null;
                mMicWriter = null;
                if (mAudioMixer != null) {
                    mAudioMixer.stopMixing();
                    mAudioMixer.destroyMixer();
                    mAudioMixer = null;
                }
            }
        });
    }

    /**
     * With a null handler the runnable is dropped, so start, stop, destroy and all PCM input then
     * do nothing.
     */
    private void runAsync(Runnable runnable) {
        if (mBgHandler != null) {
            mBgHandler.post(runnable);
        }
    }

    /**
     * Closes the three files first so their contents are complete before the mixer reads them back
     * by path; needs a live pipeline and open writers.
     */
    private void startMixingStreams() {
        Logger.i(TAG, "run startMixingStreams  !!");
        if (mSpeakerWriter != null) {
            mSpeakerWriter.stopAudioStream();
        }

        if (mRecordWriter != null) {
            mRecordWriter.stopAudioStream();
        }

        if (mMicWriter != null) {
            mMicWriter.stopAudioStream();
        }
        // This status snapshot decides both the delay and which files are mixed.
        AudioProcessPipeLineProxy.PipeLineInfo pipeLineInfo = mAecProcessor.getStatus();
        mAudioMixer = new AudioMixer(mBgHandler);
        mAudioMixer.initMixer(new AudioCommonParam(mSampleRate, mChannelNums), new AudioMixer.AudioMixerCallback() {
            @Override
            public void onAudioMixerCompleted(boolean success) {
                Logger.i(TAG, "onAudioMixerCompleted");
                releaseMixer();
                if (mAECProcessCallback != null) {
                    mAECProcessCallback.onAudioAecProcessComplete(success);
                }
            }

            @Override
            public void onAudioMixerError(int errorCode, String errorMsg) {
                Logger.i(TAG, "run onAudioMixerError  !!");
                releaseMixer();
                if (mAECProcessCallback != null) {
                    mAECProcessCallback.onAudioAecProcessComplete(false);
                }
            }
        }, new CustomMixer.CustomMixerParam(pipeLineInfo.getStatus()));

        // Clamps the pipeline delay to 0..200 ms: 350 becomes 200, -20 becomes 0, 120 stays 120.
        int DelayTime = Math.min(AudioMixDelayTimeThresholdInMs, pipeLineInfo.getDelayTimeMs());
        DelayTime = Math.max(0, DelayTime);
        // With recording quality 2 and a delay status other than 1, only the raw mic file is mixed
        // and the speaker file is not used.
        if (pipeLineInfo.getRecQuality() == 2
                && pipeLineInfo.getDelayStatus() != 1) {
            Logger.d(TAG, "getDelayStatus():" + pipeLineInfo.getDelayStatus() + " getRecQuality()=" + pipeLineInfo.getRecQuality() + " use origin mic dataa !");
            MixerAudioStream micMixerStream = new MixerAudioStream.MixerAudioStreamBuilder(mSampleRate, mChannelNums, 1).setDriverMode(50).setDeleayTimeInMs(DelayTime).setStreamFilePath(mMicWriter.getAudioFilePath()).build();
            mAudioMixer.addInputStream(micMixerStream);
        } else {
            Logger.d(TAG, "getstatus from pipelineprocessor getDelayStatus():" + pipeLineInfo.getDelayStatus() + " getRecQuality():" + pipeLineInfo.getRecQuality());
            // Otherwise the speaker file is the master stream, and the mic side uses the processed
            // record file, or the raw mic file when quality is 2 (here meaning the delay status is
            // 1).
            String recFilePath = mRecordWriter.getAudioFilePath();
            if (pipeLineInfo.getRecQuality() == 2) {
                recFilePath = mMicWriter.getAudioFilePath();
            }

            MixerAudioStream speakStream = new MixerAudioStream.MixerAudioStreamBuilder(mSampleRate, mChannelNums, 2).setDriverMode(101).setStreamFilePath(mSpeakerWriter.getAudioFilePath()).setDeleayTimeInMs(DelayTime).setMarkAsMaster(true).build();
            MixerAudioStream micMixerStream = new MixerAudioStream.MixerAudioStreamBuilder(mSampleRate, mChannelNums, 1).setDriverMode(100).setDeleayTimeInMs(DelayTime).setStreamFilePath(recFilePath).build();

            mAudioMixer.addInputStream(speakStream);
            mAudioMixer.addInputStream(micMixerStream);
        }
        // Mixed frames go to the session callback while one is set; destroy clears it.
        mAudioMixer.addAudioRenderTarget(new IAudioTarget() {
            @Override
            public void newAudioDataReady(AudioFrame audioFrame) {
                if (mAECProcessCallback != null) {
                    mAECProcessCallback.onAudioAecProcessedData(audioFrame);
                }
            }
        });
        mAudioMixer.startMixing();
    }

    @Override
    public void destroy() {
        Logger.i(TAG, "call destroy  !!");
        runAsync(new Runnable() {
            @Override
            public void run() {
                Logger.i(TAG, "run  destroy  !!");
                if (mAecProcessor != null) {
                    mAecProcessor.stopAudioProcessPipeLineProxy();
                    mAecProcessor.destroyNativePtr();
                    mAecProcessor = null;
                }
                if (mSpeakerAudioStream != null) {
                    mSpeakerAudioStream.getWriteableStream().writeCompletion();
                }
                if (mMicAudioStream != null) {
                    mMicAudioStream.getWriteableStream().writeCompletion();
                }
                if (mSpeakerAudioStream!=null){
                    mSpeakerAudioStream.destroyNativePtr();
                    mSpeakerAudioStream = null;
                }
                if (mMicAudioStream!=null){
                    mMicAudioStream.destroyNativePtr();
                    mMicAudioStream = null;
                }
                if (mWriteableStream!=null){
                    mWriteableStream.destroyNativePtr();
                    mWriteableStream=null;
                }

                mAECProcessCallback = null;
                mFlushAecCache = false;
                mNeedStopAEC = true;
                mNeedStreamingData = false;
                mAudioGainUpdateCallback = null;
            }
        });
    }

    @Override
    public void start() {
        Logger.i(TAG, "call start !!");
        runAsync(new Runnable() {
            @Override
            public void run() {
                Logger.i(TAG, "running start !!");
                initAecProcessor();
                mFlushAecCache = false;
                mNeedStreamingData = true;
            }
        });
    }

    @Override
    public void stop() {
        Logger.i(TAG, "call stop !!  !!");
        runAsync(new Runnable() {
            @Override
            public void run() {
                Logger.i(TAG, "running  stop !!  !!");
                if (!mFlushAecCache) {
                    flushAecCache();
                } else {
                    if (mNeedStreamingData) {
                        mNeedStreamingData = false;
                        startMixingStreams();
                    }
                }
            }
        });
    }

    @Override
    public int streamWrite(byte[] data) {
        if (mNeedStreamingData && mRecordWriter != null) {
            try {
                mRecordWriter.writeAudioFrame(data);
            } catch (IOException ex) {
                Logger.e(TAG, "Writer audio data to record file failed, abandon record data !!");
                ex.printStackTrace();
            }
        }
        return data.length;
    }

    @Override
    public void onRecordedPcmData(byte[] data, int offset, int size) {
        runAsync(new Runnable() {
            @Override
            public void run() {
                if (mMicAudioStream != null && !mNeedStopAEC) {
                    // The raw file copy is taken only while streaming, but the pipeline keeps
                    // receiving mic data after that until destroy.
                    if (mMicWriter != null && mNeedStreamingData) {
                        try {
                            mMicWriter.writeAudioFrame(data);
                        } catch (IOException ex) {
                            Logger.w(TAG, "Write  MIC data failed!! Abandon Speaker data !!");
                            ex.printStackTrace();
                        }
                    }
                    int ret = mMicAudioStream.getWriteableStream().streamWrite(data);
                    if (ret < 0) {
                        Logger.e(TAG, "Write Record stream to audio processPipeLine failed !!");
                    }
                }
            }
        });
    }

    @Override
    public void onSpeakerPcmData(byte[] data, int offset, int size) {
        runAsync(new Runnable() {
            @Override
            public void run() {
                if (mSpeakerAudioStream != null && !mNeedStopAEC) {
                    if (mSpeakerWriter != null && mNeedStreamingData) {
                        try {
                            mSpeakerWriter.writeAudioFrame(data);
                        } catch (IOException ex) {
                            Logger.w(TAG, "Write Speaker data failed!! Abandon Speaker data !!");
                            ex.printStackTrace();
                        }
                    }
                    int ret = mSpeakerAudioStream.getWriteableStream().streamWrite(data);
                    if (ret < 0) {
                        Logger.e(TAG, "Write Speaker stream to audio processPipeLine failed !!");
                    }
                }
            }
        });
    }

    /**
     * Listener for speaker gain updates from the pipeline; written only on the handler thread.
     */
    private AudioGainUpdateCallback mAudioGainUpdateCallback = null;
    public interface AudioGainUpdateCallback {
        void onSpeakerAudioUpdateGain(float gain);
    }

    /**
     * The assignment is posted so it stays ordered with destroy, which clears the listener.
     */
    public void setAudioGainUpdateCallback(AudioGainUpdateCallback callback) {
        runAsync(new Runnable() {
            @Override
            public void run() {
                mAudioGainUpdateCallback = callback;
            }
        });
    }

    @Override
    public int sizeCanBeWritten() {
        return 1024 * 1024;
    }

    @Override
    public void writeCompletion() {
        runAsync(new Runnable() {
            @Override
            public void run() {
                Logger.i(TAG, "running writeCompletion !!");
                if (!mFlushAecCache) {
                    mFlushAecCache = true;
                    if (mNeedStreamingData) {
                        mNeedStreamingData = false;
                        startMixingStreams();
                    }
                }
            }
        });
    }
}
