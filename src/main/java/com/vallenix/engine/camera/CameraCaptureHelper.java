/*
 * Connects a camera capture source to a render graph and sends each frame to several consumers:
 * the preview view, a native video track, an optional beauty filter, a buffer-output filter and an
 * optional recording writer. startCapture creates the CameraRenderSource once. On the source's
 * render thread it then links source to beauty filter to view and output filter, or, in
 * buffer-capture mode, links no filters and relies on the byte-buffer callbacks. Incoming frames
 * go to the native track source, to a TextureViewRenderer as I420, and, when enabled, into a
 * direct RGBA or BGRA buffer for hand detection. startCollectLiveData hangs an FPS filter and
 * MovieWriter off the beauty filter and needs startCapture first. stopCapture and release tear the
 * graph down on the camera handler.
 */
package com.vallenix.engine.camera;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bytedance.labcv.effectsdk.BytedEffectConstants;
import com.bytedance.labcv.effectsdk.YUVUtils;
import com.vallenix.engine.beauty.BeautyManager;
import com.vallenix.engine.beauty.ByteDetecter;
import com.vallenix.engine.common.Logger;
import com.vallenix.engine.record.CallbackMediaMuxer;
import com.vallenix.engine.record.MovieWriter;
import com.vallenix.engine.record.codec.AVMediaFormat;
import com.vallenix.engine.render.NativeRenderTrack;
import com.vallenix.engine.render.base.FrameBufferCache;
import com.vallenix.engine.render.base.IRenderTarget;
import com.vallenix.engine.render.filter.FPSFilter;
import com.vallenix.engine.render.filter.OutputBufferFilter;
import com.vallenix.engine.render.filter.byteeffect.ByteEffectFilter;
import com.vallenix.engine.render.source.CameraRenderSource;
import com.vallenix.engine.sdk.api.CollectLiveDataCallback;
import com.vallenix.engine.sdk.api.ConcentrationCallback;
import com.vallenix.engine.sdk.api.FaceCheckCallback;
import com.vallenix.engine.sdk.api.HandActionCallback;
import com.vallenix.engine.sdk.impl.EngineManager;
import com.vallenix.engine.sdk.impl.LiveEngine;

import java.nio.ByteBuffer;

import org.json.JSONObject;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.ContextUtils;
import org.webrtc.TextureProcessMatrix;
import org.webrtc.TextureViewRenderer;
import org.webrtc.ThreadUtils;
import org.webrtc.VideoRenderer;

/**
 * The camera source receives this object as both its capture callback and its camera-events
 * handler, since startCapture passes `this` twice. OutputBufferFilter also receives it as its
 * buffer callback.
 */
public class CameraCaptureHelper implements CameraRenderSource.CaptureCallback, OutputBufferFilter.OutputBufferCallback, CameraVideoCapturer.CameraEventsHandler {
    private static final String TAG = "CameraCaptureHelper";

    private CameraRenderSource mCameraSource;
    private OutputBufferFilter mOutputBufferFilter;
    private ByteEffectFilter mBeautyFilter;

    private ByteDetecter mHandDetecter;
    /**
     * Direct buffer handed to the hand detector. It is reused across frames and reallocated only
     * when the incoming frame needs a different capacity.
     */
    private ByteBuffer mImageBuffer;
    /**
     * Heap scratch array for the NV21-to-RGBA conversion, sized width*height*4. For example,
     * 640x480 gives 1,228,800 bytes.
     */
    private byte[] mRgbaBytes;
    private boolean mNeedDetectHand;
    private HandActionCallback mHandActionCallback;
    /**
     * When true in texture mode, startCapture attaches an OutputBufferFilter sized to the capture
     * resolution.
     */
    private boolean mNeedOutputBuffer;
    //用于录制
    private FPSFilter mfpsFilter;
    private IRenderTarget mViewRender;
    /**
     * Read inside render-thread runnables and written under the object lock, hence volatile.
     */
    private volatile MovieWriter mMovieWriter;

    /**
     * True while live data is being collected. The render-thread runnable rechecks it, so a stop
     * that lands before the runnable runs also stops the writer from being attached.
     */
    private volatile boolean mCollectiveState;
    private CameraVideoCapturer.CameraEventsHandler mEventsHandler;

    private boolean mAllowPortrait;
    private boolean mCaptureToTexture;

    /**
     * Size from the previous startCapture, written on the render thread. A change of size rebuilds
     * the OutputBufferFilter, and startCollectLiveData uses this size for encoding.
     */
    private int mLastWidth;
    private int mLastHeight;

    /**
     * Kept as a field so stopCapture can either post it or run it synchronously on the camera
     * handler.
     */
    final Runnable removeAllTargetRunnable = new Runnable() {
        @Override
        public void run() {
            mCameraSource.removeAllTarget();
        }
    };

    private NativeVideoTrackSource mNativeSource;
    private NativeRenderTrack mNativeRenderTrack;

    /**
     * Buffer mode is the inverse of mCaptureToTexture. That flag defaults to true and can be
     * turned off through engine params.
     */
    public boolean captureToBuffer(){
        return !mCaptureToTexture;
    }

    /**
     * applyEngineParam runs last, so a "captureToTexture" value in the engine params overrides the
     * true set above.
     */
    public CameraCaptureHelper(NativeRenderTrack renderTrack, NativeVideoTrackSource nativeSource, boolean allowPortrait) {
        mHandDetecter = null;
        mNeedDetectHand = false;
        mViewRender = null;
        mMovieWriter = null;
        mCollectiveState = false;
        mAllowPortrait = false;
        mCaptureToTexture = true;
        mNeedOutputBuffer = true;
        mOpenFrontCamera = true;
        mNativeSource = nativeSource;
        mNativeRenderTrack = renderTrack;
        mAllowPortrait = allowPortrait;
        applyEngineParam(EngineManager.getInstance().GetEngineParams());
    }

    /**
     * The front/back choice only matters if it is set before startCapture builds the camera
     * source. After that, setCaptureDevice must be used.
     */
    public CameraCaptureHelper(NativeRenderTrack renderTrack, NativeVideoTrackSource nativeSource, boolean allowPortrait, boolean openFrontCamera) {
        this(renderTrack,nativeSource,allowPortrait);
        mOpenFrontCamera = openFrontCamera;
    }

    /**
     * No native source or render track is attached here. Frames therefore serve preview, hand
     * detection and the output filter only.
     */
    public CameraCaptureHelper(boolean needOutputBuffer) {
        mHandDetecter = null;
        mNeedDetectHand = false;
        mNeedOutputBuffer = true;
        mViewRender = null;
        mMovieWriter = null;
        mCollectiveState = false;
        mAllowPortrait = false ;
        mCaptureToTexture = true;
        mOpenFrontCamera=true;
        mNeedOutputBuffer = needOutputBuffer;
        applyEngineParam(EngineManager.getInstance().GetEngineParams());
    }

    /**
     * The "cameraParams" field is itself a JSON-encoded string, e.g.
     * {"cameraParams":"{\"captureToTexture\":false}"}, which switches to buffer capture. Any parse
     * failure is logged and leaves mCaptureToTexture unchanged.
     */
    private void applyEngineParam(String engineParams) {
        try {
            JSONObject params = new JSONObject(engineParams);
            if(params.has("cameraParams")){
                String cameraParams = params.getString("cameraParams");
                JSONObject cameraParamsObj = new JSONObject(cameraParams);
                if(cameraParamsObj.has("captureToTexture")){
                    mCaptureToTexture = cameraParamsObj.getBoolean("captureToTexture");
                }
            }
        }
        catch (Exception e){
            Logger.e(TAG,"applyEngineParam: JSONException:" + e.toString() );
        }
    }

    /**
     * The callback is stored so a detector created later in detectHand picks it up. It is also
     * passed on to a detector that already exists.
     */
    public void setHandActionCallback(HandActionCallback callback) {
        mHandActionCallback = callback;
        if (mHandDetecter != null) {
            mHandDetecter.setHandActionResultCallback(callback);
        }
    }

    /**
     * Only sets the flag that the buffer callbacks check on every frame, so detection starts with
     * the next frame delivered.
     */
    public void startHandDetect() {
        mNeedDetectHand = true;
    }

    public void stopHandDetect() {
        mNeedDetectHand = false;
    }

    /**
     * Does nothing if startCapture never created a source. Otherwise the handler task runs ahead
     * of queued work and the caller waits for it. The native objects, filters, writer,
     * frame-buffer cache and source are therefore all released on the handler thread before this
     * method continues.
     */
    public synchronized void release() {
        if (mCameraSource == null) {
            return;
        }

        ThreadUtils.invokeAtFrontUninterruptibly(mCameraSource.getHandler(), new Runnable() {
            @Override
            public void run() {
                if(mNativeSource != null){
                    mNativeSource.destroy();
                    mNativeSource = null;
                }
                if(mNativeRenderTrack != null){
                    mNativeRenderTrack.destroy();
                    mNativeRenderTrack = null;
                }

                if (mOutputBufferFilter != null) {
                    mOutputBufferFilter.release();
                }

                if (mBeautyFilter != null) {
                    mBeautyFilter.release();
                }

                if (mMovieWriter != null) {
                    mMovieWriter.release();
                }
                // Disposes the shared FrameBufferCache singleton, after the filters that use it
                // have been released.
                FrameBufferCache.getInstance().dispose();
                mCameraSource.release();
                mCameraSource = null;
                mViewRender = null;
            }
        });

        // The hand detector is released on the calling thread, after the handler work has
        // finished.
        if (mHandDetecter != null) {
            mHandDetecter.release();
        }
    }

    /**
     * Returns 0 when no beauty filter exists, for example before startCapture or in buffer mode.
     */
    public int currentConcentrationState() {
        if (mBeautyFilter != null) {
            return mBeautyFilter.currentConcentrationState();
        } else {
            return 0;
        }
    }

    /**
     * Returns -1 when no beauty filter exists; otherwise returns the filter's own result. The stop
     * and concentration methods below follow the same pattern.
     */
    public int startFaceCheck(FaceCheckCallback callback) {
        if (mBeautyFilter != null) {
            return mBeautyFilter.startFaceCheck(callback);
        }
        return -1;
    }

    public int stopFaceCheck() {
        if (mBeautyFilter != null) {
            return mBeautyFilter.stopFaceCheck();
        }
        return -1;
    }

    public int startConcentrationCheck(ConcentrationCallback callback, String algorithmType, long windowMs) {
        if (mBeautyFilter != null) {
            return mBeautyFilter.startConcentrationCheck(callback, algorithmType, windowMs);
        }
        return -1;
    }

    public int stopConcentrationCheck() {
        if (mBeautyFilter != null) {
            return mBeautyFilter.stopConcentrationCheck();
        }
        return -1;
    }

    /**
     * Returns -1 whatever the argument is. setAIStickerEnable below does the same.
     */
    public int setAIStickerPath(String aiStickerPath) {
        return -1;
    }

    public int setAIStickerEnable(boolean enable) {
        return -1;
    }

    /**
     * Creates the detector on first use with the application context and attaches any callback set
     * earlier. The row stride passed is width*4 because mImageBuffer holds 4 bytes per pixel with
     * no padding.
     */
    private void detectHand(int width, int height, BytedEffectConstants.PixlFormat format) {
        if (mHandDetecter == null) {
            mHandDetecter = new ByteDetecter(ContextUtils.getApplicationContext());
            mHandDetecter.setHandActionResultCallback(mHandActionCallback);
        }

        if (mHandDetecter != null) {
            mHandDetecter.processHandDetect(width, height, mImageBuffer, BytedEffectConstants.Rotation.CLOCKWISE_ROTATE_0, format, width * 4);
        }
    }

    @Override
    public void onCapturerStarted(boolean b) {
    }

    @Override
    public void onCapturerStopped() {
    }

    @Override
    public void onBufferReady(byte[] buffer, int width, int height, long time, int len, long renderTime) {
        if (mNativeSource != null) {
            mNativeSource.onFrameCaptured(buffer, width, height, time, len, renderTime);
        }
        if (mNeedDetectHand) {
            if (mImageBuffer == null || mImageBuffer.capacity() != buffer.length) {
                mImageBuffer = ByteBuffer.allocateDirect(buffer.length);
            }

            // clear, put and rewind leave position 0 and the limit at capacity, so the detector
            // sees the whole frame. The size check above keeps put from overflowing.
            mImageBuffer.clear();
            mImageBuffer.put(buffer);
            mImageBuffer.rewind();

            detectHand(width, height, BytedEffectConstants.PixlFormat.BGRA8888);
        }
    }

    @Override
    public void onByteBufferFrameCaptured(byte[] buffer, int width, int height, long time, int len, long renderTime) {
        if (mNativeSource != null) {
            mNativeSource.onFrameCaptured(buffer, width, height, time, len, renderTime);
        } else if (mViewRender != null) {
            if (mViewRender instanceof TextureViewRenderer) {
                // Wraps the three planes and strides into an I420Frame and posts the draw to the
                // camera render thread. renderFrame therefore never runs on the thread delivering
                // the frame.
                NativeRenderFrameTools.OnExternalRenderFrame callback =  new NativeRenderFrameTools.OnExternalRenderFrame() {
                    @Override
                    public void onFrame(int width, int height, int rotation, ByteBuffer y, ByteBuffer u, ByteBuffer v, int yStride, int uStride, int vStride, long timestamp) {
                        ByteBuffer planes[] = new ByteBuffer[3];
                        planes[0] = y;
                        planes[1] = u;
                        planes[2] = v;
                        int stride[] = new int[3];
                        stride[0] = yStride;
                        stride[1] = uStride;
                        stride[2] = vStride;
                        final VideoRenderer.I420Frame frame = new VideoRenderer.I420Frame(width, height, rotation, stride, planes, timestamp);
                        mCameraSource.executeOnRenderThread(new Runnable() {
                            @Override
                            public void run() {
                                ((TextureViewRenderer)mViewRender).renderFrame(frame);
                            }
                        });
                    }
                };
                // Conversion is skipped once the source has been released. A negative result is
                // only logged and that frame is not drawn.
                if(mCameraSource != null){
                    if (NativeRenderFrameTools.CreateI420ExternalRenderFrame(buffer, width, height, width, height, len, callback) < 0) {
                        Log.w(TAG,"Convert nv21 frame to I420ExternalRenderFrame failed !!");
                    }
                }
            }
        }

        if (mNeedDetectHand) {
            // RGBA takes 4 bytes per pixel, so 1280x720 needs 3,686,400 bytes. The buffer is
            // reallocated only when the frame size changes.
            if (mImageBuffer == null || mImageBuffer.capacity() != width * height * 4) {
                mImageBuffer = ByteBuffer.allocateDirect(width * height * 4);
            }

            // The conversion writes into a heap array, which is then copied into the direct
            // buffer.
            if (mRgbaBytes == null || mRgbaBytes.length != width * height * 4) {
                mRgbaBytes = new byte[width * height * 4];
            }
            // Converts the NV21 frame to RGBA at the same width and height, into the heap array,
            // before it is copied into the direct buffer.
            YUVUtils.YUV2RGBA(buffer, mRgbaBytes, BytedEffectConstants.PixlFormat.BEF_AI_PIX_FMT_NV21.getValue(), width, height, width, height, 0, false);
            mImageBuffer.clear();
            mImageBuffer.put(mRgbaBytes);
            mImageBuffer.rewind();

            detectHand(width, height, BytedEffectConstants.PixlFormat.RGBA8888);
        }
    }

    @Override
    public void onCameraOpening(String device) {
        // Each camera event is passed to the handler given to the last startCapture. It is dropped
        // when that handler is null.
        if (mEventsHandler == null) return;
        mEventsHandler.onCameraOpening(device);
    }

    @Override
    public void onFirstFrameAvailable() {
        if (mEventsHandler == null) return;
        mEventsHandler.onFirstFrameAvailable();
    }

    @Override
    public void onCameraError(String s) {
        if (mEventsHandler == null) return;
        mEventsHandler.onCameraError(s);
    }

    @Override
    public void onCameraDisconnected() {
        if (mEventsHandler == null) return;
        mEventsHandler.onCameraDisconnected();
    }

    @Override
    public void onCameraFreezed(String s) {
        if (mEventsHandler == null) return;
        mEventsHandler.onCameraFreezed(s);
    }

    @Override
    public void onCameraClosed() {
        if (mEventsHandler == null) return;
        mEventsHandler.onCameraClosed();
    }

    /**
     * Selects the camera when startCapture creates the source. setCaptureDevice updates it for
     * later starts.
     */
    private boolean mOpenFrontCamera = true;
    /**
     * Shared with the camera source. startCapture sets its output size and setRotation sets its
     * rotation, and both take effect through the source.
     */
    private TextureProcessMatrix mTextureProcessMatrix=new TextureProcessMatrix();

    /**
     * Records the choice even with no source, so the next startCapture opens that camera. While a
     * source exists and faces the other way, it switches asynchronously; a failed switch is only
     * logged.
     */
    public synchronized void setCaptureDevice(boolean isFrontCamera) {
        if (mOpenFrontCamera != isFrontCamera) {
            mOpenFrontCamera = isFrontCamera;

            //预览状态下使用 切换摄像头
            if (mCameraSource != null) {
                if (mCameraSource.isFrontCamera() != isFrontCamera) {
                    mCameraSource.switchCamera(new CameraVideoCapturer.CameraSwitchHandler() {
                        @Override
                        public void onCameraSwitchDone(boolean b) {
                        }

                        @Override
                        public void onCameraSwitchError(String s) {
                            Logger.e(TAG, "onCameraSwitchError:" + s);
                        }
                    });
                }
            }
        }
    }

    /**
     * Running face and concentration checks are stopped first so they do not carry over. The
     * source is built once and reused, so later calls only update capture parameters and relink
     * targets on the render thread before preview starts.
     */
    public synchronized void startCapture(final int width, final int height, final int fps, final IRenderTarget renderView, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        mEventsHandler = eventsHandler;
        mViewRender = renderView;

        stopConcentrationCheck();
        stopFaceCheck();

        mTextureProcessMatrix.setOutputSize(width,height);

        if (mCameraSource == null) {
            boolean capture2Texture = !captureToBuffer();
            Log.i(TAG,"needCapture2Texture:" + capture2Texture);

            mCameraSource = new CameraRenderSource(ContextUtils.getApplicationContext(), this, this, mOpenFrontCamera, mAllowPortrait, capture2Texture);
            mCameraSource.setTextureProcessMatrix(mTextureProcessMatrix);
        }

        mCameraSource.setCaptureParam(width, height, fps);
        // Copied into a final local so the runnable uses the mode in force when it was posted.
        final boolean outputBufferFilter = captureToBuffer();
        mCameraSource.executeOnRenderThread(new Runnable() {
            @Override
            public void run() {
                // Buffer mode links no filters here. Frames reach consumers through
                // onByteBufferFrameCaptured instead.
                if(!outputBufferFilter){
                    if (mBeautyFilter == null) {
                        // Taken from BeautyManager once and kept. If none is available, the view
                        // is linked straight to the source.
                        mBeautyFilter = BeautyManager.getInstance().getBeautyFilter();
                    }

                    if(mBeautyFilter != null){
                        mCameraSource.addTarget(mBeautyFilter);
                        mBeautyFilter.addTarget(renderView);
                    }
                    else {
                        mCameraSource.addTarget(renderView);
                    }

                    //Output buffer to peer
                    if (mNeedOutputBuffer) {
                        // The filter is rebuilt when the size changes between calls. For example,
                        // 640x480 followed by 1280x720 releases the old filter and creates a new
                        // one.
                        if (mOutputBufferFilter == null) {
                            mOutputBufferFilter = new OutputBufferFilter(width, height, CameraCaptureHelper.this);
                        } else if (mLastHeight != height || mLastWidth != width) {
                            mOutputBufferFilter.release();
                            mOutputBufferFilter = new OutputBufferFilter(width, height, CameraCaptureHelper.this);
                        }

                        if(mBeautyFilter != null){
                            mBeautyFilter.addTarget(mOutputBufferFilter);
                        }
                        else {
                            mCameraSource.addTarget(mOutputBufferFilter);
                        }
                    }
                }
                // Updated after the comparison above, so the next startCapture compares against
                // this size.
                mLastWidth = width;
                mLastHeight = height;
            }
        });

        mCameraSource.startPreview();
    }

    /**
     * Needs a started capture and no active collection. fps must be between 5 and 15. Otherwise
     * onError(0) is called from a new thread, so the callback never runs inside this synchronized
     * method.
     */
    public synchronized int startCollectLiveData(final int fps, final int birate, @NonNull final CollectLiveDataCallback callback){
        if(mCameraSource == null){
            Logger.e(TAG, "Camera must be open when collecting live data");
            return -1;
        }

        if(mCollectiveState){
            Logger.e(TAG, "live data is already collected when tried to start");
            return -1;
        }

        if(fps < 5 || fps > 15){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if(callback != null){
                        callback.onError(0);
                    }
                }
            }).start();
        } else {
            // Encodes at the size from the previous startCapture. birate is multiplied by 1000, so
            // 800 becomes 800000, and fps*5 (75 at 15 fps) is passed as the next argument.
            final AVMediaFormat format = MovieWriter.createVideoEncodeFormat(mLastWidth, mLastHeight, birate * 1000, fps, fps * 5, 0);

            if(mMovieWriter == null){
                mMovieWriter = new MovieWriter();
            }
            mMovieWriter.setVideoFormat(format, true);
            // A local copy of the writer. The runnable compares it with mMovieWriter, so a writer
            // that stopCapture released and cleared beforehand is never started.
            final MovieWriter writer = mMovieWriter;
            // Set before posting: the runnable may run at once and checks this flag.
            mCollectiveState = true;

            mCameraSource.executeOnRenderThread(new Runnable() {
                @Override
                public void run() {
                    // Recording hangs only off the beauty filter. With no beauty filter, as in
                    // buffer mode, no writer is attached.
                    if(mCollectiveState && mMovieWriter == writer && mBeautyFilter != null && mCameraSource != null){
                        mCameraSource.addTarget(mBeautyFilter);
                        mfpsFilter = new FPSFilter(fps);
                        mBeautyFilter.addTarget(mfpsFilter);
                        mfpsFilter.addTarget(writer);
                        writer.startRecord(CallbackMediaMuxer.createMediaMuxer(callback));
                    }
                }
            });
        }

        mCollectiveState = true;
        return 0;
    }

    /**
     * Unlinks the writer from the FPS filter and the FPS filter from the beauty filter on the
     * calling thread, then stops recording. Both objects stay alive until stopCapture releases
     * them.
     */
    public synchronized int stopCollectLiveData() {
        if(mCameraSource == null){
            Logger.e(TAG, "Camera must be open when stop collecting live data");
            return -1;
        }

        if(!mCollectiveState){
            Logger.e(TAG, "live data has not been collected when trying to stop");
            return -1;
        }

        if(mfpsFilter != null){
            mfpsFilter.removeTarget(mMovieWriter);
        }

        if(mBeautyFilter != null){
            mBeautyFilter.removeTarget(mfpsFilter);
        }

        if(mMovieWriter != null){
            mMovieWriter.stopRecord();
        }

        mCollectiveState = false;
        return 0;
    }

    /**
     * Stops preview and releases the recording objects, but keeps mCameraSource so a later
     * startCapture reuses it.
     */
    public synchronized void stopCapture() {
        if (mCameraSource == null) return;

        mCameraSource.stopPreview();

        if(mMovieWriter != null){
            mMovieWriter.release();
            mMovieWriter = null;
        }
        if(mfpsFilter != null){
            mfpsFilter.release();
            mfpsFilter = null;
        }

        // With this engine flag the target removal is only posted to the handler. Otherwise the
        // caller waits until all targets are removed.
        if(LiveEngine.getSourceFlag("closeCameraAsyncAndroid")) {
            Logger.i(TAG,"closeCameraAsyncAndroid");
            mCameraSource.getHandler().post(removeAllTargetRunnable);
        }
        else {
            ThreadUtils.invokeAtFrontUninterruptibly(mCameraSource.getHandler(), removeAllTargetRunnable);
        }
    }

    /**
     * Only affects a source created by a later startCapture, because the value is passed to its
     * constructor.
     */
    public void setAllowPortrait(boolean mAllowPortrait) {
        this.mAllowPortrait = mAllowPortrait;
    }

    /**
     * Stored in the shared matrix, which the camera source reads.
     */
    public void  setRotation(int rotation) {
        mTextureProcessMatrix.setRotation(rotation);
    }


}
