/*
 * Wraps a native media-track editor. The constructor creates two native handles, one for the
 * editor and one for export callbacks, and every edit call passes the editor handle to a native
 * method. Calls are expected on the thread whose Looper was current at construction, or the main
 * thread if that thread had none. Calls from other threads only log an error. An export stores the
 * Java callback and hands the native callback handle to native code. Reports arriving through
 * onExportProgress and onExportFinish are posted to that Looper, and finishing clears the stored
 * callback. release frees both handles but refuses while an export is pending.
 */
package com.vallenix.engine.sdk.api;

import android.os.Handler;
import android.os.Looper;

import com.vallenix.engine.common.Logger;

public class YLMediaTrackEditor {

    public interface ExportStatusCallback {
        public void onExportProgress(int progress);

        public void onExportFinish(ExportStatus status);
    }

    /**
     * A non-static inner class, so each instance is tied to an editor. onExportFinish creates
     * these instances.
     */
    public class ExportStatus {
        public ExportStatus(int errorCode, String message) {
            this.errorCode = errorCode;
            this.message = message;
        }

        public int errorCode;
        public String message;
    }

    private static final String TAG = "YLMediaTrackEditor";
    /**
     * Both handles are set to 0 by release. Calls made after release pass 0 to the native methods.
     */
    private long mEditorNative;
    private long mCallbackNative;
    private ExportStatusCallback mExportCallback;
    private Handler mHandler;

    public YLMediaTrackEditor() {
        mEditorNative = nativeCreateMediaTrackEditor();
        mCallbackNative = nativeCreateExportCallback();
        // Captures the constructing thread's Looper. A plain worker thread has none, so the main
        // Looper is used. Calls from that worker then always fail checkCallThread, because
        // myLooper() is null there.
        mHandler = new Handler(
                Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    }

    private native long nativeCreateMediaTrackEditor();

    private native int nativeMediaTrackAppend(long editorNative, String filePath);

    private native int nativeMediaTrackInsert(long editorNative, String filePath,
                                              int insertTime);

    private native int nativeMediaTrackDelete(long editorNative, int pos,
                                              int length);

    private native int nativeMediaTrackReplace(long editorNative, String filePath,
                                               int pos, int length);

    private native int nativeMediaTrackExport(long editorNative, String outputPath,
                                              long callbackNative);

    private native int nativeGetMediaTrackDurationMs(long editorNative);

    private native long nativeCreateExportCallback();

    private native void nativeDestroyExportCallback(long callbackNative);

    private native void nativeDestroyMediaTrackEditor(long editorNative);

    private static native String nativeMediaTrackGetErrorMessage(int errorCode);

    /**
     * Only logs: the caller's native call still goes ahead on the wrong thread.
     */
    private void checkCallThread() {
        if (mHandler.getLooper() != Looper.myLooper()) {
            Logger.e(TAG, "call on a different thread which is not supported");
        }
    }

    public int mediaTrackAppend(String filePath) {
        checkCallThread();
        return nativeMediaTrackAppend(mEditorNative, filePath);
    }

    public int mediaTrackInsert(String filePath, int insertTime) {
        checkCallThread();
        return nativeMediaTrackInsert(mEditorNative, filePath, insertTime);
    }

    public int mediaTrackDelete(int pos, int length) {
        checkCallThread();
        return nativeMediaTrackDelete(mEditorNative, pos, length);
    }

    public int mediaTrackReplace(String filePath, int pos, int length) {
        checkCallThread();
        return nativeMediaTrackReplace(mEditorNative, filePath, pos, length);
    }

    public int mediaTrackExport(String outputPath, ExportStatusCallback callback) {
        checkCallThread();
        // A non-null callback marks an export in progress, so only one export runs at a time.
        if (mExportCallback != null) {
            Logger.e(TAG, "an export call is already started and not finished yet!!!");
            return -1;
        }
        // Stored before the native call, so a finish report posted by native code finds the
        // callback.
        mExportCallback = callback;
        return nativeMediaTrackExport(mEditorNative, outputPath, mCallbackNative);
    }

    public int getMediaTrackDurationMs() {
        checkCallThread();
        return nativeGetMediaTrackDurationMs(mEditorNative);
    }

    /**
     * Returns -1 while an export is pending, because the native handles must outlive it.
     */
    public int release() {
        checkCallThread();
        if (mExportCallback != null) {
            Logger.e(TAG, "an export call is already started and not finished yet!!!");
            return -1;
        }
        nativeDestroyMediaTrackEditor(mEditorNative);
        mEditorNative = 0;
        nativeDestroyExportCallback(mCallbackNative);
        mCallbackNative = 0;
        return 0;
    }

    /**
     * Static, so it works without an editor instance and after release.
     */
    public static String getErrorMessage(int errorCode) {
        return nativeMediaTrackGetErrorMessage(errorCode);
    }

    /**
     * May be called from any thread. The post moves delivery onto the editor's Looper, and the
     * report is dropped if no export callback is stored.
     */
    public void onExportProgress(final int progress) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mExportCallback != null) {
                    mExportCallback.onExportProgress(progress);
                }
            }
        });
    }

    public void onExportFinish(final int errorCode, final String message) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mExportCallback != null) {
                    // The callback is cleared before it is invoked, so onExportFinish can start a
                    // new export or call release without getting -1.
                    ExportStatusCallback callback = mExportCallback;
                    mExportCallback = null;
                    callback.onExportFinish(new ExportStatus(errorCode, message));
                }
            }
        });
    }
}
