/*
 * Defaults to a bitrate of 2,000,000, 25 frames per second and a GOP size of 1; paths and the cut
 * start as null.
 */
package com.vallenix.engine.record.compose;

/**
 * Input, output and encoding settings of a compose job. A zero output size means the input's.
 */
public class VideoComposeBean {
    public String inputVideoPath;
    public String outputFilePath;
    public VideoCutBean cutBean;
    public int outWidth;
    public int outHeight;
    public int outBitrate = 2000000;
    public int outFrameRate = 25;
    public int outGopSize = 1;
    public boolean keepAspectRatio;
}
