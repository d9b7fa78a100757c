/*
 * Sends each log line at one of four numeric levels (1 error, 2 warn, 3 info, 4 debug) to native
 * code and, when an app logger has been set, also to that logger as a single "tag: message"
 * string. The episode id, SDK version and the start of file logging with an executor are also
 * passed straight through to native calls. All state on the Java side is the one app logger
 * reference.
 */
package com.vallenix.engine.common;

import com.vallenix.engine.client.executor.LogExecutor;
import com.vallenix.engine.sdk.api.ILogger;

import java.io.File;

public class Logger {
    /**
     * The app's logger given to EngineSdk.onAppInit; each line logged here is handed to it as well,
     * with the same level code.
     */
    private static volatile ILogger appLogger;

    /**
     * Passing null turns forwarding off again; native logging is unaffected.
     */
    public static void setAppLogger(ILogger logger) {
        appLogger = logger;
    }

    private static void logToApp(int level, String tag, String message) {
        // Reads the volatile field once, so a concurrent reset to null between the check and the
        // call cannot cause a NullPointerException.
        ILogger logger = appLogger;
        if (logger != null) {
            // For example, i("Net", "up") reaches the app logger as level 3 with the text "Net:
            // up".
            logger.onLogMessage(level, tag + ": " + message);
        }
    }

    public static void addEpisodeId(String name, long episodeId) {
        nativeAddEpisodeId(name, episodeId);
    }

    public static void d(String tag, String message) {
        nativeLogMessage(4, tag, message);
        logToApp(4, tag, message);
    }

    public static void e(String tag, String message) {
        nativeLogMessage(1, tag, message);
        logToApp(1, tag, message);
    }

    public static void i(String tag, String message) {
        nativeLogMessage(3, tag, message);
        logToApp(3, tag, message);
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
        logToApp(2, tag, message);
    }

    public static void setSdkVersion(String sdkVersion) {
        nativeSetSdkVersion(sdkVersion);
    }

    /**
     * The file must be non-null; native code receives its absolute path, not the File object.
     */
    public static void start(LogExecutor logExecutor, File file) {
        nativeStartLog(logExecutor, file.getAbsolutePath());
    }
}
