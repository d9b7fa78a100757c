/*
 * Serializes the first face from the SDK's face detection result to JSON and passes it to a native
 * concentration engine, returning that engine's state for the frame. setParams must run first: it
 * parses the JSON configuration, creates the native engine from a caller-supplied pointer, and
 * starts it with the config. ConcentrationDetect then feeds frames, and stopDetect stops the
 * engine.
 */
package com.vallenix.engine.render.filter.byteeffect;

import android.util.Log;

import com.bytedance.labcv.effectsdk.BefFaceInfo;
import com.vallenix.engine.common.Logger;
import com.bramenia.android.common.helper.GsonHelper;

public class ConcentrationDetector {
    private final static String TAG = "ConcentrationDetector";
    /**
     * Handle returned by nativeCreate; it stays 0 until setParams runs, and stopDetect treats 0 as
     * not started.
     */
    private long nativeEngine;
    private int detectTimes = 0;
    private int closeEyesTimes = 0;
    private int headRotateTimes = 0;
    private int noFaceTimes = 0;
    private int intervalCount = 0;
    private int lastState = 0;
    /**
     * Defaults used when the params JSON has no concentrationCheck section.
     */
    private EngineParams.ConcentrationDetectConfig config = new EngineParams.ConcentrationDetectConfig();

    /**
     * A null result returns 0 without calling the engine. An empty face list sends an empty
     * string; otherwise only face 0's angles, points and score are sent.
     */
    public int ConcentrationDetect(BefFaceInfo info) {
        if(info == null) {
            return 0;
        }
        if(info.getFace106s().length <= 0) {
            return nativeConcentrationDetect(nativeEngine, "");
        }
        FaceInfo faceInfo = new FaceInfo();
        faceInfo.roll = info.getFace106s()[0].getRoll();
        faceInfo.pitch = info.getFace106s()[0].getPitch();
        faceInfo.yaw = info.getFace106s()[0].getYaw();
        faceInfo.points_array = info.getFace106s()[0].getPoints_array();
        faceInfo.score = info.getFace106s()[0].getScore();
        return nativeConcentrationDetect(nativeEngine, GsonHelper.toJson(faceInfo));
    }


    /**
     * Mirrors the params JSON shape; Gson fills fields by name and can call the private no-arg
     * constructors reflectively.
     */
    public static class EngineParams {
        public static class ConcentrationDetectConfig {
            public int frameInterval = 15;
            public int period = 60;
            public double closeEyesPercent = 0.2;
            public int closeEyesThreshold = 40;
            public int noFaceThreshold = 10;
            public float headYawThreshold = 50;
            public float headPitchThreshold = 20;
            public int headRotateTimes = 15;

            private ConcentrationDetectConfig() {}
        }
        public ConcentrationDetectConfig concentrationCheck;

        private EngineParams() {}
    }

    public static class FacePoint {
        public int x;
        public int y;

        private FacePoint() {}
    }

    public static class FaceInfo {
        public float pitch;
        public float roll;
        public float yaw;
        public BefFaceInfo.FacePoint[] points_array;
        public float score;

        private FaceInfo() {}
    }

    /**
     * Returns -1 without creating an engine when parsing yields null; otherwise it returns
     * nativeStart's result. Fields missing from a present concentrationCheck section keep their
     * initializer values, because Gson builds the object through its no-arg constructor.
     */
    public int setParams(String params, long enginePtr)  {
        EngineParams engineParams = GsonHelper.fromJson(params, EngineParams.class);
        if(engineParams == null) {
            Logger.e(TAG, "ConcentrationDetector set params failed");
            return -1;
        }
        if(engineParams.concentrationCheck != null) {
            Log.e(TAG, "params.concentrationCheck" + GsonHelper.toJson(engineParams.concentrationCheck));
            config = engineParams.concentrationCheck;
        }
        nativeEngine = nativeCreate(enginePtr);
        Log.e(TAG, "params=" + GsonHelper.toJson(config));
        return nativeStart(nativeEngine, GsonHelper.toJson(config));
    }

    /**
     * Returns -1 when setParams never created an engine.
     */
    public int stopDetect() {
        if(nativeEngine != 0) {
            return nativeStop(nativeEngine);
        }
        return -1;
    }

    private static native int nativeConcentrationDetect(long enginePtr, String faceInfo);
    private static native int nativeStart(long enginePtr, String params);
    private native long nativeCreate(long enginePtr);
    private static native int nativeStop(long enginePtr);
}
