/*
 * Drives one MP4 read in this order: openReader opens the file and builds the track formats, and
 * setTrackConfig picks per track whether it is read and whether it is decoded. start then opens
 * decoders from those settings and runs readLoop on its own thread, and closeReader or forceClose
 * ends it. readLoop pulls packets into one reused buffer and routes each one to its track's
 * decoder or straight to the callback. It then sends an end-of-stream signal for each enabled
 * track.
 */
package com.vallenix.engine.record;

import android.media.MediaCodec;
import android.view.Surface;

import com.vallenix.engine.common.Logger;
import com.vallenix.engine.record.codec.AVCodecBufferInfo;
import com.vallenix.engine.record.codec.AVMediaFormat;
import com.vallenix.engine.record.codec.BaseAvCodec;
import com.vallenix.engine.record.codec.IMediaDataCallBack;

import java.nio.ByteBuffer;

/**
 * Reads an MP4 file between two times (µs) with MP4DemuxerNative. Each enabled track (1 audio,
 * 2 video) either goes to the callback as coded packets (render false) or through a MediaCodec
 * decoder: decoded audio comes as PCM, decoded video goes to the surface given to start and the
 * callback gets its timestamps (render true).
 */
public class MovieReader {
    private static final String TAG = "MovieReader";
    private static final int TRACK_AUDIO = 1;
    private static final int TRACK_VIDEO = 2;

    private final MP4DemuxerNative demuxer = new MP4DemuxerNative();
    private IMediaDataCallBack callback;
    private long startTimeUs;
    private long endTimeUs;
    private AVMediaFormat videoFormat;
    private AVMediaFormat audioFormat;
    /**
     * Indexed by track type, 1 for audio and 2 for video; index 0 is never used, and both tracks
     * start disabled.
     */
    private final boolean[] enabled = new boolean[3];
    private final boolean[] decode = new boolean[3];
    /**
     * Filled by start before the thread starts and read by readLoop; a null slot means that
     * track's packets go to the callback undecoded.
     */
    private final BaseAvCodec[] decoders = new BaseAvCodec[3];
    private Thread readThread;
    /**
     * Volatile because forceClose sets it on the caller's thread while readLoop polls it.
     */
    private volatile boolean stopped;

    private class Decoder extends BaseAvCodec {
        private final int type;

        Decoder(int type) {
            this.type = type;
        }

        @Override
        public int processOutBuffer(ByteBuffer buffer, AVCodecBufferInfo info) {
            // Decoded output of either track reaches MovieReader's own callback with the flag set
            // to true, tagged with this decoder's track type.
            return callback.onMediaData(buffer, info, true, type);
        }

        @Override
        public int processMediaFormatChange(AVMediaFormat mediaFormat) {
            callback.onMediaFormatChange(mediaFormat, type);
            return 0;
        }
    }

    /** Returns 0 when the file opened. */
    public int openReader(String path, long startTimeUs, long endTimeUs, IMediaDataCallBack callback) {
        this.callback = callback;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        // On failure the error code is returned before any format is built.
        int ret = demuxer.openFile(path);
        if (ret != 0) {
            Logger.e(TAG, "openFile failed " + ret + " " + path);
            return ret;
        }
        if (demuxer.hasVideoTrack()) {
            // SPS and PPS go in as csd-0 and csd-1, the keys MediaCodec reads codec-specific data
            // from.
            videoFormat = AVMediaFormat.createVideoFormat(demuxer.getVideoMimetype(), demuxer.getWidth(), demuxer.getHeight());
            putBytes(videoFormat, "csd-0", demuxer.getSPSData());
            putBytes(videoFormat, "csd-1", demuxer.getPPSData());
            videoFormat.setInteger("rotation-degrees", demuxer.getRotation());
            videoFormat.setInteger("frame-rate", demuxer.getVideoFrameRate());
            videoFormat.setInteger("bitrate", demuxer.getVideoBitrate());
        }
        if (demuxer.hasAudioTrack()) {
            audioFormat = AVMediaFormat.createAudioFormat(demuxer.getAudioMimetype(), demuxer.getSampleRate(), demuxer.getChannelNum());
            putBytes(audioFormat, "csd-0", demuxer.getAudioConfigData());
            audioFormat.setInteger("bitrate", demuxer.getAudioBitrate());
        }
        return 0;
    }

    private static void putBytes(AVMediaFormat format, String key, byte[] data) {
        // Null or empty data leaves the key absent, so containsKey tells whether the file had it.
        // ByteBuffer.wrap shares the array rather than copying it.
        if (data != null && data.length > 0) {
            format.setByteBuffer(key, ByteBuffer.wrap(data));
        }
    }

    public void setTrackConfig(int trackType, boolean enable, boolean decodeTrack) {
        if (trackType == TRACK_AUDIO || trackType == TRACK_VIDEO) {
            enabled[trackType] = enable;
            decode[trackType] = decodeTrack;
        }
    }

    /** Starts reading on a thread of its own; the surface receives decoded video. Returns 0 or -1. */
    public int start(Surface surface) {
        try {
            // A track gets a decoder only when it is enabled, set to decode and present in the
            // file; otherwise readLoop passes its packets to the callback still coded.
            if (enabled[TRACK_VIDEO] && decode[TRACK_VIDEO] && videoFormat != null) {
                decoders[TRACK_VIDEO] = openDecoder(TRACK_VIDEO, videoFormat, surface);
            }
            if (enabled[TRACK_AUDIO] && decode[TRACK_AUDIO] && audioFormat != null) {
                decoders[TRACK_AUDIO] = openDecoder(TRACK_AUDIO, audioFormat, null);
            }
        } catch (Exception e) {
            Logger.e(TAG, "start decoder failed " + e);
            return -1;
        }
        stopped = false;
        readThread = new Thread(this::readLoop, "MovieReader");
        readThread.start();
        return 0;
    }

    private BaseAvCodec openDecoder(int type, AVMediaFormat format, Surface surface) {
        Decoder decoder = new Decoder(type);
        decoder.setCallBack(callback);
        // isEncode false opens a decoder; video gets the caller's surface and audio none.
        decoder.openCodec(format.getString("mime"), format, surface, false);
        decoder.start();
        return decoder;
    }

    private void readLoop() {
        if (startTimeUs > 0) {
            demuxer.seekTo(startTimeUs);
        }
        // One 4 MiB direct buffer (4,194,304 bytes) is reused for every packet, so a consumer that
        // keeps it past its callback sees the next packet's bytes.
        ByteBuffer buffer = ByteBuffer.allocateDirect(4 * 1024 * 1024);
        while (!stopped) {
            buffer.clear();
            int size = demuxer.readPacket(buffer, 0);
            // A negative size ends reading and falls through to the end-of-stream signals.
            if (size < 0) {
                break;
            }
            int type = demuxer.getFrameTrackType();
            // && binds tighter than ||, so an unknown type skips ahead before enabled[type] is
            // indexed. Packets of disabled tracks are dropped without their time being checked.
            if (type != TRACK_AUDIO && type != TRACK_VIDEO || !enabled[type]) {
                continue;
            }
            long pts = demuxer.getFramePts();
            // Only an enabled track's packet past endTimeUs stops reading, and it stops both
            // tracks at once; an endTimeUs of 0 or less reads to the end. With endTimeUs at
            // 5,000,000, a packet at 5,000,001 µs ends the loop and is itself dropped.
            if (endTimeUs > 0 && pts > endTimeUs) {
                break;
            }
            AVCodecBufferInfo info = new AVCodecBufferInfo();
            info.offset = 0;
            info.size = size;
            info.presentationTimeUs = pts;
            info.decodeTimeUs = demuxer.getFrameDts();
            info.flags = demuxer.getFrameFlag();
            buffer.limit(size);
            if (decoders[type] != null) {
                decoders[type].sendData(buffer, info);
            } else {
                callback.onMediaData(buffer, info, false, type);
            }
        }
        // Runs after a normal end and after forceClose alike, so each enabled track gets one
        // end-of-stream signal.
        for (int type = TRACK_AUDIO; type <= TRACK_VIDEO; type++) {
            if (!enabled[type]) {
                continue;
            }
            if (decoders[type] != null) {
                decoders[type].sendEndFlag();
            } else {
                AVCodecBufferInfo eos = new AVCodecBufferInfo();
                eos.flags = MediaCodec.BUFFER_FLAG_END_OF_STREAM;
                // Undecoded tracks get a null buffer whose info carries only the end-of-stream
                // flag, with size and times left at 0.
                callback.onMediaData(null, eos, false, type);
            }
        }
    }

    /** Waits for the reader and the decoders to finish, then closes the file. */
    public void closeReader() {
        // Joining first keeps the decoders and demuxer alive until readLoop has stopped using
        // them. Without stopped set, this waits until the end of the file or endTimeUs is reached.
        joinReadThread();
        for (int i = 0; i < decoders.length; i++) {
            if (decoders[i] != null) {
                decoders[i].closeCodec();
                decoders[i] = null;
            }
        }
        demuxer.closeFile();
        demuxer.release();
    }

    /** Stops reading at once and closes everything. */
    public void forceClose() {
        stopped = true;
        for (BaseAvCodec decoder : decoders) {
            if (decoder != null) {
                decoder.foreEndThread();
            }
        }
        closeReader();
    }

    private void joinReadThread() {
        Thread t = readThread;
        if (t != null) {
            try {
                t.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            readThread = null;
        }
    }

    public boolean isAudio() {
        // True whenever the file has no video track, even when it has no audio track either.
        return !demuxer.hasVideoTrack();
    }

    public boolean hasAudioTrack() {
        return demuxer.hasAudioTrack();
    }

    public boolean hasVideoTrack() {
        return demuxer.hasVideoTrack();
    }

    public AVMediaFormat getVideoTrackFormat() {
        return videoFormat;
    }

    public AVMediaFormat getAudioTrackFormat() {
        return audioFormat;
    }

    public long getDuration() {
        return demuxer.getDuration();
    }

    public long getAudioDuration() {
        return demuxer.getAudioDuration();
    }

    public int getWidth() {
        return demuxer.getWidth();
    }

    public int getHeight() {
        return demuxer.getHeight();
    }

    public int getRotation() {
        return demuxer.getRotation();
    }

    public int getVideoBitRate() {
        return demuxer.getVideoBitrate();
    }

    public int getVideoFrameRate() {
        return demuxer.getVideoFrameRate();
    }

    public int getSampleRate() {
        return demuxer.getSampleRate();
    }

    public int getChannelNum() {
        return demuxer.getChannelNum();
    }

    /** Bytes of one decoded AAC frame: 1024 16-bit samples per channel. */
    public int getAudioBufferSize() {
        // With 2 channels: 1024 × 2 × 2 = 4096 bytes; a channel count of 0 still yields 2048.
        return 1024 * 2 * Math.max(1, demuxer.getChannelNum());
    }
}
