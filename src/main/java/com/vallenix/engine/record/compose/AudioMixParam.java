/*
 * Both volumes default to 1 and the start time to 0.
 */
package com.vallenix.engine.record.compose;

/**
 * How an audio file is mixed into a video: the volumes (0..1) and where the mix starts, in ms.
 */
public class AudioMixParam {
    public float input_video_volume = 1f;
    public float input_audio_volume = 1f;
    public long mix_time;
}
