/*
 * Renders one input frame into an offscreen frame of the configured picture size, reads the pixels
 * back and hands them to the callback as a JPEG. renderFrame picks a vertex scale that
 * center-crops the input to the picture, flips the texture vertically, draws, then encodes. The
 * size setters must run before renderFrame to affect the output. After one capture it calls
 * deactive() and returns the output frame.
 */
package com.vallenix.engine.render.filter;

import android.graphics.Bitmap;
import android.opengl.Matrix;
import android.util.Log;

import com.vallenix.engine.render.base.Frame;
import com.vallenix.engine.render.common.GlUtils;
import com.vallenix.engine.render.common.ScaleUtil;
import com.vallenix.engine.sdk.api.YLCameraModuleCallback;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

import org.webrtc.ContextUtils;

public class TakePictureFilter extends BaseFilter {
    private static final String TAG = "TakePictureFilter";
    private int pictureWidth = 800;
    private int pictureHeight = 600;
    /**
     * Aspect reference of 4 by 3. The non-4:3 branch crops the input to this ratio before fitting
     * it to the picture.
     */
    private final int viewWidth = 4;
    private final int viewHeight = 3;

    private YLCameraModuleCallback mCallback;

    public TakePictureFilter(YLCameraModuleCallback callback) {
        super(ContextUtils.getApplicationContext());
        mCallback = callback;
    }

    public void setPictureWidth(int pictureWidth) {
        this.pictureWidth = pictureWidth;
    }

    public void setPictureHeight(int pictureHeight) {
        this.pictureHeight = pictureHeight;
    }

    @Override
    public Frame renderFrame(Frame inputFrame) {
        Log.i(TAG, "renderFrame: take picture, frame.getWidth: " + inputFrame.getWidth() + "frame.getHeight" + inputFrame.getHeight());
        Frame outPutFrame = getOutputFrame(pictureWidth, pictureHeight);
        outPutFrame.bind();
        // A 4:3 input is scaled straight to the picture; any other ratio is fitted into 4:3 first
        if ((inputFrame.getWidth() * 3) == (inputFrame.getHeight() * 4)) {
            // Example: a 1280x960 input gives 3840 == 3840 and takes this branch. A 1280x720 input
            // gives 3840 vs 2880 and takes the else branch.
            float[] xyScale = ScaleUtil.getScaleRatio(ScaleUtil.SCALE_CENTER_CROP,
                    pictureWidth, pictureHeight,
                    inputFrame.getWidth(), inputFrame.getHeight());
            Matrix.setIdentityM(mMVPMatrix, 0);
            Matrix.setIdentityM(mTexMat, 0);
            Matrix.scaleM(mMVPMatrix, 0, xyScale[0], xyScale[1], 1f);
        } else {
            float[] xyScale = ScaleUtil.getScaleRatio(ScaleUtil.SCALE_CENTER_CROP,
                    viewWidth, viewHeight,
                    inputFrame.getWidth(), inputFrame.getHeight());
            float[] vwScale = ScaleUtil.getScaleRatio(ScaleUtil.SCALE_CENTER_CROP,
                    pictureWidth, pictureHeight,
                    viewWidth, viewHeight);
            Matrix.setIdentityM(mMVPMatrix, 0);
            Matrix.setIdentityM(mTexMat, 0);

            // The two center-crop ratios multiply per axis. The first fits the input into the 4:3
            // view, the second fits the view into the picture size.
            Matrix.scaleM(mMVPMatrix, 0, xyScale[0] * vwScale[0], xyScale[1] * vwScale[1], 1f);
        }
        // Both branches reset mTexMat to identity, so the vertical flip is applied exactly once in
        // either case.
        MatrixUtil.setFlipY(mTexMat, 0);

        draw(inputFrame.getTexId(), 0, 0, outPutFrame.getWidth(), outPutFrame.getHeight());

        // Pixels are read while the output frame is still bound, so this must come before
        // unbind(). The quality-100 JPEG is built even when no callback is set.
        Bitmap bitmap = GlUtils.readFromFrameBuffer(outPutFrame.getWidth(), outPutFrame.getHeight(), false);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        if (mCallback != null) {
            mCallback.onPictureData(ByteBuffer.wrap(stream.toByteArray()));
        }
        outPutFrame.unbind();
        inputFrame.unLock();

        deactive();
        return outPutFrame;
    }

    @Override
    public void release() {
    }
}
