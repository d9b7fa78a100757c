package com.vallenix.engine.common;

import com.vallenix.engine.client.executor.LogExecutor;

import java.io.File;

/**
 * Static facade over native logging; every call goes through JNI, so the native library must be
 * loaded before any method here runs.
 */
public class Logger {
    public static void addEpisodeId(String name, long episodeId) {
        nativeAddEpisodeId(name, episodeId);
    }

    public static void d(String tag, String message) {
        // Level codes passed to native run from 1 for error up to 4 for debug, so a smaller number
        // means higher severity.
        nativeLogMessage(4, tag, message);
    }

    public static void e(String tag, String message) {
        nativeLogMessage(1, tag, message);
    }

    public static void i(String tag, String message) {
        nativeLogMessage(3, tag, message);
    }

    private static native void nativeAddEpisodeId(String name, long episodeId);

    private static native void nativeLogMessage(int level, String tag, String message);

    private static native void nativeRemoveEpisodeId();

    private static native void nativeSetSdkVersion(String sdkVersion);

    private static native void nativeStartLog(LogExecutor logExecutor, String logPath);

    public static void removeEpisodeId() {
        nativeRemoveEpisodeId();
    }

    public static void w(String tag, String message) {
        nativeLogMessage(2, tag, message);
    }

    public static void setSdkVersion(String sdkVersion) {
        nativeSetSdkVersion(sdkVersion);
    }

    public static void start(LogExecutor logExecutor, File file) {
        // Throws NullPointerException on a null file; only the absolute path string crosses into
        // native code.
        nativeStartLog(logExecutor, file.getAbsolutePath());
    }
}
