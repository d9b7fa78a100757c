/*
 * Reads a media file's container metadata through Android's MediaExtractor and keeps the video and
 * audio track properties in instance fields, which the getters then return. Call setDataSource
 * first; until then every getter returns 0. Each track goes to the video or audio branch by its
 * MIME string, and a later track of the same kind overwrites any key it carries. After the tracks
 * are read, the file size is taken, and the video bitrate is estimated from it when no track
 * reported one.
 */
package com.vallenix.engine.common.util;

import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.File;
import java.io.IOException;

public class MediaFileUtils {
    /**
     * Durations are in milliseconds, converted from MediaFormat's microseconds, and stay 0 when no
     * matching track has a duration.
     */
    private long mVideoDurationMS = 0;
    private long mAudioDurationMs = 0;
    /**
     * Size in bytes, or -1 when the path is not an existing regular file.
     */
    private long mFileSize;

    private int mVideoFps;
    private int mVideoBitrate;
    private int mHeight;
    private int mWidth;

    private int mAudioBitrate;
    private int mAudioSamplerate;
    private int mAudioChannels;

    /**
     * Returns the length in bytes; a missing path or a directory prints a message to standard
     * output and yields -1.
     */
    public static long getFileSize(String file) {
        File f = new File(file);
        if (f.exists() && f.isFile()) {
            return f.length();
        } else {
            System.out.println("文件不存在");
            return -1;
        }
    }

    /**
     * Returns true once every track is read, and false if the extractor throws IOException. Fields
     * are not cleared first, so a second call keeps the earlier file's values for any key the new
     * file lacks.
     */
    public boolean setDataSource(String path) {
        try {
            MediaExtractor extractor = new MediaExtractor();
            extractor.setDataSource(path);
            int trackCount = extractor.getTrackCount();
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                // A substring match, so "video/avc" takes this branch; tracks that are neither
                // video nor audio are skipped.
                if (format.getString(MediaFormat.KEY_MIME).contains("video")) {
                    if (format.containsKey(MediaFormat.KEY_WIDTH)) {
                        mWidth = format.getInteger(MediaFormat.KEY_WIDTH);
                    }
                    if (format.containsKey(MediaFormat.KEY_HEIGHT)) {
                        mHeight = format.getInteger(MediaFormat.KEY_HEIGHT);
                    }
                    if (format.containsKey(MediaFormat.KEY_BIT_RATE)) {
                        mVideoBitrate = format.getInteger(MediaFormat.KEY_BIT_RATE);
                    }
                    if (format.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                        // The frame rate may be stored as an int or a float; getInteger throws
                        // ClassCastException for a float, so the fallback rounds it, e.g. 29.97
                        // becomes 30.
                        try {
                            mVideoFps = format.getInteger(MediaFormat.KEY_FRAME_RATE);
                        } catch (ClassCastException e) {
                            mVideoFps = Math.round(format.getFloat(MediaFormat.KEY_FRAME_RATE));
                        }
                    }
                    if (format.containsKey(MediaFormat.KEY_DURATION)) {
                        // Microseconds to milliseconds, e.g. 10,500,000 becomes 10,500.
                        mVideoDurationMS = format.getLong(MediaFormat.KEY_DURATION) / 1000;
                    }
                } else if (format.getString(MediaFormat.KEY_MIME).contains("audio")) {
                    if (format.containsKey(MediaFormat.KEY_DURATION)) {
                        mAudioDurationMs = format.getLong(MediaFormat.KEY_DURATION) / 1000;
                    }
                    if (format.containsKey(MediaFormat.KEY_SAMPLE_RATE)) {
                        mAudioSamplerate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                    }
                    if (format.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) {
                        mAudioChannels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                    }
                    if (format.containsKey(MediaFormat.KEY_BIT_RATE)) {
                        mAudioBitrate = format.getInteger(MediaFormat.KEY_BIT_RATE);
                    }
                }
            }
            extractor.release();
            mFileSize = MediaFileUtils.getFileSize(path);

            // Whole-file bits per second minus the audio bitrate, e.g. 5,000,000 bytes over 10,000
            // ms gives 4,000,000, and less 128,000 audio gives 3,872,000. A zero video duration
            // skips the division.
            if (mVideoBitrate == 0 && mVideoDurationMS != 0) {
                mVideoBitrate = (int) (mFileSize * 8 * 1000 / mVideoDurationMS - mAudioBitrate);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    public long getFileSize() {
        return mFileSize;
    }

    public int getAudioBitrate() {
        return mAudioBitrate;
    }

    public int getAudioChannels() {
        return mAudioChannels;
    }

    /**
     * Milliseconds; 0 if no audio track has a duration.
     */
    public long getAudioDuration() {
        return mAudioDurationMs;
    }

    public int getAudioSamplerate() {
        return mAudioSamplerate;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getVideoBitrate() {
        return mVideoBitrate;
    }

    /**
     * Milliseconds; 0 if no video track has a duration.
     */
    public long getVideoDuration() {
        return mVideoDurationMS;
    }

    public int getVideoFps() {
        return mVideoFps;
    }

    public int getWidth() {
        return mWidth;
    }
}
