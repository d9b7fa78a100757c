/*
 * Owns one native live engine through a process-wide singleton and forwards engine-wide settings
 * to native code. The instance holds the native handle, where 0 means no engine.
 * createNativeEngine fills the handle and refuses a second create, while deleteNativeEngine frees
 * it and resets it to 0, so create and delete must alternate. The static helpers check their
 * string arguments first, and on null or empty input they log and return early without calling
 * native code.
 */
package com.vallenix.engine.sdk.impl;

import android.content.Context;

import androidx.annotation.NonNull;

import com.vallenix.engine.client.LiveClient;
import com.vallenix.engine.common.Logger;

public class LiveEngine {
    private static final String TAG = "LiveEngine";
    /**
     * Created eagerly when the class loads; the private constructor makes getInstance the only way
     * to reach it.
     */
    private static LiveEngine liveEngine = new LiveEngine();
    private LiveEngine() {};
    private long nativeLiveEngine = 0;

    public int createNativeEngine() {
        // Returns -1 without creating anything when a handle is already held; call delete first to
        // create again.
        if (nativeLiveEngine != 0) {
            Logger.e(TAG, "nativeLiveEngine has already existed!");
            return -1;
        }
        Logger.i(TAG, "createNativeEngine");
        nativeLiveEngine = nativeCreate();
        return 0;
    }

    public void deleteNativeEngine() {
        if (nativeLiveEngine == 0) {
            Logger.e(TAG, "nativeLiveEngine has already been deleted!");
            return;
        }
        Logger.i(TAG, "deleteNativeEngine");
        nativeDelete(nativeLiveEngine);
        // Reset after freeing, so that getNativeLiveEngine no longer returns the freed handle and
        // a repeated delete only logs.
        nativeLiveEngine = 0;
    }

    public long getNativeLiveEngine() {
        return nativeLiveEngine;
    }

    public static void setSourceFlag(String sourceFlag) {
        if (sourceFlag == null || sourceFlag.isEmpty()) {
            Logger.e(TAG, "setSourceFlag. invalid source flag.");
            return;
        }
        nativeSetSourceFlag(sourceFlag);
    }

    /**
     * A null or empty key yields false, which is indistinguishable from a native false.
     */
    public static boolean getSourceFlag(String key) {
        if (key == null || key.isEmpty()) {
            Logger.e(TAG, "getSourceFlag. invalid source flag key.");
            return false;
        }
        return nativeGetSourceFlag(key);
    }

    public static boolean getAudioEngineSourceFlag(String key) {
        if (key == null || key.isEmpty()) {
            Logger.e(TAG, "getAudioEngineSourceFlag. invalid source flag key.");
            return false;
        }
        return nativeGetAudioEngineSourceFlag(key);
    }

    public static void updateEngineParams(int engineType, String params) {
        if (params == null || params.isEmpty()) {
            Logger.e(TAG, "updateEngineParams. invalid engine params.");
            return;
        }

        nativeUpdateEngineParams(engineType, params);
    }

    public static LiveEngine getInstance() {
        return liveEngine;
    }

    public static int setAndroidObjects(Context context) {
        // Both native flags, checkJniException and setAndroidObjects, are always passed as true.
        return nativeSetAndroidObjects(context, true, true);
    }

    public static void dumpManagerInit(long engine, @NonNull String parag, @NonNull String childParag, @NonNull String prefix, boolean isHourRoll, LiveClient client) {
        // The client must be non-null, since its native handle is read here.
        nativeDumpManagerInit(engine, parag, childParag, prefix, isHourRoll, client.getNativeLiveClient());
    }

    private native long nativeCreate();

    private native int nativeDelete(long engine);

    private static native void nativeUpdateEngineParams(int engineType, String params);

    private static native void nativeSetSourceFlag(String sourceFlag);

    private static native boolean nativeGetSourceFlag(String sourceFlag);

    private static native boolean nativeGetAudioEngineSourceFlag(String sourceFlag);

    private static native int nativeSetAndroidObjects(Context context, boolean checkJniException, boolean setAndroidObjects);

    private static native void nativeDumpManagerInit(long engine, String parag, String childParag, String prefix, boolean isHourRoll, long client);

    private native String nativeGetVersion();
}
