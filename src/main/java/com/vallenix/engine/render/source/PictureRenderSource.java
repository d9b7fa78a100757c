/*
 * Shows a still image as a frame source. It runs its own handler thread with an EGL context shared
 * with the engine's render context, decodes an image file, uploads it as a texture and delivers it
 * down the render chain. The constructor blocks until the context is current on that thread.
 * renderFile loads and delivers a new image, fireRender delivers the last one again, and release
 * tears down EGL and stops the thread.
 */
package com.vallenix.engine.render.source;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.HandlerThread;

import com.vallenix.engine.render.base.FakeFrame;
import com.vallenix.engine.render.base.Frame;
import com.vallenix.engine.render.base.GLRenderContext;
import com.vallenix.engine.render.base.RenderChain;
import com.vallenix.engine.render.common.GlUtils;

import org.webrtc.EglBase;
import org.webrtc.ThreadUtils;

public class PictureRenderSource extends RenderChain {
    private Frame curFrame;
    private int curTexId = -1;
    private EglBase eglBase;

    public PictureRenderSource() {
        super();

        HandlerThread thread = new HandlerThread("PictureRenderSource");
        thread.start();
        handler = new Handler(thread.getLooper());
        // Runs initInner on the new thread and waits for it, so the EGL context exists before the
        // constructor returns.
        ThreadUtils.invokeAtFrontUninterruptibly(handler, new Runnable() {
            @Override
            public void run() {
                initInner();
            }
        });
    }

    private void initInner() {
        if (handler.getLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("SurfaceTextureHelper must be created on the handler thread");
        }
        // A dummy pbuffer surface gives the context a surface to be current on, since no window
        // surface is used.
        eglBase = EglBase.create(GLRenderContext.getSharedContext(), EglBase.CONFIG_PIXEL_RGBA_BUFFER);
        try {
            eglBase.createDummyPbufferSurface();
            eglBase.makeCurrent();
        } catch (RuntimeException e) {
            // Clean up before rethrowing the exception.
            eglBase.release();
            handler.getLooper().quit();
            throw e;
        }
    }

    private void renderFileInner(String path) {
        // decodeFile returns null for an unreadable file, which is then skipped.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return;
        }
        // The decoded bitmap is redrawn flipped vertically into an ARGB_8888 copy: y is scaled by
        // -1 and then shifted by the height, so with height 100 a row at y = 10 goes to -10 and
        // then to 90.
        Bitmap bmp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        Matrix matrix = new Matrix();

        matrix.postScale(1.0f, -1.0f);
        matrix.postTranslate(0, bmp.getHeight());

        canvas.drawBitmap(bitmap, matrix, null);

        // Each call creates a new texture and replaces curTexId and curFrame.
        curTexId = GlUtils.createTexture(GLES20.GL_TEXTURE_2D, bmp);

        curFrame = new FakeFrame(bmp.getWidth(), bmp.getHeight(), curTexId);
        deliverFrame(curFrame);
    }

    public void fireRender() {
        executeOnRenderThread(new Runnable() {
            @Override
            public void run() {
                // Does nothing until renderFile has produced a frame.
                if (curFrame != null) {
                    deliverFrame(curFrame);
                }
            }
        });
    }

    @Override
    public void release() {
        // Runs on the handler thread, where the EGL context is current; quitting the looper ends
        // that thread.
        ThreadUtils.invokeAtFrontUninterruptibly(handler, new Runnable() {
            @Override
            public void run() {
                eglBase.release();
                handler.getLooper().quit();
            }
        });
    }

    @Override
    public Frame renderFrame(Frame data) {
        return null;
    }

    public void renderFile(final String path) {
        executeOnRenderThread(new Runnable() {
            @Override
            public void run() {
                renderFileInner(path);
            }
        });
    }
}
