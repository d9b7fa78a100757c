/*
 * Runs a single camera preview session for the SDK. openCamera builds a CameraRenderSource,
 * attaches a GLTextureView and a TakePictureFilter as render targets, starts preview and hands the
 * view back through the callback; closeCamera tears all of it down again. switchCamera and
 * takePicture act only while mCameraOpening says a session is open. Camera and switch events
 * arrive through the implemented capturer interfaces and are relayed to the client callback as
 * numeric error codes or camera types. The callbacks fired from this class are posted on a private
 * HandlerThread, so that client code does not run on the camera or render thread.
 */
package com.vallenix.engine.sdk.impl;

import com.vallenix.engine.render.common.ScaleUtil;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;

import com.vallenix.engine.common.Logger;
import com.vallenix.engine.render.base.AbsRender;
import com.vallenix.engine.render.base.GLRenderContext;
import com.vallenix.engine.render.filter.TakePictureFilter;
import com.vallenix.engine.render.source.CameraRenderSource;
import com.vallenix.engine.render.view.GLTextureView;
import com.vallenix.engine.sdk.api.YLCameraModule;
import com.vallenix.engine.sdk.api.YLCameraModuleCallback;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.webrtc.CameraVideoCapturer;
import org.webrtc.ContextUtils;
import org.webrtc.ThreadUtils;

public class YLCameraModuleImpl implements CameraRenderSource.CaptureCallback, CameraVideoCapturer.CameraEventsHandler, CameraVideoCapturer.CameraSwitchHandler {
    private static final String TAG = "YLCameraModuleImpl";
    private Context mAppContext;

    /**
     * Created eagerly at class load, so the background thread is started once and lives for the
     * whole process; getInstance always returns this one object.
     */
    private static YLCameraModuleImpl instance = new YLCameraModuleImpl();
    /**
     * Constructed as a fair lock, so waiting threads acquire it roughly in arrival order; it is
     * handed out through getRwLock.
     */
    private ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock(true);
    private YLCameraModuleCallback mCallback = null;
    /**
     * True between a successful openCamera and the next closeCamera; each public operation checks
     * it first and returns -1 when the session is in the wrong state.
     */
    private boolean mCameraOpening = false;

    private CameraRenderSource mCameraSource;
    private GLTextureView mRenderView;
    private TakePictureFilter mTakePictureFilter;

    /**
     * Fixed preview size and rate with no setter here; openCamera passes height before width to
     * setCaptureParam, that is 1280 then 960.
     */
    private int mPreviewWidth = 960;
    private int mPreviewHeight = 1280;
    private int mFrameRate = 30;

    private HandlerThread mBgThread = new HandlerThread("yl_camera_module");
    private Handler mBgHandler;

    /**
     * The thread must be started before building the Handler, because getLooper only yields a
     * looper once the thread is running.
     */
    private YLCameraModuleImpl() {
        mBgThread.start();
        mBgHandler = new Handler(mBgThread.getLooper());
    }

    public int closeCamera() {
        if (!mCameraOpening) {
            return -1;
        }
        // Preview is stopped on the caller's thread first. The blocking call then runs the release
        // work at the front of the camera source's handler queue and waits for it, so everything
        // is freed before the flags are reset. GLRenderContext.release balances the acquire made
        // in openCamera.
        mCameraSource.stopPreview();
        ThreadUtils.invokeAtFrontUninterruptibly(mCameraSource.getHandler(), new Runnable() {
            @Override
            public void run() {
                mCameraSource.removeAllTarget();
                mCameraSource.release();
                mCameraSource = null;
                mTakePictureFilter.release();
                mTakePictureFilter = null;
                mRenderView = null;
                GLRenderContext.release();
            }
        });
        // Cleared after teardown, so an event already posted to the background thread finds a null
        // callback and is dropped.
        mCallback = null;
        mCameraOpening = false;
        Logger.i(TAG, "closeCamera");
        return 0;
    }

    /**
     * Returns -1 if a session is already open; otherwise sets up and starts preview and returns 0
     * without waiting for the first frame.
     */
    public int openCamera(@NonNull YLCameraModule.YLCameraModuleConfig config, @NonNull final YLCameraModuleCallback callback) {
        if (mCameraOpening) {
            return -1;
        }
        mCallback = callback;
        mAppContext = ContextUtils.getApplicationContext();
        GLRenderContext.acquire();

        if (config.cameraType == YLCameraModule.YLCameraType.Front) {
            mCameraSource = new CameraRenderSource(mAppContext,this, this, true, true);
        } else {
            mCameraSource = new CameraRenderSource(mAppContext,this, this, false, true);
        }

        // Mirror types other than None and MirrorHorizenta leave the source's mirroring as it was.
        if (config.cameraMirrored == YLCameraModule.YLCameraMirrorType.None) {
            mCameraSource.captureMirroredImage(false);
        } else if (config.cameraMirrored == YLCameraModule.YLCameraMirrorType.MirrorHorizenta) {
            mCameraSource.captureMirroredImage(true);
        }

        mCameraSource.setCaptureParam(mPreviewHeight, mPreviewWidth, mFrameRate);
        mRenderView = new GLTextureView(mAppContext);
        mRenderView.setScaleType(ScaleUtil.SCALE_CENTER_CROP);
        // Targets are attached on the render thread; the picture filter starts inactive so it
        // captures only after takePicture activates it.
        mCameraSource.executeOnRenderThread(new Runnable() {
            @Override
            public void run() {
                mCameraSource.addTarget(mRenderView);

                mTakePictureFilter = new TakePictureFilter(mCallback);
                mTakePictureFilter.deactive();
                mCameraSource.addTarget(mTakePictureFilter);
            }
        });

        // The view is delivered asynchronously on the background thread, so it can arrive after
        // openCamera has already returned 0.
        mBgHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) {
                    mCallback.onRenderViewReady(mRenderView);
                }
            }
        });

        mCameraSource.startPreview();
        this.mCameraOpening = true;
        Logger.i(TAG, "openCamera");
        return 0;
    }

    /**
     * Mirroring is applied even when no switch is needed; if the requested side already matches, 0
     * is returned without touching the camera. Otherwise the result arrives later through
     * onCameraSwitchDone or onCameraSwitchError.
     */
    public int switchCamera(@NonNull YLCameraModule.YLCameraModuleConfig config) {
        if (!mCameraOpening) {
            return -1;
        }
        if (config.cameraMirrored == YLCameraModule.YLCameraMirrorType.None) {
            mCameraSource.captureMirroredImage(false);
        } else if (config.cameraMirrored == YLCameraModule.YLCameraMirrorType.MirrorHorizenta) {
            mCameraSource.captureMirroredImage(true);
        }
        if ((config.cameraType == YLCameraModule.YLCameraType.Front && mCameraSource.isFrontCamera())
            || (config.cameraType == YLCameraModule.YLCameraType.Back && !mCameraSource.isFrontCamera()))
        {
            return 0;
        }
        mCameraSource.switchCameraOpposite(this);
        Logger.i(TAG, "switchCamera");
        return 0;
    }

    /**
     * Returns 0 only when the filter is inactive and both dimensions are positive. A non-positive
     * size also reports error 301 on the background thread, while a filter that is still active
     * returns -1 with no callback; for example a 0 x 720 request yields -1 plus onError(301).
     */
    public int takePicture(YLCameraModule.YLPictureConfig config) {
        if (!mCameraOpening || mTakePictureFilter == null) {
            return -1;
        }
        if (!((AbsRender) mTakePictureFilter).isActive()) {
            if (config.width <= 0 || config.height <= 0) {
                mBgHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCallback != null) {
                            mCallback.onError(301);
                        }
                    }
                });
            } else {
                mTakePictureFilter.setPictureWidth(config.width);
                mTakePictureFilter.setPictureHeight(config.height);
                mTakePictureFilter.active();
                Logger.i(TAG, "takePicture");
                return 0;
            }
        }
        return -1;
    }

    public static YLCameraModuleImpl getInstance() {
        return instance;
    }

    public ReentrantReadWriteLock getRwLock() {
        return rwLock;
    }


    @Override
    public void onByteBufferFrameCaptured(byte[] bytes, int width, int height, long timestamp, int rotation, long frameId) {

    }

    @Override
    public void onFirstFrameAvailable() {

    }


    /**
     * The error text is only passed in, never forwarded; the client sees code 101, the same code
     * used when the capturer fails to start.
     */
    @Override
    public void onCameraError(String errorString) {
        mBgHandler.post(new Runnable() {
            @Override
            public void run() {
                Logger.e(TAG, "onCameraError");
                if (mCallback != null) {
                    mCallback.onError(101);
                }
            }
        });
    }

    @Override
    public void onCameraFreezed(String s) {

    }

    @Override
    public void onCameraOpening(String s) {

    }

    @Override
    public void onCameraDisconnected() {

    }

    @Override
    public void onCameraClosed() {

    }

    /**
     * Maps the capturer's boolean to the module's camera type before posting it to the client.
     */
    @Override
    public void onCameraSwitchDone(final boolean isFrontCamera) {
        mBgHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) {
                    if (isFrontCamera) {
                        mCallback.onCameraSwitchDone(YLCameraModule.YLCameraType.Front);
                    } else {
                        mCallback.onCameraSwitchDone(YLCameraModule.YLCameraType.Back);
                    }
                }
            }
        });
    }

    @Override
    public void onCameraSwitchError(final String s) {
        mBgHandler.post(new Runnable() {
            @Override
            public void run() {
                Logger.e(TAG, "onCameraSwitchError " + s);
                if (mCallback != null) {
                    mCallback.onError(201);
                }
            }
        });
    }

    /**
     * A successful start is not reported; only a failed one raises error 101.
     */
    @Override
    public void onCapturerStarted(boolean started) {
        if (!started) {
            mBgHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mCallback != null) {
                        mCallback.onError(101);
                    }
                }
            });
        }
    }

    @Override
    public void onCapturerStopped() {

    }
}
