/*
 * Mixes several 16-bit PCM input streams into one output stream through a native mixer and passes
 * each mixed chunk, with a computed timestamp, to an optional render target. Lifecycle calls
 * (initMixer, addInputStream, startMixing, stopMixing, destroyMixer) are queued onto one
 * background handler thread, while newAudioDataReady runs on the producers' threads and copies
 * each frame into that stream's native write stream. The two sides share the input map under a
 * read/write lock and see mStatus through a volatile field. Streams with a start shift block until
 * the master stream's timestamp reaches that shift. The expected order is initMixer,
 * addInputStream, startMixing, then feeding frames, then stopMixing or destroyMixer.
 */
package com.vallenix.engine.record.compose;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.vallenix.engine.common.Logger;
import com.vallenix.engine.common.util.LogInfoStatistics;
import com.vallenix.engine.common.util.TimeCostTool;
import com.vallenix.engine.record.audio.AudioFrame;
import com.vallenix.engine.record.audio.IAudioTarget;
import com.vallenix.engine.record.codec.AVCodecBufferInfo;
import com.vallenix.engine.sdk.impl.MixerAudioStream;
import com.vallenix.engine.sdk.impl.audiotool.AudioCommonParam;
import com.vallenix.engine.sdk.impl.audiotool.AudioFileSource;
import com.vallenix.engine.sdk.impl.audiotool.CustomMixer;
import com.vallenix.engine.sdk.impl.audiotool.NativeWriteableStreamImpl;
import com.vallenix.engine.sdk.impl.audiotool.StreamCreater;
import com.vallenix.engine.sdk.impl.audiotool.StreamOperation;
import com.vallenix.engine.sdk.impl.audiotool.TutorAudioStream;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AudioMixer implements IAudioTarget {

    /**
     * UNINITIATED becomes INITIATED in initMixer, then MIXING in startMixing. stopMixing returns
     * it to INITIATED and destroyMixer to UNINITIATED. Input frames are accepted only while
     * MIXING.
     */
    public enum MixerStatus {
        STATUS_UNINITIATED,
        STATUS_INITIATED,
        STATUS_MIXING
    }

    public interface AudioMixerCallback {
        void onAudioMixerError(int errorId, String errorMessage);
        //true: mixer output stream completion
        //false：maybe some error occur...(invoke by stopMix)
        void onAudioMixerCompleted(boolean isMixCompletion);
    }

    private static final String TAG = "AudioMixer";
    /**
     * Passed to onAudioMixerError when startCustomMix returns a negative value.
     */
    private final int ERROR_START_MIX_FAILED = 0x0100;

    /**
     * Keyed by stream ID. It is written only on the background thread under the write lock and
     * read by producer threads under the read lock.
     */
    private HashMap<Integer, MixerInputStreamInfo> mInputStreamMap = new HashMap<>();
    private final ReentrantReadWriteLock mMixerLock = new ReentrantReadWriteLock(true);

    private CustomMixer mCustomMixer;
    private volatile MixerStatus mStatus = MixerStatus.STATUS_UNINITIATED;
    private AudioCommonParam mMixOutParam;
    private TutorAudioStream.NativeWriteableStream mMixerOutWriteStream;
    private IAudioTarget mAudioRenderTarget;
    private AudioMixerCallback mMixerCallback;

    private Handler mBgHandler;
    private HandlerThread mHandlerThrad;

    /**
     * Latest timestamp seen on the master stream. Other producer threads compare it with their
     * shift to decide whether to block.
     */
    private long mMasterStreamCurPtsInUs = 0;
    private boolean mGotFirstFrameOfMaster = false;
    private boolean mMixCompletion = false;
    /**
     * Timestamp given to the next output frame. It is seeded from the master's first frame and
     * advanced by newFrame for every chunk.
     */
    private long mMixerOutputLastPtsUs = 0;

    private TimeCostTool mTimeCostTool;

    /**
     * Per-input state: the native source stream, its mix settings, a lock that keeps writes and
     * teardown apart, and a one-shot latch that holds back a shifted stream.
     */
    public class MixerInputStreamInfo {
        private MixerAudioStream mAudioStreamParam;
        private CustomMixer.StreamMixParam mMixParam;

        private TutorAudioStream.NativeAudioSourceStream mNativeWriteStream;
        private Lock mLock = new ReentrantLock();
        /**
         * The count is 1, so one countDown releases every waiter for good. After that,
         * tryCondWaitWithPts returns at once.
         */
        CountDownLatch mCountDownLatch = new CountDownLatch(1);

        /**
         * The latch is released first, so a producer blocked in tryCondWaitWithPts can move on.
         * Holding mLock makes teardown wait for any pushData already running under the same lock.
         */
        public void destroyMixerNativeStream() {
            mLock.lock();
            mCountDownLatch.countDown();
            if (mNativeWriteStream != null) {
                mNativeWriteStream.destroyNativePtr();
            }
            mNativeWriteStream = null;
            mMixParam = null;
            mAudioStreamParam = null;
            mLock.unlock();
        }

        public void initMixerNativeWriteStream(MixerAudioStream stream) {
            // Channels times sample rate, e.g. 2 channels at 44100 Hz gives 88200.
            int bufferSize = stream.getNumChannels() * stream.getSampleRate();
            mMixParam = new CustomMixer.StreamMixParam(stream.getDriverMode(), stream.getChannelVolume(), stream.getDeleayTimeInMs());

            AudioCommonParam commonParam = new AudioCommonParam(stream.getSampleRate(),
                    stream.getNumChannels(),
                    AudioCommonParam.AudioCodecFormat.PCMINT16,
                    AudioCommonParam.AudioMuxFormat.NONE);

            // A stream with a file path gets a file-backed source. Only streams of the write type
            // are fed by newAudioDataReady.
            if(stream.getStreamFilePath() != null) {
                //audio file source stream
                mNativeWriteStream = StreamCreater.createNativeAudioSourceStream(new AudioFileSource(stream.getSampleRate(),
                        stream.getNumChannels(),
                        stream.getStreamFilePath()));
            } else {
                mNativeWriteStream = StreamCreater.createNativeAudioSourceAndWriteStream(commonParam, bufferSize, false);
            }

            // The native pointer must exist before addInputStream registers this stream with the
            // native mixer.
            mNativeWriteStream.createNativePtr();
            mAudioStreamParam = stream;
        }

        /**
         * Blocks the calling producer only while the master position is within [0, shift).
         * Example: shift 2,000,000 us and master at 500,000 us waits until tryNotifyAllWithPts
         * sees at least 2,000,000 or the stream is destroyed. An interrupt is printed and the
         * method returns.
         */
        public void tryCondWaitWithPts(long iCurPts) {
            try {
                if(null != mAudioStreamParam) {
                    //Master stream host the audio timeline, and should not wait for another stream started
                    if(mAudioStreamParam.getDriverMode() != 50) {
                        //fixme, currently use audio pts in us for compare condition...
                        if(iCurPts >= 0 && iCurPts < mAudioStreamParam.getShiftTimeOfMasterInUs()) {
                            Logger.d(TAG, "StreamId:" + mAudioStreamParam.getStreamID() + "await, cur masterStream's pts:" + iCurPts + " needStartPst:" + mAudioStreamParam.getShiftTimeOfMasterInUs() + " count:" + mCountDownLatch.getCount());
                            mCountDownLatch.await();
                            Logger.d(TAG, "StreamId:" + mAudioStreamParam.getStreamID() +  "wakeup");
                        }
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        /**
         * Releases the latch once the master position reaches a positive shift. A shift of 0 never
         * releases it, but then tryCondWaitWithPts never waits either.
         */
        public void tryNotifyAllWithPts(long pts) {
            if(null != mAudioStreamParam) {
                if(mAudioStreamParam.getDriverMode() != 50) {
                    if(mAudioStreamParam.getShiftTimeOfMasterInUs() > 0 && pts >= mAudioStreamParam.getShiftTimeOfMasterInUs()) {
                        mCountDownLatch.countDown();
                    }
                }
            }
        }

        public MixerAudioStream getAudioStreamParam() {
            return mAudioStreamParam;
        }

        public CustomMixer.StreamMixParam getMixParam() {
            return mMixParam;
        }

        public TutorAudioStream.NativeAudioSourceStream getNativeWriteStream() {
            return mNativeWriteStream;
        }

        public Lock getStreamLock() {
            return mLock;
        }
    }

    /**
     * Sink the native mixer writes mixed bytes into. It runs on whatever thread the native side
     * calls from.
     */
    public class WriteStreamImpl implements TutorAudioStream.WriteableStream {

        @Override
        public int streamWrite(byte[] buf) {
            //pass mixed data to next target
            if (mAudioRenderTarget != null) {
                AudioFrame frame = newFrame(buf, false);
                mAudioRenderTarget.newAudioDataReady(frame);
            }
            // Returns the full length even with no target, so all bytes count as consumed.
            return buf.length;
        }

        @Override
        public void writeCompletion() {
            Logger.d(TAG, "AudioMix stream write complete !!");
            // Set before the EOF frame is sent, so stopMixing later skips its own EOF frame and
            // callback.
            mMixCompletion = true;

            if (mAudioRenderTarget != null) {
                // The EOF frame carries one byte. In newFrame, 1/2 is 0 samples, so the timestamp
                // does not advance.
                byte[] buf = new byte[1];
                AudioFrame frame = newFrame(buf, true);//EOF frame
                mAudioRenderTarget.newAudioDataReady(frame);
            }

            logstatisticsMixTimeRecordEnd();

            // The completion callback is delivered on the background thread, or run at once if
            // already on it.
            runAsync(new Runnable() {
                @Override
                public void run() {
                    if (mMixerCallback != null) {
                        mMixerCallback.onAudioMixerCompleted(mMixCompletion);
                    }
                }
            });
        }

        @Override
        public int sizeCanBeWritten() {
            // Always reports 1 MiB free, so writers are never told to wait.
            return 1024 * 1024; //1M
        }
    }

    /**
     * With a null handler, a dedicated "AudioMix" thread is started and its looper is used for all
     * lifecycle work.
     */
    public AudioMixer(Handler bgHandler) {
        if(null == bgHandler) {
            mHandlerThrad = new HandlerThread("AudioMix");
            mHandlerThrad.start();
            mBgHandler = new Handler(mHandlerThrad.getLooper());
        } else {
            mBgHandler = bgHandler;
        }

        // Each start/end pair of a mixing session reports its cost as a "mixerFrameCost"
        // statistics event.
        mTimeCostTool = new TimeCostTool(0, new TimeCostTool.TimeCostTrigger() {
            @Override
            public void onTimeCostTrigger(long start, long end, long cost, long count) {
                HashMap<String, Long> params = new HashMap<>();
                params.put("mixerFrameCost", cost);
                LogInfoStatistics.OnEvent("mixerFrameCost", params);
            }
        });
    }

    private void logstatisticsMixTimeRecordEnd(){
        if(mTimeCostTool != null){
            mTimeCostTool.timeCostEnd();
        }
    }

    private void logstatisticsMixTimeRecordStart(){
        if(mTimeCostTool != null){
            mTimeCostTool.timeCostStart();
        }
    }

    /**
     * The frame gets the current output timestamp, then the clock moves ahead by the chunk's
     * duration. Example: 4096 bytes at 44100 Hz stereo gives 4096/2=2048 samples,
     * 2048*1e6/44100=46439.9, then /2=23219.9, cast to 23219 us. The halving uses integer division
     * first. mMixOutParam must be set, and null data gives a frame with no buffer or info.
     */
    private AudioFrame newFrame(byte[] data, boolean isEof) {
        AudioFrame frame = new AudioFrame();
        if(data != null) {
            frame.buffer = ByteBuffer.wrap(data);
            frame.info = new AVCodecBufferInfo();
            frame.info.presentationTimeUs = mMixerOutputLastPtsUs;
            frame.info.size = data.length;
            mMixerOutputLastPtsUs += (long) (frame.info.size/2 * 1000000.0f / mMixOutParam.getSampleRate()/* samples/s*/ / mMixOutParam.getNumChannels()/*chanel nums*/);
            frame.isRawData = true;
            frame.sampleRate = mMixOutParam.getSampleRate();
            frame.channelCount = mMixOutParam.getNumChannels();
            frame.bytePerSample = 2;//fixme,16 bit?
            if(isEof) {
                frame.info.flags = MediaCodec.BUFFER_FLAG_END_OF_STREAM;
            } else {
                frame.info.flags = 0;
            }
        }
        return frame;
    }

    /**
     * Copies the frame's remaining bytes, which advances the source buffer's position. An end
     * frame sends no data and signals completion on the native stream instead.
     */
    private void pushData(TutorAudioStream.NativeAudioSourceAndWriteStream stream, AudioFrame frame) {
        boolean isEndFrame = frame.isEof;
        byte[] data = new byte[0];
        if(frame.buffer != null) {
            data = new byte[frame.buffer.remaining()];
            frame.buffer.get(data);
        }
        if(!isEndFrame) {
            // This write waits until the native stream has room, unless mixing has stopped.
            StreamOperation.blockingWrite(stream, data, new StreamOperation.InterruptBlock() {
                @Override
                public boolean interruptFunction() {
                    // Checked again during the wait, so stopMixing's status change frees a
                    // producer stuck on a full native stream.
                    return mStatus != MixerStatus.STATUS_MIXING;
                }
            }, false);
        } else {
            stream.getWriteableStream().writeCompletion();
        }
    }

    /**
     * Runs inline when already on the handler's looper and posts otherwise. So nested calls from a
     * background task, such as destroyMixer calling stopMixing, run at once and in order.
     */
    private void runAsync(Runnable runnable) {
        if (Looper.myLooper() == mBgHandler.getLooper()) {
            runnable.run();
        } else {
            mBgHandler.post(runnable);
        }
    }

    /**
     * Holds the read lock while walking every input, so a concurrent clearAllInputStream cannot
     * change the map mid-walk.
     */
    private void updateSubStreamBlockStatus(long masterCurPtsInUs) {
        mMixerLock.readLock().lock();
        for (Integer i : mInputStreamMap.keySet()) {
            MixerInputStreamInfo info = mInputStreamMap.get(i);
            info.tryNotifyAllWithPts(masterCurPtsInUs);
        }
        mMixerLock.readLock().unlock();
    }

    /**
     * Returns 0 once the work is queued, and -1 only for a null stream. If the native mixer does
     * not exist when the task runs, the stream is only logged and dropped.
     */
    public int addInputStream(final MixerAudioStream stream) {
        if (stream == null) {
            Logger.w(TAG, "Input audio stream is null");
            return -1;
        }

        runAsync(new Runnable() {
            @Override
            public void run() {
                if(null != mCustomMixer) {
                    MixerInputStreamInfo streamInfo = new MixerInputStreamInfo();
                    streamInfo.initMixerNativeWriteStream(stream);
                    // The stream is registered with the native mixer before it is put into the
                    // map. Until then, frames for this ID are dropped in newAudioDataReady.
                    mCustomMixer.addAudioSource(stream.getStreamID(), streamInfo.getNativeWriteStream(), streamInfo.getMixParam());

                    mMixerLock.writeLock().lock();
                    mInputStreamMap.put(stream.getStreamID(), streamInfo);
                    mMixerLock.writeLock().unlock();
                    Logger.d(TAG, "AudioMixer addInputStream id:" + stream.getStreamID());
                } else {
                    Logger.d(TAG, "AudioMixer  customMixer is null, maybe destroyed");
                }
            }
        });

        return 0;
    }

    /**
     * Takes effect only from UNINITIATED. Calling it while initiated or mixing leaves the
     * callback, parameters and native objects unchanged.
     */
    public void initMixer(final AudioCommonParam mixOutParam,
                           final AudioMixerCallback mixerCallback,
                           final CustomMixer.CustomMixerParam mixParam) {

        runAsync(new Runnable() {
            @Override
            public void run() {

                if (mStatus == MixerStatus.STATUS_UNINITIATED) {
                    mMixerCallback = mixerCallback;
                    mMixOutParam = mixOutParam;

                    // Frees any native output stream or mixer still left from an earlier session
                    // before creating new ones.
                    if(null != mMixerOutWriteStream) {
                        mMixerOutWriteStream.destroyNativePtr();
                        mMixerOutWriteStream = null;
                    }

                    if(null != mCustomMixer) {
                        mCustomMixer.destroyNativePtr();
                        mCustomMixer = null;
                    }

                    mMixerOutWriteStream = new NativeWriteableStreamImpl(new WriteStreamImpl());
                    // The output sink is created here and handed to startCustomMix later, so
                    // startMixing depends on initMixer having run.
                    mMixerOutWriteStream.createNativePtr();

                    mCustomMixer = new CustomMixer();

                    mCustomMixer.createNativePtr();

                    if (mixParam != null) {
                        mCustomMixer.setMixerParam(mixParam);
                    }
                    mStatus = MixerStatus.STATUS_INITIATED;
                }

                Logger.d(TAG, "Audio Mixer init successfully !!");
            }
        });
    }

    @Override
    public void newAudioDataReady(final AudioFrame frame) {
        MixerInputStreamInfo inputStreamInfo = null;

        mMixerLock.readLock().lock();
        if (mStatus == MixerStatus.STATUS_MIXING) {
            // The lookup happens under the read lock. The write itself happens outside it, so one
            // blocked producer does not hold up the map.
            inputStreamInfo = mInputStreamMap.get(frame.streamID);
        }
        mMixerLock.readLock().unlock();

        if (inputStreamInfo != null) {
            MixerAudioStream stream = inputStreamInfo.getAudioStreamParam();

            if (frame != null) {
                //set output pts to decide if start other streams
                if(stream.isMaster()) {
                    // Each master frame moves the shared position forward and may release shifted
                    // streams waiting on their latch.
                    mMasterStreamCurPtsInUs = frame.info.presentationTimeUs;
                    updateSubStreamBlockStatus(mMasterStreamCurPtsInUs);

                    if(!mGotFirstFrameOfMaster) {
                        mGotFirstFrameOfMaster = true;
                        // The output timeline starts at the master's first timestamp instead of
                        // zero.
                        mMixerOutputLastPtsUs = frame.info.presentationTimeUs;
                    }
                } else {
                    // May block this producer until the master reaches this stream's shift.
                    inputStreamInfo.tryCondWaitWithPts(mMasterStreamCurPtsInUs);
                }

                // The per-stream lock keeps destroyMixerNativeStream from freeing the native
                // stream during pushData.
                inputStreamInfo.getStreamLock().lock();

                TutorAudioStream.NativeAudioSourceStream nativeAudioSourceStream = inputStreamInfo.getNativeWriteStream();

                if(null != nativeAudioSourceStream && nativeAudioSourceStream instanceof TutorAudioStream.NativeAudioSourceAndWriteStream) {
                    pushData((TutorAudioStream.NativeAudioSourceAndWriteStream)nativeAudioSourceStream, frame);
                }

                inputStreamInfo.getStreamLock().unlock();
            }
        }
    }

    public void initMixer(final AudioCommonParam mixOutParam, final AudioMixerCallback mixerCallback) {
        initMixer(mixOutParam, mixerCallback,null);
    }

    /**
     * Runs on the background thread. Each native stream is destroyed and the map is cleared under
     * the write lock, so readers never see freed entries.
     */
    private void clearAllInputStream() {
        runAsync(new Runnable() {
            @Override
            public void run() {
                mMixerLock.writeLock().lock();
                for (Integer i : mInputStreamMap.keySet()) {
                    MixerInputStreamInfo inputStreamInfo = mInputStreamMap.get(i);
                    inputStreamInfo.destroyMixerNativeStream();
                }

                mInputStreamMap.clear();  //must clear in lock
                mMixerLock.writeLock().unlock();

                Logger.d(TAG, "AudioMixer clearAllInputStream");
            }
        });
    }

    public void addAudioRenderTarget(final IAudioTarget audioTarget) {
        runAsync(new Runnable() {
            @Override
            public void run() {
                mAudioRenderTarget = audioTarget;
                Logger.d(TAG, "AudioMixer add mixing audio render target !");
            }
        });
    }

    /**
     * Runs in order: stop, clear inputs, free the native mixer, then reset callback, output
     * settings, target and completion flag. Because this runs on the handler thread, the nested
     * calls finish before the fields are reset.
     */
    public void destroyMixer() {
        runAsync(new Runnable() {
            @Override
            public void run() {

                stopMixing();
                clearAllInputStream();
                if(null != mCustomMixer) {
                    mCustomMixer.destroyNativePtr();
                    mCustomMixer = null;
                }

                mMixerCallback = null;
                mMixOutParam = null;
                mAudioRenderTarget = null;
                mMixCompletion = false;
                mStatus = MixerStatus.STATUS_UNINITIATED;

                Logger.d(TAG, "AudioMixer destroyed successfully !!");
            }
        });
    }

    /**
     * Does nothing unless at least one input exists. A negative result from startCustomMix reports
     * ERROR_START_MIX_FAILED and leaves the status unchanged.
     */
    public void startMixing() {
        runAsync(new Runnable() {
            @Override
            public void run() {
                if (mStatus != MixerStatus.STATUS_MIXING) {

                    if (mInputStreamMap.size() > 0) {  //fixme, 是否应该至少两路？
                        // The timer starts before the native start, so a failed start still leaves
                        // a timing started.
                        logstatisticsMixTimeRecordStart();

                        int ret = mCustomMixer.startCustomMix(mMixOutParam, mMixerOutWriteStream);
                        if(ret < 0) {
                            if(mMixerCallback != null) {
                                mMixerCallback.onAudioMixerError(ERROR_START_MIX_FAILED, "startCustomMix failed !!");
                            }
                            Logger.e(TAG, "AudioMixer startCustomMix failed !! ret:" + ret);
                        } else{
                            mStatus = MixerStatus.STATUS_MIXING;
                        }

                        Logger.d(TAG, "AudioMixer start mixing successfully !!");
                    }
                }
            }
        });
    }

    public void stopMixing() {
        runAsync(new Runnable() {
            @Override
            public void run() {
                if (mStatus == MixerStatus.STATUS_MIXING) {
                    // The status changes first, so new frames are dropped and blocked writes in
                    // pushData are interrupted before the native stop.
                    mStatus = MixerStatus.STATUS_INITIATED;

                    int ret = mCustomMixer.stopCustomMix();
                    if(ret < 0) {
                        Logger.e(TAG, "AudioMixer stopCustomMix failed !! ret:" + ret);
                    }

                    clearAllInputStream();

                    if(null != mCustomMixer) {
                        mCustomMixer.destroyNativePtr();
                        mCustomMixer = null;
                    }

                    if(null != mMixerOutWriteStream) {
                        mMixerOutWriteStream.destroyNativePtr();
                        mMixerOutWriteStream = null;
                    }

                    // If the mixer never reported completion, the target still gets an EOF frame
                    // and the callback gets false.
                    if(!mMixCompletion) {
                        if (mAudioRenderTarget != null) {
                            byte[] buf = new byte[1];
                            AudioFrame frame = newFrame(buf, true);//EOF frame
                            mAudioRenderTarget.newAudioDataReady(frame);
                        }
                        if (mMixerCallback != null) {
                            mMixerCallback.onAudioMixerCompleted(mMixCompletion);
                        }
                    }

                    Logger.d(TAG, "AudioMixer stop successfully ! ");
                }
            }
        });
    }
}
