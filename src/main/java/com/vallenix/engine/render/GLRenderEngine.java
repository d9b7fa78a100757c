/*
 * Runs one shared GL render thread, kept alive by reference counting in lock and unLock, that
 * draws video frames onto window or texture surfaces and turns SurfaceTexture input into cached
 * frame buffers. lock starts a DummyRenderExecutor whose pbuffer context shares GLRenderContext's
 * context, and createSwapChain builds per-surface EglBase objects on that thread which share the
 * executor's context. renderFrame wraps a frame and its swap chain in RenderData, and
 * RenderCallback.onDraw draws it with the YUV or RGB path, swaps and releases the frame.
 * createSurfaceTexture registers holders whose onFrameAvailable copies each OES image into a
 * FrameBufferCache frame for a listener. Every method that touches mExecutor needs an earlier
 * lock, and the last unLock disposes the cache before stopping the executor.
 */
package com.vallenix.engine.render;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.Handler;
import android.view.Surface;

import com.vallenix.engine.common.Logger;
import com.vallenix.engine.playerv2.DisplayConfig;
import com.vallenix.engine.render.base.Frame;
import com.vallenix.engine.render.base.FrameBufferCache;
import com.vallenix.engine.render.base.GLRenderContext;
import com.vallenix.engine.render.common.GlUtils;
import com.vallenix.engine.render.common.ScaleUtil;
import com.vallenix.engine.render.executor.BaseRenderConfig;
import com.vallenix.engine.render.executor.GLRenderExecutor;
import com.vallenix.engine.render.filter.ExtFilter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;

import org.webrtc.ContextUtils;
import org.webrtc.EglBase;
import org.webrtc.GlRectDrawer;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.ThreadUtils;
import org.webrtc.VideoRenderer;

public class GLRenderEngine {
    static final private String TAG = "GLRenderEngine";

    /**
     * Created eagerly; the executor's lifetime is governed by mRefCount, not by this instance.
     */
    private static GLRenderEngine instance = new GLRenderEngine();

    private GLRenderExecutor mExecutor;
    /**
     * Number of lock calls not yet matched by unLock; lock and unLock change it under the instance
     * monitor, and the executor is created when it leaves zero and stopped when it returns to
     * zero.
     */
    private int mRefCount = 0;

    /**
     * Pairs a frame with its target swap chain so one render thread can serve several surfaces; it
     * is the Object that onDraw casts back.
     */
    public class RenderData {
        SwapChain swapChain;
        VideoRenderer.I420Frame frame;

        public RenderData(SwapChain swapChain, VideoRenderer.I420Frame frame) {
            this.swapChain = swapChain;
            this.frame = frame;
        }
    }

    /**
     * Gets a current context without any window by binding a dummy pbuffer surface.
     */
    public class DummyRenderExecutor extends GLRenderExecutor {
        private DummyRenderExecutor() {

        }

        @Override
        public void handleStart(BaseRenderConfig config) {
            // Sharing GLRenderContext's context is why lock must acquire it before starting the
            // executor.
            mEglCore = EglBase.create(GLRenderContext.getSharedContext(), EglBase.CONFIG_PIXEL_RGBA_BUFFER);
            mEglCore.createDummyPbufferSurface();
            mEglCore.makeCurrent();
            Logger.i(TAG, "glversion:" + GLES20.glGetString(GLES20.GL_VERSION));
            // The base start runs only after the context is current, so any GL work it does finds
            // a context.
            super.handleStart(config);
        }

        @Override
        public void handleFrameAvailable(Object obj) {
            if (mCallback != null) {
                mCallback.onDraw(obj);
            }
            // Counted even when onDraw returns -1 for a destroyed swap chain.
            calculateFrameRate();
        }
    }

    public class RenderCallback implements GLRenderExecutor.ExecutorCallback {
        private final RendererCommon.YuvUploader yuvUploader = new RendererCommon.YuvUploader();
        private final RendererCommon.GlDrawer glDrawer = new GlRectDrawer();

        /**
         * Reassigned by the uploader on every YUV frame and then passed to drawYuv.
         */
        private int[] yuvTextures;

        private RenderCallback() {

        }

        @Override
        public long onStart() {
            // Selects BT.709 conversion for every later drawYuv on this drawer.
            glDrawer.useYuv709();
            return 0;
        }

        @Override
        public long onDraw(Object obj) {
            RenderData data = (RenderData)obj;
            VideoRenderer.I420Frame frame = data.frame;
            SwapChain swapChain = data.swapChain;

            // The swap chain may already be destroyed, since destroySwapChain nulls elgBase; the
            // frame is still handed back with renderFrameDone so its buffer is released.
            if (swapChain == null || swapChain.elgBase == null) {
                VideoRenderer.renderFrameDone(frame);
                return -1;
            }

            EglBase eglBase = data.swapChain.elgBase;
            // Each draw binds its own swap chain's surface, and the detachCurrent at the end means
            // the next user of the thread must make a context current again, as onFrameAvailable
            // does.
            eglBase.makeCurrent();

            float[] color = data.swapChain.config.backgroundColor;
            GLES20.glClearColor(color[0], color[1], color[2], color[3]);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

            // Mutates the frame in place: a frame at 90 degrees with config.rotation 180 is drawn
            // at 270.
            frame.rotationDegree += data.swapChain.config.rotation;
            Matrix.setIdentityM(glDrawer.getMvpMatrix(), 0);
            int surfaceWidth = eglBase.surfaceWidth();
            int surfaceHeight = eglBase.surfaceHeight();
            // The two ratios scale x and y of the otherwise identity MVP matrix; for example {1.0,
            // 0.75} keeps full width and shrinks the quad to three quarters of the height.
            float[] ratio = ScaleUtil.getScaleRatio(data.swapChain.config.scaleType,
                    surfaceWidth, surfaceHeight, frame.rotatedWidth(), frame.rotatedHeight(), frame.sarNum, frame.sarDen);

            Matrix.scaleM(glDrawer.getMvpMatrix(), 0, ratio[0], ratio[1], 1);

            // Uses the combined rotation from the step above.
            float[] matrix = RendererCommon.rotateTextureMatrix(frame.samplingMatrix, frame.rotationDegree);

            // Draw YUV frame.
            if (frame.yuvFrame) {
                // GL 3 contexts take uploadYuvData2 and any other version uploadYuvData; both
                // return the textures drawn next.
                if (eglBase.getGLVersion() == 3) yuvTextures = yuvUploader.uploadYuvData2(frame.width, frame.height, frame.yuvStrides, frame.yuvPlanes);
                else yuvTextures = yuvUploader.uploadYuvData(frame.width, frame.height, frame.yuvStrides, frame.yuvPlanes);
                glDrawer.drawYuv(yuvTextures, matrix, frame.rotatedWidth(), frame.rotatedHeight(), 0, 0, surfaceWidth, surfaceHeight, false, false, 0.5f, 0.5f, 0.5f);
            } else {
                glDrawer.drawRgb(frame.textureId, matrix, frame.rotatedWidth(), frame.rotatedHeight(), 0, 0, surfaceWidth, surfaceHeight, false, false, 0.0f, 0.0f, 0.0f);
            }
            GlUtils.checkGlError("onDraw");

            // Order: present, then release the frame buffer to its producer, then unbind so the
            // surface is not left current on the thread.
            eglBase.swapBuffers();
            VideoRenderer.renderFrameDone(frame);
            eglBase.detachCurrent();
            return 0;
        }


        @Override
        public void onError() {
            Logger.i(TAG, "RenderCallback.onError()");
        }

        @Override
        public void onStopped() {
            // GLRenderContext.release balances the acquire made in lock.
            yuvUploader.release();
            glDrawer.release();
            GLRenderContext.release();
            Logger.i(TAG, "RenderCallback.onStopped()");
        }
    }

    public class SwapChain {
        /**
         * Null after destroySwapChain; onDraw checks for that.
         */
        EglBase elgBase;
        /**
         * Read on every draw for background color, rotation and scale type, so changes take effect
         * on the next frame.
         */
        public DisplayConfig config = new DisplayConfig();
    }

    /**
     * Touched only inside tasks run on the executor thread by createSurfaceTexture and
     * destroySurfaceTexture.
     */
    private ArrayList<SurfaceTextureHolder> surfaceTextureHolders = new ArrayList<>();

    public class SurfaceTextureHolder implements SurfaceTexture.OnFrameAvailableListener {
        private final SurfaceTexture surfaceTexture;
        private final int oesTextureId;
        private final ExtFilter extFilter;
        private final SurfaceTextureHelper.OnTextureFrameAvailableListener listener;
        private final Handler handler;
        private final int width;
        private final int height;

        public SurfaceTextureHolder(int w, int h, SurfaceTextureHelper.OnTextureFrameAvailableListener listener, Handler handler) {
            this.listener = listener;
            this.handler = handler;
            this.width = w;
            this.height = h;

            // Needs a current GL context; createSurfaceTexture makes the executor's context
            // current before constructing.
            oesTextureId = GlUtils.createTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
            surfaceTexture = new SurfaceTexture(oesTextureId);
            extFilter = new ExtFilter(ContextUtils.getApplicationContext());

            // Frame callbacks arrive on the handler's thread, which onFrameAvailable then checks.
            surfaceTexture.setOnFrameAvailableListener(this, handler);
        }

        @Override
        public void onFrameAvailable(SurfaceTexture surfaceTexture) {
            // The GL objects here belong to the executor thread, so a callback on any other thread
            // is rejected.
            if (handler.getLooper().getThread() != Thread.currentThread()) {
                throw new IllegalStateException("Wrong Thread");
            }

            // Copy the external OES texture into a cached frame buffer.
            mExecutor.getEglCore().makeCurrent();
            // updateTexImage and the copy need the context made current above; the transform
            // matrix goes into the filter before drawing, and the cached frame is unbound before
            // the listener receives it.
            Frame video = FrameBufferCache.getInstance().getFrameBuffer(width, height);
            surfaceTexture.updateTexImage();
            surfaceTexture.getTransformMatrix(extFilter.getTexMatrix());
            video.timeStampNs = surfaceTexture.getTimestamp();
            video.bind();
            extFilter.draw(oesTextureId, 0, 0, video.getWidth(), video.getHeight());
            video.unbind();
            listener.onTextureFrameAvailable(video);
        }

        /**
         * Runs on the executor thread through destroySurfaceTexture.
         */
        public void release() {
            GLES20.glDeleteTextures(1, new int[] { oesTextureId }, 0);
            surfaceTexture.release();
            extFilter.release();
        }

        public SurfaceTexture getSurfaceTexture() {
            return surfaceTexture;
        }
    }

    private GLRenderEngine() {

    }

    public static GLRenderEngine getInstance() {
        return instance;
    }

    /**
     * Only the first call acquires the shared context and creates, wires and starts the executor;
     * later calls just count.
     */
    public synchronized void lock() {
        if (mRefCount == 0) {
            Logger.i(TAG, "create RenderExecutor");
            GLRenderContext.acquire();
            mExecutor = new DummyRenderExecutor();
            mExecutor.setCallback(new RenderCallback());
            mExecutor.start(null);
        }
        mRefCount++;
    }

    /**
     * On the last release the cache is disposed on the executor thread, blocking until done,
     * before stop, so its GL objects are freed while the thread is still running.
     */
    public synchronized void unLock() {
        mRefCount--;
        if (mRefCount == 0) {
            ThreadUtils.invokeAtFrontUninterruptibly(mExecutor.getHandler(), new Runnable() {
                @Override
                public void run() {
                    FrameBufferCache.getInstance().dispose();
                }
            });
            Logger.i(TAG, "destroy RenderExecutor");
            mExecutor.stop();
            mExecutor = null;
        }
    }

    /**
     * Runs on the executor thread and blocks the caller; the new EglBase shares the executor's
     * context so its textures are visible when onDraw draws into this window surface.
     */
    public SwapChain createSwapChain(final Surface surface) {
        return ThreadUtils.invokeAtFrontUninterruptibly(mExecutor.getHandler(), new Callable<SwapChain>() {
            @Override
            public SwapChain call() {
                Logger.i(TAG, "createSwapChain with Surface");
                SwapChain swapChain = new SwapChain();
                swapChain.elgBase = EglBase.create(mExecutor.getEglCore().getEglBaseContext(),
                        EglBase.CONFIG_RGBA);
                swapChain.elgBase.createSurface(surface);
                return swapChain;
            }
        });
    }

    /**
     * Same as the Surface variant but targets a SurfaceTexture.
     */
    public SwapChain createSwapChain(final SurfaceTexture surfaceTexture) {
        return ThreadUtils.invokeAtFrontUninterruptibly(mExecutor.getHandler(), new Callable<SwapChain>() {
            @Override
            public SwapChain call() {
                Logger.i(TAG, "createSwapChain with SurfaceTexture");
                SwapChain swapChain = new SwapChain();
                swapChain.elgBase = EglBase.create(mExecutor.getEglCore().getEglBaseContext(),
                        EglBase.CONFIG_RGBA);
                swapChain.elgBase.createSurface(surfaceTexture);
                return swapChain;
            }
        });
    }

    /**
     * Reads mExecutor once into a local so an unLock that nulls the field cannot land between the
     * null check and the call.
     */
    public void renderFrame(SwapChain swapChain, VideoRenderer.I420Frame frame) {
        GLRenderExecutor executor = mExecutor;
        if (executor != null) {
            executor.frameAvailable(new RenderData(swapChain, frame));
        }
    }

    /**
     * Only the SurfaceTexture is returned; the holder is kept in the list so destroySurfaceTexture
     * can find it by identity.
     */
    public SurfaceTexture createSurfaceTexture(final int w, final int h, final SurfaceTextureHelper.OnTextureFrameAvailableListener listener) {
        return ThreadUtils.invokeAtFrontUninterruptibly(mExecutor.getHandler(), new Callable<SurfaceTexture>() {
            @Override
            public SurfaceTexture call() {
                Logger.i(TAG, "createSurfaceTexture: w=" + w + ",h=" + h);
                mExecutor.getEglCore().makeCurrent();

                SurfaceTextureHolder surfaceTextureHolder = new SurfaceTextureHolder(w, h, listener, mExecutor.getHandler());
                surfaceTextureHolders.add(surfaceTextureHolder);

                return surfaceTextureHolder.getSurfaceTexture();
            }
        });
    }

    /**
     * Matches by reference; if nothing matches, remove(null) leaves the list unchanged.
     */
    public void destroySurfaceTexture(final SurfaceTexture surfaceTexture) {
        ThreadUtils.invokeAtFrontUninterruptibly(mExecutor.getHandler(), new Runnable() {
            @Override
            public void run() {
                SurfaceTextureHolder surfaceTextureHolder = null;
                for (SurfaceTextureHolder holder : surfaceTextureHolders) {
                    if (holder.getSurfaceTexture() == surfaceTexture) {
                        surfaceTextureHolder = holder;
                        Logger.i(TAG, "destroySurfaceTexture");
                        holder.release();
                        break;
                    }
                }
                surfaceTextureHolders.remove(surfaceTextureHolder);
            }
        });
    }

    /**
     * Because this runs on the render thread, no onDraw is using the chain at the same time; later
     * RenderData for it takes onDraw's -1 path.
     */
    public void destroySwapChain(final SwapChain swapChain) {
        ThreadUtils.invokeAtFrontUninterruptibly(mExecutor.getHandler(), new Runnable() {
            @Override
            public void run() {
                Logger.i(TAG, "destroySwapChain");
                swapChain.elgBase.release();
                swapChain.elgBase = null;
            }
        });
    }

    /**
     * Reads the context directly when the executor's core already exists, otherwise fetches it on
     * the executor thread.
     */
    public EglBase.Context getSharedContext() {
        if (mExecutor.getEglCore() != null) {
            return mExecutor.getEglCore().getEglBaseContext();
        } else {
            return ThreadUtils.invokeAtFrontUninterruptibly(mExecutor.getHandler(), new Callable<EglBase.Context>() {
                @Override
                public EglBase.Context call() {
                    return mExecutor.getEglCore().getEglBaseContext();
                }
            });
        }
    }
}
