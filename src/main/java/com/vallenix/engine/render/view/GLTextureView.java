/*
 * Renders frames onto this view on a render thread owned by a SurfaceRenderExecutor, which starts
 * when the view's SurfaceTexture becomes available and shares the EGL context from
 * GLRenderContext. The executor calls back onStart, onDraw and onStopped. Frames enter through
 * newFrameReady, or as bitmaps through showBitmap, and are drawn either by an attached
 * GLTextureViewListener or by a default BaseFilter pass that scales and rotates the texture to fit
 * the view. Work from other threads is queued with runOnDraw or runOnRenderThread and drained
 * inside those callbacks. The SurfaceTexture is kept across detach and reattach except on one
 * device model.
 */
package com.vallenix.engine.render.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.Build;
import android.util.AttributeSet;
import android.view.TextureView;

import com.vallenix.engine.common.util.LogInfoStatistics;
import com.vallenix.engine.render.base.FakeFrame;
import com.vallenix.engine.render.base.Frame;
import com.vallenix.engine.render.base.GLRenderContext;
import com.vallenix.engine.render.base.IRenderTarget;
import com.vallenix.engine.render.common.GlUtils;
import com.vallenix.engine.render.common.ScaleUtil;
import com.vallenix.engine.render.executor.BaseRenderConfig;
import com.vallenix.engine.render.executor.GLRenderExecutor;
import com.vallenix.engine.render.executor.SurfaceRenderExecutor;
import com.vallenix.engine.render.filter.BaseFilter;

import java.util.LinkedList;
import java.util.Queue;

public class GLTextureView extends TextureView implements TextureView.SurfaceTextureListener,
        GLRenderExecutor.ExecutorCallback, SurfaceTexture.OnFrameAvailableListener, IRenderTarget {

    private SurfaceRenderExecutor mRenderExecutor;

    /**
     * Hooks that replace the default drawing; when a listener is set, onDrawFrame receives the raw
     * draw data and the default pass, including its frame unlock, is skipped.
     */
    public static interface GLTextureViewListener {
        int onDrawFrame(Object object);

        int onDrawCreate(SurfaceTexture surfaceTexture);

        int onDrawDestroy();

        void onSizeChanged(int width, int height);

    }

    /**
     * The SurfaceTexture first handed to this view; it is reattached on later availability so the
     * running executor keeps drawing into it.
     */
    private SurfaceTexture mLastSurfaceTexture;
    private int mScaleType = ScaleUtil.SCALE_CENTER_INSIDE;
    private int mRotation = 0;
    public Queue<Runnable> mRunOnRender = new LinkedList<Runnable>();
    private float[] mMVPMatrix = new float[16];
    private float[] mBgColor = new float[]{0f, 0f, 0f, 1f};
    private byte[] mPreviewData;
    private boolean mRenderFirstFrame = false;
    private GLTextureViewListener mGLTextureViewListener = null;
    /**
     * Tasks drained at the start of every onDraw and at the end of onStart, under a lock on the
     * queue itself.
     */
    public Queue<Runnable> mRunOnDraw = new LinkedList<>();
    private BaseFilter baseFilter;

    public GLTextureView(Context context) {
        super(context);
        init();
    }

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GLTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every device but one model keeps and reuses its SurfaceTexture; that model gets a fresh
     * texture and executor each time.
     */
    private boolean couldReuseSurfaceTexture() {
        return !Build.MODEL.equals("OPPO R9m");
    }

    private void init() {
        setSurfaceTextureListener(this);
    }

    /**
     * Runs tasks while holding the queue lock, so runOnDraw callers on other threads block until
     * the drain ends; a task that calls runOnDraw re-enters the lock and its new task also runs in
     * this drain.
     */
    private void runAll() {
        if (mRunOnDraw != null) {
            synchronized (mRunOnDraw) {
                while (!mRunOnDraw.isEmpty()) {
                    mRunOnDraw.poll().run();
                }
            }
        }
    }

    public int getFPS() {
        return mRenderExecutor != null ? mRenderExecutor.getFPS() : 0;
    }

    @Override
    public int nextAvailableFrameIndex() {
        return 0;
    }

    @Override
    public void newFrameReady(Frame frame, int syncId) {
        // The lock keeps onStopped and onDetachedFromWindow from clearing or stopping the executor
        // while a frame is handed over.
        synchronized (executorLock) {
            if (mRenderExecutor != null) {
                // glFinish blocks until the calling thread's GL commands complete, so the frame's
                // texture is fully written before the render thread samples it.
                GLES20.glFinish();
                mRenderExecutor.frameAvailable(frame);
            } else {
                // Without an executor nothing will draw the frame, so it is unlocked here.
                frame.unLock();
            }
        }
    }

    private Object executorLock = new Object();

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        synchronized (executorLock) {
            if (mRenderExecutor != null) {
                mRenderExecutor.stop();
            }
        }
    }

    @Override
    public void onError() {
    }

    @Override
    public long onDraw(Object data) {
        // Order per draw: queued tasks, then either the listener or the default pass, then the
        // one-time first-frame event; non-Frame data with no listener draws nothing.
        runAll();
        if (mGLTextureViewListener != null) {
            mGLTextureViewListener.onDrawFrame(data);
        } else if (data instanceof Frame) {
            Frame frame = (Frame) data;
            if (baseFilter == null) {
                baseFilter = new BaseFilter(getContext());
            }
            int imageWidth = frame.getWidth();
            int imageHeight = frame.getHeight();
            // For quarter-turn rotations the image lies on its side, so width and height swap
            // before fitting; e.g. a 1280x720 frame at 90 degrees fits as 720x1280.
            if (mRotation == 90 || mRotation == 270) {
                imageWidth = frame.getHeight();
                imageHeight = frame.getWidth();
            }
            float[] scale = ScaleUtil.getScaleRatio(mScaleType,
                    getWidth(),
                    getHeight(),
                    imageWidth,
                    imageHeight);
            Matrix.setIdentityM(mMVPMatrix, 0);
            // rotateM post-multiplies, so the matrix is S * R and vertices are rotated first, then
            // scaled to the view's aspect.
            Matrix.scaleM(mMVPMatrix, 0, scale[0], scale[1], 1f);
            Matrix.rotateM(mMVPMatrix, 0, mRotation, 0.f, 0.f, 1.f);
            baseFilter.setMVPMatrix(mMVPMatrix);

            GLES20.glClearColor(mBgColor[0], mBgColor[1], mBgColor[2], mBgColor[3]);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            GlUtils.checkGlError("clear in GLTextureView");
            baseFilter.draw(frame.getTexId(), 0, 0, getWidth(), getHeight());
            // The default path owns the frame and unlocks it once drawn.
            frame.unLock();
        }
        if (!mRenderFirstFrame) {
            mRenderFirstFrame = true;
            LogInfoStatistics.OnEvent(
                    "firstFrameRenderCost"
            );
        }
        return 0;
    }

    @Override
    public long onStart() {
        // The listener gets its creation hook and the current size before any queued work runs, so
        // queued tasks see it initialized.
        if (mGLTextureViewListener != null) {
            mGLTextureViewListener.onDrawCreate(getSurfaceTexture());
        }
        if (mGLTextureViewListener != null) {
            mGLTextureViewListener.onSizeChanged(getWidth(), getHeight());
        }
        while (!mRunOnRender.isEmpty()) {
            mRunOnRender.poll().run();
        }
        runAll();
        return 0;
    }

    @Override
    public void onStopped() {
        if (mGLTextureViewListener != null) {
            mGLTextureViewListener.onDrawDestroy();
        }
        synchronized (executorLock) {
            // Clearing under the lock makes later newFrameReady calls unlock frames instead of
            // handing them on, and releasing the kept texture makes the next availability build a
            // new executor.
            mRenderExecutor = null;
        }
        if (mLastSurfaceTexture != null) {
            mLastSurfaceTexture.release();
            mLastSurfaceTexture = null;
        }
        mPreviewData = null;
        if (baseFilter != null) {
            baseFilter.release();
            baseFilter = null;
        }
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Requests a draw with no frame attached, so onDraw only runs queued tasks and the
        // listener, if any.
        if (mRenderExecutor != null) {
            mRenderExecutor.frameAvailable(null);
        }
    }

    @Override
    public void setRotation(float rotation) {
        // Stores the complement instead of calling super, so the view itself is not rotated; e.g.
        // 90 gives 270, 0 gives 0 and 270 gives 90.
        mRotation = ((360) - ((int) rotation)) % 360;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Reattaching the kept texture keeps the existing executor and its EGL surface; otherwise
        // a new executor is built on the new texture with the shared EGL context so engine
        // textures are visible to it.
        if (mLastSurfaceTexture != null && couldReuseSurfaceTexture()) {
            setSurfaceTexture(mLastSurfaceTexture);
        } else {
            mLastSurfaceTexture = surface;
            BaseRenderConfig baseRenderConfig = new BaseRenderConfig(surface, width, height);
            baseRenderConfig.updateEglContext(GLRenderContext.getSharedContext());
            mRenderExecutor = new SurfaceRenderExecutor();
            mRenderExecutor.setCallback(this);
            mRenderExecutor.start(baseRenderConfig);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, final int width, final int height) {
        if (mRenderExecutor != null) {
            // Posted so the listener sees the new size on the executor's thread, in order with
            // draws.
            mRenderExecutor.post(new Runnable() {
                @Override
                public void run() {
                    if (mGLTextureViewListener != null) {
                        mGLTextureViewListener.onSizeChanged(width, height);
                    }
                }
            });
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning false keeps the TextureView from releasing the texture for reuse; only on the
        // excluded model is the executor stopped, and onStopped then releases the texture.
        if (!couldReuseSurfaceTexture()) {
            if (mRenderExecutor != null) {
                mRenderExecutor.stop();
            }
        }
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }

    public void runOnDraw(final Runnable runnable) {
        synchronized (mRunOnDraw) {
            mRunOnDraw.add(runnable);
        }
    }

    public void runOnRenderThread(final Runnable runnable) {
        if (mRenderExecutor != null) {
            mRenderExecutor.post(runnable);
        } else {
            mRunOnRender.add(runnable);
        }
    }

    public void setBackgroundColor(float r, float g, float b, float a) {
        mBgColor[0] = r;
        mBgColor[1] = g;
        mBgColor[2] = b;
        mBgColor[3] = a;
    }

    /**
     * Reuses the copy buffer while lengths match and reallocates otherwise; getPreviewData returns
     * this internal array.
     */
    public void setPreviewData(byte[] data) {
        if (mPreviewData == null || mPreviewData.length != data.length) {
            mPreviewData = new byte[data.length];
        }
        System.arraycopy(data, 0, mPreviewData, 0, data.length);
    }

    public byte[] getPreviewData() {
        return mPreviewData;
    }

    public void setScaleType(final int type) {
        // Applied through the render thread so the change cannot land in the middle of an onDraw.
        runOnRenderThread(new Runnable() {
            @Override
            public void run() {
                mScaleType = type;
            }
        });
    }

    public void setGLTextureViewListener(GLTextureViewListener listener) {
        mGLTextureViewListener = listener;
    }

    public void showBitmap(final Bitmap bitmap, final int scaleType) {
        synchronized (executorLock) {
            if (mRenderExecutor != null) {
                mRenderExecutor.post(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap newBm = Bitmap.createBitmap(bitmap.getWidth(),
                                bitmap.getHeight(),
                                Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(newBm);
                        // flip vertically for GL texture orientation
                        android.graphics.Matrix matrix = new android.graphics.Matrix();
                        // Scale y by -1 then shift down by the height; for a 100-pixel bitmap row
                        // 0 lands at 100 and row 100 at 0.
                        matrix.postScale(1f, -1f);
                        matrix.postTranslate(0f, newBm.getHeight());
                        canvas.drawBitmap(bitmap, matrix, null);
                        int texId = GlUtils.createTexture(GLES20.GL_TEXTURE_2D, newBm);
                        Frame frame = new FakeFrame(newBm.getWidth(), newBm.getHeight(), texId);
                        // Locked so the default onDraw path can unlock it after drawing.
                        frame.lock();
                        // The requested scale type is swapped in only for this synchronous draw
                        // and restored afterwards, leaving the view's own setting unchanged.
                        int curScaleType = mScaleType;
                        mScaleType = scaleType;
                        mRenderExecutor.handleFrameAvailable(frame);
                        mScaleType = curScaleType;
                    }
                });
            }
        }
    }
}
