/*
 * Plays a media file through a MovieReader over a start/end window and routes what it decodes.
 * Video is decoded onto the SurfaceTexture of the inherited surfaceTextureHelper; each frame that
 * arrives is stamped with its presentation time and handed to the render targets. Audio buffers
 * are wrapped in AudioFrame objects and passed to the single audio target. The reader callback and
 * the texture callback share a one-slot timestamp queue, so each rendered video buffer's time is
 * paired with the next texture frame in order. Progress is the video presentation time divided by
 * the window length, clamped to 0..1.
 */
package com.vallenix.engine.record;

import android.content.Context;
import android.media.MediaCodec;
import android.util.Log;
import android.view.Surface;

import com.vallenix.engine.common.Logger;
import com.vallenix.engine.record.audio.AudioFrame;
import com.vallenix.engine.record.audio.IAudioTarget;
import com.vallenix.engine.record.codec.AVCodecBufferInfo;
import com.vallenix.engine.record.codec.AVMediaFormat;
import com.vallenix.engine.record.codec.IMediaDataCallBack;
import com.vallenix.engine.render.base.Frame;
import com.vallenix.engine.render.base.IRenderTarget;
import com.vallenix.engine.render.source.RenderSource;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import org.webrtc.SurfaceTextureHelper;

public class FileRenderSource extends RenderSource implements SurfaceTextureHelper.OnTextureFrameAvailableListener {
    private static final String TAG = "FileRenderSource";

    private String mFilePath;

    private MovieReader mMp4Reader;
    protected long mStartTimeUs;

    /**
     * Clamped in the constructor to at most the file duration; start is clamped to at least 0.
     */
    protected long mEndTimeUs;
    private MediaDataCallBackImpl mMediaDataCallBack;

    private long mVideoDuration;
    private IProgressCallback mCallBack;
    private IAudioTarget mTarget;
    /**
     * Window length (end minus start) and the denominator of every progress value.
     */
    private long mProcessDuration;
    private boolean mDecodeVideo = false;
    /**
     * Counts rendered, non-end-of-stream video buffers; it is incremented on the reader's
     * callback.
     */
    private long frameCount = 0;
    /**
     * Zero means unset; once set, onMediaFormatChange only lets it shrink to the decoded width.
     */
    private int outputWidth;
    private boolean mIsAudio = false;
    /**
     * Capacity one, so put() in onMediaData blocks until onTextureFrameAvailable has taken the
     * previous timestamp.
     */
    private BlockingQueue<Long> mTimeStampQueue = new ArrayBlockingQueue<>(1);
    private IAudioPtsCallback mAudioPtsCallback;

    public FileRenderSource(Context context, String filePath, long startTime, long endTime) throws
            IOException {
        super(context);
        mFilePath = filePath;
        // Example: startTime -5 becomes 0; with endTime 12000000 and duration 10000000, the end
        // becomes 10000000 and mProcessDuration 10000000.
        mStartTimeUs = startTime < 0 ? 0 : startTime;
        mEndTimeUs = endTime;
        mMp4Reader = new MovieReader();
        mMediaDataCallBack = new MediaDataCallBackImpl(this.hashCode());
        // The reader receives the end time before it is clamped to the duration, and any non-zero
        // result is reported as an IOException.
        int ret = mMp4Reader.openReader(mFilePath, mStartTimeUs, mEndTimeUs, mMediaDataCallBack);
        if (ret != 0) {
            throw new IOException("open file error:" + mFilePath);
        }
        mVideoDuration = mMp4Reader.getDuration();

        if (mEndTimeUs > mVideoDuration) {
            mEndTimeUs = mVideoDuration;
        }
        mProcessDuration = mEndTimeUs - mStartTimeUs;
        // Registers this object so that frames drawn to the helper's surface arrive in
        // onTextureFrameAvailable.
        surfaceTextureHelper.startListening(this);
        mIsAudio = mMp4Reader.isAudio();
        if (mIsAudio) {
            // A negative end time leaves audio decoding off even for an audio file.
            if (mEndTimeUs < 0) {
                Logger.d(TAG, "audio start time is invalid,bigger than duration");
                return;
            }
            setDecodeAudio();
        }
    }

    private void calcProcess(AVCodecBufferInfo info) {
        // Example: pts 2500000 over a 10000000 window gives 0.25. With a zero window, a positive
        // pts gives Infinity, which is clamped to 1, while pts 0 gives NaN, which neither check
        // changes.
        float process = info.presentationTimeUs * 1.0f / mProcessDuration;
        if (process > 1.0f) {
            process = 1.0f;
        }
        if (process < 0) {
            process = 0;
        }
        updateProgress(process);
    }

    private void updateProgress(float process) {
        if (mCallBack != null) {
            mCallBack.onProgress(process);
        }
    }

    @Override
    public void onTextureFrameAvailable(Frame frame) {
        try {
            // Blocks until the reader callback queues a timestamp, then converts it from
            // microseconds to nanoseconds.
            frame.timeStampNs = mTimeStampQueue.take() * 1000;
            Log.w(TAG, "timeStampNs: " + frame.timeStampNs);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        newFrameReady(frame, 0);
    }

    public void setDecodeVideo() {
        mDecodeVideo = true;
        // Track type 2 is video, the same code onMediaData uses.
        mMp4Reader.setTrackConfig(2, true, true);
    }

    public boolean start() {
        int ret = 0;
        if (mIsAudio) {
            // Audio output needs no surface, so the reader is started with null.
            ret = mMp4Reader.start(null);
            if (ret < 0) {
                return false;
            }
        } else {
            // Video is decoded into a Surface that wraps the helper's texture, which leads to
            // onTextureFrameAvailable.
            ret = mMp4Reader.start(new Surface(surfaceTextureHelper.getSurfaceTexture()));
            if (ret < 0) {
                return false;
            }
        }

        // Logs the count as it stands when the reader's start call returns.
        Logger.d(TAG, "total frames decoded:" + frameCount);
        return true;
    }

    public void syncEnd() {
        mMp4Reader.closeReader();
        // Reports full progress after closing, however far decoding actually got.
        updateProgress(1);
    }

    public void forceClose() {
        mMp4Reader.forceClose();
    }

    public int getAudioBufferSize() {
        return mMp4Reader.getAudioBufferSize();
    }

    public long getAudioDuration() {
        return mMp4Reader.getAudioDuration();
    }

    public AVMediaFormat getAudioFormat() {
        return mMp4Reader.getAudioTrackFormat();
    }

    public int getChannelsNum() {
        return mMp4Reader.getChannelNum();
    }

    public long getDurationUs() {
        return mVideoDuration;
    }

    public int getHeight() {
        return mMp4Reader.getHeight();
    }

    public long getReadFramesCount() {
        return frameCount;
    }

    public long getReaderTotalTime() {
        // Returns the clamped window length, not the file duration given by getDurationUs.
        return mProcessDuration;
    }

    public int getSampleRate() {
        return mMp4Reader.getSampleRate();
    }

    public int getVideoBitRate() {
        return mMp4Reader.getVideoBitRate();
    }

    public AVMediaFormat getVideoFormat() {
        return mMp4Reader.getVideoTrackFormat();
    }

    public int getVideoFrameRate() {
        return mMp4Reader.getVideoFrameRate();
    }

    public int getWidth() {
        return mMp4Reader.getWidth();
    }

    public boolean hasAudioTrack() {
        return mMp4Reader.hasAudioTrack();
    }

    public boolean hasVideoTrack() {
        return mMp4Reader.hasVideoTrack();
    }

    public boolean isDecodeVideo() {
        return mDecodeVideo;
    }

    public void setAudioTarget(IAudioTarget target) {
        this.mTarget = target;
    }

    public void setDecodeAudio() {
        // Track type 1 is audio.
        mMp4Reader.setTrackConfig(1, true, true);
    }

    public void setOutputWidth(int width) {
        this.outputWidth = width;
    }

    public void setProgressCallback(IProgressCallback callBack) {
        mCallBack = callBack;
    }

    public void setStartMixCallback(IAudioPtsCallback callBack) {
        this.mAudioPtsCallback = callBack;
    }

    public interface IAudioPtsCallback {
        void onAudioPts(long audioPts);
    }

    public interface IProgressCallback {
        void onProgress(float progress);
    }

    public class MediaDataCallBackImpl implements IMediaDataCallBack {
        private int streamId;

        /**
         * The outer instance's hash code, copied into every AudioFrame's streamID.
         */
        public MediaDataCallBackImpl(int streamId) {
            this.streamId = streamId;
        }

        @Override
        public int onMediaData(ByteBuffer data, AVCodecBufferInfo info, boolean render, int mediaType) {

            // media type 2: video, 1: audio
            if (mediaType == 2) {
                if (render) {
                    // End-of-stream buffers queue no timestamp, so no texture frame waits for one.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) == 0) {
                        try {
                            frameCount += 1;
                            // The timestamp queued here is taken by the next texture frame, which
                            // keeps frames and timestamps paired first in, first out.
                            mTimeStampQueue.put(info.presentationTimeUs);
                            Log.w(TAG, "mCurTimeStampUs: " + info.presentationTimeUs);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Buffers that are not rendered go unchanged to each render target that also
                    // implements IMediaDataCallBack; other targets skip them.
                    for (IRenderTarget target : mTargetMap.keySet()) {
                        if (target instanceof IMediaDataCallBack) {
                            IMediaDataCallBack mediaDataCallBack = (IMediaDataCallBack) target;
                            mediaDataCallBack.onMediaData(data, info, render, mediaType);
                        }
                    }
                }
            } else if (mediaType == 1) {
                AudioFrame frame = new AudioFrame();
                frame.buffer = data;
                frame.info = info;
                // The render flag is passed on as the raw-data marker, and samples are declared as
                // 2 bytes each.
                frame.isRawData = render;
                frame.sampleRate = mMp4Reader.getSampleRate();
                frame.channelCount = mMp4Reader.getChannelNum();
                frame.bytePerSample = 2;
                frame.streamID = this.streamId;
                // The pts callback runs before the frame reaches the audio target.
                if (mAudioPtsCallback != null) {
                    mAudioPtsCallback.onAudioPts(info.presentationTimeUs);
                }
                frame.isEof = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                if (mTarget != null) {
                    mTarget.newAudioDataReady(frame);
                }
            }
            // Progress is updated for both rendered and forwarded video buffers; audio never moves
            // it.
            if (mediaType == 2 &&
                    (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) == 0) {
                calcProcess(info);
            }
            return 0;
        }

        @Override
        public void onMediaFormatChange(AVMediaFormat format, int mediaType) {
            if (mediaType == 2) {
                int width = format.getInteger("width");
                int height = format.getInteger("height");
                format.getInteger("color-format");

                // Swaps the sides for 90 and 270 degree rotation, so a 1920x1080 stream becomes
                // 1080x1920.
                if (mMp4Reader.getRotation() == 90 || mMp4Reader.getRotation() == 270) {
                    int temp = width;
                    width = height;
                    height = temp;
                }

                // The output width is the decoded width when unset, otherwise the smaller of the
                // two, so the picture is never upscaled.
                if (outputWidth == 0) {
                    outputWidth = width;
                } else if (width < outputWidth) {
                    outputWidth = width;
                }
                // Keeps the aspect ratio with integer division: width 720 on 1080x1920 gives
                // 720*1920/1080 = 1280.
                int outHeight = outputWidth * height / width;

                // The resize is posted to the render thread rather than done on the reader
                // callback.
                executeOnRenderThread(new Runnable() {
                    @Override
                    public void run() {
                        surfaceTextureHelper.setSize(outputWidth, outHeight);
                    }
                });
            }

        }

    }

}
