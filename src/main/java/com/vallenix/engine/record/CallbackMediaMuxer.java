/*
 * Turns encoded audio and video samples into byte arrays passed to a CollectLiveDataCallback
 * instead of writing a container file. addTrack and updateTrack record the latest format of each
 * track. updateTrack also packs the video csd-0 and csd-1 buffers into extVideoData.
 * writeSampleData copies each sample into a reusable array and puts that packed codec data in
 * front of every video keyframe, so the receiver gets the parameters together with the frame.
 * start, stop and release do nothing, so the callback is live from construction.
 */
package com.vallenix.engine.record;

import android.media.MediaCodec;
import android.media.MediaFormat;

import androidx.annotation.NonNull;

import com.vallenix.engine.record.codec.AVCodecBufferInfo;
import com.vallenix.engine.record.codec.AVMediaFormat;
import com.vallenix.engine.sdk.api.CollectLiveDataCallback;

import java.nio.ByteBuffer;

public class CallbackMediaMuxer implements IMediaMuxer {
    private static final String TAG = "CallbackMediaMuxer";

    /**
     * Receiver of every sample; when it is null, writeSampleData drops samples silently.
     */
    private CollectLiveDataCallback mCollectLiveDataCallback;
    private AVMediaFormat mVideoCodecParamFormat, mAudioCodecParamFormat; // 保存编码所需参数
    private int mVideoFramerate = 10;
    /**
     * Video csd-0 bytes followed by csd-1 bytes, rebuilt by updateTrack and prepended to video
     * keyframes; extVideoDataSize is the number of bytes used.
     */
    byte[] extVideoData = null;
    int extVideoDataSize = 0;
    /**
     * Output array reused across writeSampleData calls and reallocated only when the needed length
     * changes.
     */
    private byte[] mCollectiveData;

    public CallbackMediaMuxer(CollectLiveDataCallback callback) {
        mCollectLiveDataCallback = callback;
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {

    }

    @Override
    public void release() {
    }

    @Override
    public int addTrack(@NonNull AVMediaFormat format) {
        // Any MIME other than AVC video is treated as audio. The returned indices, 2 for video and
        // 1 for audio, are the values writeSampleData compares against to find video keyframes.
        if (format.getString(MediaFormat.KEY_MIME).equals(MediaFormat.MIMETYPE_VIDEO_AVC)) {
            mVideoCodecParamFormat = format;
            format.getInteger(MediaFormat.KEY_WIDTH);
            format.getInteger(MediaFormat.KEY_HEIGHT);
            format.getInteger(MediaFormat.KEY_BIT_RATE);
            // Keeps the default of 10 when the format carries no frame rate.
            if (format.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                mVideoFramerate = format.getInteger(MediaFormat.KEY_FRAME_RATE);
            }
            return 2;
        } else {
            mAudioCodecParamFormat = format;
            format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            format.getInteger(MediaFormat.KEY_BIT_RATE);
            return 1;
        }
    }

    @Override
    public void updateTrack(@NonNull AVMediaFormat format) {
        // Same video/audio split as addTrack; the new format replaces the stored one before the
        // codec data is rebuilt from it.
        if (format.getString(MediaFormat.KEY_MIME).equals(MediaFormat.MIMETYPE_VIDEO_AVC)) {
            mVideoCodecParamFormat = format;
            if (format.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                mVideoFramerate = format.getInteger(MediaFormat.KEY_FRAME_RATE);
            }
        } else {
            mAudioCodecParamFormat = format;
        }

        // 视频参数
        if (mVideoCodecParamFormat != null) {
            mVideoCodecParamFormat.getInteger(MediaFormat.KEY_WIDTH);
            mVideoCodecParamFormat.getInteger(MediaFormat.KEY_HEIGHT);
            extVideoDataSize = 0;
            if (mVideoCodecParamFormat.containsKey("csd-0")) {
                ByteBuffer csd0bb = mVideoCodecParamFormat.getByteBuffer("csd-0");
                int csd0_size = csd0bb.limit();
                // extVideoDataSize is reset above, so each call sums the current csd sizes.
                // Example: a 20-byte csd-0 and an 8-byte csd-1 give 28 on every call.
                extVideoDataSize += csd0_size;
            }
            if (mVideoCodecParamFormat.containsKey("csd-1")) {
                ByteBuffer csd1bb = mVideoCodecParamFormat.getByteBuffer("csd-1");
                int csd1_size = csd1bb.limit();
                extVideoDataSize += csd1_size;
            }
            // With no csd keys present the size stays 0 and the previous array is left in place.
            if (extVideoDataSize > 0) {
                extVideoData = new byte[extVideoDataSize];
            }
            // A second pass copies the bytes: csd-0 at index 0, then csd-1 right after it, so with
            // 20 and 8 bytes csd-1 starts at index 20. ByteBuffer.get reads from each buffer's
            // current position.
            int offset = 0;
            if (mVideoCodecParamFormat.containsKey("csd-0")) {
                ByteBuffer csd0bb = mVideoCodecParamFormat.getByteBuffer("csd-0");
                int csd0_size = csd0bb.limit();
                csd0bb.get(extVideoData, 0, csd0_size);
                offset += csd0_size;
            }
            if (mVideoCodecParamFormat.containsKey("csd-1")) {
                ByteBuffer csd1bb = mVideoCodecParamFormat.getByteBuffer("csd-1");
                int csd1_size = csd1bb.limit();
                csd1bb.get(extVideoData, offset, csd1_size);
            }
        }

        if (mAudioCodecParamFormat != null) {
            if (mAudioCodecParamFormat.containsKey("csd-0")) {
                ByteBuffer csd0bb = mAudioCodecParamFormat.getByteBuffer("csd-0");
                int csd0_size = csd0bb.limit();
                byte[] audioExtraData = new byte[csd0_size];
                csd0bb.get(audioExtraData, 0, csd0_size);
            }
        }
    }

    @Override
    public void writeSampleData(int trackIndex, @NonNull ByteBuffer buffer, @NonNull AVCodecBufferInfo info) {
        if (mCollectLiveDataCallback != null) {
            int size = info.size;
            int keyframe = (info.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0 ? 1 : 0;
            // Only keyframes on track 2, the video index from addTrack, get the prefix; audio and
            // other video frames take the plain branch.
            if (keyframe == 1 && trackIndex == 2) {
                // 关键帧前拼接 csd 数据
                int collectiveDataSize = size + extVideoDataSize;
                // Example: with 28 bytes of codec data and a 1000-byte keyframe the array is 1028
                // long, with codec data in 0..27 and the sample from index 28. Later calls of
                // equal length reuse this array, so the next sample overwrites the contents the
                // callback received.
                if (mCollectiveData == null || mCollectiveData.length != collectiveDataSize) {
                    mCollectiveData = new byte[collectiveDataSize];
                }
                // When no codec data was ever collected, extVideoDataSize is 0 and the sample
                // starts at index 0.
                if (extVideoData != null) {
                    System.arraycopy(extVideoData, 0, mCollectiveData, 0, extVideoDataSize);
                }
                buffer.get(mCollectiveData, extVideoDataSize, info.size);
                mCollectLiveDataCallback.onCollectLiveData(mCollectiveData);
            } else {
                // Non-keyframes and audio carry only the sample's info.size bytes, read from the
                // buffer's current position.
                if (mCollectiveData == null || mCollectiveData.length != size) {
                    mCollectiveData = new byte[size];
                }
                buffer.get(mCollectiveData, 0, size);
                mCollectLiveDataCallback.onCollectLiveData(mCollectiveData);
            }
        }
    }

    public static IMediaMuxer createMediaMuxer(CollectLiveDataCallback callback) {
        return new CallbackMediaMuxer(callback);
    }

}
