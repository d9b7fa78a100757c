// Stand-in for GSYVideoPlayer's GSYVideoType (not the library): the global choice of hardware decoding.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    private static boolean mediaCodec;

    /** Decode in software. */
    public static void disableMediaCodec() { mediaCodec = false; }

    public static boolean isMediaCodec() { return mediaCodec; }
}
