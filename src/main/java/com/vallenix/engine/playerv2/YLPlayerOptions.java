/*
 * Plain holder of playback settings, made of public mutable fields with defaults and accepted by
 * the player's setOptions and setDataSourceAndOptions.
 */
package com.vallenix.engine.playerv2;

//播放参数
public class YLPlayerOptions {
    public boolean videoDisable = false;
    public boolean audioDisable = false;
    public boolean mute = false;
    public boolean blind = false;
    public float playRate = 1.0f;
    public boolean looping = false;
    public float leftVolume = 1.0f;
    public float rightVolume = 1.0f;
    public boolean startOnPrepared = false;
    public boolean accurateSeek = true;
    public boolean hardwareDecodeAVC = false;
    public long readyToPlayBufferMs = 0;
    /**
     * 1024 * 1024 * 15 = 15,728,640 bytes, computed in int arithmetic and then widened to long,
     * well within int range.
     */
    public long bufferSizeBytes = 1024 * 1024 * 15;
    public long bufferingEndThresholdMs = 500;
    /**
     * Defaults to YLPlayerAudioClock, value 0; the clock constants below are the values this field
     * takes.
     */
    public int masterClockType = YLPlayerAudioClock;
    public boolean showInfo = true;
    public boolean showHudInfo = false;
    public boolean lazyLoad = false;
    public boolean segmentAutoPlay = true;
    public boolean stepOnPrepared = false;
    public boolean useAudioEngine = false;
    public boolean seekAfterCompleteAutoStart = true;

    //DO NOT modify these values
    public final static int YLPlayerAudioClock = 0;
    public final static int YLPlayerVideoClock = 1;
    public final static int YLPlayerExternClock = 2;
}
