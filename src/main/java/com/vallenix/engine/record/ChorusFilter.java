/*
 * Composites two pictures, side by side or one above the other, into one output frame for
 * recording. The main camera frame fills one region. A second source fills the rest, chosen in
 * this order: a texture fed through newFrameReady with a non-zero target, then a WebRTC I420 frame
 * delivered through renderFrame, then a cover image loaded by setCoverPath. Those inputs are
 * handed over through executeOnRenderThread, so the fields they set are written on the thread that
 * composes. The chorus mode and the output size decide how the output is split.
 */
package com.vallenix.engine.record;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.vallenix.engine.common.Logger;
import com.vallenix.engine.render.base.Frame;
import com.vallenix.engine.render.common.GlUtils;
import com.vallenix.engine.render.common.ScaleUtil;
import com.vallenix.engine.render.filter.BaseFilter;
import com.vallenix.engine.render.filter.MatrixUtil;
import com.vallenix.engine.sdk.api.RecordConfig;

import org.webrtc.GlRectDrawer;
import org.webrtc.RendererCommon;
import org.webrtc.VideoRenderer;

public class ChorusFilter extends BaseFilter implements VideoRenderer.Callbacks {

    private final String TAG = "ChorusFilter";
    private RendererCommon.GlDrawer mGlDrawer = new GlRectDrawer();
    private int mRotation;
    /**
     * Latest I420 frame, held until it is replaced or the filter is released; either way it is
     * returned with renderFrameDone.
     */
    private VideoRenderer.I420Frame mVideoFrame;

    private final RendererCommon.YuvUploader mYuvUploader = new RendererCommon.YuvUploader();
    /**
     * Textures from the last YUV upload, reused while isFrameDirty is false.
     */
    private int[] mYuvTextures;

    private int mCoverTextureId;
    private Frame mVideoTextureFrame;
    /**
     * Cover image size used for center-crop scaling when no video source exists; it stays 720x1280
     * until a cover is decoded.
     */
    private int bitmapWidth, bitmapHeight;
    private boolean isFrameDirty;
    private RecordConfig.ChorusMode mChorusMode;
    private int mOutputWidth, mOutputHeight;
    private float[] mFlipYTexMat;
    private float[] mNormalTexMat;
    private float[] mVideoMat;
    private float[] mCameraMat;

    public ChorusFilter(Context context) {
        super(context);
        isFrameDirty = true;
        mRotation = 0;
        bitmapWidth = 720;
        bitmapHeight = 1280;
        mOutputWidth = 720;
        mOutputHeight = 1280;
        mChorusMode = RecordConfig.ChorusMode.vertical;
        mFlipYTexMat = new float[16];
        MatrixUtil.setFlipY(mFlipYTexMat, 0);
        mNormalTexMat = new float[16];
        Matrix.setIdentityM(mNormalTexMat, 0);
        mVideoMat = new float[16];
        Matrix.setIdentityM(mVideoMat, 0);
        mCameraMat = new float[16];
        Matrix.setIdentityM(mCameraMat, 0);
    }

    @Override
    public void newFrameReady(final Frame frame, int targetId) {
        // Target 0 is the main camera stream and goes through the normal filter pipeline; any
        // other target is treated as the second video source.
        if (targetId == 0) {
            super.newFrameReady(frame, targetId);
        } else {
            // The frame is locked, and glFinish waits for pending GL work so its texture is
            // complete before the render thread samples it; the runnable unlocks it after copying.
            frame.lock();
            GLES20.glFinish();
            executeOnRenderThread(new Runnable() {
                @Override
                public void run() {
                    // The copy target is sized from the first frame and kept, so later frames are
                    // drawn scaled into that first size.
                    if (mVideoTextureFrame == null) {
                        mVideoTextureFrame = getOutputFrame(frame.getWidth(), frame.getHeight());
                    }
                    // 显示摄像头数据
                    mVideoTextureFrame.bind();
                    setTexMatrix(mNormalTexMat);
                    Matrix.setIdentityM(mMVPMatrix, 0);
                    draw(frame.getTexId(), 0, 0, mVideoTextureFrame.getWidth(), mVideoTextureFrame.getHeight());
                    mVideoTextureFrame.unbind();
                    frame.unLock();
                }
            });
        }
    }

    @Override
    public void release() {
        super.release();
        GLES20.glDeleteTextures(1, new int[]{mCoverTextureId}, 0);
        // Hands the held I420 frame back to WebRTC.
        if (mVideoFrame != null) {
            VideoRenderer.renderFrameDone(mVideoFrame);
        }
        mYuvUploader.release();
        mGlDrawer.release();
        if (mVideoTextureFrame != null) {
            mVideoTextureFrame.unLock();
        }
    }

    @Override
    public Frame renderFrame(Frame frame) {
        // dw x dh is the camera region at the origin and ddw x ddh is the second region.
        // Horizontal: the camera keeps width sw, so a 360-wide frame in a 720x1280 output leaves a
        // 360x1280 region at x=360. Vertical: the camera keeps height sh, so a 640-high frame
        // leaves a 720x640 region at y=640.
        int sw = frame.getWidth();
        int sh = frame.getHeight();
        int tw = mOutputWidth;
        int th = mOutputHeight;
        int dw = sw, dh = sh, ddw = tw, ddh = th;
        if (mChorusMode == RecordConfig.ChorusMode.horizontal) {
            dw = sw;
            dh = th;
            ddw = tw - sw;
            ddh = th;
        } else {
            dw = tw;
            dh = sh;
            ddw = tw;
            ddh = th - sh;
        }

        Frame outputFrame = getOutputFrame(tw, th);
        outputFrame.bind();
        // 背景清空为黑色
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        setTexMatrix(mNormalTexMat);

        // 显示摄像头数据
        Matrix.setIdentityM(mCameraMat, 0);
        // Both matrices are reset each frame because Matrix.scaleM multiplies into mVideoMat,
        // which would otherwise compound across frames.
        Matrix.setIdentityM(mVideoMat, 0);
        setMVPMatrix(mCameraMat);
        // The camera texture is stretched over its region without cropping.
        if (mChorusMode == RecordConfig.ChorusMode.horizontal) {
             draw(frame.getTexId(), 0, 0, dw, th);
        } else {
             draw(frame.getTexId(), 0, 0, tw, dh);
        }

        // 显示PK数据
        if (mVideoTextureFrame != null) {
            // Center-crop scale from the second region's size against the source size, so the
            // source keeps its aspect ratio and the overflow is cut.
            float[] ratio = ScaleUtil.getScaleRatio(ScaleUtil.SCALE_CENTER_CROP,
                    ddw, ddh, mVideoTextureFrame.getWidth(), mVideoTextureFrame.getHeight());
            Matrix.scaleM(mVideoMat, 0, ratio[0], ratio[1], 1f);
        } else {
             float[] ratio = ScaleUtil.getScaleRatio(ScaleUtil.SCALE_CENTER_CROP,
                    ddw, ddh, bitmapWidth, bitmapHeight);
             Matrix.scaleM(mVideoMat, 0, ratio[0], ratio[1], 1f);
        }
        setMVPMatrix(mVideoMat);
        if (mVideoTextureFrame != null) {
            if (mChorusMode == RecordConfig.ChorusMode.horizontal) {
                draw(mVideoTextureFrame.getTexId(), dw, 0, ddw, ddh);
            } else {
                draw(mVideoTextureFrame.getTexId(), 0, dh, ddw, ddh);
            }
        } else if (mVideoFrame != null) {
            // The upload happens once per received I420 frame, not on every composed frame.
            if (isFrameDirty) {
                mYuvTextures = mYuvUploader.uploadYuvData(mVideoFrame.width, mVideoFrame.height,
                        mVideoFrame.yuvStrides, mVideoFrame.yuvPlanes);
                isFrameDirty = false;
            }
            // 显示PK数据
            Matrix.setIdentityM(mVideoMat, 0);
            // mVideoMat was reset just before and is rescaled from the I420 frame's own size,
            // because the scale above used the cover dimensions.
            float[] ratio = ScaleUtil.getScaleRatio(ScaleUtil.SCALE_CENTER_CROP,
                    ddw, ddh, mVideoFrame.width, mVideoFrame.height);
            Matrix.scaleM(mVideoMat, 0, ratio[0], ratio[1], 1f);
            // The drawer gets its own matrix and the region as its viewport, and the sampling
            // matrix is rotated by the frame's rotation degree.
            mGlDrawer.setMvpMatrix(mVideoMat);
            if (mChorusMode == RecordConfig.ChorusMode.horizontal) {
                mGlDrawer.drawYuv(mYuvTextures,
                        RendererCommon.rotateTextureMatrix(mVideoFrame.samplingMatrix, mVideoFrame.rotationDegree), ddw,
                        ddh, dw, 0, ddw, ddh, false, false, 0, 0, 0);
            } else {
                mGlDrawer.drawYuv(mYuvTextures,
                        RendererCommon.rotateTextureMatrix(mVideoFrame.samplingMatrix, mVideoFrame.rotationDegree), ddw,
                        ddh, 0, dh, ddw, ddh, false, false, 0, 0, 0);
            }

        } else {
            // The cover texture uses the Y-flipped texture matrix, unlike the video sources.
            setTexMatrix(mFlipYTexMat);
            if (mChorusMode == RecordConfig.ChorusMode.horizontal) {
                draw(mCoverTextureId, dw, 0, ddw, ddh);
            } else {
                draw(mCoverTextureId, 0, dh, ddw, ddh);
            }
        }
        // glFinish completes the composite before the input frame, which arrives locked, is
        // unlocked and the output is returned.
        GLES20.glFinish();
        outputFrame.unbind();
        frame.unLock();
        // The output keeps the camera frame's timestamp, so downstream timing follows the main
        // stream.
        outputFrame.timeStampNs = frame.timeStampNs;
        return outputFrame;
    }

    /**
     * Takes effect on the next renderFrame call.
     */
    public void setOutputSize(int width, int height) {
        mOutputWidth = width;
        mOutputHeight = height;
    }

    @Override
    public void renderFrame(final VideoRenderer.I420Frame frame) {
        executeOnRenderThread(new Runnable() {
            @Override
            public void run() {
                // Releases the previous I420 frame before replacing it, so at most one is held at
                // a time.
                if (mVideoFrame != null) {
                    VideoRenderer.renderFrameDone(mVideoFrame);
                }
                mVideoFrame = frame;
                isFrameDirty = true;
            }
        });
    }

    @Override
    public void draw(int position) {
        super.draw(position);
    }

    public void setChorusConfig(RecordConfig.ChorusMode chorusMode) {
        this.mChorusMode = chorusMode;
    }

    public void setCoverPath(final String coverPath) {
        executeOnRenderThread(new Runnable() {
            @Override
            public void run() {
                // Decodes and creates the texture on the render thread that draws it; a failed
                // decode only logs and leaves the previous cover and size.
                Bitmap bitmap = BitmapFactory.decodeFile(coverPath);
                if (bitmap != null) {
                    bitmapWidth = bitmap.getWidth();
                    bitmapHeight = bitmap.getHeight();
                    mCoverTextureId = GlUtils.createTexture(GLES20.GL_TEXTURE_2D, bitmap);
                } else {
                    Logger.e(TAG, "Can't decode cover file :" + coverPath);
                }
            }
        });
    }

    public void setRotation(int rotation) {
        mRotation = rotation;
    }
}
