/*
 * Static facade over a native download manager. Every public method forwards its arguments
 * straight to a native counterpart and adds no state or checks of its own, so queueing, pausing
 * and removal all take effect in native code.
 */
package com.vallenix.engine.playerv2;

import android.content.Context;

public class YLPlayerDownloader {

    private native static void nativeAddDownload(YLPlayerDownloadRequest request);
    private native static void nativeSetCacheDirectory(Context context, String path);
    private native static void nativePause();
    private native static void nativeResume();
    private native static void nativeRemoveAll();
    private native static void nativeRemoveResourceWithId(String sourceID);
    private native static void nativeRemoveResourceWithUrl(String path);
    private native static boolean nativeIsPaused();

    public static void addDownload(YLPlayerDownloadRequest request) {
        YLPlayerDownloader.nativeAddDownload(request);
    }

    /**
     * Hands the native side the application context instead of the caller's, so the context it
     * receives is not tied to an activity. A null context throws here, before the native call is
     * made.
     */
    public static void setCacheDirectory(Context context, String path) {
        YLPlayerDownloader.nativeSetCacheDirectory(context.getApplicationContext(), path);
    }

    public static void pause() {
        YLPlayerDownloader.nativePause();
    }

    public static void resume() {
        YLPlayerDownloader.nativeResume();
    }

    public static void removeAll() {
        YLPlayerDownloader.nativeRemoveAll();
    }

    public static void removeResourceWithId(String sourceID) {
        YLPlayerDownloader.nativeRemoveResourceWithId(sourceID);
    }

    public static void removeResourceWithUrl(String path) {
        YLPlayerDownloader.nativeRemoveResourceWithUrl(path);
    }

    public static boolean isPaused() {
        return YLPlayerDownloader.nativeIsPaused();
    }
}
