/*
 * Static front end for a single shared ScreenRecorder. CreateScreenRecordEngine reads the tuning
 * values the server supplies, then builds the recorder. Every other call forwards to that
 * recorder, and returns -1 if there is none. Each public entry point runs inside
 * runSurroundWithTryCatch, which is static synchronized, so calls from different threads run one
 * at a time and any thrown Exception comes back as -1. Create must come before the other calls.
 * Destroy sets the recorder back to null, so Create can then be called again.
 */
package com.vallenix.engine.sdk.api;

import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import com.vallenix.engine.common.Logger;
import com.vallenix.engine.screen.ScreenRecorder;
import com.vallenix.engine.sdk.impl.EngineManager;

import org.json.JSONException;
import org.json.JSONObject;

public class YLScreenRecordEngine {
    /**
     * Null before Create, after a failed Create and after Destroy; all the forwarding methods
     * check this.
     */
    private static ScreenRecorder screenRecorder = null;

    private static final String TAG = "YLScreenRecordEngine";

    /**
     * These defaults stay in effect when the server's parameters are empty, lack these keys or
     * fail to parse.
     */
    private static boolean useSyncStrategyFromServer = false;
    private static int screenCaptureFpstFromServer = 15;

    /**
     * The value under "screenCaptureParams" is read as a string and parsed as JSON a second time.
     * If "framerate" parses but the boolean that follows throws, the new frame rate is kept and
     * the sync flag keeps its previous value.
     */
    private static void getParamsFromServer() {
        String params = EngineManager.getInstance().GetEngineParams();
        if (params != null && params.length() > 0) {
            Log.d(TAG, params);
            try {
                JSONObject jobject = new JSONObject(params);
                if (jobject.has("screenCaptureParams")) {
                    String screenCaptureParamsString = jobject.getString("screenCaptureParams");
                    JSONObject screenCaptureParams = new JSONObject(screenCaptureParamsString);
                    if (screenCaptureParams.has("framerate")) {
                        screenCaptureFpstFromServer = screenCaptureParams.getInt("framerate");
                    }
                    if (screenCaptureParams.has("enableVideoEncodeSyncStrategy")) {
                        useSyncStrategyFromServer = screenCaptureParams.getBoolean("enableVideoEncodeSyncStrategy");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Logger.e(TAG, "Get params from server failed : " + e.toString());
            }
        }

    }

    public interface CodeBlockInterface {
        int run();
    }

    /**
     * Holding the class lock serializes every entry point. Only Exception is caught, so an Error
     * still propagates to the caller.
     */
    private static synchronized int runSurroundWithTryCatch(CodeBlockInterface codeBlock) {
        try {
            return codeBlock.run();
        } catch (Exception e) {
            return -1;
        }
    }

    public static int CreateScreenRecordEngine(YLScreenRecordCallback callback) {
        return runSurroundWithTryCatch(new CodeBlockInterface() {
            @Override
            public int run() {
                Logger.i(TAG, "call CreateScreenRecordEngine function !");
                // A second Create is refused, and the existing recorder is left untouched.
                if (screenRecorder != null) {
                    Logger.e(TAG, "Screen record alreay created !");
                    return -1;
                }
                // Parameters are fetched again on each Create, before the recorder exists, so a
                // recreated engine picks up fresh server values.
                getParamsFromServer();
                screenRecorder = new ScreenRecorder();
                int ret = screenRecorder.createScreenRecord(callback);
                // Clearing the recorder on failure lets the caller retry Create; otherwise later
                // calls would be refused as "already created".
                if (ret < 0) {
                    screenRecorder = null;
                    Logger.e(TAG, "Create Screen Record failed !");
                }
                return ret;
            }
        });
    }

    /**
     * Returns 0 even when nothing was created; it returns -1 only if release() throws.
     */
    public static int DestroyScreenRecordEngine() {
        return runSurroundWithTryCatch(new CodeBlockInterface() {
            @Override
            public int run() {
                if (screenRecorder != null) {
                    screenRecorder.release();
                    screenRecorder = null;
                }
                return 0;
            }
        });
    }

    public static int PauseScreenRecord() {
        return runSurroundWithTryCatch(new CodeBlockInterface() {
            @Override
            public int run() {
                if (screenRecorder != null) {
                    return screenRecorder.pauseRecord();
                }
                return -1;
            }
        });
    }

    public static int ResumeScreenRecord() {
        return runSurroundWithTryCatch(new CodeBlockInterface() {
            @Override
            public int run() {
                if (screenRecorder != null) {
                    return screenRecorder.resumeRecord();
                }
                return -1;
            }
        });
    }

    public static int SetPermissionData(@NonNull Intent permissionData) {
        return runSurroundWithTryCatch(new CodeBlockInterface() {
            @Override
            public int run() {
                if (screenRecorder != null) {
                    return screenRecorder.setPermissionData(permissionData);
                }
                return -1;
            }
        });
    }

    public static int StartScreenRecord(YLScreenRecordConfig config) {
        return runSurroundWithTryCatch(new CodeBlockInterface() {
            @Override
            public int run() {
                if (screenRecorder == null) {
                    Logger.e(TAG, "screenRecord is null ! Can't work!");
                    return -1;
                }
                YLScreenRecordConfig recordConfig = config;
                // For example, a config with fps 0 is copied with fps set to the server rate (15
                // by default). The caller's object is not modified.
                if (config.getVideoEncFps() <= 0) {
                    recordConfig = new YLScreenRecordConfig.Builder(config)
                            .setVideoEncFps(screenCaptureFpstFromServer)
                            .build();
                }
               int ret = screenRecorder.startScreenRecord(recordConfig, useSyncStrategyFromServer);
                if (ret < 0) {
                    Logger.e(TAG, "screenRecord startScreenRecord failed !! errorcode:" + ret);
                }
                return ret;
            }
        });
    }

    public static int StopScreenRecord(Boolean saveFile) {
        return runSurroundWithTryCatch(new CodeBlockInterface() {
            @Override
            public int run() {
                if (screenRecorder != null) {
                    return screenRecorder.stopRecord(saveFile);
                }
                return -1;
            }
        });
    }
}
