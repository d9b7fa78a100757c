/*
 * Draws face-driven sticker effects by feeding camera frames, face landmarks and a secondary video
 * texture into a native sticker engine reached through a handle. renderFrame(Frame) copies
 * detected face data into FaceInfo slots, pushes them to native and renders at a millisecond
 * timeline that pause and resume shift through mCurPauseTime and mTimeOffset. Secondary video
 * arrives either as a GL Frame on a nonzero input index or as I420 frames from the webrtc renderer
 * interface. Both paths draw it center-cropped into mVideoTextureFrame and hand that texture id to
 * native. GL work and the pause state are changed inside executeOnRenderThread runnables.
 */
package com.vallenix.engine.record;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Log;

import com.bytedance.labcv.effectsdk.BefFaceInfo;
import com.vallenix.engine.common.util.LogInfoStatistics;
import com.vallenix.engine.common.util.TimeCostTool;
import com.vallenix.engine.render.base.Frame;
import com.vallenix.engine.render.common.ScaleUtil;
import com.vallenix.engine.render.filter.BaseFilter;
import com.vallenix.engine.render.filter.MatrixUtil;
import com.vallenix.engine.sdk.api.RecordConfig;
import com.vallenix.engine.sdk.api.VideoTrackInfo;
import com.vallenix.engine.sdk.impl.EngineManager;

import java.util.HashMap;

import org.webrtc.GlRectDrawer;
import org.webrtc.RendererCommon;
import org.webrtc.VideoRenderer;

public class AIStickerFilter extends BaseFilter implements VideoRenderer.Callbacks {
    /**
     * Handle from createNativeAISticker, passed to every sticker native call; release() destroys
     * it but leaves the value in place.
     */
    private long mAIStickerNative;

    private final RendererCommon.YuvUploader mYuvUploader = new RendererCommon.YuvUploader();

    private RendererCommon.GlDrawer mGlDrawer = new GlRectDrawer();
    private boolean mResLoaded = false;
    /**
     * One slot per supported face. The default length is 1, supportFaceCounts replaces the array,
     * and renderFrame fills at most this many entries.
     */
    private FaceInfo[] mFaceInfos = new FaceInfo[1];

    private long mCurFrameTime = 0;
    /**
     * Pause time added up across resumes and subtracted from frame time. Example: pause at frame
     * time 5000, resume when it reaches 8000, offset becomes 3000, so a frame at 8040 renders at
     * 5040.
     */
    private long mTimeOffset = 0;

    private int mSupportFaceCounts = 1;
    private int[] mYuvTextures;

    private long mAIStickerPlayerNative;

    /**
     * Resource URL to player id, so a repeated onPlay of the same URL seeks that player to 0 and
     * starts it again instead of preparing a new one.
     */
    private HashMap<String, Integer> mPlayers = new HashMap<>();
    private TimeCostTool timeCostTool = null;

    /**
     * Player prepared with this filter as its renderer; -1 means none, and resume() restarts only
     * this player.
     */
    private int mPlayerId = -1;
    private boolean mAllowHWDecode = false;

    private RecordConfig.LyricInfo[] mLyrics = new RecordConfig.LyricInfo[1];
    private boolean update = false;
    private long mCurPauseTime = 0;
    private boolean isPaused = false;
    private RecordConfig mCurrentConfig;
    private AIStickerCallback mCallback;
    private AIStickerFilterCallback mFilterCallback;

    private VideoRenderer.I420Frame mVideoFrame;

    //显示任务用
    private Frame mVideoTextureFrame;
    private float[] mVideoMat;//当前进行跟着MV的矩阵
    private float[] mFlipYTexMat;
    /**
     * Target size for the center-crop ratio, 180x320 until setVideoSize changes it.
     */
    private int drawVideoWidth;
    private int drawVideoHeight;

    /**
     * The native player is created after the sticker handle exists and after this instance is
     * registered on it, because it takes that handle. The flip-Y matrix is kept for drawing GL
     * textures on the secondary video path.
     */
    public AIStickerFilter(Context context, int baseWidth, int baseHeight) {
        super(context);
        mAIStickerNative = createNativeAISticker(baseWidth, baseHeight);
        setCallbackNative(mAIStickerNative, this);
        mAIStickerPlayerNative = createNativeAIStickerPlayer(this, mAIStickerNative);
        for (int i = 0; i < mFaceInfos.length; ++i) {
            mFaceInfos[i] = new FaceInfo();
        }
        timeCostTool = new TimeCostTool(null);

        mVideoMat = new float[16];
        mFlipYTexMat = new float[16];
        mVideoTextureFrame = null;
        Matrix.setIdentityM(mVideoMat, 0);
        MatrixUtil.setFlipY(mFlipYTexMat, 0);
        drawVideoWidth = 180;
        drawVideoHeight = 320;
    }

    public void enableHWDecode(boolean enable) {
        mAllowHWDecode = enable;
    }

    /**
     * Reports max, min and average from indices 0, 1 and 2; a null result or fewer than three
     * entries sends nothing.
     */
    private void statisticsRenderInfo() {
        if (timeCostTool == null) {
            return;
        }

        long[] renderTime = timeCostTool.getAndClearTotalCostTime();
        if (renderTime != null && renderTime.length >= 3) {
            HashMap<String, Long> map = new HashMap<>();
            map.put("aIStickerRenderCostMax", renderTime[0]);
            map.put("aIStickerRenderCostMin", renderTime[1]);
            map.put("aIStickerRenderCostAvg", renderTime[2]);
            LogInfoStatistics.OnEvent("render_sticker", map);
        }
    }

    /**
     * Pauses every player started through onPlay; does nothing when the engine has no player.
     */
    public void pausePlayer() {
        if (EngineManager.getInstance().getPlayer() != null) {
            for (int playerId : mPlayers.values()) {
                EngineManager.getInstance().getPlayer().pause(playerId);
            }
        }
    }

    /**
     * Index 0 is the main input, passed to the base filter. Any other index is treated as
     * secondary video. Its frame is locked and glFinish waits for its GL commands before the
     * render thread samples the texture, and it is unlocked only after the draw.
     */
    public void newFrameReady(final Frame frameTmp, int index) {
        if (index == 0) {
            super.newFrameReady(frameTmp, index);
        } else {
            frameTmp.lock();
            GLES20.glFinish();
            executeOnRenderThread(new Runnable() {
                @Override
                public void run() {
                    if (mVideoTextureFrame == null) {
                        // Allocated lazily at the first frame's size and reused after that;
                        // start() and release() clear it so the next frame allocates a new one.
                        mVideoTextureFrame = getOutputFrame(frameTmp.getWidth(), frameTmp.getHeight());
                    }
                    mVideoTextureFrame.bind();
                    //填充的计算
                    Matrix.setIdentityM(mVideoMat, 0);
                    float[] scaleRatio = ScaleUtil.getScaleRatio(ScaleUtil.SCALE_CENTER_CROP, drawVideoWidth, drawVideoHeight, mVideoTextureFrame.getWidth(), mVideoTextureFrame.getHeight());
                    Matrix.scaleM(mVideoMat, 0, scaleRatio[0], scaleRatio[1], 1);
                    setMVPMatrix(mVideoMat);
                    setTexMatrix(mFlipYTexMat);
                    draw(frameTmp.getTexId(), 0, 0, mVideoTextureFrame.getWidth(), mVideoTextureFrame.getHeight());
                    mVideoTextureFrame.unbind();
                    frameTmp.unLock();
                    setVideoTextureNative(mAIStickerNative, mVideoTextureFrame.getTexId());
                }
            });
        }
    }

    public void onInstructionEnd(String name) {
        if (mCallback != null) {
            mCallback.onInstructionEnd(name);
        }
    }

    public void onInstructionStart(String name) {
        if (mCallback != null) {
            mCallback.onInstructionStart(name);
        }
    }

    /**
     * Returns the player id, or -1 when nothing was started. mediaType 0 prepares with track info;
     * 1 either sends the URL to onVideoPathChange in solo PIP mode, leaving -1 and caching
     * nothing, or prepares with this filter as renderer and records mPlayerId. Other types return
     * -1. setRecordConfig must come before any mediaType 1 call. Only ids of 0 or above are
     * started and cached, so a failed prepare is tried again on the next call.
     */
    public int onPlay(String resourceUrl, int mediaType) {
        int result = -1;

        if (EngineManager.getInstance().getPlayer() != null) {
            if (mPlayers.containsKey(resourceUrl)) {
                result = mPlayers.get(resourceUrl);
                EngineManager.getInstance().getPlayer().seekTo(result, 0, 0);
                EngineManager.getInstance().getPlayer().start(result);
            } else {
                VideoTrackInfo videoTrackInfo = new VideoTrackInfo(1, 0, 0, 0, 0, 0);
                if (mediaType == 0) {
                    result = EngineManager.getInstance().getPlayer().prepareAsync(resourceUrl, null,false,true, mAllowHWDecode, videoTrackInfo);
                } else if (mediaType == 1) {
                    if (mCurrentConfig.isSoloPIP()) {
                        onVideoPathChange(resourceUrl);
                    } else {
                        result =  EngineManager.getInstance().getPlayer().prepareAsync(resourceUrl, mAllowHWDecode, this, this);
                        mPlayerId = result;
                    }
                }
                if (result >= 0) {
                    EngineManager.getInstance().getPlayer().start(result);
                    mPlayers.put(resourceUrl, result);
                }
            }
        }
        return result;
    }

    public void onSceneEnd(String name) {
        if (mCallback != null) {
            mCallback.onSceneEnd(name);
        }
    }

    public void onSceneStart(String name) {
        if (mCallback != null) {
            mCallback.onSceneStart(name);
        }
    }

    public void onSoundEnd(String name) {
        if (mCallback != null) {
            mCallback.onSoundEnd(name);
        }
    }

    public void onSoundStart(String name) {
        if (mCallback != null) {
            mCallback.onSoundStart(name);
        }
    }

    public void onVideoPathChange(String resourceUrl) {
        if (mFilterCallback != null) {
            mFilterCallback.onVideoPathChange(resourceUrl);
        }
    }

    /**
     * Returns at once if already paused. Render statistics are flushed on the calling thread. On
     * the render thread the timeline is frozen at the last frame time, which renderFrame keeps
     * using until resume.
     */
    public void pause() {
        if (isPaused) {
            return;
        }
        statisticsRenderInfo();
        executeOnRenderThread(new Runnable() {
            @Override
            public void run() {
                mCurPauseTime = mCurFrameTime;
                isPaused = true;
            }
        });
    }

    @Override
    public void release() {
        // The held I420 frame goes back to the renderer before the GL helpers are released. Native
        // is told there is no texture (-1) before both native objects are destroyed.
        super.release();
        if (mVideoFrame != null) {
            VideoRenderer.renderFrameDone(mVideoFrame);
            mVideoFrame = null;
        }
        mYuvUploader.release();
        mGlDrawer.release();
        mYuvTextures = null;
        mPlayerId = -1;
        mVideoTextureFrame = null;
        setVideoTextureNative(mAIStickerNative, -1);
        destroyNativeAISticker(mAIStickerNative);
        destroyNativeAIStickerPlayer(mAIStickerPlayerNative);
    }

    @Override
    public Frame renderFrame(Frame frame) {
        if (timeCostTool != null) {
            timeCostTool.timeCostStart();
        }

        if (frame.data != null) {
            BefFaceInfo faceInfoData = (BefFaceInfo) frame.data;
            final int count = Math.min(faceInfoData.getFace106s().length, mFaceInfos.length);
            for (int i = 0; i < count; ++i) {
                BefFaceInfo.Face106 face106 = faceInfoData.getFace106s()[i];
                FaceInfo faceInfo = mFaceInfos[i];
                faceInfo.yaw = face106.getYaw();
                faceInfo.pitch = -face106.getPitch();
                // Pitch is negated and roll shifted by 180 degrees before native sees them.
                faceInfo.roll = face106.getRoll() + 180;
                //left eye
                faceInfo.leftEyePosX = face106.getPoints_array()[74].getX();
                // Y values are flipped against frame height: with height 720, a landmark at y 200
                // becomes 520.
                faceInfo.leftEyePosY = frame.getHeight() - face106.getPoints_array()[74].getY();
                //right eye
                faceInfo.rightEyePosX = face106.getPoints_array()[77].getX();
                faceInfo.rightEyePosY = frame.getHeight() - face106.getPoints_array()[77].getY();
                //小脸距离转换到忽略yaw的值
                faceInfo.eyeDistance = (float) (Math.sqrt((faceInfo.rightEyePosX - faceInfo.leftEyePosX) * (faceInfo.rightEyePosX - faceInfo.leftEyePosX)
                        + (faceInfo.rightEyePosY - faceInfo.leftEyePosY) * (faceInfo.rightEyePosY - faceInfo.leftEyePosY)) / Math.cos(faceInfo.yaw * Math.PI / 180.0));
                //nose
                faceInfo.nosePosX = face106.getPoints_array()[46].getX();
                faceInfo.nosePosY = frame.getHeight() - face106.getPoints_array()[46].getY();
                //eyes
                faceInfo.eyesPosX = face106.getPoints_array()[43].getX();
                faceInfo.eyesPosY = frame.getHeight() - face106.getPoints_array()[43].getY();
                // Mouth position is the midpoint of the two points averaged here.
                faceInfo.mouthPosX = face106.getPoints_array()[98].getX() / 2.0f + face106.getPoints_array()[102].getX() / 2.0f;
                faceInfo.mouthPosY = frame.getHeight() - (face106.getPoints_array()[98].getY() / 2.0f + face106.getPoints_array()[102].getY() / 2.0f);

                faceInfo.faceId = face106.getID();
                faceInfo.action = face106.getAction();
            }

            updateFaceInfo(mAIStickerNative, mFaceInfos, count);
            // Cleared so the same face data is not applied again to a later frame.
            frame.data = null;
        } else {
            // Without face data the count 0 is sent, so native gets no faces for this frame.
            updateFaceInfo(mAIStickerNative, mFaceInfos, 0);
        }

        // Nanoseconds to milliseconds: 33,000,000 ns becomes 33.
        mCurFrameTime = frame.timeStampNs / 1000000;
        frame.bind();
        if (mResLoaded) {
            // Native rendering runs only after setResourcePath succeeded. Time is the frozen pause
            // time or the current time, minus the accumulated offset.
            renderNative(mAIStickerNative, (isPaused ? mCurPauseTime : mCurFrameTime) - mTimeOffset);
        }
        frame.unbind();
        frame.fakeUnlock();

        if (timeCostTool != null) {
            timeCostTool.timeCostEnd();
        }
        return frame;
    }

    /**
     * Does nothing unless paused. On the render thread it adds the pause length to the offset
     * before unpausing, so rendered time continues from where it stopped.
     */
    public void resume() {
        if (!isPaused) {
            return;
        }
        executeOnRenderThread(new Runnable() {
            @Override
            public void run() {
                mTimeOffset += (mCurFrameTime - mCurPauseTime);
                isPaused = false;

                if (EngineManager.getInstance().getPlayer() != null && mPlayerId != -1) {
                    EngineManager.getInstance().getPlayer().start(mPlayerId);
                }
            }
        });
    }

    /**
     * lyrics must not be null; the array and its length go straight to native.
     */
    public void setLyrics(RecordConfig.LyricInfo[] lyrics) {
        mLyrics = new RecordConfig.LyricInfo[lyrics.length];
        mLyrics = lyrics;
        Log.e("AIStickerFilter", "setLyrics: length =" + lyrics.length);
        updateLyrics(mAIStickerNative, mLyrics, mLyrics.length);
    }

    public void setAIStickerCallback(AIStickerCallback callback) {
        this.mCallback = callback;
    }
    public void setAIStickerFilterCallback(AIStickerFilterCallback callback) {
        this.mFilterCallback = callback;
    }

    /**
     * Only a return of 0 marks resources loaded; other values leave mResLoaded as it was.
     */
    public int setResourcePath(String resPath) {
        int ret = setResoucePathNative(mAIStickerNative, resPath);
        if (ret == 0) {
            mResLoaded = true;
        }
        return ret;
    }

    public void setVideoSize(int width, int height) {
        drawVideoWidth = width;
        drawVideoHeight = height;
    }

    /**
     * Resets pause and offset on the calling thread, so the rendered time becomes the raw frame
     * time. When resources are loaded, it also starts native and discards the video texture frame,
     * telling native there is no texture.
     */
    public void start() {
        if (mResLoaded) {
            startNative(mAIStickerNative);
            mVideoTextureFrame = null;
            setVideoTextureNative(mAIStickerNative, -1);
        }
        isPaused = false;
        mTimeOffset = 0;
    }

    public void setRecordConfig(RecordConfig recordConfig) {
        mCurrentConfig = recordConfig;
    }

    /**
     * Keeps one I420 frame at a time: the previous one is returned before the new one is stored,
     * and the latest stays held until the next frame or release().
     */
    @Override
    public void renderFrame(final VideoRenderer.I420Frame frame) {
        executeOnRenderThread(new Runnable() {
            @Override
            public void run() {
                if(AIStickerFilter.this.mVideoFrame != null) {
                    VideoRenderer.renderFrameDone(AIStickerFilter.this.mVideoFrame);
                }
                AIStickerFilter.this.mVideoFrame = frame;
                int[] mYuvTextures = mYuvUploader.uploadYuvData(frame.width, frame.height, frame.yuvStrides, frame.yuvPlanes);
                AIStickerFilter.this.mYuvTextures = mYuvTextures;
                if (mVideoTextureFrame == null) {
                    mVideoTextureFrame = getOutputFrame(frame.width, frame.height);
                }
                mVideoTextureFrame.bind();
                GLES20.glClearColor(0, 0, 0, 0);
                // The transparent clear leaves areas outside the fitted video empty.
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
                Matrix.setIdentityM(mVideoMat, 0);
                float[] scaleRatio = ScaleUtil.getScaleRatio(ScaleUtil.SCALE_CENTER_CROP, drawVideoWidth, drawVideoHeight, mVideoFrame.width, mVideoFrame.height);
                // The negative Y scale flips the image vertically here, while the GL-frame path
                // flips through mFlipYTexMat instead.
                Matrix.scaleM(mVideoMat, 0, scaleRatio[0], -scaleRatio[1], 1);
                mGlDrawer.setMvpMatrix(mVideoMat);
                mGlDrawer.drawYuv(mYuvTextures, RendererCommon.rotateTextureMatrix(AIStickerFilter.this.mVideoFrame.samplingMatrix, AIStickerFilter.this.mVideoFrame.rotationDegree), frame.width, frame.height, 0, 0, frame.width, frame.height, false, false, 0, 0, 0);
                mVideoTextureFrame.unbind();
                setVideoTextureNative(mAIStickerNative, mVideoTextureFrame.getTexId());
            }
        });
    }

    private static native long createNativeAISticker(int srcWidth, int srcHeight);

    private static native long createNativeAIStickerPlayer(AIStickerFilter instance, long sticker);

    private static native void destroyNativeAISticker(long sticker);

    private static native void destroyNativeAIStickerPlayer(long stickerPlayer);

    private static native int setResoucePathNative(long sticker, String resPath);

    private static native int renderNative(long sticker, long timeStampMs);

    private static native void updateFaceInfo(long sticker, FaceInfo[] faceInfos, int count);

    private static native int setVideoTextureNative(long sticker, int texture);

    private static native int startNative(long sticker);

    private static native int fireNative(long sticker, String name);

    private static native void updateLyrics(long sticker, RecordConfig.LyricInfo[] info, int count);

    private static native void setCallbackNative(long sticker, AIStickerFilter filter);

    private static native int updateCharacterData(long sticker, String bodyName, String path);

    private static native void onPlayCompletedNative(long playerNative, int playerId);

    public int fire(String name) {
        return fireNative(mAIStickerNative, name);
    }

    //支持是脸数目
    public void supportFaceCounts(final int count) {
        // Only 1 or 2 are accepted; other counts are ignored. The array is replaced on the render
        // thread, so renderFrame never sees it half rebuilt, and the old face data is discarded.
        if (count < 1 || count > 2) {
            return;
        }
        executeOnRenderThread(new Runnable() {
            @Override
            public void run() {
                //和之前不一致
                if (mSupportFaceCounts != count) {
                    mSupportFaceCounts = count;
                    mFaceInfos = new FaceInfo[mSupportFaceCounts];
                    for (int i = 0; i < mFaceInfos.length; ++i) {
                        mFaceInfos[i] = new FaceInfo();
                    }
                }
            }
        });

    }

    public int updateCharacterData(String bodyName, String path) {
        return updateCharacterData(mAIStickerNative, bodyName, path);
    }

    public int getPlayerId() {
        return mPlayerId;
    }

    /**
     * Forwards player completion to the native player object.
     */
    public void onPlayerComplete(int playerId) {
        onPlayCompletedNative(mAIStickerPlayerNative, playerId);
    }

    public interface AIStickerCallback {
        void onInstructionStart(String name);

        void onInstructionEnd(String name);

        void onSoundStart(String name);

        void onSoundEnd(String name);

        void onSceneStart(String name);

        void onSceneEnd(String name);
    }

    public interface AIStickerFilterCallback {
        void onVideoPathChange(String resourceUrl);
    }

    /**
     * Passed to native through updateFaceInfo and filled in renderFrame. Angles are in degrees.
     * Positions are in frame pixels with Y flipped against frame height.
     */
    public static class FaceInfo {
        float yaw;
        float pitch;
        float roll;
        float eyeDistance;
        float leftEyePosX;
        float leftEyePosY;
        float rightEyePosX;
        float rightEyePosY;

        float nosePosX;
        float nosePosY;

        float eyesPosX;
        float eyesPosY;
        float mouthPosX;
        float mouthPosY;

        int faceId;
        int action;
    }

}
