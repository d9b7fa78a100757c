/*
 * Runs rendering work on its own Looper thread and drives it through Handler messages. start
 * spawns the thread, blocks on mReadyFence until run has created the handler, then queues
 * MSG_START with the config. frameAvailable, initRender and post queue more work, and stop queues
 * MSG_STOP followed by MSG_QUIT. GLRenderHandler dispatches each message to the handle* methods on
 * the render thread, which call the ExecutorCallback and swap the buffers of mEglCore.
 */
package com.vallenix.engine.render.executor;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import java.lang.ref.WeakReference;

import org.webrtc.EglBase;

public abstract class GLRenderExecutor implements Runnable {
    private static final String TAG = "GLRenderExecutor";

    private static final int MSG_START = 0;
    private static final int MSG_STOP = 1;
    private static final int MSG_FRAME_AVAILABLE = 2;
    private static final int MSG_SET_TEXTURE_ID = 3;
    private static final int MSG_INIT_RENDER = 4;
    private static final int MSG_QUIT = 5;
    /**
     * Lock and monitor guarding mReady, mRunning and the setting and clearing of mHandler across
     * the caller and render threads.
     */
    private Object mReadyFence = new Object();      // 多线程同步
    private boolean mReady;                         // 渲染线程就绪标志
    private boolean mRunning;                       // 退出标志
    private volatile GLRenderHandler mHandler;      // Handler
    protected int mTextureId;                       // 输入纹理ID
    protected ExecutorCallback mCallback;           // 画回调

    /**
     * Like frameAvailable, this silently drops the request while the render thread is not ready.
     */
    public void initRender() {
        synchronized (mReadyFence) {
            if (!mReady) {
                return;
            }
        }
        mHandler.sendMessage(mHandler.obtainMessage(MSG_INIT_RENDER));
    }

    public void handleInitRender() {
    }

    public interface ExecutorCallback {
        long onStart();

        long onDraw(Object data);

        void onStopped();

        void onError();
    }

    public void setCallback(ExecutorCallback callback) {
        this.mCallback = callback;
    }

    int framesPerSecond = 0;
    float lastTime = 0;
    int fps = 0;

    /**
     * Counts calls and, once more than one second has passed since the last report, publishes the
     * count as fps and restarts it; e.g. 58 calls counted when 1.01 s have elapsed give fps 58.
     * The first call compares against a lastTime of 0.
     */
    public void calculateFrameRate() {
        float currentTime = SystemClock.elapsedRealtime() * 0.001f;
        ++framesPerSecond;
        if (currentTime - lastTime > 1.0f) {
            lastTime = currentTime;
            fps = framesPerSecond;
            Log.d(TAG, "Current Frames Per Second: " + fps);
            framesPerSecond = 0;
        }
    }

    /**
     * 开始渲染
     */
    public void handleStart(BaseRenderConfig config) {
        if (mCallback != null) {
            mCallback.onStart();
        }
    }

    /**
     * 渲染函数
     */
    public void handleFrameAvailable(Object data) {
        if (mCallback != null) {
            mCallback.onDraw(data);
        }
        // Nothing in this class creates mEglCore, so the swap happens only once a subclass has set
        // it up.
        if (mEglCore != null) {
            mEglCore.swapBuffers();
        }
        calculateFrameRate();
    }

    /**
     * 设置输入纹理ID
     */
    private void handleSetTexture(int id) {
        mTextureId = id;
    }

    /**
     * Static, with a weak reference, so a queued message does not keep the executor alive;
     * messages that arrive after the executor is collected are logged and dropped.
     */
    public static class GLRenderHandler extends Handler {
        private WeakReference<GLRenderExecutor> mWeakRender;

        public GLRenderHandler(GLRenderExecutor render) {
            mWeakRender = new WeakReference<GLRenderExecutor>(render);
        }

        @Override  // runs on RenderThread
        public void handleMessage(Message inputMessage) {
            int what = inputMessage.what;
            Object obj = inputMessage.obj;

            GLRenderExecutor render = mWeakRender.get();
            if (render == null) {
                Log.w(TAG, "GLRenderHandler.handleMessage: render is null");
                return;
            }

            switch (what) {
                case MSG_START:
                    render.handleStart((BaseRenderConfig) obj);
                    break;
                case MSG_STOP:
                    render.handleStop();
                    break;
                case MSG_INIT_RENDER:
                    render.handleInitRender();
                    break;
                case MSG_FRAME_AVAILABLE:
                    render.handleFrameAvailable(obj);
                    break;
                case MSG_SET_TEXTURE_ID:
                    render.handleSetTexture(inputMessage.arg1);
                    break;
                case MSG_QUIT:  // 退出 loop
                    Looper.myLooper().quit();
                    break;
                default:
                    // Any other what value is treated as a programming error and fails the render
                    // thread.
                    throw new RuntimeException("Unhandled msg what=" + what);
            }
        }
    }

    /**
     * The handler is created after Looper.prepare so it binds to this thread's looper, and notify
     * wakes start, which is waiting for mReady. After MSG_QUIT ends the loop, the flags and
     * handler are cleared, so frameAvailable and post become no-ops and start can launch a new
     * thread.
     */
    @Override
    public void run() {
        // 准备
        Looper.prepare();
        synchronized (mReadyFence) {
            mHandler = new GLRenderHandler(this);
            mReady = true;
            mReadyFence.notify();
        }
        Looper.loop(); // 开始接受消息循环

        Log.d(TAG, "Render thread exiting");
        synchronized (mReadyFence) { // 清理资源
            mReady = mRunning = false;
            mHandler = null;
        }
    }

    /**
     * 结束渲染
     */
    public void handleStop() {
        Log.w(TAG, "handleStop");
        if (mCallback != null) {
            mCallback.onStopped();
        }
        if (mEglCore != null) {
            mEglCore.release();
            mEglCore = null;
        }
    }

    public EglBase getEglCore() {
        return mEglCore;
    }

    protected EglBase mEglCore;                     // EGL环境

    // 启动线程
    public void start(BaseRenderConfig config) {
        Log.d(TAG, "Render: startRecording()");
        // A second start while the thread is running is ignored. MSG_START is sent while the fence
        // is still held, so any frame or task posted through frameAvailable or post is queued
        // behind it.
        synchronized (mReadyFence) {
            if (mRunning) {
                Log.w(TAG, "Render thread already running");
                return;
            }
            mRunning = true;
            new Thread(this, "GLRenderExecutor").start();
            // Interrupts are swallowed and the wait resumes until run sets mReady.
            while (!mReady) {
                try {
                    mReadyFence.wait();
                } catch (InterruptedException ie) {
                    // ignore
                }
            }
            mHandler.sendMessage(mHandler.obtainMessage(MSG_START, config));
        }
    }

    public void frameAvailable(Object data) {
        GLRenderHandler handler;
        synchronized (mReadyFence) {
            if (!mReady) {
                return;
            }
            handler = mHandler;
        }
        handler.sendMessage(handler.obtainMessage(MSG_FRAME_AVAILABLE, data));
    }

    /**
     * STOP is queued before QUIT so onStopped and the EGL release run on the render thread before
     * its loop ends; before start or after exit, mHandler is null and nothing is sent.
     */
    public void stop() {
        if (mHandler == null) {
            return;
        }
        // 退出线程
        mHandler.sendMessage(mHandler.obtainMessage(MSG_STOP));
        mHandler.sendMessage(mHandler.obtainMessage(MSG_QUIT));
    }

    public Handler getHandler() {
        return mHandler;
    }

    public void post(Runnable task) {
        synchronized (mReadyFence) {
            if (!mReady) {
                return;
            }
        }
        mHandler.post(task);
    }

    public int getFPS() {
        return fps;
    }
}
