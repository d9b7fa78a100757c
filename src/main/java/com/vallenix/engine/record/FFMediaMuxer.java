/*
 * Writes encoded audio and video samples into a file through the native MP4MuxerNative. addTrack
 * gathers stream parameters into the inner MediaFormat and start opens the file with them.
 * writeSampleData passes each sample with its timestamps. stop sets metadata and closes the file
 * with the codec-specific data from the latest track formats. The order is addTrack for each
 * stream, start, samples, stop, then release, after which the native muxer is gone.
 */
package com.vallenix.engine.record;

import android.media.MediaCodec;

import androidx.annotation.NonNull;

import com.vallenix.engine.record.codec.AVCodecBufferInfo;
import com.vallenix.engine.record.codec.AVMediaFormat;

import java.nio.ByteBuffer;

public class FFMediaMuxer implements IMediaMuxer {
    private static final String TAG = "FFMediaMuxer";

    private String mOutPath;
    /**
     * Set to null by release; stop and writeSampleData check it before use.
     */
    private MP4MuxerNative mMuxerNative;
    /**
     * The inner MediaFormat, not the Android class; its zero defaults mean a stream never passed
     * to addTrack is opened as disabled.
     */
    private MediaFormat mFormat;
    private AVMediaFormat mVideoCodecParamFormat, mAudioCodecParamFormat;
    private static final String AUTHOR_NAME = "mediastudio";

    public FFMediaMuxer(String outPath, int outputFormat) {
        mFormat = new MediaFormat();
        mOutPath = outPath;
        mMuxerNative = new MP4MuxerNative();
    }

    /**
     * Copies csd-0 into a new array, or returns null when there is no format or no csd-0. Setting
     * position 0 reads the whole buffer even if it was read before.
     */
    private byte[] getAudioExtraData(AVMediaFormat audioCodecParamFormat) {
        byte[] audioExtraData = null;
        if (audioCodecParamFormat != null && audioCodecParamFormat.containsKey("csd-0")) {
            ByteBuffer labelBuffer = audioCodecParamFormat.getByteBuffer("csd-0");
            int csd_size = labelBuffer.limit();
            audioExtraData = new byte[csd_size];
            labelBuffer.position(0);
            labelBuffer.get(audioExtraData, 0, csd_size);
        }
        return audioExtraData;
    }

    /**
     * Concatenates csd-0 and csd-1, for example 20 and 8 bytes into a 28-byte array with csd-1 at
     * index 20; returns null when neither is present.
     */
    private byte[] getVideoExtraData(AVMediaFormat videoCodecParamFormat) {
        byte[] videoExtraData = null;

        // 视频参数
        if (videoCodecParamFormat != null) {
            int videoExtraDataSize = 0;
            if (videoCodecParamFormat.containsKey("csd-0")) {
                ByteBuffer csd0bb = videoCodecParamFormat.getByteBuffer("csd-0");
                int csd0_size = csd0bb.limit();
                videoExtraDataSize += csd0_size;
            }
            if (videoCodecParamFormat.containsKey("csd-1")) {
                ByteBuffer csd1bb = videoCodecParamFormat.getByteBuffer("csd-1");
                int csd1_size = csd1bb.limit();
                videoExtraDataSize += csd1_size;
            }
            if (videoExtraDataSize > 0) {
                videoExtraData = new byte[videoExtraDataSize];
            }
            int offset = 0;
            if (videoCodecParamFormat.containsKey("csd-0")) {
                ByteBuffer csd0bb = videoCodecParamFormat.getByteBuffer("csd-0");
                int csd0_size = csd0bb.limit();
                csd0bb.position(0);
                csd0bb.get(videoExtraData, 0, csd0_size);
                offset += csd0_size;
            }
            if (videoCodecParamFormat.containsKey("csd-1")) {
                ByteBuffer csd1bb = videoCodecParamFormat.getByteBuffer("csd-1");
                int csd1_size = csd1bb.limit();
                csd1bb.position(0);
                csd1bb.get(videoExtraData, offset, csd1_size);
            }
        }
        return videoExtraData;
    }

    @Override
        public int addTrack(@NonNull AVMediaFormat format) {
        // AVC video fills the video fields and returns index 2; every other MIME fills the audio
        // fields and returns 1. These indices are passed through to the native writer.
        if(format.getString("mime").equals("video/avc")) {
            mVideoCodecParamFormat = format;
            mFormat.enableVideo = 1;
            mFormat.width = format.getInteger("width");
            mFormat.height = format.getInteger("height");
            mFormat.videoBitrate = format.getInteger("bitrate");
            return 2;
        } else {
            mAudioCodecParamFormat = format;
            mFormat.enableAudio = 1;
            mFormat.sampleRate = format.getInteger("sample-rate");
            mFormat.channelNum  = format.getInteger("channel-count");
            mFormat.audioBitrate = format.getInteger("bitrate");
            return 1;
        }
    }

    @Override
    public void updateTrack(@NonNull AVMediaFormat format) {
        // Only replaces the stored format; the dimensions and bitrates given to openFile stay as
        // they were.
        if(format.getString("mime").equals("video/avc")) {
            mVideoCodecParamFormat = format;
        } else {
            mAudioCodecParamFormat = format;
        }
    }

    @Override
    public void writeSampleData(int trackIndex, @NonNull ByteBuffer buffer, @NonNull AVCodecBufferInfo info) {
        // Copies info.size bytes starting at info.offset into a fresh array, which moves the
        // buffer's position.
        byte[] data = new byte[info.size];
        buffer.position(info.offset);
        buffer.get(data);
        // The sample duration is fixed per track, 33333 for track 2 and 23220 for any other index,
        // rather than derived from timestamps.
        long duration = 33333;
        // 根据轨道类型确定帧时长
        if (trackIndex != 2) {
            duration = 23220;
        }
        int keyframe = (info.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0 ? 1 : 0;
        if (mMuxerNative != null) {
            mMuxerNative.writeSampleData(trackIndex, data, data.length, info.presentationTimeUs,
                    info.decodeTimeUs, duration, keyframe == 1);
        }
    }

    public static IMediaMuxer createMediaMuxer(String outPath) {
        return new FFMediaMuxer(outPath, 0);
    }

    @Override
    public void start() {
        // Uses the values collected by addTrack, so every track must be added before this call.
        mMuxerNative.openFile(mOutPath, mFormat.enableVideo, mFormat.width, mFormat.height,
                mFormat.videoBitrate, mFormat.enableAudio, mFormat.sampleRate, mFormat.channelNum, mFormat.audioBitrate);
    }

    @Override
    public void stop() {
        if (mMuxerNative == null) return;

        // Rotation from the video format is written as "rotate" metadata before closing.
        if (mVideoCodecParamFormat != null && mVideoCodecParamFormat.containsKey("rotation-degrees")) {
            int rotation = mVideoCodecParamFormat.getInteger("rotation-degrees");
            mMuxerNative.setMetadata("rotate", String.valueOf(rotation));
        }

        // Codec data is read at stop, so it reflects the last format given to addTrack or
        // updateTrack.
        byte[] videoExtraData = getVideoExtraData(mVideoCodecParamFormat);
        int videoExtraDataSize = videoExtraData != null?videoExtraData.length:0;

        byte[] audioExtraData = getAudioExtraData(mAudioCodecParamFormat);
        int audioExtraDataSize = audioExtraData != null?audioExtraData.length:0;

        mMuxerNative.setMetadata("artist", AUTHOR_NAME);
        // Either extradata array may be null with size 0 when that track has no csd.
        mMuxerNative.closeFile(videoExtraData, videoExtraDataSize, audioExtraData, audioExtraDataSize);
    }

    @Override
    public void release() {
        // Nulling the reference makes a second release call do nothing.
        if (mMuxerNative != null) {
            mMuxerNative.release();
            mMuxerNative = null;
        }
    }

    /**
     * Holder for the parameters openFile needs; each enable flag is 1 once addTrack saw that
     * stream, otherwise 0.
     */
    public class MediaFormat {
        public int enableVideo;
        public int width;
        public int height;
        public int videoBitrate;

        public int enableAudio;
        public int sampleRate;
        public int channelNum;
        public int audioBitrate;

        private MediaFormat() {
            enableVideo = 0;
            width = 0;
            height = 0;
            videoBitrate = 0;
            enableAudio = 0;
            sampleRate = 0;
            channelNum = 0;
            audioBitrate = 0;
        }
    }
}
