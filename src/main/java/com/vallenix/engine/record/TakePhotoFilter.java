/*
 * Captures one JPEG still from the render chain on request. The filter starts inactive; takePhoto
 * stores the picture size and callback and activates it. The next renderFrame draws the incoming
 * texture center-cropped and rotated into an output frame, reads the pixels back, compresses them
 * to JPEG, hands the bytes to the callback and deactivates itself.
 */
package com.vallenix.engine.record;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.Matrix;

import com.vallenix.engine.render.base.Frame;
import com.vallenix.engine.render.common.GlUtils;
import com.vallenix.engine.render.common.ScaleUtil;
import com.vallenix.engine.render.filter.BaseFilter;
import com.vallenix.engine.render.filter.MatrixUtil;
import com.vallenix.engine.sdk.api.TakePhotoCallback;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/**
 * 拍照滤镜
 */
public class TakePhotoFilter extends BaseFilter {
    private static final String TAG = "TakePictureFilter";
    private int pictureWidth = 800;
    private int pictureHeight = 600;
    private TakePhotoCallback mCallback;
    private final int viewWidth = 4;
    private final int viewHeight = 3;
    private int mRotation = 0;

    public TakePhotoFilter(Context context) {
        super(context);
        this.deactive();
    }
    @Override
    public void release() {
    }

    @Override
    public Frame renderFrame(Frame frame) {
        Frame outputFrame;
        // At 90 or 270 degrees width and height are swapped, e.g. an 800x600 picture gives a
        // 600x800 output frame.
        if (this.mRotation == 90 || this.mRotation == 270) {
            outputFrame = this.getOutputFrame(this.pictureHeight, this.pictureWidth);
        } else {
            outputFrame = this.getOutputFrame(this.pictureWidth, this.pictureHeight);
        }

        outputFrame.bind();
        Matrix.setIdentityM(this.mMVPMatrix, 0);
        // The crop ratio uses the unswapped picture size against the input frame size.
        float[] scaleRatio = ScaleUtil.getScaleRatio(ScaleUtil.SCALE_CENTER_CROP, this.pictureWidth, this.pictureHeight, frame.getWidth(), frame.getHeight());
        Matrix.setIdentityM(this.mTexMat, 0);
        MatrixUtil.setFlipY(this.mTexMat, 0);
        Matrix.rotateM(this.mMVPMatrix, 0, (float)this.mRotation, 0.0F, 0.0F, 1.0F);
        Matrix.scaleM(this.mMVPMatrix, 0, scaleRatio[0], scaleRatio[1], 1.0F);
        this.draw(frame.getTexId(), 0, 0, outputFrame.getWidth(), outputFrame.getHeight());
        // Pixels are read while the output frame is still bound, so the read must come before
        // unbind.
        Bitmap bitmap = GlUtils.readFromFrameBuffer(outputFrame.getWidth(), outputFrame.getHeight(), false);
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG quality Bitmap.compress accepts.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteStream);
        if (this.mCallback != null) {
            this.mCallback.onPictureData(ByteBuffer.wrap(byteStream.toByteArray()));
        }

        outputFrame.unbind();
        // The input frame is unlocked once its texture has been drawn and read back.
        frame.unLock();
        this.deactive();
        return outputFrame;
    }

    public void setRotation(int rotation) {
        this.mRotation = rotation;
    }
    /**
     * 拍照
     */
    public void takePhoto(int pictureWidth, int pictureHeight, TakePhotoCallback callback) {
        this.pictureWidth = pictureWidth;
        this.pictureHeight = pictureHeight;
        this.mCallback = callback;
        this.active();
    }
}
