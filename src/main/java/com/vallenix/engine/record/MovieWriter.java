/*
 * Records rendered frames and audio into an IMediaMuxer while sitting at the end of a render
 * chain. Callers set the audio and video formats, then startRecord adds the tracks, starts the
 * muxer and opens the encoders. Video takes one of two paths: a GL executor that draws each frame
 * into the hardware encoder's input surface, or an OutputBufferFilter whose pixel buffers are fed
 * to a software encoder. Encoded output returns through onMediaData and is written to the matching
 * track, and AAC packets can also be copied out with an ADTS header. Input is stamped relative to
 * the start time minus paused time, and stopRecord closes that gate before tearing down the
 * encoders and then the muxer.
 */
package com.vallenix.engine.record;

import android.media.MediaCodecInfo;
import android.opengl.GLES20;
import android.os.SystemClock;

import com.vallenix.engine.common.Logger;
import com.vallenix.engine.common.util.LogInfoStatistics;
import com.vallenix.engine.common.util.TimeCostTool;
import com.vallenix.engine.record.audio.AudioFrame;
import com.vallenix.engine.record.audio.IAudioTarget;
import com.vallenix.engine.record.codec.AVCodecBufferInfo;
import com.vallenix.engine.record.codec.AVMediaFormat;
import com.vallenix.engine.record.codec.FFVideoEncode;
import com.vallenix.engine.record.codec.HWAudioEncode;
import com.vallenix.engine.record.codec.HWVideoEncode;
import com.vallenix.engine.record.codec.IAVCodec;
import com.vallenix.engine.record.codec.IMediaDataCallBack;
import com.vallenix.engine.render.base.Frame;
import com.vallenix.engine.render.base.GLRenderContext;
import com.vallenix.engine.render.base.RenderChain;
import com.vallenix.engine.render.executor.BaseRenderConfig;
import com.vallenix.engine.render.executor.GLRenderExecutor;
import com.vallenix.engine.render.executor.VideoRenderConfig;
import com.vallenix.engine.render.executor.VideoRenderExecutor;
import com.vallenix.engine.render.filter.BaseFilter;
import com.vallenix.engine.render.filter.OutputBufferFilter;
import com.vallenix.engine.sdk.api.AACDataCallback;
import com.vallenix.engine.sdk.impl.EngineManager;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.ContextUtils;
import org.webrtc.ThreadUtils;

public class MovieWriter extends RenderChain implements IAudioTarget, IMediaDataCallBack, OutputBufferFilter.OutputBufferCallback {
    private static final String TAG = "MovieWriter";
    /**
     * Used as the AAC encoder's "max-input-size", so one raw audio block may be up to 102400
     * bytes.
     */
    public static final int AUDIO_ENC_BLOCK_SIZE = 1024 * 100;

    private OutputBufferFilter mOutputFilter;

    /**
     * Defaults that stay in use until setVideoFormat overwrites them from the format's "width",
     * "height" and "bitrate".
     */
    private int mEncWidth = 720;
    private int mEncHeight = 1280;
    private int mVideoBitrate = 2048 * 1024;
    /**
     * Sample rate and channel count feed both the ADTS header and the step between raw-audio
     * timestamps; setAudioFormat overwrites them.
     */
    private int mSampleRate = 16000;
    private int mChannelNum = 1;
    private int mAudioBitrate = 48000;

    /**
     * Track indexes returned by the muxer's addTrack; -1 means there is no such track, and
     * stopRecord restores -1.
     */
    private int mAudioTrackIndex = -1;
    private int mVideoTrackIndex = -1;

    private IMediaMuxer mMediaMuxer;
    private IAVCodec mVideoEncoder;
    private IAVCodec mAudioEncoder;

    private AVMediaFormat mVideoFormat;
    private AVMediaFormat mAudioFormat;

    /**
     * executorLock guards mVideoRenderExecutor, muxerLock guards the muxer and its started flag,
     * and each encoder lock guards its encoder. This keeps input threads from using an encoder or
     * muxer while stopRecord is closing it.
     */
    private Object executorLock = new Object();
    private Object muxerLock = new Object();
    private Object videoEncoderLock = new Object();
    private Object audioEncoderLock = new Object();
    private boolean mMuxerStarted = false;
    private VideoRenderExecutor mVideoRenderExecutor;

    // first choice use HW video codec, otherwise SW video codec
    private boolean mPreferHardwareCodec = true;
    /**
     * Long.MIN_VALUE marks each timestamp as unset, and all of these are read and written under
     * tsLock. Once mStartEncodeTime is set, audio and video input is let through.
     */
    private Object tsLock = new Object();
    private long mStartEncodeTime = Long.MIN_VALUE;
    private long mAudioEncodeTimestamp = Long.MIN_VALUE;
    private long mVideoStartTime = Long.MIN_VALUE;
    private long mVideoBaseTs = Long.MIN_VALUE;
    /**
     * Holds a real value only while paused; mPauseIntervalSum adds up finished pauses in
     * milliseconds.
     */
    private long mLastPauseTime = Long.MIN_VALUE;
    private long mPauseIntervalSum = 0;

    /**
     * Counts encoded video packets written, under frameCountLock, for the fps figure in
     * stopRecord.
     */
    private long fileFrameCount = 0;
    private Object frameCountLock = new Object();
    private int duration = 0;
    private boolean isPaused = false;
    private float writerFPS = 0.0f;

    // encode
    private int encodeType = 0; // 0(software buffer path), 1(hardware surface path)

    /**
     * create Video and audio Format
     */
    public static AVMediaFormat createVideoEncodeFormat(int width, int height, int bitrate, int fps, int gop, int rotate) {
        // The color format is the surface one, so this format expects input through an encoder
        // input surface.
        AVMediaFormat format = AVMediaFormat.createVideoFormat("video/avc", width, height);
        format.setInteger("color-format", MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger("bitrate", bitrate);
        format.setInteger("frame-rate", fps);

        // "i-frame-interval" is in seconds, derived from a gop given in frames. At 30 fps, gop 60
        // gives 2 and gop 45 gives 1 by integer division; any gop from 1 to fps-1 gives 1, and gop
        // 0 or less gives 0. The raw gop is also kept under "key-gop".
        if (gop >= fps) {
            format.setInteger("i-frame-interval", gop / fps);
        } else if (gop > 0) {
            format.setInteger("i-frame-interval", 1);
        } else {
            format.setInteger("i-frame-interval", 0);
        }
        format.setInteger("key-gop", gop);
        format.setInteger("rotation-degrees", rotate);
        Logger.i(TAG, "width:" + width + ", height:" + height + ", bitrate:" + bitrate +
                ", I Frame Interval: " + format.getInteger("i-frame-interval") +
                ", gop: " + gop + ", rotate: " + rotate);
        return format;
    }

    public static AVMediaFormat createAudioEncodeFormat(int samplerate, int channel, int audioBitrate) {
        // AAC-LC at the given rate and channel count; createAndStartEncoder opens the audio
        // encoder with the format passed to setAudioFormat.
        AVMediaFormat format = AVMediaFormat.createAudioFormat("audio/mp4a-latm", samplerate, channel);
        format.setInteger("bitrate", audioBitrate);
        format.setInteger("aac-profile", MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        format.setInteger("max-input-size", AUDIO_ENC_BLOCK_SIZE);
        return format;
    }

    /**
     * Chosen by mPreferHardwareCodec, which createAndStartEncoder clears after a failed open so
     * that the retry builds FFVideoEncode.
     */
    private IAVCodec createVideoEncoder() {
        if (mPreferHardwareCodec) {
            return new HWVideoEncode();
        } else {
            return new FFVideoEncode();
        }
    }

    /**
     *  build audio packet head (ADTS)
     */
    public void addADTStoPacket(byte[] data, int datalen) {
        // Writes the 7-byte ADTS header into data[0..6]. datalen must be the full packet length
        // including these 7 bytes, and the profile field stores the profile minus one.
        int profile = 2; //AAC LC
        // The frequency index is looked up from mSampleRate; a rate outside the ADTS table falls
        // back to 8 (16KHz).
        int freqIdx = adtsFreqIndex(mSampleRate);
        int chanCfg = mChannelNum;

        // The 0xFFF sync word, followed by MPEG-4, layer 0 and no CRC.
        data[0] = (byte) 0xFF;
        data[1] = (byte) 0xF1;

        // Example for mono at 16000 Hz with a 207-byte packet: data[2] = (1<<6)+(8<<2)+0 = 0x60,
        // data[3] = (1<<6)+0 = 0x40, data[4] = 207>>3 = 25, and data[5] = (7<<5)+0x1F = 0xFF. The
        // 13-bit length is spread over bytes 3 to 5.
        data[2] = (byte) (((profile - 1) << 6) + (freqIdx << 2) + (chanCfg >> 2));
        data[3] = (byte) (((chanCfg & 3) << 6) + (datalen >> 11));
        data[4] = (byte) ((datalen & 0x7FF) >> 3);
        // The all-ones buffer fullness spans the low bits of byte 5 and the top of byte 6. 0xFC
        // leaves the frame-count field at zero, which means one raw block.
        data[5] = (byte) (((datalen & 7) << 5) + 0x1F);
        data[6] = (byte) 0xFC;
    }

    private static int adtsFreqIndex(int sampleRate) {
        // The array follows the ADTS sampling frequency table, so a rate's position in it is the
        // header field value.
        int[] rates = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
        for (int i = 0; i < rates.length; i++) {
            if (rates[i] == sampleRate) {
                return i;
            }
        }
        return 8;
    }

    /**
     * Returns true unless the JSON carries "enableHardwareCodec" set to false. Null input,
     * malformed JSON or any other throwable all keep the hardware preference.
     */
    private boolean EnableHardWareCodecFormEngineParams(String engineParams) {
        boolean result = true;
        if (engineParams == null) {
            Logger.e(TAG, "MovieWriter.EnableHardWareCodecFormEngineParams: engineParams is null, set default param : enable HW codec");
            return result;
        }

        JSONObject obParams;
        try {
            obParams = new JSONObject(engineParams);
            if (obParams.has("enableHardwareCodec")) {
                result = obParams.getBoolean("enableHardwareCodec");
            }
        } catch (JSONException e) {
            result = true;
            Logger.e(TAG, "VideoEffectUtil.setConfigFromEngineParams: JSONException:" + e.toString());
        }  catch (Throwable e) {
            result = true;
        }

        return result;
    }

    /**
     * Only the codec preference is read here; formats and encoders come later through
     * setAudioFormat, setVideoFormat and startRecord.
     */
    public MovieWriter() {
        // read the HW codec preference from engine params
        mPreferHardwareCodec = EnableHardWareCodecFormEngineParams(EngineManager.getInstance().GetEngineParams());
    }

    /**
     * Called by startRecord after the muxer has started. It opens the video encoder, picks the
     * surface or buffer input path, and opens the audio encoder. It then resets all counters and
     * sets the start time last, which is what lets input through.
     */
    private void createAndStartEncoder() {
        //alloc encoder
        if (mVideoEncodeEnabled) {
            synchronized (videoEncoderLock) {
                // Two attempts are made. If the first throws, the hardware preference is dropped
                // so the second builds FFVideoEncode; a second failure only logs and leaves the
                // loop.
                int retryCount = 2;
                while (retryCount > 0) {
                    try {
                        mVideoEncoder = createVideoEncoder();
                        mVideoEncoder.setCallBack(this);
                        // The encoder gets a copy with rotation zeroed, so frames are encoded
                        // upright. onMediaFormatChange later puts the real rotation from mRotate
                        // back into the muxer track.
                        AVMediaFormat format = new AVMediaFormat(mVideoFormat);
                        if (format.containsKey("rotation-degrees")) {
                            format.setInteger("rotation-degrees", 0);
                        }
                        mVideoEncoder.openCodec("video/avc", format, null, true);
                        mVideoEncoder.start();
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (mPreferHardwareCodec) {
                            mPreferHardwareCodec = false;
                        }
                        Logger.e(TAG, "create video format and audio record failed" + " retryCount: " + retryCount);
                        retryCount--;
                    }
                }
            }

            // Tested after the retry loop, so the path matches whichever encoder actually opened.
            // On the surface path, an executor with its own thread draws each frame into the
            // encoder's input surface. It shares the render EGL context so that frame textures are
            // visible there.
            if (mPreferHardwareCodec) {
                mVideoRenderExecutor = new VideoRenderExecutor();
                mVideoRenderExecutor.setCallback(mExecutorCallback);
                BaseRenderConfig baseRenderConfig = new VideoRenderConfig(mVideoEncoder.getInputSurface(), false, mEncWidth, mEncHeight);
                baseRenderConfig.updateEglContext(GLRenderContext.getSharedContext());
                mVideoRenderExecutor.start(baseRenderConfig);
                encodeType = 1;
            } else {
                // On the buffer path, the output filter is created and attached on the render
                // thread, and its readbacks arrive in onBufferReady.
                executeOnRenderThread(new Runnable() {
                    @Override
                    public void run() {
                        mOutputFilter = new OutputBufferFilter(mEncWidth, mEncHeight, MovieWriter.this);
                        addTarget(mOutputFilter);

                    }
                });
                encodeType = 0;
            }
        }

        if (mAudioEncodeEnabled) {
            // Audio always uses the hardware AAC encoder, opened with the format from
            // setAudioFormat.
            mAudioEncoder = new HWAudioEncode();
            mAudioEncoder.setCallBack(this);
            mAudioEncoder.openCodec("audio/mp4a-latm", mAudioFormat, null, true);
            mAudioEncoder.start();
        }

        mFrameCount = 0;
        renderCnt = 0;

        // Everything is reset under tsLock, and mStartEncodeTime is set in the same block. Input
        // callbacks therefore see either the old stopped state or a fully reset one.
        synchronized (tsLock) {
            mStartEncodeTime = SystemClock.elapsedRealtime();
            mAudioEncodeTimestamp = Long.MIN_VALUE;
            mVideoStartTime = Long.MIN_VALUE;
            mVideoBaseTs = Long.MIN_VALUE;
            mLastPauseTime = Long.MIN_VALUE;

            mPauseIntervalSum = 0;
            isPaused = false;
            fileFrameCount = 0;
            duration = 0;
            writerFPS = 0.0f;
        }

        Logger.i(TAG, "mVideoEncodeEnabled:" + mVideoEncodeEnabled + " mAudioEncodeEnabled:" + mAudioEncodeEnabled + " mPreferHardwareCodec:" + mPreferHardwareCodec);
    }

    /**
     * Wall time since start in milliseconds, including paused time; returns 0 before start and
     * after stopRecord.
     */
    public long getRecordProgressMs() {
        if (mStartEncodeTime == Long.MIN_VALUE) {
            return 0;
        }
        return SystemClock.elapsedRealtime() - mStartEncodeTime;
    }

    /**
     * Stamps and routes one audio frame: raw PCM goes to the AAC encoder, while an already-encoded
     * frame is written straight to the audio track. Frames that arrive before start or during a
     * pause are dropped.
     */
    @Override
    public void newAudioDataReady(AudioFrame audioFrame) {
        // skip until recording has started
        synchronized (tsLock) {
            if (mStartEncodeTime == Long.MIN_VALUE) {
                return;
            }
            //paused
            if (mLastPauseTime != Long.MIN_VALUE) {
                return;
            }
            // With mUserFrameTime set, the frame's own presentationTimeUs is kept.
            if (!mUserFrameTime) {
                // The first timestamp is the elapsed time since start in microseconds, moved back
                // by the frame's delayMs. For example, 2000 ms elapsed with a 40 ms delay gives
                // 1960000 us; later frames only add their duration to it.
                if (mAudioEncodeTimestamp == Long.MIN_VALUE) {
                    mAudioEncodeTimestamp = (SystemClock.elapsedRealtime() - mStartEncodeTime) * 1000;
                    mAudioEncodeTimestamp -= audioFrame.delayMs * 1000;
                }

                audioFrame.info.presentationTimeUs = mAudioEncodeTimestamp;
                // Assumes 16-bit interleaved PCM: size/(2*channels) samples, e.g. 3200 bytes mono at
                // 16000 Hz adds 100000 us. Pause time is not subtracted here, unlike the video timestamps.
                mAudioEncodeTimestamp += (long) ((audioFrame.info.size / (2 * mChannelNum)) * 1000000.f / mSampleRate);
            }
        }

        // The size checks only log; the frame is still passed on.
        if (audioFrame.isRawData) {
            if (audioFrame.info.size > 19200) {
                Logger.d(TAG, "Audio push raw data is big than 19200, audioFrame.info.size:" +audioFrame.info.size);
            }
            synchronized (audioEncoderLock) {
                if (mAudioEncoder != null) {
                    mAudioEncoder.sendData(audioFrame.buffer, audioFrame.info);
                }
            }
        } else {
            // Encoded input is written under muxerLock as long as a muxer is set.
            synchronized (muxerLock) {
                if (mMediaMuxer != null) {
                    if (audioFrame.info.size > 1024) {
                        Logger.d(TAG, "Audio encode size big than 1024, audioFrame.info.size:" +audioFrame.info.size);
                    }
                    mMediaMuxer.writeSampleData(mAudioTrackIndex, audioFrame.buffer, audioFrame.info);
                }
            }
        }
    }

    /**
     * Entry point for each rendered frame, and every path must release the frame. Early returns
     * and a missing executor call unLock, the surface path unlocks after drawing in onDraw, and
     * the buffer path calls fakeUnlock before passing the frame to targets.
     */
    @Override
    public void newFrameReady(final Frame frame, int texIdx) {
        synchronized (tsLock) {
            if (mStartEncodeTime == Long.MIN_VALUE) {
                frame.unLock();
                return;
            }
            //paused
            if (mLastPauseTime != Long.MIN_VALUE) {
                frame.unLock();
                return;
            }
            if (!mUserFrameTime) {
                // The timestamp is in nanoseconds, taken from elapsed time minus pauses. For
                // example, start at 10000 ms, now 15000 ms and 1000 ms paused gives 4000 ms, or
                // 4000000000 ns.
                frame.timeStampNs =
                        (SystemClock.elapsedRealtime() - mStartEncodeTime - mPauseIntervalSum) * 1000000;
            }
        }

        if (mPreferHardwareCodec) {
            synchronized (executorLock) {
                if (mVideoRenderExecutor != null) {
                    // The executor draws on another thread and context, so the GPU work that
                    // produced this texture must finish before that thread samples it.
                    GLES20.glFinish();// VERY important for encoder
                    // In block mode the draw runs at the front of the executor's queue and this
                    // call waits for it, so the render thread cannot run ahead of the encoder.
                    // Otherwise the frame is only queued.
                    if (mIsEncodeVideoBlock) {
                        ThreadUtils.invokeAtFrontUninterruptibly(mVideoRenderExecutor.getHandler(), new Runnable() {
                            @Override
                            public void run() {
                                mVideoRenderExecutor.handleFrameAvailable(frame);
                            }
                        });
                    }
                    else {
                        mVideoRenderExecutor.frameAvailable(frame);
                    }
                } else {
                    frame.unLock();
                }
            }
        } else {
            // deliverFrame passes the frame to targets, such as the output filter attached in
            // createAndStartEncoder.
            frame.fakeUnlock();
            deliverFrame(frame);
        }
        // Counts frames that passed the gate; stopRecord logs it against the count of encoded
        // frames.
        renderCnt++;
    }

    /**
     * Feeds one readback buffer from OutputBufferFilter to the video encoder. The whole array is
     * sent as one input, so rowStride and height play no part.
     */
    @Override
    public void onBufferReady(byte[] mData, int rowStride, int height /*not used*/, long frameIndex, int format /* not used*/, long fameTimestampNs) {
        synchronized (tsLock) {
            if (mStartEncodeTime == Long.MIN_VALUE) {
                return;
            }
            //paused
            if (mLastPauseTime != Long.MIN_VALUE) {
                return;
            }
            if (!mUserFrameTime) {
                // Restamped the same way as in newFrameReady unless mUserFrameTime is set, so the
                // filter's own timestamp is ignored by default.
                fameTimestampNs =
                        (SystemClock.elapsedRealtime() - mStartEncodeTime - mPauseIntervalSum) * 1000000;
            }
        }

        synchronized (videoEncoderLock) {
            if (mVideoEncoder != null) {
                ByteBuffer bufferInput = ByteBuffer.wrap(mData);
                AVCodecBufferInfo info = new AVCodecBufferInfo();
                info.flags = 0;
                info.offset = 0;
                info.size = mData.length;
                // Converts nanoseconds to microseconds, the unit of presentationTimeUs.
                info.presentationTimeUs = fameTimestampNs / 1000;
                mVideoEncoder.sendData(bufferInput, info);
            }
        }
    }

    private int renderCnt = 0;
    private long mFrameCount = 0;

    /**
     * Runs on the VideoRenderExecutor thread. onStart builds the draw filter in that GL context,
     * onDraw renders one frame into the encoder surface, and onStopped frees the filter and
     * reports timing.
     */
    private GLRenderExecutor.ExecutorCallback mExecutorCallback = new GLRenderExecutor.ExecutorCallback() {
        private BaseFilter encodeDrawFilter;

        // Codec render time statistics
        private TimeCostTool timeCostTool = new TimeCostTool(null);

        // Expects the max, min and average at indexes 0, 1 and 2; a null or shorter result reports
        // nothing. Reading the times also clears them.
        private void codecRenderStatistics() {
            long[] totalCostTime = timeCostTool.getAndClearTotalCostTime();
            if(totalCostTime == null || totalCostTime.length < 3){
                return;
            }
            HashMap<String, Long> parameters = new HashMap<>();
            parameters.put("codecRenderMax", totalCostTime[0]);
            parameters.put("codecRenderMin", totalCostTime[1]);
            parameters.put("codecRenderAvg", totalCostTime[2]);
            LogInfoStatistics.OnEvent("render_codec", parameters);
        }
        private void codecRenderTimeRecordStart(){
            if(timeCostTool != null){
                timeCostTool.timeCostStart();
            }
        }

        private void codecRenderTimeRecordEnd(){
            if(timeCostTool != null){
                timeCostTool.timeCostEnd();
            }
        }

        @Override
        public long onStart() {
            encodeDrawFilter = new BaseFilter(ContextUtils.getApplicationContext());
            return 0;
        }

        // Clears to transparent black and draws the texture across the full encode size. It then
        // returns the frame's timestamp in nanoseconds to the executor.
        @Override
        public long onDraw(Object param) {
            codecRenderTimeRecordStart();
            Frame frame = (Frame) param;

            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            encodeDrawFilter.draw(frame.getTexId(),0,0,mEncWidth,mEncHeight);

            // The timestamp is read before unLock, while the frame is still held.
            long textTimeStampsNs = frame.timeStampNs;
            frame.unLock();
            codecRenderTimeRecordEnd();

            return textTimeStampsNs;
        }

        @Override
        public void onStopped() {
            encodeDrawFilter.release();

            //codec render statistics
            codecRenderStatistics();
        }

        @Override
        public void onError() {
        }

    };

    /**
     * Output sink for both encoders: type 1 is audio, and any other type is video. Packets are
     * written only while the muxer is set and started and the buffer is not end of stream; the
     * method always returns 0.
     */
    @Override
    public int onMediaData(ByteBuffer buffer, AVCodecBufferInfo info, boolean isSync, int type) {
        synchronized (muxerLock) {
            // flag 4: end of stream
            if (mMediaMuxer != null && mMuxerStarted && buffer != null
                    && (info.flags & 4) == 0) {
                if (type == 1) {
                    if (mAACDataCallback != null) {
                        // The ADTS packet length counts the 7 header bytes, so a 200-byte AAC
                        // frame gives 207. The scratch array is reused as long as packets keep the
                        // same length.
                        int packetLen = info.size + 7;
                        if (mAACTmpData == null || mAACTmpData.length != packetLen) {
                            mAACTmpData = new byte[packetLen];
                        }
                        addADTStoPacket(mAACTmpData, packetLen);
                        ((Buffer) buffer).position(info.offset);
                        buffer.get(mAACTmpData, 7, info.size);
                        mAACDataCallback.onMicphoneAACData(mAACTmpData);
                    }

                    if (info.size > 1024) {
                        Logger.d(TAG, "Audio encode size big than 1024, cur:" +info.size);
                    }
                    mMediaMuxer.writeSampleData(mAudioTrackIndex, buffer, info);
                } else {
                    // fileFrameCount feeds the fps in stopRecord; mFrameCount is the count that
                    // gets logged and reported.
                    synchronized (frameCountLock) {
                        fileFrameCount++;
                    }
                    mFrameCount++;
                    mMediaMuxer.writeSampleData(mVideoTrackIndex, buffer, info);
                }
            } else {
                // Only an audio end-of-stream flag triggers the mix callback; other packets that
                // are not written are dropped.
                if (mAudioMixCallback != null) {
                    if (type == 1) {
                        if ((info.flags & 4) != 0) {
                            mAudioMixCallback.onMixFinished();
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Puts the rotation from setVideoFormat back into any format that has the key, since the
     * encoder was opened with rotation 0. Ignored when no muxer is set.
     */
    @Override
    public void onMediaFormatChange(AVMediaFormat mediaFormat, int type) {
        synchronized (muxerLock) {
            if (mMediaMuxer == null) {
                return;
            }
            if (mediaFormat.containsKey("rotation-degrees")) {
                mediaFormat.setInteger("rotation-degrees", mRotate);
            }
            mMediaMuxer.updateTrack(mediaFormat);
        }
    }

    @Override
    public int nextAvailableFrameIndex() {
        return 0;
    }

    /**************abstract override*************/
    @Override
    public Frame renderFrame(Frame frame) {
        // Returns null; frames are taken in newFrameReady rather than rendered here.
        return null;
    }


    /**
     * Nothing is freed here; the encoders, executor, filter and muxer are released in stopRecord.
     */
    @Override
    public void release() {

    }


    /**
     * pause
     */
    public void pauseRecord() {
        // A second pause while already paused is ignored, so the first pause time is kept. Input
        // callbacks drop everything while mLastPauseTime is set.
        synchronized (tsLock) {
            if (mLastPauseTime != Long.MIN_VALUE) {
                return;
            }

            mLastPauseTime = SystemClock.elapsedRealtime();
            isPaused = true;
        }
    }

    public void resumeRecord() {
        synchronized (tsLock) {
            if (mLastPauseTime == Long.MIN_VALUE) {
                return;
            }

            // Adds the paused span to the offset subtracted from video timestamps; pausing at 5000
            // ms and resuming at 7000 ms adds 2000. A resume without a pause is ignored.
            mPauseIntervalSum += SystemClock.elapsedRealtime() - mLastPauseTime;
            mLastPauseTime = Long.MIN_VALUE;
            isPaused = false;

        }
    }

    /**
     * The format must carry "sample-rate" and "channel-count"; "bitrate" is optional. The audio
     * track is marked present even when encoding is disabled, so startRecord still adds it and
     * encoded frames can go straight to the muxer.
     */
    public int setAudioFormat(AVMediaFormat format, boolean enabled) {
        mAudioFormat = format;
        mAudioEncodeEnabled = enabled;
        mSampleRate = mAudioFormat.getInteger("sample-rate");
        mChannelNum = mAudioFormat.getInteger("channel-count");
        if (mAudioFormat.containsKey("bitrate")) {
            mAudioBitrate = mAudioFormat.getInteger("bitrate");
        }
        mHasAudioTrack = true;
        return 0;
    }

    /**
     * The format must carry "width" and "height". The rotation is kept in mRotate for the muxer
     * track, and the track is marked present whatever the value of enabled.
     */
    public int setVideoFormat(AVMediaFormat format, boolean enabled) {
        mVideoFormat = format;
        if (mVideoFormat.containsKey("rotation-degrees")) {
            mRotate = mVideoFormat.getInteger("rotation-degrees");
        }

        mEncWidth = mVideoFormat.getInteger("width");
        mEncHeight = mVideoFormat.getInteger("height");
        if (mVideoFormat.containsKey("bitrate")) {
            mVideoBitrate = mVideoFormat.getInteger("bitrate");
        }
        mVideoEncodeEnabled = enabled;
        mHasVideoTrack = true;
        return 0;
    }


    /**
     * Needs at least one format to be set. It adds the video track and then the audio track,
     * starts the muxer, and only then opens the encoders so their output finds a started muxer.
     * Returns -1 on a null muxer or any muxer exception, without opening the encoders.
     */
    public int startRecord(IMediaMuxer muxer) {
        if (!mHasAudioTrack && !mHasVideoTrack) {
            return -1;
        }

        //create media muxer
        try {
            mMediaMuxer = muxer;
            if (mMediaMuxer == null) {
                throw new Exception();
            }

            if (mVideoFormat != null) {
                mVideoTrackIndex = mMediaMuxer.addTrack(mVideoFormat);
            } else {
                mVideoTrackIndex = -1;
            }

            if (mAudioFormat != null) {
                mAudioTrackIndex = mMediaMuxer.addTrack(mAudioFormat);
            } else {
                mAudioTrackIndex = -1;
            }

            mMediaMuxer.start();
            mMuxerStarted = true;
        } catch (Exception e) {
            Logger.e(TAG, "create media muxer failed");
            e.printStackTrace();
            return -1;
        }

        createAndStartEncoder();
        return 0;
    }

    /**
     * Called when the audio encoder emits its end-of-stream packet.
     */
    public interface IAudioMixCallback {
        void onMixFinished();
    }

    private IAudioMixCallback mAudioMixCallback = null;
    private AACDataCallback mAACDataCallback = null;

    public void setAudioMixCallback(IAudioMixCallback callback) {
        mAudioMixCallback = callback;
    }

    /**
     * Receives each encoded AAC packet with an ADTS header, but only for packets that are also
     * written to the muxer. The same array may be passed again for later packets.
     */
    public void registerAACDataCallback(AACDataCallback callback) {
        mAACDataCallback = callback;
    }

    private byte[] mAACTmpData;

    private boolean mVideoEncodeEnabled = false;
    private boolean mAudioEncodeEnabled = false;
    private boolean mHasVideoTrack = false;
    private boolean mHasAudioTrack = false;
    /**
     * mUserFrameTime keeps frame and audio timestamps as supplied instead of restamping them.
     * mIsEncodeVideoBlock makes newFrameReady wait for the surface-path draw.
     */
    private boolean mUserFrameTime = false;
    private boolean mIsEncodeVideoBlock = false;
    private int mRotate = 0;

    public void useFrameOriginTime(boolean flag) {
        mUserFrameTime = flag;
    }

    public void setEncodeVideoBlock(boolean isEncodeBlock) {
        mIsEncodeVideoBlock = isEncodeBlock;
    }

    /**
     * stop
     */
    public int stopRecord() {
        // Returns -1 when no format was ever set.
        if (!mHasAudioTrack && !mHasVideoTrack) {
            return -1;
        }

        // Clearing mStartEncodeTime first stops all input callbacks before anything is torn down.
        // If stopped while paused, the duration ends at the pause: start at 0 and a pause at 9000
        // ms, with 1000 ms paused earlier, gives 8000 ms.
        synchronized (tsLock) {
            if (isPaused) {
                duration = (int) (mLastPauseTime - mStartEncodeTime - mPauseIntervalSum);
            } else {
                duration = (int) (SystemClock.elapsedRealtime() - mStartEncodeTime - mPauseIntervalSum);
            }

            mStartEncodeTime = Long.MIN_VALUE;
        }

        synchronized (frameCountLock) {
            if (duration == 0) {
                writerFPS = 0.0f;
            } else {
                // Frames per second over the unpaused duration; 240 video packets in 8000 ms give
                // 30.
                writerFPS = (fileFrameCount * 1000.0f / duration);
            }
        }


        // Removes whichever input path createAndStartEncoder set up. The filter is detached on the
        // render thread, where it was attached.
        if (mPreferHardwareCodec) {
            synchronized (executorLock) {
                if (mVideoRenderExecutor != null) {
                    mVideoRenderExecutor.stop();
                    mVideoRenderExecutor = null;
                }
            }
        } else {
            if (mOutputFilter != null) {
                executeOnRenderThread(new Runnable() {
                    @Override
                    public void run() {
                        removeTarget(mOutputFilter);
                        mOutputFilter.release();
                        mOutputFilter = null;
                    }
                });
            }
        }

        if (mVideoEncoder != null || mAudioEncoder != null) {
            Logger.i(TAG, "Stop record , render frames count:" + renderCnt + " encode video frames count:" + mFrameCount);
        }

        // The encoders are closed before the muxer, so any output they deliver while closing still
        // reaches an open muxer.
        synchronized (videoEncoderLock) {
            if (mVideoEncoder != null) {
                mVideoEncoder.closeCodec();
                mVideoEncoder = null;
            }
        }

        synchronized (audioEncoderLock) {
            if (mAudioEncoder != null) {
                mAudioEncoder.closeCodec();
                mAudioEncoder = null;
            }
        }


        synchronized (muxerLock) {
            if (mMediaMuxer != null) {
                // stop runs only if start succeeded; release always runs, and the track indexes go
                // back to -1.
                if (mMuxerStarted) {
                    mMediaMuxer.stop();
                }

                mMediaMuxer.release();
                mMediaMuxer = null;
                mMuxerStarted = false;
                mVideoTrackIndex = -1;
                mAudioTrackIndex = -1;
            }
        }
        Logger.i(TAG, "total frames write:" + mFrameCount);
        return 0;
    }


    /**
     * Anchors the audio timestamp at the current elapsed time, with no delay adjustment, unless it
     * is already set. Returns false before start, after stop or while paused.
     */
    public boolean trySetAudioEncodeTimestamp() {
        synchronized (tsLock) {
            if (mStartEncodeTime == Long.MIN_VALUE) {
                return false;
            }
            //paused
            if (mLastPauseTime != Long.MIN_VALUE) {
                return false;
            }

            if (mAudioEncodeTimestamp == Long.MIN_VALUE) {
                mAudioEncodeTimestamp = (SystemClock.elapsedRealtime() - mStartEncodeTime) * 1000;
            }
            return true;
        }
    }

    /**
     * 1 for the surface path and 0 for the buffer path, as set in createAndStartEncoder.
     */
    public int getCodecType(){
        return encodeType;
    }

    public int getWidth() {
        return mEncWidth;
    }

    public int getHeight() {
        return mEncHeight;
    }

    public int getVideoBitRate() {
        return mVideoBitrate;
    }

    /**
     * Set by stopRecord and reset to 0 at start, so it is only meaningful after a stop.
     */
    public int getRecordDuration() {
        return duration;
    }
    /**
     * The number of video packets written to the muxer since the last start.
     */
    public long getWriteFramesCount() {
        return mFrameCount;
    }
    public float getWriterFpsTotal() {
        return writerFPS;
    }
}
