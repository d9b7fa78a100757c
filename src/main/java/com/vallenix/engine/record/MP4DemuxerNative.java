/*
 * Holds one native demuxer created in the constructor; every public method passes that handle to a
 * static native method and returns its result unchanged. The int status codes from openFile,
 * readPacket, seekTo and closeFile are passed straight through without any checks. The frame
 * getters take no argument besides the handle, so what they report is state kept inside the native
 * object, not data belonging to the caller.
 */
package com.vallenix.engine.record;

import java.nio.ByteBuffer;

public class MP4DemuxerNative {
    /**
     * Opaque value returned by create(); it is never reset, including after release.
     */
    private long mNativeHandle;

    public MP4DemuxerNative() {
        mNativeHandle = create();
    }

    private static native int closeFile(long handle);

    private static native long create();

    private static native int destroy(long handle);

    private static native int getAudioBitrate(long handle);

    /**
     * The SPS, PPS and audio config bytes come back as whole arrays; MP4MuxerNative.closeFile
     * instead asks for array lengths separately.
     */
    private static native byte[] getAudioConfigData(long handle);

    private static native long getAudioDuration(long handle);

    private static native String getAudioMimetype(long handle);

    private static native int getChannelNum(long handle);

    private static native long getDuration(long handle);

    private static native long getFrameDts(long handle);

    private static native int getFrameFlag(long handle);

    private static native long getFramePts(long handle);

    private static native int getFrameTrackType(long handle);

    private static native int getHeight(long handle);

    private static native byte[] getPPSData(long handle);

    private static native int getRotation(long handle);

    private static native byte[] getSPSData(long handle);

    private static native int getSampleRate(long handle);

    private static native int getVideoBitrate(long handle);

    private static native int getVideoFps(long handle);

    private static native String getVideoMimetype(long handle);

    private static native int getWidth(long handle);

    private static native boolean hasAudioTrack(long handle);

    private static native boolean hasVideoTrack(long handle);

    private static native int openFile(long handle, String filePath);

    /**
     * The caller's ByteBuffer and flags go to native code unchanged.
     */
    private static native int readPacket(long handle, ByteBuffer byteBuffer, int flags);

    private static native int seekTo(long handle, long time);

    public int closeFile() {
        return closeFile(mNativeHandle);
    }

    public int getAudioBitrate() {
        return getAudioBitrate(mNativeHandle);
    }

    public byte[] getAudioConfigData() {
        return getAudioConfigData(mNativeHandle);
    }

    public long getAudioDuration() {
        return getAudioDuration(mNativeHandle);
    }

    public String getAudioMimetype() {
        return getAudioMimetype(mNativeHandle);
    }

    public int getChannelNum() {
        return getChannelNum(mNativeHandle);
    }

    public long getDuration() {
        return getDuration(mNativeHandle);
    }

    public long getFrameDts() {
        return getFrameDts(mNativeHandle);
    }

    public int getFrameFlag() {
        return getFrameFlag(mNativeHandle);
    }

    public long getFramePts() {
        return getFramePts(mNativeHandle);
    }

    public int getFrameTrackType() {
        return getFrameTrackType(mNativeHandle);
    }

    public int getHeight() {
        return getHeight(mNativeHandle);
    }

    public byte[] getPPSData() {
        return getPPSData(mNativeHandle);
    }

    public int getRotation() {
        return getRotation(mNativeHandle);
    }

    public byte[] getSPSData() {
        return getSPSData(mNativeHandle);
    }

    public int getSampleRate() {
        return getSampleRate(mNativeHandle);
    }

    public int getVideoBitrate() {
        return getVideoBitrate(mNativeHandle);
    }

    /**
     * The public name differs from the native getVideoFps it calls.
     */
    public int getVideoFrameRate() {
        return getVideoFps(mNativeHandle);
    }

    public String getVideoMimetype() {
        return getVideoMimetype(mNativeHandle);
    }

    public int getWidth() {
        return getWidth(mNativeHandle);
    }

    public boolean hasAudioTrack() {
        return hasAudioTrack(mNativeHandle);
    }

    public boolean hasVideoTrack() {
        return hasVideoTrack(mNativeHandle);
    }

    public int openFile(String filePath) {
        return openFile(mNativeHandle, filePath);
    }

    public int readPacket(ByteBuffer byteBuffer, int flags) {
        return readPacket(mNativeHandle, byteBuffer, flags);
    }

    /**
     * Destroys the native object; closeFile is a separate call, and since the handle stays set,
     * release must come last.
     */
    public void release() {
        destroy(mNativeHandle);
    }

    public int seekTo(long pos) {
        return seekTo(mNativeHandle, pos);
    }

}
