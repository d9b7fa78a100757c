/*
 * Applies beauty, reshape, filter and sticker effects to each camera texture through the effect
 * SDK's RenderManager. It also reuses the SDK's face detection result to drive optional
 * concentration and face-presence callbacks. renderFrame initializes the RenderManager lazily on a
 * frame once resources are ready, then renders the input texture into an output texture. It passes
 * the input through unchanged when initialization hasn't happened or processing fails. Setters
 * cache each effect value and forward it only after init, so initBeauty can replay earlier
 * settings. Per-frame latency is posted every 1000 frames, and two TimeCostTool instances collect
 * timings that statisticByteEffectInfo drains.
 */
package com.vallenix.engine.render.filter.byteeffect;

import android.content.Context;
import android.opengl.GLES20;
import android.os.SystemClock;
import android.util.Log;

import com.bytedance.labcv.effectsdk.BefFaceInfo;
import com.bytedance.labcv.effectsdk.BytedEffectConstants;
import com.bytedance.labcv.effectsdk.RenderManager;
import com.vallenix.engine.common.Logger;
import com.vallenix.engine.common.util.LogInfoStatistics;
import com.vallenix.engine.common.util.OrientationManager;
import com.vallenix.engine.common.util.TimeCostTool;
import com.vallenix.engine.render.base.Frame;
import com.vallenix.engine.render.filter.MatrixUtil;
import com.vallenix.engine.sdk.api.ConcentrationCallback;
import com.vallenix.engine.sdk.api.FaceCheckCallback;
import com.vallenix.engine.sdk.api.LarkV2;
import com.vallenix.engine.sdk.impl.LarkV2Impl;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.HashMap;

public class ByteEffectFilterImpl extends ByteEffectFilter{

    private final static String TAG = "beauty";
    private Context mContext;

    private RenderManager mRenderManager;

    private boolean mIsInitialized = false;
    /**
     * Set after the first initialization attempt, whether it succeeds or fails, so
     * checkInitRenderManager calls RenderManager.init at most once per instance.
     */
    private boolean mInitChecked = false;
    private ByteBuffer buffer;
    private OrientationManager orientationManager;
    private boolean saveImage = true;

    private ByteEffectCallback mCallback;

    /**
     * Guards notifyError so the callback hears at most one error per instance, even though failed
     * frames keep calling it.
     */
    private boolean mErrorNotified = false;

    /**
     * Milliseconds of renderFrame time summed over frameCount frames; both are reset each time
     * statisticFrameNum frames have been reported.
     */
    private int sumDelay = 0;
    private int frameCount = 0;
    private final int statisticFrameNum = 1000;

    /**
     * Last value delivered by the OrientationManager listener; renderFrame maps it to an SDK
     * rotation on every frame.
     */
    private int curOrientation = 0;

    private TimeCostTool mRenderTimeCostTool;
    private TimeCostTool mFaceDetecTimeCostTool;

    /**
     * Effect settings cached so initBeauty can apply them once the RenderManager is ready; setters
     * also forward them live after init. mFilterDegree is not reassigned in this class.
     */
    private float mCheekDegree = 0.0f;
    private float mEyeDegree = 0.0f;
    private float mSmoothDegree = 0.0f;
    private float mWhitenDegree = 0.0f;
    private float mSharpDegree = 0.0f ;
    private float mFilterDegree = 0.4f;
    private String mStickerPath= "";
    private String mColorFilterPath= "";
    private ConcentrationDetector detector;
    private ConcentrationCallback mConcentrationCallback = null;
    private boolean mOpenConcentrationCheck = false;
    /**
     * Last value returned by ConcentrationDetect; the callback reports 1 as true and any other
     * value as false.
     */
    private int mConcentrationState = 0;

    boolean mOpenFaceCheck = false;
    FaceCheckCallback mFaceCheckCallback;
    public enum FaceCheckState {
        FACE_CHECK_STATE_UNKNOWN,
        FACE_CHECK_STATE_RECORGNIZED,
        FACE_CHECK_STATE_UNRECORGNIZED,
    }
    /**
     * Reset to UNKNOWN by both startFaceCheck and stopFaceCheck, so the first frame with a face
     * result after enabling always fires a callback.
     */
    FaceCheckState mFaceState = FaceCheckState.FACE_CHECK_STATE_UNKNOWN;

    public ByteEffectFilterImpl(Context context, ByteEffectCallback callback) {
        super(context);
        // The application context is kept rather than the caller's, since it is held for the life
        // of the filter and its orientation listener.
        mContext = context.getApplicationContext();
        mRenderManager = new RenderManager();
        mCallback = callback;
        MatrixUtil.setFlipY(mTexMat, 0);
        orientationManager = new OrientationManager(mContext);
        orientationManager.setOrientationListener(new OrientationManager.IOrientationListener() {
            @Override
            public void onOrientationChanged(int orientation) {
                curOrientation = orientation;
            }
        });
        // Orientation updates start here; release balances this with orientationManager.clear().
        orientationManager.enable();

        // Each tool records durations between its start and end calls; statisticByteEffectInfo
        // drains them.
        mRenderTimeCostTool = new TimeCostTool(null);
        mFaceDetecTimeCostTool = new TimeCostTool(null);
    }

    @Override
    public void release() {
        super.release();
        // The SDK is released here only after a successful init, because every failed init already
        // released it in checkInitRenderManager.
        if(mIsInitialized) {
            mRenderManager.release();
        }
        orientationManager.clear();
        mCallback = null;
    }

    /**
     * Tries init only once ResourceHelper reports resources ready, so every frame re-checks
     * readiness until then. An init result of -1 also clears the ready flag, and any nonzero
     * result releases the manager and reports the code. If init succeeds but initBeauty fails, the
     * ready flag is cleared and notifyError receives ret, which is 0 on that path.
     */
    private void checkInitRenderManager(int width, int height) {
        if(!mInitChecked && !mIsInitialized && ResourceHelper.isResourceReady(mContext)) {
            String modelPath = ResourceHelper.getModelDir();
            int ret = mRenderManager.init(mContext, modelPath, ResourceHelper.getLicensePath());
            Log.e(TAG, "init beauty:" + ret);
            if( ret != 0) {
                if(ret == -1) ResourceHelper.setResourceReady(mContext, false);
                mRenderManager.release();
                notifyError(ret);
                Logger.i(TAG, "ByteEffectFilter.checkInitRenderManager, license check failure, error code: " + ret);
            } else {
                if (!initBeauty()) {
                    ResourceHelper.setResourceReady(mContext, false);
                    mRenderManager.release();
                    notifyError(ret);
                }  else {
                    mIsInitialized = true;
                    if(mCallback != null) {
                        mCallback.onByteEffectReady();
                    }
                }
            }
            // Set on every path through the attempt, so a failed init is not retried on later
            // frames.
            mInitChecked = true;
            Logger.i(TAG, "ByteEffectFilter.checkInitRenderManager");
        }
    }

    /**
     * Loads the first beauty file and the first reshape file, returning false if either list is
     * null or empty. It then replays every cached intensity, the sticker path and the filter path,
     * so values set before init take effect. Filter intensity is applied after setFilter.
     */
    private boolean initBeauty() {
        File[] beautys = ResourceHelper.getBeautyResources();
        if(beautys == null || beautys.length < 1) return  false;
        mRenderManager.setBeauty(beautys[0].getAbsolutePath());
        File[] reshapes = ResourceHelper.getReshapeResource();
        if(reshapes == null || reshapes.length < 1) return false;
        mRenderManager.setReshape(reshapes[0].getAbsolutePath());
        mRenderManager.updateIntensity( BytedEffectConstants.IntensityType.BeautyWhite.getId(), mWhitenDegree);
        mRenderManager.updateIntensity( BytedEffectConstants.IntensityType.BeautySmooth.getId(), mSmoothDegree);
        mRenderManager.updateIntensity( BytedEffectConstants.IntensityType.BeautySharp.getId(), mSharpDegree);
        mRenderManager.updateReshape( mCheekDegree, mEyeDegree);

        mRenderManager.setSticker(mStickerPath);
        mRenderManager.setFilter(mColorFilterPath);
        mRenderManager.updateIntensity(BytedEffectConstants.IntensityType.Filter.getId(), mFilterDegree);
        return true;

    }
    /**
     * Loads the first makeup resource and sets lip and blusher intensities to 0; does nothing when
     * no makeup files exist.
     */
    private void initMakeup() {
        File[] makeups = ResourceHelper.getMakeUpResource();
        if(makeups != null && makeups.length > 0) {
            mRenderManager.setMakeUp(makeups[0].getAbsolutePath());
            mRenderManager.updateIntensity(BytedEffectConstants.IntensityType.MakeUpLip.getId(), 0f);
            mRenderManager.updateIntensity(BytedEffectConstants.IntensityType.MakeUpBlusher.getId(), 0f);
        }
    }

    private void notifyError(int error) {
        if(!mErrorNotified) {
            mCallback.onByteEffectError(error);
            mErrorNotified = true;
        }
    }

    /**
     * Posts the average per-frame delay in whole milliseconds, truncated by integer division,
     * along with the frame count. For example, a sumDelay of 8500 over 1000 frames posts 8. The
     * early return on zero frames avoids dividing by zero.
     */
    private void postStatisticToLark() {
        if(frameCount == 0){
            Logger.i(TAG, "ByteEffectFilter.postStatisticToLark, no frameCount");
            return;
        }
        LarkV2.ValueEntry entry = new LarkV2.ValueEntry();
        entry.url = "engineSDK/beautyStatistic";
        entry.strValues = new HashMap<>();
        entry.strValues.put("beautyDelayAvg", String.valueOf(sumDelay / frameCount));
        entry.strValues.put("frameCount", String.valueOf(frameCount));
        LarkV2Impl.postValueEntry(entry, LarkV2Impl.Category.ENGINE);
    }




    @Override
    public Frame renderFrame(Frame inFrame) {
        // Render timing spans the whole call, including the init attempt.
        beautyRenderTimeRecordStart();
        long time = SystemClock.elapsedRealtime();
        checkInitRenderManager(inFrame.getWidth(), inFrame.getHeight());
        Frame outFrame;
        if (mIsInitialized) {
            outFrame = getOutputFrame(inFrame.getWidth(), inFrame.getHeight());
            // Orientation 180 uses CLOCKWISE_ROTATE_0; 0 and every other value, such as 90 or 270,
            // keep CLOCKWISE_ROTATE_180.
            BytedEffectConstants.Rotation orientation = BytedEffectConstants.Rotation.CLOCKWISE_ROTATE_180;
            if(curOrientation == 0) {

            } else if(curOrientation == 180) {
                orientation = BytedEffectConstants.Rotation.CLOCKWISE_ROTATE_0;
            }
            // Cleared so an output frame carries face info only when this frame detected a face.
            outFrame.data = null;
            faceDetecTimeRecordStart();
            // These checks only log; processing goes ahead even when a handle is not a texture.
            if(!GLES20.glIsTexture(inFrame.getTexId())) {
                Logger.e(TAG, "inFrame is not a texture");
            }
            if(!GLES20.glIsTexture(outFrame.getTexId())) {
                Logger.e(TAG, "outFrame is not a texture");
            }
            boolean succ = mRenderManager.processTexture(inFrame.getTexId(), outFrame.getTexId(), inFrame.getWidth(), inFrame.getHeight(), orientation, inFrame.timeStampNs);
            // On failure the output frame is unlocked and dropped, the input is returned as
            // output, and notifyError(-1) reports once at most.
            if(!succ) {
                outFrame.unLock();
                inFrame.fakeUnlock();
                notifyError(-1);
                outFrame = inFrame;
            } else {
                // Face-detect timing covers processTexture and is recorded only on this success
                // path.
                faceDetecTimeRecordEnd();
                BefFaceInfo faceInfo = mRenderManager.getFaceDetectResult();
                // A face counts as present when at least one 106-point result exists; the whole
                // result is attached to outFrame.data for later stages.
                if(faceInfo != null && faceInfo.getFace106s().length > 0) {
                    outFrame.data = faceInfo;
                    if(mOpenConcentrationCheck) {
                        // The detector is fed every frame while checking is on; the callback fires
                        // only when the returned state differs from the last one.
                        int ret = detector.ConcentrationDetect(faceInfo);
                        if(ret != mConcentrationState) {
                            mConcentrationState = ret;
                            mConcentrationCallback.onConcentrationStateChanged(mConcentrationState == 1 ? true : false);
                        }
                    }
                    if(mOpenFaceCheck) {
                        if(mFaceState != FaceCheckState.FACE_CHECK_STATE_RECORGNIZED) {
                            mFaceState = FaceCheckState.FACE_CHECK_STATE_RECORGNIZED;
                            // Fires only on the transition into RECORGNIZED, not on every frame
                            // with a face.
                            mFaceCheckCallback.onFaceStateChanged(true);
                        }
                    }
                } else {
                    // With an empty face list the detector still runs, receiving an empty string.
                    // A null faceInfo skips both checks and leaves both states unchanged.
                    if(faceInfo != null && mOpenConcentrationCheck) {
                        int ret = detector.ConcentrationDetect(faceInfo);
                        if(ret != mConcentrationState) {
                            mConcentrationState = ret;
                            mConcentrationCallback.onConcentrationStateChanged(mConcentrationState == 1 ? true : false);
                        }
                    }
                    if(faceInfo != null &&mOpenFaceCheck) {
                        if(mFaceState != FaceCheckState.FACE_CHECK_STATE_UNRECORGNIZED) {
                            mFaceState = FaceCheckState.FACE_CHECK_STATE_UNRECORGNIZED;
                            mFaceCheckCallback.onFaceStateChanged(false);
                        }
                    }
                }
                // The input is unlocked on the successful path; the failure and uninitialized
                // paths call fakeUnlock instead.
                inFrame.unLock();
            }

        }else {
            // Until init succeeds, the input frame is returned as the output.
            inFrame.fakeUnlock();
            outFrame = inFrame;
        }
        // Copied so the returned frame carries the input's timestamp on every path.
        outFrame.timeStampNs = inFrame.timeStampNs;
        sumDelay += SystemClock.elapsedRealtime() - time;
        ++frameCount;
        // For example, after the 1000th frame the average is posted and both counters restart at
        // 0.
        if(frameCount >= statisticFrameNum) {
            postStatisticToLark();
            sumDelay = 0;
            frameCount = 0;
        }
        beautyRenderTimeRecordEnd();
        return outFrame;
    }
    

    /**
     * Each setter applies its change live only after init and always caches it, so initBeauty
     * replays values set earlier.
     */
    @Override
    public void setColorFilter(String path) {
        if(mIsInitialized) {
            mRenderManager.setFilter(path);
            // Filter intensity is reapplied after each new filter path.
            mRenderManager.updateIntensity(BytedEffectConstants.IntensityType.Filter.getId(), mFilterDegree);
        }
        mColorFilterPath = path;

    }

    @Override
    public void setSticker(String path) {
        if(mIsInitialized)
        {
            mRenderManager.setSticker(path);
        }
        mStickerPath = path;
    }

    @Override
    public void setSmoothDegree(float degree) {
        if(mIsInitialized) {
            mRenderManager.updateIntensity(BytedEffectConstants.IntensityType.BeautySmooth.getId(), degree);
        }
        mSmoothDegree = degree;
    }

    @Override
    public void setSharpDegree(float degree) {
        if(mIsInitialized) {
            mRenderManager.updateIntensity(BytedEffectConstants.IntensityType.BeautySharp.getId(), degree);
        }
        mSharpDegree = degree;
    }


    @Override
    public void setWhitenDegree(float degree) {
        if(mIsInitialized) {
            mRenderManager.updateIntensity(BytedEffectConstants.IntensityType.BeautyWhite.getId(), degree);
        }
        mWhitenDegree = degree;
    }

    /**
     * Cheek and eye are updated together in one updateReshape call; its boolean result is only
     * logged.
     */
    @Override
    public void setReshapeDegree(float cheekDegree, float eyeDegree) {
        if(mIsInitialized) {
            boolean isOk = mRenderManager.updateReshape(cheekDegree, eyeDegree);
            Log.e(ByteEffectFilter.class.getName(), "updateReshape:" + isOk + ", cheek-" + cheekDegree + "|eye-" + eyeDegree);
        }
        mCheekDegree = cheekDegree;
        mEyeDegree = eyeDegree;

    }

    /**
     * Drains both tools and reads positions 0, 1 and 2 as max, min and average. Each event is sent
     * only when at least three values come back.
     */
    @Override
    public void statisticByteEffectInfo() {
        if (mRenderTimeCostTool != null) {
            long[] costTimeInfo = mRenderTimeCostTool.getAndClearTotalCostTime();
            if(costTimeInfo != null && costTimeInfo.length >= 3) {
                HashMap<String, Long> params = new HashMap<>();
                params.put("beautyFilterRenderCostMax", costTimeInfo[0]);
                params.put("beautyFilterRenderCostMin", costTimeInfo[1]);
                params.put("beautyFilterRenderCostAvg", costTimeInfo[2]);
                LogInfoStatistics.OnEvent("render_beauty", params);
            }
        }

        if (mFaceDetecTimeCostTool != null) {
            long[] faceDetecTimeCostInfo = mFaceDetecTimeCostTool.getAndClearTotalCostTime();
            if(faceDetecTimeCostInfo != null && faceDetecTimeCostInfo.length >= 3) {
                HashMap<String, Long> params = new HashMap<>();
                params.put("facedetectCostMax", faceDetecTimeCostInfo[0]);
                params.put("facedetectCostMin", faceDetecTimeCostInfo[1]);
                params.put("facedetectCostAvg", faceDetecTimeCostInfo[2]);
                LogInfoStatistics.OnEvent("cv_facedetect", params);
            }
        }
    }

    /**
     * Returns -1 if checking is already running. The detector and its native engine are built from
     * params only on the first start; later starts reuse them and ignore new params and enginePtr.
     * The state resets to 0, so the first nonzero result fires the callback.
     */
    @Override
    public int startConcentrationCheck(ConcentrationCallback callback, String params, long enginePtr) {
        if(mOpenConcentrationCheck) {
            return -1;
        }
        if(detector == null) {
            detector = new ConcentrationDetector();
            detector.setParams(params, enginePtr);
        }
        mConcentrationCallback = callback;
        mConcentrationState = 0;
        mOpenConcentrationCheck = true;
        return 0;
    }

    /**
     * Returns -1 when checking is not running; otherwise it stops native detection but keeps the
     * detector for later starts.
     */
    @Override
    public int stopConcentrationCheck() {
        if(!mOpenConcentrationCheck) {
            return -1;
        }
        mOpenConcentrationCheck = false;
        mConcentrationState = 0;
        detector.stopDetect();
        return 0;
    }

    /**
     * Returns -1 if face checking is already running; otherwise it stores the callback and resets
     * the state.
     */
    @Override
    public int startFaceCheck(FaceCheckCallback callback) {
        if(mOpenFaceCheck) {
            return -1;
        }
        mFaceCheckCallback = callback;
        mFaceState = FaceCheckState.FACE_CHECK_STATE_UNKNOWN;
        mOpenFaceCheck = true;
        return 0;
    }

    @Override
    public int stopFaceCheck() {
        if(!mOpenFaceCheck) {
            return -1;
        }
        mFaceState = FaceCheckState.FACE_CHECK_STATE_UNKNOWN;
        mOpenFaceCheck = false;
        return 0;
    }

    /**
     * Returns 0 when checking is off or has just started; otherwise it returns the detector's last
     * result.
     */
    @Override
    public int currentConcentrationState() {
        return mConcentrationState;
    }

    /**
     * The timing helpers skip recording when a tool is null.
     */
    private void beautyRenderTimeRecordStart() {
        if(mRenderTimeCostTool != null) {
            mRenderTimeCostTool.timeCostStart();
        }
    }

    private void beautyRenderTimeRecordEnd() {
        if(mRenderTimeCostTool != null) {
            mRenderTimeCostTool.timeCostEnd();
        }
    }

    private void faceDetecTimeRecordStart() {
        if(mFaceDetecTimeCostTool != null) {
            mFaceDetecTimeCostTool.timeCostStart();
        }
    }

    private void faceDetecTimeRecordEnd() {
        if(mFaceDetecTimeCostTool != null) {
            mFaceDetecTimeCostTool.timeCostEnd();
        }
    }
}
