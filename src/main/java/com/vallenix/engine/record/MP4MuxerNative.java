/*
 * Holds a native MP4 muxer created in the constructor. Unlike IMediaMuxer, there is no per-track
 * setup: a single openFile call takes the path together with the video size, bitrate, frame rate,
 * audio sample rate, channel count, audio bitrate and rotation. Samples are written as byte arrays
 * with an explicit length, timestamps and a key-frame flag, and closeFile supplies the SPS and PPS
 * bytes at the end. Every int status is returned as is.
 */
package com.vallenix.engine.record;

/**
 * 封装 native mp4 muxer
 */
public class MP4MuxerNative {
    /**
     * Starts at 0 but is replaced at once by createMp4Muxer's result.
     */
    private long nativeMuxerHandle = 0;

    public MP4MuxerNative() {
        nativeMuxerHandle = createMp4Muxer();
    }

    private static native int closeFile(long handle,
                                        byte[] spsData,
                                        int spsDataLen,
                                        byte[] ppsData,
                                        int ppsDataLen);

    private static native long createMp4Muxer();

    private static native int destroyMp4Muxer(long handle);

    private static native int openFile(long handle, String path, int width, int height,
                                       int videoBitrate, int videoFps, int audioSampleRate,
                                       int audioChannelCount, int audioBitrate, int rotation);

    private static native int setMetadata(long handle, String key, String value);

    private static native int writeSampleData(long handle, int trackIndex, byte[] buffer,
                                              int len, long ptsUs, long dtsUs, long durationUs,
                                              boolean isKeyFrame);

    /**
     * Lengths are passed separately from the arrays, so they may be smaller than the arrays.
     */
    public int closeFile(byte[] spsData, int spsDataLen, byte[] ppsData, int ppsDataLen) {
        return closeFile(nativeMuxerHandle, spsData, spsDataLen, ppsData, ppsDataLen);
    }

    public int openFile(String path, int width, int height, int videoBitrate, int videoFps,
                        int audioSampleRate, int audioChannelCount, int audioBitrate, int rotation) {
        return openFile(nativeMuxerHandle, path, width, height, videoBitrate, videoFps,
                audioSampleRate, audioChannelCount, audioBitrate, rotation);
    }

    /**
     * Destroys the native muxer without clearing the handle, so no other method should follow it.
     */
    public void release() {
        destroyMp4Muxer(nativeMuxerHandle);
    }

    public int setMetadata(String key, String value) {
        return setMetadata(nativeMuxerHandle, key, value);
    }

    public int writeSampleData(int trackIndex, byte[] buffer, int len, long ptsUs, long dtsUs,
                               long durationUs, boolean isKeyFrame) {
        return writeSampleData(nativeMuxerHandle, trackIndex, buffer, len, ptsUs, dtsUs,
                durationUs, isKeyFrame);
    }
}
