/*
 * Runs a hand-gesture detector from the effect SDK on camera frames and reports the first detected
 * hand's gesture and bounding box to a registered callback. Each call to processHandDetect first
 * sets up the detector through checkInitHandDetector, which creates the handle, loads four models
 * and sets three parameters. It then records the frame size and runs detection with those same
 * four models. A result with hands goes to passGestureResult, which scales the box to fractions of
 * the frame, maps the SDK gesture code to the callback's own action code, and logs only when that
 * code changes. The setup flag, frame size and last action are state shared between these steps.
 */
package com.vallenix.engine.beauty;

import android.content.Context;
import android.graphics.Rect;

import com.bytedance.labcv.effectsdk.BefHandInfo;
import com.bytedance.labcv.effectsdk.BytedEffectConstants;
import com.bytedance.labcv.effectsdk.HandDetect;
import com.vallenix.engine.common.Logger;
import com.vallenix.engine.render.filter.byteeffect.ResourceHelper;
import com.vallenix.engine.sdk.api.HandActionCallback;
import com.vallenix.engine.sdk.api.HandPosition;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteDetecter {
    /**
     * Target detection size used by getPreferSampleSize: the frame's short side is compared with
     * 360 and its long side with 640.
     */
    private static final int HandDetectWidth = 360;
    private static final int HandDetectHeight = 640;
    private static final String TAG = "ByteDetect";

    /**
     * Created in the constructor, so it is non-null for the object's life; its native handle only
     * exists after checkInitHandDetector gets past createHandle.
     */
    private HandDetect mHandDetector;
    public HandActionCallback mActionResultCallback;

    /**
     * Divisor that maps the SDK box back to full-frame pixels; it stays 1.0 in the shown code, so
     * the box is used as returned.
     */
    private float mResizeRatio = 1.0f;
    private Context mContext;
    /**
     * Set on each frame in processHandDetect before passGestureResult divides by it.
     */
    private int mImageWidth;
    private int mImageHeight;
    /**
     * Turns true only when every setup step returns 0; a failed setup leaves it false, so the next
     * frame tries setup again.
     */
    private boolean mIsInitialized = false;
    /**
     * Passed as the maximum number of hands, but only the first hand in a result is reported.
     */
    private static final int HandDetectCount = 2;

    public  static final int DELAY_FRAME_COUNT = 0;

    public ByteDetecter(Context context) {
        mContext = context;
        mHandDetector = new HandDetect();
    }

    /**
     * The caller guarantees at least one hand and a non-null hand array. Example: with a 720x1280
     * frame and a box with left 180 and top 320, the position gets left 180/720 = 0.25 and top
     * 320/1280 = 0.25.
     */
    private void passGestureResult(BefHandInfo handResult) {
        BefHandInfo.BefHand handInfo = handResult.getHands()[0];
        Rect rect = handInfo.getRect();

        //recover the rect
        rect.top = (int) (rect.top / mResizeRatio);
        rect.bottom = (int) (rect.bottom / mResizeRatio);
        rect.left = (int) (rect.left / mResizeRatio);
        rect.right = (int) (rect.right / mResizeRatio);

        HandPosition position = new HandPosition();
        position.top = (float) rect.top / mImageHeight;
        position.bottom = (float) rect.bottom / mImageHeight;
        position.left = (float) rect.left / mImageWidth;
        position.right = (float) rect.right / mImageWidth;
        // The switch cases are SDK gesture values; any value not listed becomes 0, which
        // actionToString also prints as "None".
        int action = handResult.getHands()[0].getAction();
        // map the SDK gesture to the callback's action code
        int actionCode;
        switch (action) {
            case (11):
                actionCode = 6; // Fist
                break;
            case (0):
                actionCode = 1; // HeartA
                break;
            case (1):
                actionCode = 2; // HeartB
                break;
            case (21):
                actionCode = 9; // NumThree
                break;
            case (22):
                actionCode = 10; // NumFour
                break;
            case (12):
                actionCode = 7; // NumOne
                break;
            case (2):
                actionCode = 3; // HeartC
                break;
            case (14):
                actionCode = 8; // NumTwo
                break;
            case (4):
                actionCode = 11; // OK
                break;
            case (13):
                actionCode = 13; // FingerUp
                break;
            case (25):
                actionCode = 12; // Swear
                break;
            case (3):
                actionCode = 4; // HeartD
                break;
            case (6):
                actionCode = 5; // ThumbUp
                break;
            default:
                actionCode = 0; // None
                break;
        }
        // Logs only transitions, while the callback below still fires on every frame that has a
        // hand.
        if (mLastHandAction != actionCode) {
            mLastHandAction = actionCode;
            Logger.i(TAG, "hand action changed action=" + actionToString(actionCode));
        }
        if (mActionResultCallback != null) {
            mActionResultCallback.onHandActionCallback(actionCode, position);
        }
    }

    /**
     * Starts at 0, so an initial "None" result is not logged as a change.
     */
    private int mLastHandAction = 0;

    public int checkInitHandDetector() {
        // initialize the detector once
        if (!mIsInitialized) {
            // A failed handle creation releases the detector at once. Later failures also release
            // the handle and return the SDK error code.
            int result = mHandDetector.createHandle(mContext, ResourceHelper.getLicensePath());
            if (result != 0) {
                Logger.e(TAG, "mHandDetector createHandle fail\uFF01ret =" + result);
                release();
                return -1;
            }
            //load models
            result = mHandDetector.setModel(BytedEffectConstants.HandModelType.BEF_HAND_MODEL_DETECT, ResourceHelper.getHandDetectParamPath());
            if (result != 0) {
                Logger.e(TAG, "mHandDetector set model fail, path =" + ResourceHelper.getHandDetectParamPath());
                release();
                return result;
            }
            result = mHandDetector.setModel(BytedEffectConstants.HandModelType.BEF_HAND_MODEL_BOX_REG, ResourceHelper.getHandBoxRegParamPath());
            if (result != 0) {
                Logger.e(TAG, "mHandDetector set model fail, path =" + ResourceHelper.getHandBoxRegParamPath());
                release();
                return result;
            }
            result = mHandDetector.setModel(BytedEffectConstants.HandModelType.BEF_HAND_MODEL_GESTURE_CLS, ResourceHelper.getHandGestureParamPath());
            if (result != 0) {
                Logger.e(TAG, "mHandDetector set model fail, path =" + ResourceHelper.getHandGestureParamPath());
                release();
                return result;
            }

            result = mHandDetector.setModel(BytedEffectConstants.HandModelType.BEF_HAND_MODEL_KEY_POINT, ResourceHelper.getHandKeyPointParamPath());
            if (result != 0) {
                Logger.e(TAG, "mHandDetector set model fail, path =" + ResourceHelper.getHandKeyPointParamPath());
                release();
                return result;
            }
            // maximum number of hands
            result = mHandDetector.setParam(BytedEffectConstants.HandParamType.BEF_HAND_MAX_HAND_NUM, HandDetectCount);
            if (result != 0) {
                Logger.e(TAG, "mHandDetector setParam fail\uFF01ret =" + result);
                release();
                return result;
            }
            // enlarge factor
            result = mHandDetector.setParam(BytedEffectConstants.HandParamType.BEF_HNAD_ENLARGE_FACTOR_REG, 2.0f);
            if (result != 0) {
                Logger.e(TAG, "mHandDetector setParam fail\uFF01ret =" + result);
                release();
                return result;
            }

            result = mHandDetector.setParam(BytedEffectConstants.HandParamType.BEF_HAND_NARUTO_GESTUER, 1.0f);
            if (result != 0) {
                Logger.e(TAG, "mHandDetector setParam fail\uFF01ret =" + result);
                release();
                return result;
            }

        }
        // Reached only when every step above returned 0 or when setup had already run; after this,
        // later calls skip the whole block.
        mIsInitialized = true;

        return -1;
    }

    /**
     * Both ratios compare the detection size with the frame; the larger one is taken, raised to at
     * least 1, then capped at 1. Example: 720x1280 gives 360/720 = 0.5 and 640/1280 = 0.5, so the
     * max is 0.5, which is raised to 1 and returned as 1.
     */
    public float getPreferSampleSize(int width, int height) {
        float ratio = (float) HandDetectWidth / Math.min(width, height);
        float ratio1 = (float) HandDetectHeight / Math.max(width, height);
        float sampleRatio = Math.max(ratio, ratio1);
        sampleRatio = Math.max(1, sampleRatio);
        return sampleRatio > 1 ? 1 : sampleRatio;
    }

    public void processHandDetect(int width, int height, ByteBuffer image, BytedEffectConstants.Rotation rotation, BytedEffectConstants.PixlFormat pixlFormat, int timestamp) {
        // Setup runs on the first frame and again on each frame after a failed setup; frames are
        // skipped until it succeeds.
        checkInitHandDetector();
        if (!mIsInitialized) {
            return;
        }
        mImageWidth = width;
        mImageHeight = height;
        ((Buffer) image).position(0);
        // Bit mask of the same four model types loaded during setup, asking detection to run all
        // of them.
        int handAction = BytedEffectConstants.HandModelType.BEF_HAND_MODEL_DETECT.getValue() | BytedEffectConstants.HandModelType.BEF_HAND_MODEL_BOX_REG.getValue() | BytedEffectConstants.HandModelType.BEF_HAND_MODEL_GESTURE_CLS.getValue() | BytedEffectConstants.HandModelType.BEF_HAND_MODEL_KEY_POINT.getValue();
        int detectConfig = 0;

        BefHandInfo handInfo = mHandDetector.detectHand(image, pixlFormat, width, height, timestamp, rotation, handAction, detectConfig);
        // A null result, a zero hand count or a null hand array means no callback for this frame,
        // so listeners get nothing rather than a "None" action.
        if (handInfo == null || handInfo.getHandCount() <= 0 || handInfo.getHands() == null) {
            return;
        }

        passGestureResult(handInfo);
    }

    /**
     * Also called by each failed setup step in checkInitHandDetector.
     */
    public void release() {
        if (mHandDetector != null) {
            mHandDetector.release();
        }

    }

    /**
     * Inverse of the mapping in passGestureResult, used only for logging; case 0 falls through to
     * default, and any code not listed yields "None".
     */
    private String actionToString(int action) {
        String actionString = "None";
        switch (action) {
            case 1:
                actionString = "HeartA";
                break;
            case 2:
                actionString = "HeartB";
                break;
            case 3:
                actionString = "HeartC";
                break;
            case 4:
                actionString = "HeartD";
                break;
            case 11:
                actionString = "OK";
                break;
            case 12:
                actionString = "Swear";
                break;
            case 5:
                actionString = "ThumbUp";
                break;
            case 6:
                actionString = "Fist";
                break;
            case 13:
                actionString = "FingerUp";
                break;
            case 10:
                actionString = "NumFour";
                break;
            case 7:
                actionString = "NumOne";
                break;
            case 9:
                actionString = "NumThree";
                break;
            case 8:
                actionString = "NumTwo";
                break;
            case 0:
                actionString = "None";
            default:
                break;
        }
        return actionString;
    }

    /**
     * Replaces any earlier callback; passing null stops reports, since passGestureResult checks
     * for null before calling it.
     */
    public void setHandActionResultCallback(HandActionCallback callback) {
        mActionResultCallback = callback;
    }
}
