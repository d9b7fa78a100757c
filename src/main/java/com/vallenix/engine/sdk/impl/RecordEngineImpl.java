/*
 * Runs camera preview and segmented video recording. Camera frames flow through a filter chain on
 * the render thread: a beauty filter, then either the AI sticker branch or the chorus branch, with
 * an optional mirror filter. While recording, the tail of that chain (mLastFilter) feeds a
 * MovieWriter. Audio reaches the same writer either as mixed PCM or through an echo-cancelling
 * processor. Public start, pause, resume, stop and delete calls drive a RecordState machine, and
 * each start or resume opens a new segment in RecordSegmentManager. Work is split three ways:
 * filter work is queued on the render thread, writer finalisation runs on a background
 * HandlerThread, and client callbacks are posted to the main looper. initRecordEngine must run
 * before any other call, and a full stop merges all segments into the save path.
 */
package com.vallenix.engine.sdk.impl;

import com.vallenix.engine.render.common.ScaleUtil;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import com.vallenix.engine.common.Logger;
import com.vallenix.engine.common.live.helper.PrefHelper;
import com.vallenix.engine.common.util.LogInfoStatistics;
import com.vallenix.engine.common.util.MediaFileUtils;
import com.vallenix.engine.common.util.OrientationManager;
import com.vallenix.engine.record.AIStickerFilter;
import com.vallenix.engine.record.ChorusFilter;
import com.vallenix.engine.record.FFMediaMuxer;
import com.vallenix.engine.record.IMediaMuxer;
import com.vallenix.engine.record.MirrorFilter;
import com.vallenix.engine.record.MovieWriter;
import com.vallenix.engine.record.RecordLogStatisticsImpl;
import com.vallenix.engine.record.RecordSegmentManager;
import com.vallenix.engine.record.RecordSurfaceDisplay;
import com.vallenix.engine.record.TakePhotoFilter;
import com.vallenix.engine.record.audio.AudioAecProcessor;
import com.vallenix.engine.record.audio.AudioFrame;
import com.vallenix.engine.record.audio.IAudioAecProcessor;
import com.vallenix.engine.record.audio.IAudioAecProcessorCallback;
import com.vallenix.engine.record.audio.PlannerStereoAudioEncoder;
import com.vallenix.engine.record.codec.AVCodecBufferInfo;
import com.vallenix.engine.record.codec.AVMediaFormat;
import com.vallenix.engine.render.base.Frame;
import com.vallenix.engine.render.base.IRenderTarget;
import com.vallenix.engine.render.base.RenderChain;
import com.vallenix.engine.render.filter.byteeffect.ByteEffectBeautifyBuilder;
import com.vallenix.engine.render.filter.byteeffect.ByteEffectFilter;
import com.vallenix.engine.render.source.CameraRenderSource;
import com.vallenix.engine.render.view.GLTextureView;
import com.vallenix.engine.render.view.VideoView;
import com.vallenix.engine.sdk.api.AACDataCallback;
import com.vallenix.engine.sdk.api.BeautyParam;
import com.vallenix.engine.sdk.api.LocalEngine;
import com.vallenix.engine.sdk.api.LocalEngineCallback;
import com.vallenix.engine.sdk.api.MediaPlayerCallback;
import com.vallenix.engine.sdk.api.MediaPlayerEngine;
import com.vallenix.engine.sdk.api.MicrophoneRecordingCallback;
import com.vallenix.engine.sdk.api.RecordConfig;
import com.vallenix.engine.sdk.api.RecordEngineCallback;
import com.vallenix.engine.sdk.api.TakePhotoCallback;
import com.vallenix.engine.sdk.impl.audiotool.AudioCommonParam;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.TextureProcessMatrix;
import org.webrtc.ThreadUtils;
import org.webrtc.VideoRenderer;

/**
 * One object receives camera, camera-switch, beauty, microphone, player, mixer, sticker,
 * segment-merge, echo-processor and encoder events. This lets every event read and update the same
 * recording state and filter fields directly. Player events are split by player id: events for
 * mPlayerId drive recording, and events for any other id are forwarded to mMediaPlayerCallback.
 */
public class RecordEngineImpl implements
        CameraRenderSource.CaptureCallback,
        CameraVideoCapturer.CameraSwitchHandler,
        ByteEffectFilter.ByteEffectCallback,
        CameraVideoCapturer.CameraEventsHandler,
        MicrophoneRecordingCallback,
        MediaPlayerCallback,
        MixCallback,
        AIStickerFilter.AIStickerCallback,
        AIStickerFilter.AIStickerFilterCallback,
        RecordSegmentManager.IMergeSegmentCallback,
        IAudioAecProcessorCallback,
        PlannerStereoAudioEncoder.EncoderDataDumpListener
{

    private static final String TAG = "RecordEngineImpl";

    private RecordConfig mConfig;
    private Context mAppContext;
    private CameraRenderSource mCameraSource;
    private GLTextureView mRenderView;
    /**
     * Tail of the render chain, where the MovieWriter is attached on start or resume and detached
     * on stop. In sticker mode it is the mirror filter when mirroring is enabled, otherwise the
     * sticker filter. In chorus mode it is the record-only chorus filter when mirroring is
     * enabled, otherwise the display chorus filter.
     */
    private RenderChain mLastFilter;
    private ByteEffectFilter mBeautyFilter;
    private ChorusFilter mChorusFilter;
    /**
     * Second chorus filter, created only in chorus mode with front mirroring enabled. It is fed
     * through the mirror filter, so only the recorded copy passes through the mirror while the
     * on-screen chorus filter receives beauty output directly. Every chorus setting (config,
     * cover, size, rotation, player frames) is applied to both filters.
     */
    private ChorusFilter mChorusFilterForRecord;
    private MirrorFilter mMirrorFilter;
    private AIStickerFilter mStickerFilter;
    /**
     * Stays null in chorus mode and until the render-thread setup has run; takePhoto returns -1
     * while it is null.
     */
    private TakePhotoFilter mTakePhotoFilter = null;
    /**
     * Null until initRecordEngine finishes with INIT, so the state checks in the public record
     * calls assume initialisation has completed.
     */
    private RecordState mRecordState;
    private MovieWriter mMovieWriter;
    private AACDataCallback mAACCallback;

    /**
     * Running sum and count of measured round-trip delays, persisted across sessions. Their
     * integer average becomes the mixer delay at init and after each new measurement.
     */
    private final static String PREF_KEY_DELAY_SUM = "record_delay_sum";
    private final static String PREF_KEY_DELAY_COUNT = "record_delay_count";
    /**
     * Stores the OpenSL ES flag that the stored delay averages were measured under, so the
     * averages can be discarded when the flag changes.
     */
    private final static String PREF_KEY_USEOPENSLES = "use_opensles";

    /**
     * Id of the player that recording follows, or -1 when there is none. It is set by
     * setSoloAudioPath, setChorusVideoPath and onVideoPathChange, and a failed prepare stores its
     * negative result here as well.
     */
    private int mPlayerId = -1;

    /**
     * Default encode settings. 10 * 1024 * 1024 gives 10,485,760 bits per second. Solo mode with
     * an explicit preview size replaces the encode width and height, and the bit rates can be
     * replaced by engine params.
     */
    private int mEncodeWidth = 720;
    private int mEncodeHeight = 1280;
    private int mEncodeBitRate = 10 * 1024 * 1024;
    private int mEncodeGopSize = 0;
    /**
     * Chorus encode size, used only when the chorus layout is horizontal; the vertical layout
     * encodes at mEncodeWidth by mEncodeHeight.
     */
    private int mChorusEncodeWidth = 720;
    private int mChorusEncodeHeight = 640;
    private int mChorusEncodeBitRate = 10 * 1024 * 1024;

    /**
     * Preview size, handed to setCaptureParam in height-then-width order. It also drives the
     * sticker filter size and the chorus output sizes.
     */
    private int mPreviewWidth = 720;
    private int mPreviewHeight = 1280;
    /**
     * Replaced in startRecord by the camera's measured render fps whenever that value is positive.
     */
    private int mFrameRate = 30;
    private PrefHelper mPrefHelper;

    private RecordEngineCallback mCallback;
    /**
     * Background thread for writer start and stop, segment finalisation and echo processing, so
     * none of that work blocks the render thread or the main thread.
     */
    private HandlerThread mBgThread;
    private Handler mBgHandler;
    /**
     * Every client callback is posted to this handler, so RecordEngineCallback methods always run
     * on the main thread.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());

    private OrientationManager mOrientationManager;

    // for moviewriter
    private MixParam mMixParam;
    /**
     * Created anew by each startRecord for that recording's temp directory and save path, and
     * cleared on the background thread during release.
     */
    private RecordSegmentManager mRecordSegmentManager;
    private String mSavePath;    // 保存录屏的文件绝对路径
    private String mCoverPath;
    /**
     * Per-recording work directory, named after the start time in milliseconds under the app's
     * external "record" files directory. Segments, the echo processor and the KSong encoder use
     * it, and a successful merge deletes it.
     */
    private String mTmpFilePath;
    /**
     * Echo-cancelling processor, used only when the mixer runs in mode 3. It is created lazily by
     * doStartRecord and destroyed on full stop or release; its processed frames feed the writer in
     * place of raw mixer output.
     */
    private IAudioAecProcessor mAudioAligner;

    /**
     * Multiplier applied to the player's volume, both when a player is prepared and when the echo
     * processor reports a speaker gain. It is read from engine params and defaults to 1.0.
     */
    private double mSpeakerAudioLevel = 1.0;
    private boolean mAllowHWDecode = false;
    // default param
    private int mSampleRate = 16000;
    private int mChannelCount = 1;
    /**
     * Fallback delay used at init when the stored average works out to 0.
     */
    private int mEngineParamDelay = 0;
    /**
     * Delay currently given to the mixer; each mode-1 audio frame is stamped with it.
     */
    private int mCurrentDelay = 0; // current delay value
    /**
     * Compared against the stored flag at init; a mismatch clears the stored delay averages.
     */
    private int mEngineParamUseOpenSLES = 0;
    /**
     * Latest device orientation from OrientationManager. It selects the mirror axis, the photo
     * rotation and the rotation of the non-chorus encode format.
     */
    private int mCurOrientation = 0;
    private TextureProcessMatrix mTextureProcessMatrix;
    private RecordSurfaceDisplay mSurfaceDisplay;
    private MediaPlayerCallback mMediaPlayerCallback = null;
    /**
     * Set when camera preview stops, so the next start or resume builds a fresh echo processor
     * instead of reusing the old one.
     */
    private boolean mNeedToReCreateAudioAecProcessor = false;
    /**
     * Gate for every audio path into the writer and the KSong encoder. It is set after the writer
     * starts and cleared in the deferred stop step.
     */
    private boolean mNeedAudioRecording = false;
    /**
     * Last video path prepared for the sticker player; a repeat of the same path reuses the
     * existing player instead of preparing a new one.
     */
    private String mAIVideoPath = "";
    /**
     * True when initRecordEngine created the local engine itself, so release destroys it;
     * otherwise release only unregisters the callback.
     */
    private boolean mNeedToDestroyLocalEngine = true;
    private LocalEngineCallback localEngineCallback = null;
    /**
     * KSong-mode encoder that receives the mic and speaker PCM while recording and reports AAC
     * data and the dump path back through this class.
     */
    private PlannerStereoAudioEncoder mKSongAACEncoder;
    
    /**
     * Queues the update on the render thread and returns NO_ERROR straight away. A non-zero result
     * from the sticker filter reaches the client later through notifyError.
     */
    public int updateCharacterData(
            String characterName,
            final String characterInfo
    ) {
        mCameraSource.executeOnRenderThread(new Runnable() {
            @Override
            public void run() {
                final int ret = mStickerFilter.updateCharacterData(characterName, characterInfo);
                if (ret != 0) {
                    notifyError(ret);
                }
            }
        });
        return ErrorCode.NO_ERROR.getCode();
    }

    /**
     * Legal only while RECORDING. The state moves to PAUSING here, and doStopRecord later sets
     * PAUSED and fires onRecordPause from the main thread, so the pause completes after this
     * method returns.
     */
    public int pauseRecord() {
        boolean isLegal = (mRecordState == RecordState.RECORDING);
        if (!isLegal) {
            String stateName = mRecordState.name();
            Logger.e(TAG, "call pauseRecord in wrong state:" + stateName);
            return ErrorCode.CALL_ILLEGAL.getCode();
        }
        String modeName = String.valueOf(mConfig.getMode());
        Logger.i(TAG, "call pauseRecord playerId:" + mPlayerId + " mode:" + modeName + " state:" + mRecordState);
        LogInfoStatistics.OnEvent("rec_pause");
        mRecordState = RecordState.PAUSING;
        doStopRecord();
        return ErrorCode.NO_ERROR.getCode();
    }

    /**
     * Probes the file at the given path. When it opens as video, its width, height, bit rate, size
     * and duration are sent with the "rec_info" event; a null path or an unreadable file sends the
     * event with an empty map.
     */
    private void encodeInfoStatistics(String tmpVideoPath) {
        HashMap<String,Long> map = new HashMap<>();
        if(tmpVideoPath != null) {
            MediaFileUtils utils = new MediaFileUtils();
            boolean isVideo = utils.setDataSource(tmpVideoPath);
            if (isVideo) {
                int videoWidth = utils.getWidth();
                map.put("recordMediaWidth", (long) videoWidth);
                int videoHeight = utils.getHeight();
                map.put("recordMediaHeight", (long) videoHeight);
                int videoBitrate = utils.getVideoBitrate();
                map.put("recordVideoBitrate", (long) videoBitrate);
                long  videoSize = utils.getFileSize();
                map.put("recordFileSize", videoSize);
                long duration = utils.getVideoDuration();
                map.put("recordDuration", duration);
            }
        }
        LogInfoStatistics.OnEvent("rec_info", map);
    }

    // Frame rotation in degrees from the sensor orientation, the display rotation and the camera facing (1 = front).
    private int getFrameOrientation(int sensorOrientation, int cameraFacing) {
        // "window" is the value of Context.WINDOW_SERVICE, so this returns the WindowManager of
        // the app context.
        int rotation = ((WindowManager) mAppContext.getSystemService("window")).getDefaultDisplay().getRotation();
        int displayDegrees;
        if (rotation != 1) {
            if (rotation != 2) {
                if (rotation != 3) {
                    displayDegrees = 0;
                } else {
                    displayDegrees = 270;
                }
            } else {
                displayDegrees = 180;
            }
        } else {
            displayDegrees = 90;
        }
        return cameraFacing == 1
                ? (360 - (displayDegrees + sensorOrientation) % 360) % 360
                : (sensorOrientation - displayDegrees + 360) % 360;
    }

    /**
     * A zero measurement changes nothing and returns the current delay. Otherwise the persisted
     * sum and count are both increased and their integer average is pushed to the mixer. For
     * example, a stored sum of 300 over 2 samples plus a new 120 gives 420 / 3 = 140 ms.
     */
    private int updateDelayValue(int rttDelay) {
        if (rttDelay != 0) {
            int rttDelaySum = mPrefHelper.getInt(PREF_KEY_DELAY_SUM, 0);
            int rttDelayCount = mPrefHelper.getInt(PREF_KEY_DELAY_COUNT, 0);
            rttDelaySum += rttDelay;
            rttDelayCount += 1;
            mPrefHelper.put(PREF_KEY_DELAY_SUM, rttDelaySum);
            mPrefHelper.put(PREF_KEY_DELAY_COUNT, rttDelayCount);
            if (rttDelayCount != 0) {
                int delay = rttDelaySum / rttDelayCount;
                mMixParam.setDelay(delay);
                mCurrentDelay = delay;
            }
        }
        return mCurrentDelay;
    }

    /**
     * Stops in two stages. On the render thread the writer is detached from the chain so no more
     * video frames reach it. Then, 128 ms later on the background thread, the segment is
     * finalised: directly when there is no echo processor, or through onAudioAecProcessComplete
     * after aligner.stop when there is one. The caller must set PAUSING or STOPPING first, because
     * that state decides between notifying a pause and merging.
     */
    private void doStopRecord() {
        final long t = System.currentTimeMillis();
        mCameraSource.executeOnRenderThread(new Runnable() {
            @Override
            public void run() {
                if (mMirrorFilter != null) {
                    mMirrorFilter.deactive();
                }
                // Detaching before the writer stops means no video frame arrives at a writer that
                // is closing.
                mLastFilter.removeTarget(mMovieWriter);
                final String strMode = String.valueOf(mConfig.getMode());
                final String strState = String.valueOf(mRecordState);
                Logger.i(TAG, "call stopRecord " + " mode:" + strMode + " state:" + strState + " cost:" + (System.currentTimeMillis() - t));
                mBgHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing the gate stops mixer frames and the KSong encoder from
                        // receiving audio for the segment being closed.
                        mNeedAudioRecording = false;
                        if (mBeautyFilter != null) {
                            mBeautyFilter.statisticByteEffectInfo();
                        }

                        if (mStickerFilter != null && mStickerFilter.isActive()) {
                            mStickerFilter.pause();
                            mStickerFilter.pausePlayer();
                        }

                        if (mAudioAligner != null) {
                            Logger.i(TAG, "do real stop record in async thread, cur mode:" + mConfig.getMode());
                            // On a full stop, the player is rewound to 0 so the next recording
                            // starts from the beginning of the track.
                            if (mRecordState == RecordState.STOPPING && mPlayerId != -1) {
                                MediaPlayerEngine.seekTo(mPlayerId, 0, 1);
                            }
                            if (mAudioAligner != null)
                                mAudioAligner.stop();
                        } else {
                            Logger.i(TAG,"do real stop record by sync,cur mode:" + mConfig.getMode());
                            // Synchronous path: close the writer, record the segment's duration
                            // and frame count, then probe the finished segment file for
                            // statistics.
                            mMovieWriter.stopRecord();
                            mRecordSegmentManager.stopSegment(mMovieWriter.getRecordDuration(), mMovieWriter.getWriteFramesCount());
                            encodeInfoStatistics(mRecordSegmentManager.mCurRecord.segmentPath);
                            if (mRecordState == RecordState.PAUSING) {
                                mRecordState = RecordState.PAUSED;
                                mMainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        LogInfoStatistics.OnEvent("rec_pause_end");
                                        if (mCallback != null) {
                                            mCallback.onRecordPause();
                                        }
                                    }
                                });
                            } else if (mRecordState == RecordState.STOPPING) {
                                // A full stop merges every segment into mSavePath; onMergeSuccess
                                // or onMergeError finishes the state change.
                                LogInfoStatistics.OnEvent("rec_pause_end");
                                mRecordSegmentManager.mergeAllSegment();
                            }
                        }
                    }
                }, 128); // delay 128ms
            }
        });
        // The player is paused at once on the calling thread, ahead of the queued render and
        // background steps.
        int playerId = mPlayerId;
        if (playerId != -1) {
            MediaPlayerEngine.pause(playerId);
        }
    }

    /**
     * Shared by startRecord and resumeRecord; the caller sets STARTING or RESUMING first. Steps in
     * order: the writer is attached to the chain tail on the render thread; mode 3 gets an echo
     * processor; KSong mode gets a fresh encoder. Then, on the background thread, a new segment
     * and muxer are opened, the writer starts, and the player and echo processor start. Finally
     * the state becomes RECORDING and the client hears onRecordStart or onRecordResume.
     */
    private void doStartRecord() {
        Logger.i(TAG, "call doStartRecord " + " mode:" + mConfig.getMode() + " state:" + mRecordState);

        mCameraSource.executeOnRenderThread(new Runnable() {
            @Override
            public void run() {
                // Active mirror filter
                if (mMirrorFilter != null && mCameraSource.isFrontCamera()) {
                    // Orientations 90 and 270 mirror horizontally, and 0 and 180 mirror
                    // vertically. Any other value keeps the filter's previous axis, but the filter
                    // is still activated.
                    if (mCurOrientation == 90 || mCurOrientation == 270) {
                        mMirrorFilter.setHorizontalMirror();
                    } else if (mCurOrientation == 0 || mCurOrientation == 180) {
                        mMirrorFilter.setVerticalMirror();
                    }
                    mMirrorFilter.active();
                }

                mLastFilter.addTarget(mMovieWriter);
            }
        });

        // Mode 3 is the mixer mode that initRecordEngine picks for every non-Solo config.
        if (mMixParam.getMode() == 3) {
            // An existing processor is reused across pause and resume unless camera preview was
            // stopped in between. In that case the old one is destroyed and the flag is cleared.
            if (mAudioAligner == null || mNeedToReCreateAudioAecProcessor) {
                if (mAudioAligner != null) {
                    releaseAecProcessor();
                    mNeedToReCreateAudioAecProcessor = false;
                }
                // The processor runs on the background handler, writes under the temp directory,
                // and returns processed frames and completion to this object's callbacks.
                mAudioAligner = new AudioAecProcessor(mBgHandler, mTmpFilePath, mSampleRate, mChannelCount, this);
                AudioAecProcessor processor = (AudioAecProcessor) mAudioAligner;
                processor.setAudioGainUpdateCallback(new AudioAecProcessor.AudioGainUpdateCallback() {
                    @Override
                    public void onSpeakerAudioUpdateGain(float gain) {
                        Log.e(TAG, "Speaker audio gain update " + gain);
                        // A gain is applied only when a player exists and the gain is positive,
                        // scaled by mSpeakerAudioLevel. For example, a gain of 0.8 with a level of
                        // 1.0 sets the volume to 0.8.
                        if (mPlayerId >= 0 && gain > 0) {
                            MediaPlayerEngine.setVolume(mPlayerId, gain * mSpeakerAudioLevel, 0);
                        }
                    }
                });
            }
        }

        // Each KSong start or resume destroys any previous encoder and starts a new one in the
        // current temp directory.
        if (mConfig.getMode() == RecordConfig.RecordMode.KSong) {
            AudioCommonParam audioParam = new AudioCommonParam(mSampleRate, mChannelCount);
            if (mKSongAACEncoder != null) {
                mKSongAACEncoder.destroy();
            }
            mKSongAACEncoder = new PlannerStereoAudioEncoder(audioParam, mTmpFilePath, this);
            mKSongAACEncoder.start();
        }

        mBgHandler.post(new Runnable() {
            @Override
            public void run() {
                final String strMode = String.valueOf(mConfig.getMode());
                final String strState = String.valueOf(mRecordState);
                Logger.i(TAG, " start moviewriter " + "mode:" + strMode + " state:" + strState);
                if (mStickerFilter != null) {
                    if (mStickerFilter.isActive()) {
                        mStickerFilter.resume();
                    }
                }

                // Each start or resume opens the next segment, and the writer gets a new muxer
                // built from what startSegment returns.
                IMediaMuxer mediaMuxer = FFMediaMuxer.createMediaMuxer(mRecordSegmentManager.startSegment());

                mMovieWriter.startRecord(mediaMuxer);
                if (mAudioAligner != null){
                    if (mPlayerId != -1) {
                        MediaPlayerEngine.start(mPlayerId);
                        // Stores the player position at the start of the segment, so
                        // deleteLastSegment can seek the player back to it.
                        mRecordSegmentManager.setPlayerLastStartMs(MediaPlayerEngine.getPosition(mPlayerId));
                    }
                    mAudioAligner.start();
                }
                
                // The state is captured before it is overwritten, so the main-thread callback can
                // tell a first start from a resume.
                final RecordState lastState = mRecordState;
                mRecordState = RecordState.RECORDING;
                // The audio gate opens only after the writer has started, so no audio frame
                // reaches it earlier.
                mNeedAudioRecording = true;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (lastState == RecordState.STARTING) {
                            LogInfoStatistics.OnEvent("rec_start_end");
                            if (mCallback != null) {
                                mCallback.onRecordStart();
                            }
                        } else if (lastState == RecordState.RESUMING) {
                            LogInfoStatistics.OnEvent("rec_resume_end");
                            if (mCallback != null) {
                                mCallback.onRecordResume();
                            }
                        }
                    }
                });
            }
        });
    }


    /**
     * Runs on the render thread and returns 0 immediately. Disabling sets smoothing, whitening and
     * both reshape degrees to 0 rather than removing the filter. beautyParams is read for logging,
     * so it must not be null.
     */
    public int setBeautyParam(final boolean enable, final BeautyParam beautyParams) {
        Logger.i(TAG, "setBeautyParam enabled:" + enable + " smoothDegree:" + beautyParams.smoothDegree
                + " whitenDegree:" + beautyParams.whitenDegree + " cheekDegree:" + beautyParams.cheekDegree
        + " eyeDegree:" + beautyParams.eyeDegree);
        mCameraSource.executeOnRenderThread(new Runnable() {
            @Override
            public void run() {
                if (enable) {
                    mBeautyFilter.setSmoothDegree(beautyParams.smoothDegree);
                    mBeautyFilter.setWhitenDegree(beautyParams.whitenDegree);
                    mBeautyFilter.setReshapeDegree(beautyParams.cheekDegree, beautyParams.eyeDegree);
                } else {
                    mBeautyFilter.setSmoothDegree(0);
                    mBeautyFilter.setWhitenDegree(0);
                    mBeautyFilter.setReshapeDegree(0, 0);
                }
            }
        });
        return 0;
    }

    /**
     * Returns -1 when there is no photo filter, such as in chorus mode. The shot is rotated by the
     * current device orientation, and the result arrives through the given callback.
     */
    public int takePhoto(int width, int height, TakePhotoCallback callback) {
        Logger.i(TAG, "call takePhoto ! width:" + width + " height:" + height);
        if (mTakePhotoFilter == null) {
            return -1;
        }
        mTakePhotoFilter.setRotation(mCurOrientation);
        mTakePhotoFilter.takePhoto(width, height, callback);
        return 0;
    }

    /**
     * Chorus mode requires a cover path before preview starts. After the camera starts, the device
     * begins mixing playout and mic with mMixParam, which feeds mixCallbackData and the PCM
     * callbacks.
     */
    public int startCameraPreview() {
        if (mConfig.isChorus() && TextUtils.isEmpty(mCoverPath)) {
            //chorus mode must set cover path first before start camera preview.
            return ErrorCode.CALL_ILLEGAL.getCode();
        }
        LogInfoStatistics.OnEvent("rec_start_preview");
        mCameraSource.startPreview();
        if (mMixParam != null) {
            Logger.i(TAG, "startCameraPreview mMixParam.mode:" + mMixParam.getMode() + " mMixParam.sampleRate:"
                    + mMixParam.getSamplerate() + " mMixParam.channels:" + mMixParam.getNumChannels());
        } else {
            Logger.i(TAG, "startCameraPreview mMixParam is null");
        }
        EngineManager.getInstance().getDevice().startMixPlayoutAndMic(this, mMixParam);
        return 0;
    }

    /**
     * An active recording is paused first. Stopping preview also marks the echo processor for
     * rebuilding. The return value comes from stopping the device mix.
     */
    public int stopCameraPreview() {
        Logger.i(TAG, "call stopCameraPreview ! cur state:" + mRecordState);
        if (mRecordState == RecordState.RECORDING) {
            pauseRecord();
        }
        mNeedToReCreateAudioAecProcessor = true;
        mCameraSource.stopPreview();
        return EngineManager.getInstance().getDevice().stopMixPlayoutAndMic();
    }

    /**
     * Accepted only in SoloAudio mode with a non-empty path. The player is prepared
     * asynchronously, onPrepared reports onSoloAudioPrepared, and the volume is set only when the
     * returned id is non-negative.
     */
    public int setSoloAudioPath(String musciPath) {
        if (mConfig.getMode() != RecordConfig.RecordMode.SoloAudio || musciPath == null || musciPath.length() <= 0) {
            Logger.e(TAG, "setSoloAudioPath failed, musciPath:" +
                    musciPath + " Mode:" + mConfig.getMode());
            return ErrorCode.CALL_ILLEGAL.getCode();
        }
        Logger.d(TAG, "In SoloAudio mode, calling set setTemplateMusicPath:" + musciPath);
        int playerId = EngineManager.getInstance().getPlayer().prepareAsync(
                musciPath, null, false, true, mAllowHWDecode, null);
        mPlayerId = playerId;
        if (playerId >= 0) {
            MediaPlayerEngine.setVolume(playerId, mSpeakerAudioLevel, 0);
        }
        LogInfoStatistics.OnEvent("recordMode", 2L);
        return 0;
    }

    /**
     * Mixer-reported delay measurement. It goes into the running average, and the average returned
     * by updateDelayValue is not used here.
     */
    @Override
    public void DelayValue(int delay) {
        Logger.i("RecordEngineImpl", "DelayValue: " + delay);
        updateDelayValue(delay);
    }

    /**
     * Microphone PCM. In mode 3 it goes to the echo processor, and while recording it first gives
     * the writer a chance to fix its audio start time. In KSong mode it also goes to the AAC
     * encoder, but only while recording.
     */
    @Override
    public void OnRecordedPcmData(byte[] pcm, int sampleRate, int channelCount) {
        if (mAudioAligner != null && mMixParam.getMode() == 3) {
            // set the audio start time for the first received audio frame.
            if (mNeedAudioRecording) {
                mMovieWriter.trySetAudioEncodeTimestamp();
            }
            mAudioAligner.onRecordedPcmData(pcm, sampleRate, channelCount);
        }
        if (mKSongAACEncoder != null && mNeedAudioRecording) {
            mKSongAACEncoder.onRecordedPcmData(pcm, sampleRate, channelCount);
        }
    }

    /**
     * Same routing as the microphone path, with playout PCM going to the speaker-side inputs.
     */
    @Override
    public void OnSpeakerPcmData(byte[] pcm, int sampleRate, int channelCount) {
        if (mAudioAligner != null && mMixParam.getMode() == 3) {
            // set the audio start time for the first received audio frame.
            if (mNeedAudioRecording) {
                mMovieWriter.trySetAudioEncodeTimestamp();
            }
            mAudioAligner.onSpeakerPcmData(pcm, sampleRate, channelCount);
        }
        if (mKSongAACEncoder != null && mNeedAudioRecording) {
            mKSongAACEncoder.onSpeakerPcmData(pcm, sampleRate, channelCount);
        }
    }

    /**
     * Switches asynchronously and always returns 0; the outcome arrives in onCameraSwitchDone or
     * onCameraSwitchError.
     */
    public int switchCamera() {
        mCameraSource.switchCamera(this);
        Logger.i(TAG, "call switchCamera function !");
        return 0;
    }

    /**
     * The mirror is active only while recording is starting, running or resuming and the current
     * camera is the front one. Any other combination deactivates it. The client then hears the
     * facing reported by the switch.
     */
    @Override
    public void onCameraSwitchDone(final boolean isFrontCamera) {
        Logger.i(TAG, "camera switched done ! isFront:" + isFrontCamera + " state:" + mRecordState);
        boolean isRecording = (
                mRecordState == RecordState.RECORDING
                        || mRecordState == RecordState.STARTING
                        || mRecordState == RecordState.RESUMING
        );
        if (!isRecording) {
            deActiveMirror();
        } else if (mCameraSource.isFrontCamera()) {
            activeMirror();
        } else {
            deActiveMirror();
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) {
                    mCallback.onCameraSwitchDone(isFrontCamera);
                }
            }
        });
    }

    @Override
    public void onCameraSwitchError(final String s) {
        Logger.e(TAG, "onCameraSwitchError info:" + s);
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) {
                    mCallback.onError(ErrorCode.SWITCH_CAMERA_FAILED.getCode());
                }
            }
        });
    }

    @Override
    public void onCameraOpening(String s) {
    }

    @Override
    public void onCapturerStopped() {
        Logger.i(TAG, "onCapturerStopped");
    }

    @Override
    public void onCameraError(final String s) {
        Logger.e(TAG, "onCameraError info:" + s);
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) {
                    mCallback.onError(ErrorCode.CAMERA_ERROR.getCode());
                }
            }
        });
    }

    @Override
    public void onCameraFreezed(String s) {
    }

    /**
     * Reports preview start to the client on the main thread, with the facing of the current
     * camera.
     */
    @Override
    public void onFirstFrameAvailable() {
        Logger.e(TAG, "onFirstFrameAvailable !");
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) {
                    mCallback.onPreviewStart(mCameraSource.isFrontCamera());
                }
            }
        });
    }

    @Override
    public void onCameraDisconnected() {
    }

    @Override
    public void onCameraClosed() {
    }

    /**
     * A failed capture start becomes OPEN_CAMERA_FAILED for the client; a successful one is only
     * logged.
     */
    @Override
    public void onCapturerStarted(boolean b) {
        Log.i(TAG, "onCapturerStarted:" + b);
        if (!b) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mCallback != null) {
                        mCallback.onError(ErrorCode.OPEN_CAMERA_FAILED.getCode());
                    }
                }
            });
        }

    }

    @Override
    public void onNoSpeechTimeoutEvent() {
    }

    @Override
    public void onMicrophoneRecordedPcmData(byte[] data, int milliseconds) {
    }

    @Override
    public void onMicrophoneRecordedOpusData(byte[] data, int length, int milliseconds) {
    }

    @Override
    public void onMicrophoneRecordedAacData(byte[] data, int length, int milliseconds) {
    }

    @Override
    public void onMicrophoneRecordedIsacData(byte[] data, int length, int milliseconds) {
    }

    /**
     * Returns the running-average delay, or the unchanged current delay when the measurement is 0.
     */
    @Override
    public int onDelayEvent(int rttDelay) {
        return updateDelayValue(rttDelay);
    }

    /**
     * A failure of this engine's own player becomes PLAYER_ERROR. Failures of other players are
     * forwarded unchanged to the media player callback.
     */
    @Override
    public void onOpenFileFailed(int playerId, String mediaPath) {
        Logger.e(TAG, "onOpenFileFailed playerId:" + playerId + " fileName:" + mediaPath);
        int myPlayerId = mPlayerId;
        if (myPlayerId != playerId) {
            runInMainThread(new Runnable() {
                @Override
                public void run() {
                    if (mMediaPlayerCallback != null) {
                        mMediaPlayerCallback.onOpenFileFailed(playerId, mediaPath);
                    }
                }
            });
        } else {
            notifyError(ErrorCode.PLAYER_ERROR.getCode());
        }
    }

    /**
     * For its own player, the prepared callback is chosen by config: chorus first, then solo PIP,
     * otherwise solo audio.
     */
    @Override
    public void onPrepared(int playerId) {
        Logger.e(TAG, "onPrepared playerId:" + playerId);
        if (mPlayerId == playerId) {
            runInMainThread(new Runnable() {
                @Override
                public void run() {
                    if (mCallback != null) {
                        if (mConfig.isChorus()) {
                            mCallback.onChorusVideoPrepared();
                        } else if (mConfig.isSoloPIP()) {
                            mCallback.onSoloPIPPrepared();
                        } else {
                            mCallback.onSoloAudioPrepared();
                        }
                    }
                }
            });
        } else {
            runInMainThread(new Runnable() {
                @Override
                public void run() {
                    if (mMediaPlayerCallback != null) {
                        mMediaPlayerCallback.onPrepared(playerId);
                    }
                }
            });
        }
    }

    /**
     * In chorus or solo PIP mode, the end of this engine's own track ends the recording through
     * stopRecord, which checks the state itself. Other players' completions go to the sticker
     * filter and to the media player callback.
     */
    @Override
    public void onCompletion(int playerId) {
        Logger.e(TAG, "onCompletion playerId:" + playerId);
        if (mPlayerId == playerId) {
            if (mConfig.isChorus()) {
                stopRecord();
            }
            if (mConfig.isSoloPIP()) {
                stopRecord();
            }
        } else {
            if (mStickerFilter != null) {
                mStickerFilter.onPlayerComplete(playerId);
            }
            runInMainThread(new Runnable() {
                @Override
                public void run() {
                    if (mMediaPlayerCallback != null) {
                        mMediaPlayerCallback.onCompletion(playerId);
                    }
                }
            });
        }
    }

    /**
     * The reverse split from onCompletion: only this engine's own player notifies the sticker
     * filter, and other players are forwarded to the client.
     */
    @Override
    public void onBellEnd(int playerId) {
        Logger.e(TAG, "onBellEnd playerId:" + playerId);
        if (mPlayerId == playerId) {
            if (mStickerFilter != null) {
                mStickerFilter.onPlayerComplete(playerId);
            }
        } else {
            runInMainThread(new Runnable() {
                @Override
                public void run() {
                    if (mMediaPlayerCallback != null) {
                        mMediaPlayerCallback.onBellEnd(playerId);
                    }
                }
            });
        }
    }

    /**
     * Completes deleteLastSegment. A seek by this engine's own player while in SEEKING returns the
     * state to PAUSED and reports the remaining segment count on the main thread. Seeks of other
     * players are forwarded.
     */
    @Override
    public void onSeekComplete(int playerId, int seekId) {
        Logger.e(TAG, "onSeekComplete playerId:" + playerId + " seekId:" + seekId);
        if (mCallback != null && mPlayerId == playerId && mRecordState == RecordState.SEEKING) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mCallback != null) {
                        mCallback.onRecordDeleteLastDone(mRecordSegmentManager.getSegmentSize());
                    }
                }
            });
            mRecordState = RecordState.PAUSED;
        }
        if (mPlayerId != playerId) {
            runInMainThread(new Runnable() {
                @Override
                public void run() {
                    if (mMediaPlayerCallback != null) {
                        mMediaPlayerCallback.onSeekComplete(playerId, seekId);
                    }
                }
            });
        }
    }

    /**
     * Timing reports from this engine's own player are dropped, and other players' reports are
     * forwarded.
     */
    @Override
    public void onDecodingOneFrameElapsed(int playerId, int elapsed) {
        if (mPlayerId != playerId) {
            runInMainThread(new Runnable() {
                @Override
                public void run() {
                    if (mMediaPlayerCallback != null) {
                        mMediaPlayerCallback.onDecodingOneFrameElapsed(playerId, elapsed);
                    }
                }
            });
        }
    }

    /**
     * The player's own type and code reach the client only for other players; this engine's own
     * player is reduced to PLAYER_ERROR.
     */
    @Override
    public void onError(int playerId, int errorType, int errorCode) {
        if (mPlayerId == playerId) {
            notifyError(ErrorCode.PLAYER_ERROR.getCode());
        } else {
            runInMainThread(new Runnable() {
                @Override
                public void run() {
                    if (mMediaPlayerCallback != null) {
                        mMediaPlayerCallback.onError(playerId, errorType, errorCode);
                    }
                }
            });
        }
    }

    @Override
    public void onInfo(int playerId, int infoType, int infoVal) {
        Logger.e(TAG, "onInfo playerId:" + playerId + " what:" + infoType + " extra:" + infoVal);
        if (mPlayerId != playerId) {
            runInMainThread(new Runnable() {
                @Override
                public void run() {
                    if (mMediaPlayerCallback != null) {
                        mMediaPlayerCallback.onInfo(playerId, infoType, infoVal);
                    }
                }
            });
        }
    }

    /**
     * Mixed playout-and-mic PCM from the device mixer.
     */
    @Override
    public void mixCallbackData(byte[] data) {
        deleverAudioData(data);
    }

   /**
    * Used only in mode 1 (Solo) while recording. The buffer is wrapped without copying, described
    * as 16-bit PCM at the engine's rate and channel count, stamped with the current mixer delay
    * and System.currentTimeMillis(), and handed to the writer. In mode 3 the echo processor feeds
    * the writer instead.
    */
   private void deleverAudioData(byte []in) {
        if (mNeedAudioRecording && mMixParam.getMode() == 1) {
            AudioFrame audioFrame = new AudioFrame();
            audioFrame.isRawData = true;
            audioFrame.sampleRate = mSampleRate;
            audioFrame.channelCount = mChannelCount;
            // Two bytes per sample, so for example 640 bytes of mono 16 kHz audio is 320 samples,
            // or 20 ms.
            audioFrame.bytePerSample = 2;
            audioFrame.delayMs = mCurrentDelay;
            audioFrame.buffer = ByteBuffer.wrap(in);
            AVCodecBufferInfo info = new AVCodecBufferInfo();
            info.size = in.length;
            info.offset = 0;
            info.flags = 0;
            info.presentationTimeUs = System.currentTimeMillis();
            audioFrame.info = info;
            mMovieWriter.newAudioDataReady(audioFrame);
        }
    }

    /**
     * Mode-3 audio path: processed frames go to the writer as they arrive.
     */
    @Override
    public void onAudioAecProcessedData(AudioFrame audioFrame) {
        mMovieWriter.newAudioDataReady(audioFrame);
    }

    @Override
    public void onAudioAecProcessFailed(int opCode, String msg) {
        Logger.e(TAG, "onAudioAecProcessFailed code:" + opCode + " msg:" + msg);
    }

    /**
     * Asynchronous counterpart of the direct finalisation in doStopRecord, reached after
     * aligner.stop. It closes the writer and the segment, then either destroys the processor and
     * merges (STOPPING) or moves to PAUSED and notifies (PAUSING). The result flag is only logged.
     */
    @Override
    public void onAudioAecProcessComplete(boolean succeed) {
        Logger.i(TAG, "onAudioAecProcessComplete result:" + succeed + " cur state:" + mRecordState);
        mMovieWriter.stopRecord();
        if (mRecordSegmentManager != null) {
            mRecordSegmentManager.stopSegment(mMovieWriter.getRecordDuration(), mMovieWriter.getWriteFramesCount());
            encodeInfoStatistics(mRecordSegmentManager.mCurRecord.segmentPath);
        }
        if (mRecordState == RecordState.STOPPING) {
            releaseAecProcessor();
            LogInfoStatistics.OnEvent("rec_pause_end");
            if(mRecordSegmentManager != null) {
                mRecordSegmentManager.mergeAllSegment();
            }
        } else if (mRecordState == RecordState.PAUSING) {
            mRecordState = RecordState.PAUSED;
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    LogInfoStatistics.OnEvent("rec_pause_end");
                    if (mCallback != null) {
                        mCallback.onRecordPause();
                    }
                }
            });
        }
    }

    /**
     * Only an AudioAecProcessor instance is destroyed. The field is cleared so the next start
     * creates a new processor.
     */
    private void releaseAecProcessor() {
        if (mAudioAligner != null && mAudioAligner instanceof AudioAecProcessor) {
            mAudioAligner.destroy();
            mAudioAligner = null;
        }
    }

    /**
     * Removes every recorded segment and rewinds the player to 0 without changing the record
     * state. It fails only when no recording has been started yet.
     */
    public int deleteAllSegment() {
        if (mRecordSegmentManager == null) {
            return ErrorCode.CALL_ILLEGAL.getCode();
        }
        mRecordSegmentManager.deleteAllSegment();
        if (mPlayerId != -1) {
            MediaPlayerEngine.seekTo(mPlayerId, 0, 1);
        }
        return ErrorCode.NO_ERROR.getCode();
    }

    /**
     * Requires at least one segment and the PAUSED state. The seek target is read before the
     * segment is removed. With a player, the state becomes SEEKING and onSeekComplete finishes the
     * operation; without one, the client is told at once.
     */
    public int deleteLastSegment() {
        if (mRecordSegmentManager == null || mRecordSegmentManager.getSegmentSize() <= 0) {
            return ErrorCode.CALL_ILLEGAL.getCode();
        }
        if (mRecordState != RecordState.PAUSED) {
            return ErrorCode.CALL_ILLEGAL.getCode();
        }

        long playerSeekTo = mRecordSegmentManager.getPlayerLastStartMs();
        mRecordSegmentManager.deleteLastSegment();
        if (mPlayerId != -1) {
            MediaPlayerEngine.seekTo(mPlayerId, playerSeekTo, 1);
            mRecordState = RecordState.SEEKING;
        } else {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mCallback != null) {
                        mCallback.onRecordDeleteLastDone(mRecordSegmentManager.getSegmentSize());
                    }
                }
            });
        }

        return ErrorCode.NO_ERROR.getCode();
    }

    /**
     * Elapsed time of the open segment plus the end time of the recorded segments. For example,
     * 3000 ms already recorded plus 1200 ms in progress gives 4200.
     */
    public long getRecordProgressMs() {
        if (mRecordSegmentManager == null) {
            return 0;
        }
        return mMovieWriter.getRecordProgressMs() + mRecordSegmentManager.getLastEndTimeMs();
    }

    /**
     * A surface config in RecordConfig selects RecordSurfaceDisplay as the on-screen target;
     * without one, a GLTextureView is created and handed to the client.
     */
    private boolean renderToSurface() {
        return mConfig.getSurfaceConfig() != null;
    }

    /**
     * The engine's hashCode is used as a recording id in the statistics.
     */
    private void initStatisticsInfo() {
        LogInfoStatistics.Init();
        LogInfoStatistics.RegisterLogInfoProcessor(new RecordLogStatisticsImpl());
        LogInfoStatistics.OnEvent("recordId", this.hashCode());
    }

    /**
     * Builds everything a session needs, in this order: config, engine params, local engine,
     * writer, stored delay, mixer params, camera source and display target. Then the filter chain
     * is built on the render thread, followed by the background thread, the player callback
     * registration and the orientation listener. The method finishes in INIT. It returns -1 only
     * when creating the local engine fails, and render-thread setup completes after it returns.
     */
    public int initRecordEngine(final RecordConfig config, String params, final RecordEngineCallback callback) {
        Logger.i(TAG, "config.mode:" + config.getMode() + " config.isvBitrateCfgFromServer:" + config.isvBitrateCfgFromServer()
                + " config.getChorusRatio:" + config.getChorusRatio() + " config.getSupportAIFaceCounts:" + config.getSupportAIFaceCounts()
                + " config.isDefaultFrontCamera:" + config.isDefaultFrontCamera() + " config.isEnableFrontMirror:" + config.isEnableFrontMirror()
                + " config.getPreviewWidth:" + config.getPreviewWidth() + " config.getPreviewHeight:" + config.getPreviewHeight());
        mConfig = config;
        mCallback = callback;
        // mConfig is assigned first because the bit-rate override in setConfigFromEngineParams
        // checks mConfig.
        setConfigFromEngineParams(params);
        mAppContext = EngineManager.getInstance().getAppContext();
        mPrefHelper = PrefHelper.get();

        localEngineCallback = new LocalEngineCallback() {
            @Override
            public void onVideoFrameReceived(int width, int height) {
            }

            @Override
            public void onRecordFileReady(String path) {

            }

            @Override
            public void onRecordError(int error, int arg) {

            }

            @Override
            public void onAudioRecordingStart() {

            }

            @Override
            public void onAudioRecordingStop() {

            }

            @Override
            public void audioStreamTypeChanged(int type) {

            }
        };

        // If a local engine already exists, only the callback is registered on it. Otherwise one
        // is created here, and mNeedToDestroyLocalEngine makes release destroy it.
        if (EngineManager.getInstance().getLocal() != null) {
            mNeedToDestroyLocalEngine = false;
            LocalEngine.registerEngineCallback(localEngineCallback);
        } else {
            mNeedToDestroyLocalEngine = true;
            int ret = EngineManager.getInstance().createLocalEngine(localEngineCallback, 0);
            if (ret < 0) {
                Logger.e(TAG, "create record engine failed");
                return -1;
            }
        }

        mMovieWriter = new MovieWriter();

        // Stale averages are cleared before they are read, so the delay below reflects the current
        // OpenSL ES setting.
        checkToResetDelayData();

        int delaySum = mPrefHelper.getInt(PREF_KEY_DELAY_SUM, 0);
        int delayCount = mPrefHelper.getInt(PREF_KEY_DELAY_COUNT, 0);
        // Integer average of the stored delays. For example, a sum of 450 over 3 samples gives
        // 150. A zero average, including an empty history, falls back to mEngineParamDelay.
        int delay = (delayCount != 0) ? delaySum / delayCount : 0;
        if (delay == 0) {
            delay = mEngineParamDelay;
        }
        mCurrentDelay = delay;
        Logger.i(TAG, "MixParam delay:" + delay);
        // Every non-Solo mode mixes at 32000 Hz in mode 3, which turns on the echo processor. Solo
        // keeps the 16000 Hz default in mode 1, where mixCallbackData feeds the writer.
        if (config.getMode() != RecordConfig.RecordMode.Solo) {
            // non-solo modes mix playout and mic
            mSampleRate = 32000;
            mMixParam = new MixParam(mSampleRate, mChannelCount, mCurrentDelay, 3);
        } else {
            // solo mode
            mMixParam = new MixParam(mSampleRate, mChannelCount, mCurrentDelay, 1);
        }
        mCameraSource = new CameraRenderSource(mAppContext, this, this, mConfig.isDefaultFrontCamera(), true);
        mCameraSource.captureMirroredImage(true);
        mCameraSource.setDropBlackFrames(false);
        // In Solo mode an explicit preview size also becomes the encode size, and a texture matrix
        // with that output size is attached to the camera on the render thread.
        if (config.getMode() == RecordConfig.RecordMode.Solo) {
            if (config.getPreviewWidth() != 0 && config.getPreviewHeight() != 0) {
                mPreviewWidth = config.getPreviewWidth();
                mPreviewHeight = config.getPreviewHeight();
                mEncodeWidth = config.getPreviewWidth();
                mEncodeHeight = config.getPreviewHeight();

                mTextureProcessMatrix = new TextureProcessMatrix();
                mTextureProcessMatrix.setOutputSize(mPreviewWidth, mPreviewHeight);
            }
        }
        mCameraSource.setCaptureParam(mPreviewHeight, mPreviewWidth, mFrameRate);

        if (renderToSurface()) {
            mSurfaceDisplay = new RecordSurfaceDisplay(
                    mConfig.getSurfaceConfig().surfaceTexture,
                    mConfig.getSurfaceConfig().config);
        } else {
            mRenderView = new GLTextureView(mAppContext);
            mRenderView.setScaleType(ScaleUtil.SCALE_CENTER_INSIDE);
        }

        // Filters are created on the render thread because they are render-thread objects. Later
        // calls that touch them are queued on the same thread, so they run after this setup.
        mCameraSource.executeOnRenderThread(new Runnable() {
            @Override
            public void run() {
                mBeautyFilter = new ByteEffectBeautifyBuilder(mAppContext).build(RecordEngineImpl.this);
                if (config.isEnableFrontMirror()) {
                    mMirrorFilter = new MirrorFilter(mAppContext);
                }

                // Sticker chain: camera, beauty, sticker, then photo, display and the optional
                // mirror as branches. The sticker filter starts deactivated until
                // enableAIResource(true).
                if (!config.isChorus()) {
                    //set aiSticker filter output to custom size
                    if (mTextureProcessMatrix != null) {
                        mCameraSource.setTextureProcessMatrix(mTextureProcessMatrix);
                    }
                    mStickerFilter = new AIStickerFilter(mAppContext, mPreviewWidth, mPreviewHeight);
                    mStickerFilter.enableHWDecode(mAllowHWDecode);
                    mStickerFilter.supportFaceCounts(config.getSupportAIFaceCounts());
                    mStickerFilter.setAIStickerCallback(RecordEngineImpl.this);
                    mStickerFilter.setAIStickerFilterCallback(RecordEngineImpl.this);
                    mStickerFilter.setRecordConfig(mConfig);
                    mStickerFilter.deactive();
                    mCameraSource.addTarget(mBeautyFilter);
                    mBeautyFilter.addTarget(mStickerFilter);

                    mTakePhotoFilter = new TakePhotoFilter(mAppContext);
                    mStickerFilter.addTarget(mTakePhotoFilter);

                    if (renderToSurface()) {
                        mStickerFilter.addTarget(mSurfaceDisplay);
                    } else {
                        mStickerFilter.addTarget(mRenderView);
                    }
                    if (mMirrorFilter != null) {
                        mStickerFilter.addTarget(mMirrorFilter); // last filter
                        mLastFilter = mMirrorFilter;
                    } else {
                        mLastFilter = mStickerFilter;
                    }
                } else {
                    // chorus mode
                    mChorusFilter = new ChorusFilter(mAppContext);
                    mTextureProcessMatrix = new TextureProcessMatrix();
                    mCameraSource.setTextureProcessMatrix(mTextureProcessMatrix);

                    mCameraSource.addTarget(mBeautyFilter);
                    mBeautyFilter.addTarget(mChorusFilter);
                    if (renderToSurface()) {
                        mChorusFilter.addTarget(mSurfaceDisplay);
                    } else {
                        mChorusFilter.addTarget(mRenderView);
                    }
                    mChorusFilter.setChorusConfig(config.getChorusMode());

                    if (mMirrorFilter != null) {
                        mChorusFilterForRecord = new ChorusFilter(mAppContext);
                        mBeautyFilter.addTarget(mMirrorFilter);
                        mMirrorFilter.addTarget(mChorusFilterForRecord);
                        mLastFilter = mChorusFilterForRecord;
                        mChorusFilterForRecord.setChorusConfig(config.getChorusMode());
                    } else {
                        mLastFilter = mChorusFilter;
                    }

                    // The camera image is shrunk to leave room for the chorus video. Horizontal
                    // layout with a 720x1280 preview and ratio 1 gives camera output 360x640 in a
                    // 720x640 chorus frame. Vertical layout with ratio 1 gives camera output
                    // 720x640 in a 720x1280 frame. A ratio of 0 or below leaves the sizes unset.
                    if (config.getChorusRatio() > 0) {
                        if (config.getChorusMode() == RecordConfig.ChorusMode.horizontal) {
                            mTextureProcessMatrix.setOutputSize(
                                    (int) (mPreviewWidth / (config.getChorusRatio() + 1)),
                                    mPreviewHeight / 2);
                            mChorusFilter.setOutputSize(mPreviewWidth, mPreviewHeight / 2);
                            if (mChorusFilterForRecord != null) {
                                mChorusFilterForRecord.setOutputSize(mPreviewWidth, mPreviewHeight / 2);
                            }
                        } else {
                            mTextureProcessMatrix.setOutputSize(
                                    mPreviewWidth,
                                    (int) (mPreviewHeight / (config.getChorusRatio() + 1)));

                            mChorusFilter.setOutputSize(mPreviewWidth, mPreviewHeight);
                            if (mChorusFilterForRecord != null) {
                                mChorusFilterForRecord.setOutputSize(mPreviewWidth, mPreviewHeight);
                            }
                        }
                    }
                }
            }
        });

        // The created GLTextureView is handed to the client on the main thread; the surface path
        // has no view to report.
        if (!renderToSurface()) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mCallback != null) {
                        mCallback.onRenderViewReady(mRenderView);
                    }
                }
            });
        }

        mBgThread = new HandlerThread("record_engine");
        mBgThread.start();
        mBgHandler = new Handler(mBgThread.getLooper());
        //在MediaPlayerEngine创建完毕后注册音乐回调给自己
        MediaPlayerEngine.registerCallbackToList(this);

        // The listener only stores the orientation; enableSoloRotate turns updates on and off.
        mOrientationManager = new OrientationManager(mAppContext);
        mOrientationManager.setOrientationListener(new OrientationManager.IOrientationListener() {
            @Override
            public void onOrientationChanged(int orientation) {
                mCurOrientation = orientation;
            }
        });

        initStatisticsInfo();
        LogInfoStatistics.OnEvent("recordMode", (config.isChorus() ? 1L : 0L));
        // INIT is the only state startRecord accepts.
        mRecordState = RecordState.INIT;
        return 0;
    }

    /**
     * Legal only from INIT, and chorus mode also needs a prepared player id. Chorus encoding has
     * rotation 0: the horizontal layout uses the chorus size and bit rate, and the vertical layout
     * uses the full encode size. Other modes are encoded with the current device orientation. A
     * new temp directory and segment manager are created, and the state becomes STARTING before
     * doStartRecord.
     */
    public int startRecord(String filePath) {
        boolean isLegal = (mRecordState == RecordState.INIT);
        if (!isLegal) {
            String stateName = mRecordState.name();
            Logger.e(TAG, "call startRecord in wrong state:" + stateName);
            return ErrorCode.CALL_ILLEGAL.getCode();
        }

        String modeName = String.valueOf(mConfig.getMode());
        Logger.i(TAG, "call startRecord playerId:" + mPlayerId + " mode:" + modeName + " state:" + mRecordState);

        if (mConfig.isChorus() && mPlayerId < 0) {
            return ErrorCode.CALL_ILLEGAL.getCode();
        }

        LogInfoStatistics.OnEvent("rec_start");
        mSavePath = filePath;
        AVMediaFormat mediaFormat = null;
        int cameraFps = mCameraSource.getRenderFps();
        // The camera's measured fps replaces the frame rate only when it is positive.
        mFrameRate = (cameraFps <= 0) ? mFrameRate : cameraFps;
        if (mConfig.isChorus()) {
            //chorus
            if (mConfig.getChorusMode() == RecordConfig.ChorusMode.horizontal) {
                mediaFormat = MovieWriter.createVideoEncodeFormat(mChorusEncodeWidth, mChorusEncodeHeight,
                        mChorusEncodeBitRate, mFrameRate, mEncodeGopSize, 0);
            } else {
                mediaFormat = MovieWriter.createVideoEncodeFormat(mEncodeWidth, mEncodeHeight,
                        mEncodeBitRate, mFrameRate, mEncodeGopSize, 0);
            }
            mMovieWriter.setVideoFormat(mediaFormat, true);
        } else {
            // non-chorus modes use the current orientation
            mediaFormat = MovieWriter.createVideoEncodeFormat(mEncodeWidth, mEncodeHeight,
                    mEncodeBitRate, mFrameRate, mEncodeGopSize, mCurOrientation);
        }
        mMovieWriter.setVideoFormat(mediaFormat, true);

        // 48000 is the audio encode bit rate, paired with the engine's current sample rate and
        // channel count.
        int bitRate = 48000;
        AVMediaFormat audioMediaFormat = MovieWriter.createAudioEncodeFormat(mSampleRate, mChannelCount, bitRate);
        mMovieWriter.setAudioFormat(audioMediaFormat, true);

        // The directory is named by the current time in milliseconds, so each recording gets its
        // own.
        mTmpFilePath = mAppContext.getExternalFilesDir("record").getAbsolutePath() +
                "/" + System.currentTimeMillis();
        //noinspection ResultOfMethodCallIgnored
        new File(mTmpFilePath).mkdirs();

        mRecordSegmentManager = new RecordSegmentManager(mTmpFilePath, mSavePath, this);
        mRecordState = RecordState.STARTING;
        doStartRecord();


        return ErrorCode.NO_ERROR.getCode();
    }

    /**
     * Legal only from PAUSED, with the same chorus player check as startRecord. It reuses
     * doStartRecord, which opens the next segment.
     */
    public int resumeRecord() {
        boolean isLegal = (mRecordState == RecordState.PAUSED);
        if (!isLegal) {
            String stateName = mRecordState.name();
            Logger.e(TAG, "call resumeRecord in wrong state:" + stateName);
            return ErrorCode.CALL_ILLEGAL.getCode();
        }

        String modeName = String.valueOf(mConfig.getMode());
        Logger.i(TAG, "call resumeRecord playerId:" + mPlayerId + " mode:" + modeName);

        if (mConfig.isChorus() && mPlayerId < 0) {
            return ErrorCode.CALL_ILLEGAL.getCode();
        }

        LogInfoStatistics.OnEvent("rec_resume");
        mRecordState = RecordState.RESUMING;
        doStartRecord();
        return ErrorCode.NO_ERROR.getCode();
    }

    /**
     * Three outcomes. From PAUSED with no segments, the state returns straight to INIT with no
     * callback; with segments, the player is rewound, the echo processor released and the merge
     * started. From RECORDING, doStopRecord closes the current segment and then merges. Any other
     * state returns CALL_ILLEGAL and pauses the sticker player.
     */
    public int stopRecord() {
        int ret = ErrorCode.NO_ERROR.getCode();
        if (mRecordState == RecordState.PAUSED) {
            String strState = mRecordState.name();
            Logger.i(TAG, "call stopRecord state:" + strState);
            LogInfoStatistics.OnEvent("rec_stop");
            if (mRecordSegmentManager == null || mRecordSegmentManager.getSegmentSize() <= 0) {
                mRecordState = RecordState.INIT;
            } else {
                mRecordState = RecordState.STOPPING;
                int playerId = mPlayerId;
                if (playerId != -1) {
                    MediaPlayerEngine.seekTo(playerId, 0, 1);
                }
                releaseAecProcessor();
                mRecordSegmentManager.mergeAllSegment();
            }
        } else if (mRecordState == RecordState.RECORDING) {
            LogInfoStatistics.OnEvent("rec_pause");
            LogInfoStatistics.OnEvent("rec_stop");

            mRecordState = RecordState.STOPPING;
            doStopRecord();
            if (mKSongAACEncoder != null) {
                mKSongAACEncoder.stop();
            }
        } else {
            String strState = mRecordState.name();
            Logger.e(TAG, "call stopRecord in wrong state:" + strState);
            ret = ErrorCode.CALL_ILLEGAL.getCode();
            if (mStickerFilter != null) {
                mStickerFilter.pausePlayer();
            }
        }
        return ret;
    }

    /**
     * Not allowed in chorus mode. The path is loaded on the render thread, and success arrives as
     * onAIResourceLoaded while failure arrives as onError with the filter's code.
     */
    public int setAIResourcePath(final String path) {
        Logger.e(TAG, "setAIResourcePath path:" + path);
        boolean isLegal = !mConfig.isChorus();
        if (!isLegal) {
            return ErrorCode.CALL_ILLEGAL.getCode();
        }

        mCameraSource.executeOnRenderThread(new Runnable() {
            @Override
            public void run() {
                int ret = mStickerFilter.setResourcePath(path);
                if (ret != 0) {
                    notifyError(ret);
                } else {
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mCallback != null) {
                                mCallback.onAIResourceLoaded(ErrorCode.NO_ERROR.getCode());
                            }
                        }
                    });
                }
            }
        });
        return ErrorCode.NO_ERROR.getCode();
    }

    /**
     * Enabling activates and starts the sticker filter. Disabling pauses and rewinds this engine's
     * player before deactivating the filter.
     */
    public int enableAIResource(final boolean enable) {
        Logger.e(TAG, "enableAIResource enabled:" + enable);
        boolean isLegal = !mConfig.isChorus();
        if (!isLegal) {
            return ErrorCode.CALL_ILLEGAL.getCode();
        }

        mCameraSource.executeOnRenderThread(new Runnable() {
            @Override
            public void run() {
                if (enable) {
                    mStickerFilter.active();
                    mStickerFilter.start();
                } else {
                    if (mPlayerId != -1) {
                        MediaPlayerEngine.pause(mPlayerId);
                        MediaPlayerEngine.seekTo(mPlayerId, 0, 1);
                    }
                    mStickerFilter.deactive();
                    mStickerFilter.pausePlayer();
                }
            }
        });
        return ErrorCode.NO_ERROR.getCode();
    }

    /**
     * Not allowed in chorus mode. The sticker filter runs func on the render thread, and a
     * non-zero result reaches the client through notifyError.
     */
    public int fire(final String func) {
        boolean isLegal = !mConfig.isChorus();
        if (!isLegal) {
            return ErrorCode.CALL_ILLEGAL.getCode();
        }

        mCameraSource.executeOnRenderThread(new Runnable() {
            @Override
            public void run() {
                int ret = mStickerFilter.fire(func);
                if (ret != 0) {
                    notifyError(ret);
                }
            }
        });
        return ErrorCode.NO_ERROR.getCode();
    }

    public void enableSoloRotate(boolean isEnable) {
        if (isEnable) {
            mOrientationManager.enable();
        } else {
            mOrientationManager.disable();
        }
        Logger.i(TAG, "enableSoloRotate:" + isEnable);
    }

    /**
     * Passes the flag straight to the camera source.
     */
    public void setIsHuaweiMagicWindow(boolean isMagicWindow) {
        mCameraSource.setIsHuaweiMagicWindow(isMagicWindow);
        Logger.i(TAG, "setIsHuaweiMagicWindow:" + isMagicWindow);
    }


    /**
     * The sticker instruction, scene and sound events below are each relayed unchanged to the
     * client on the main thread.
     */
    @Override
    public void onInstructionStart(final String name) {
        Logger.e(TAG, "onInstructionStart name:" + name);
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) {
                    mCallback.onInstructionStart(name);
                }
            }
        });
    }

    @Override
    public void onInstructionEnd(final String name) {
        Logger.e(TAG, "onInstructionEnd name:" + name);
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) {
                    mCallback.onInstructionEnd(name);
                }
            }
        });
    }

    @Override
    public void onSceneStart(final String name) {
        Logger.e(TAG, "onSceneStart name:" + name);
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) {
                    mCallback.onSceneStart(name);
                }
            }
        });
    }

    @Override
    public void onSceneEnd(final String name) {
        Logger.e(TAG, "onSceneEnd name:" + name);
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) {
                    mCallback.onSceneEnd(name);
                }
            }
        });
    }

    @Override
    public void onSoundStart(final String name) {
        Logger.e(TAG, "onSoundStart name:" + name);
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) {
                    mCallback.onSoundStart(name);
                }
            }
        });
    }

    @Override
    public void onSoundEnd(final String name) {
        Logger.e(TAG, "onSoundEnd name:" + name);
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) {
                    mCallback.onSoundEnd(name);
                }
            }
        });
    }

    /**
     * Runs the action inline when already on the main looper, otherwise posts it, so forwarded
     * player callbacks keep their order relative to other main-thread work. A null action is
     * ignored.
     */
    private void runInMainThread(Runnable action) {
        if (mMainHandler == null || action == null) {
            return;
        }

        if (Looper.getMainLooper() == Looper.myLooper()) {
            action.run();
        } else {
            mMainHandler.post(action);
        }
    }

    /**
     * The code is counted in statistics and reported to the client, both on the main thread.
     */
    private void notifyError(final int code) {
        Logger.e(TAG, "notifyError code:" + code);
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                statisticsErrorInfo(code);
                if (mCallback != null) {
                    mCallback.onError(code);
                }
            }
        });
    }

    /**
     * 对错误code进行统计
     * @param code              错误code
     */
    private void statisticsErrorInfo(final int code) {
        LogInfoStatistics.OnEvent("errorCode", code);
    }

    /**
     * Every beauty-filter error reaches the client as BEAUTY_FAILED, and the original value is
     * only logged.
     */
    @Override
    public void onByteEffectError(int err) {
        Logger.e(TAG, "onByteEffectError info:" + err);
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) {
                    mCallback.onError(ErrorCode.BEAUTY_FAILED.getCode());
                }
            }
        });
    }

    @Override
    public void onByteEffectReady() {
    }

    @Override
    public void onByteBufferFrameCaptured(byte[] data, int width, int height, long timestamp, int orientation, long frameId) {
    }

    /**
     * KSong AAC output goes to the callback stored by registerAACDataCallback in KSong mode.
     */
    @Override
    public void onStereoEncoderAACData(byte[] bytes) {
        if (mAACCallback != null) {
            mAACCallback.onMicphoneAACData(bytes);
        }
    }

    /**
     * Reports the finished KSong AAC file to the client on the main thread.
     */
    @Override
    public void onAudioEncoderDataDumpCompleted(final String ksongAACPath) {
        runInMainThread(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) {
                    mCallback.onRecordKSongAACFileFinished(ksongAACPath);
                }
            }
        });
    }

    /**
     * Chorus only. The player is prepared on the render thread with a PlayerInputFilter as its
     * video sink, so mPlayerId is assigned later. startRecord and resumeRecord return CALL_ILLEGAL
     * until it is non-negative.
     */
    public int setChorusVideoPath(final String videoPath) {
        Logger.i(TAG, "call setChorusVideoPath videoPath:" + videoPath
                + " mode:" + mConfig.getMode());
        if (mConfig.isChorus()) {
            mCameraSource.executeOnRenderThread(new Runnable() {
                @Override
                public void run() {
                    PlayerInputFilter playerInputFilter = new PlayerInputFilter();
                    mPlayerId = EngineManager.getInstance().getPlayer().prepareAsync(
                            videoPath, mAllowHWDecode, playerInputFilter, playerInputFilter);
                    if (mPlayerId >= 0) {
                        MediaPlayerEngine.setVolume(mPlayerId, mSpeakerAudioLevel, 0);
                    }
                }
            });
        } else {
            return ErrorCode.CALL_ILLEGAL.getCode();
        }
        return 0;
    }

    /**
     * The cover is applied to both chorus filters on the render thread, while mCoverPath is set
     * immediately so startCameraPreview's check passes straight after this call.
     */
    public int setChorusCoverPath(final String path) {
        Logger.i(TAG, "call setChorusCoverPath coverPath:" + path + " mode:" + mConfig.getMode());
        if (mConfig.isChorus()) {
            mCameraSource.executeOnRenderThread(new Runnable() {
                @Override
                public void run() {
                    mChorusFilter.setCoverPath(path);
                    if (mChorusFilterForRecord != null) {
                        mChorusFilterForRecord.setCoverPath(path);
                    }
                }
            });
            mCoverPath = path;
        } else {
            return ErrorCode.CALL_ILLEGAL.getCode();
        }
        return 0;
    }

    /**
     * Chorus only. The screen target is rotated on the calling thread; the texture matrix and both
     * chorus filters are rotated on the render thread.
     */
    public int setChorusOrientation(final int rotation) {
        Logger.e(TAG, "setChorusOrientation rotation:" + rotation);
        boolean isLegal = mConfig.isChorus();
        if (!isLegal) {
            return ErrorCode.CALL_ILLEGAL.getCode();
        }
        if (renderToSurface()) {
            mSurfaceDisplay.setRotation(rotation);
        } else {
            mRenderView.setRotation(rotation);
        }
        mCameraSource.executeOnRenderThread(new Runnable() {
            @Override
            public void run() {
                mTextureProcessMatrix.setRotation(rotation);
                mChorusFilter.setRotation(rotation);
                if (mChorusFilterForRecord != null) {
                    mChorusFilterForRecord.setRotation(rotation);
                }
            }
        });
        return ErrorCode.NO_ERROR.getCode();
    }

    /**
     * In KSong mode the callback receives the stereo encoder's AAC output. In every other mode it
     * is registered on the writer.
     */
    public int registerAACDataCallback(AACDataCallback callback) {
        boolean ksong = (mConfig.getMode() == RecordConfig.RecordMode.KSong);
        if (ksong) {
            mAACCallback = callback;
        } else {
            mMovieWriter.registerAACDataCallback(callback);
        }
        return ErrorCode.NO_ERROR.getCode();
    }

    /**
     * Assigned on the main thread, the same thread that runs the forwarding runnables that read
     * it.
     */
    public int registerMediaPlayerCallback(final MediaPlayerCallback callback) {
        runInMainThread(new Runnable() {
            @Override
            public void run() {
                mMediaPlayerCallback = callback;
            }
        });
        return ErrorCode.NO_ERROR.getCode();
    }

    // 检查是否需要清理本地存储的延迟信息
    private void checkToResetDelayData() {
        int lastOpenslesValue = mPrefHelper.getInt(PREF_KEY_USEOPENSLES, 0);
        if (lastOpenslesValue != mEngineParamUseOpenSLES) {
            mPrefHelper.put(PREF_KEY_DELAY_SUM, 0);
            mPrefHelper.put(PREF_KEY_DELAY_COUNT, 0);
            mPrefHelper.put(PREF_KEY_USEOPENSLES, mEngineParamUseOpenSLES);
        }
    }

    /**
     * Tears down roughly in reverse of init. Pending background tasks are dropped and the player
     * destroyed. The render chain is released synchronously on the render thread. The processors
     * are then destroyed, the background thread is drained and quit, pending client callbacks are
     * dropped, and player callbacks are unregistered. Last come the local engine, the statistics
     * and the writer.
     */
    public int release() {
        mBgHandler.removeCallbacksAndMessages(null);

        if (mPlayerId >= 0) {
            MediaPlayerEngine.destroy(mPlayerId);
        }

        if (renderToSurface()) {
            mSurfaceDisplay.release();
        }

        // Blocks the caller until the teardown has run on the camera thread, placed ahead of tasks
        // already queued there, so the filters are gone before later steps run.
        ThreadUtils.invokeAtFrontUninterruptibly(mCameraSource.getHandler(), new Runnable() {
            @Override
            public void run() {
                mCameraSource.removeAllTarget();
                mBeautyFilter.release();
                mBeautyFilter = null;
                if (mStickerFilter != null) {
                    mStickerFilter.setAIStickerCallback(null);
                    mStickerFilter.setAIStickerFilterCallback(null);
                    mStickerFilter.release();
                    mStickerFilter = null;
                }
                if (mChorusFilter != null) {
                    mChorusFilter.release();
                }
                if (mChorusFilterForRecord != null) {
                    mChorusFilterForRecord.release();
                }
                if (mMirrorFilter != null) {
                    mMirrorFilter.release();
                }
                mCameraSource.release();
                mLastFilter = null;
            }
        });
        if (mOrientationManager != null) {
            mOrientationManager.clear();
        }

        if (mAudioAligner != null) {
            mAudioAligner.destroy();
            mAudioAligner = null;
        }

        if (mKSongAACEncoder != null) {
            mKSongAACEncoder.destroy();
            mKSongAACEncoder = null;
        }

        // Posted before quitSafely, which still runs messages already due, so the segment manager
        // is cleared on its own thread.
        mBgHandler.post(new Runnable() {
            @Override
            public void run() {
                mRecordSegmentManager = null;
            }
        });
        mBgThread.quitSafely();

        // Pending client notifications are discarded first, then the callback is cleared on the
        // main thread, so nothing queued after this point reaches the client.
        mMainHandler.removeCallbacksAndMessages(null);
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallback = null;
            }
        });

        MediaPlayerEngine.unregisterCallbackFromList(this);

        if (mNeedToDestroyLocalEngine) {
            EngineManager.getInstance().destroyLocalEngine();
        } else {
            LocalEngine.registerEngineCallback(null);
        }
        localEngineCallback = null;
        LogInfoStatistics.Uninit();
        if (mMovieWriter != null) {
            mMovieWriter.stopRecord();
            mMovieWriter = null;
        }

        Logger.i(TAG, "Release RecordEngineImpl !!");

        return 0;
    }

    @Override
    public void onMergeStart() {
    }

    /**
     * On the main thread, the state returns to INIT, the client gets the save path, and the temp
     * directory is deleted.
     */
    @Override
    public void onMergeSuccess() {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mRecordState = RecordState.INIT;
                LogInfoStatistics.OnEvent("stopRecordCost");
                if (mCallback != null) {
                    mCallback.onRecordStop(mSavePath);
                }
                new File(mTmpFilePath).delete();
            }
        });
    }

    /**
     * The error always reaches the client. The state returns to INIT only for codes outside the
     * range from HAS_NO_AUDIO to HAS_NO_MEDIA_TRACK; codes inside that range leave the current
     * state as it is.
     */
    @Override
    public void onMergeError(final int errorCode) {
        notifyError(errorCode);
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (errorCode < RecordSegmentManager.ErrorCode.HAS_NO_AUDIO.getCode()
                || errorCode > RecordSegmentManager.ErrorCode.HAS_NO_MEDIA_TRACK.getCode()
                ) {
                    // errors outside the missing-track range reset the record state
                    mRecordState = RecordState.INIT;
                }
            }
        });
    }

    /**
     * Lyrics are applied to the sticker filter on the render thread.
     */
    public void setLyrics(final RecordConfig.LyricInfo[] info) {
        mCameraSource.executeOnRenderThread(new Runnable() {
            @Override
            public void run() {
                mStickerFilter.setLyrics(info);
            }
        });
    }

    /**
     * Connects a client VideoView to the surface display created when a surface config is present.
     */
    public void setDisplayView(VideoView view) {
        view.setDisplaySource(mSurfaceDisplay);
    }

    /**
     * Video sink for the chorus player. Each decoded frame goes to the display chorus filter and,
     * when it exists, to the record chorus filter. The private constructor means instances come
     * only from this class, as in setChorusVideoPath.
     */
    public class PlayerInputFilter implements VideoRenderer.Callbacks, IRenderTarget {
        private PlayerInputFilter() {
        }

        @Override
        public void newFrameReady(Frame frame, int renderIndex) {
            if (mChorusFilter != null) {
                mChorusFilter.newFrameReady(frame, renderIndex);
            }
            if (mChorusFilterForRecord != null) {
                mChorusFilterForRecord.newFrameReady(frame, renderIndex);
            }
        }

        /**
         * The frame index is taken from the display chorus filter, falling back to 1 when that
         * filter is absent.
         */
        @Override
        public int nextAvailableFrameIndex() {
            if (mChorusFilter != null) {
                return mChorusFilter.nextAvailableFrameIndex();
            }
            return 1;
        }

        /**
         * I420 frames arrive on the player's thread and are moved onto the render thread before
         * reaching the chorus filters.
         */
        @Override
        public void renderFrame(final VideoRenderer.I420Frame frame) {
            mCameraSource.executeOnRenderThread(new Runnable() {
                @Override
                public void run() {
                    if (mChorusFilter != null) {
                        mChorusFilter.renderFrame(frame);
                    }
                    if (mChorusFilterForRecord != null) {
                        mChorusFilterForRecord.renderFrame(frame);
                    }
                }
            });
        }
    }

    /**
     * Reads the optional "audioParams" and "recordVideoParams" entries, each read as a string and
     * parsed again as JSON. For example, a recordVideoParams string containing encodeGopSize 2
     * sets mEncodeGopSize to 2. Bit-rate keys apply only when mConfig allows server bit rates.
     * After a JSONException, values read before the failing key are kept and the rest keep their
     * previous values.
     */
    public void setConfigFromEngineParams(String data) {
        if (data == null) {
            Logger.e(TAG, "RecordEngineImpl.setConfigFromEngineParams: engineParams is null");
            return;
        }

        try {
            JSONObject jsonAll = new JSONObject(data);

            if (jsonAll.has("audioParams")) {
                String jsonAudioParamsString = jsonAll.getString("audioParams");
                JSONObject jsonAudioParams = new JSONObject(jsonAudioParamsString);

                if (jsonAudioParams.has("speakerAudioLevel")) {
                    mSpeakerAudioLevel = jsonAudioParams.getDouble("speakerAudioLevel");
                }
            }

            if (jsonAll.has("recordVideoParams")) {
                String jsonVideoParamsString = jsonAll.getString("recordVideoParams");
                JSONObject jsonVideoParams = new JSONObject(jsonVideoParamsString);

                if (jsonVideoParams.has("encodeGopSize")) {
                    mEncodeGopSize = jsonVideoParams.getInt("encodeGopSize");
                }
                if (jsonVideoParams.has("allowHWDecode")) {
                    mAllowHWDecode = jsonVideoParams.getBoolean("allowHWDecode");
                }
                if (mConfig != null && mConfig.isvBitrateCfgFromServer()) {
                    if (jsonVideoParams.has("chorusAverageBitRate")) {
                        mChorusEncodeBitRate = jsonVideoParams.getInt("chorusAverageBitRate");
                    }
                    if (jsonVideoParams.has("soloAverageBitRate")) {
                        mEncodeBitRate = jsonVideoParams.getInt("soloAverageBitRate");
                    }
                }
            }

        } catch (JSONException e) {
            Logger.e(TAG, "RecordEngineImpl.setConfigFromEngineParams: JSONException:" + e.toString());
        }

        Logger.i(TAG, " soloAverageBitrate:" + mEncodeBitRate
                + " chorusAverageBitRate:" + mChorusEncodeBitRate
                + " gopSize:" + mEncodeGopSize
                + " isvBitrateCfgFromServer:" + (mConfig == null ? "null" : mConfig.isvBitrateCfgFromServer())
                + " mAllowHWDecode:" + mAllowHWDecode  );
    }

    /**
     * Handled on the main thread, and only when a sticker filter exists. If the same path already
     * has a player, the player is only restarted, and only while recording. A new path prepares a
     * new player with the sticker filter as its sink, makes it this engine's player and remembers
     * the path.
     */
    @Override
    public void onVideoPathChange(final String videoPath) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mStickerFilter != null) {
                    if (mAIVideoPath.equals(videoPath) && mPlayerId >= 0) {
                        if (mRecordState == RecordState.RECORDING) {
                            MediaPlayerEngine.start(mPlayerId);
                        }
                    } else {
                        mPlayerId = EngineManager.getInstance().getPlayer().prepareAsync(
                                videoPath, mAllowHWDecode, mStickerFilter, mStickerFilter);
                        if (mPlayerId >= 0) {
                            MediaPlayerEngine.setVolume(mPlayerId, mSpeakerAudioLevel, 0);
                        }
                        mAIVideoPath = videoPath;
                    }
                }
            }
        });
    }

    // 开启镜像
    private void activeMirror() {
        if (mMirrorFilter != null) {
            mCameraSource.executeOnRenderThread(new Runnable() {
                @Override
                public void run() {
                    mMirrorFilter.active();
                }
            });
        }
    }

    // 关闭镜像
    private void deActiveMirror() {
        if (mMirrorFilter != null) {
            mCameraSource.executeOnRenderThread(new Runnable() {
                @Override
                public void run() {
                    mMirrorFilter.deactive();
                }
            });
        }
    }

    /**
     * Transitions used by this class: INIT to STARTING to RECORDING; RECORDING to PAUSING to
     * PAUSED; PAUSED to RESUMING to RECORDING; PAUSED to SEEKING to PAUSED; RECORDING or PAUSED to
     * STOPPING, then back to INIT once the merge succeeds.
     */
    public enum RecordState {
        INIT,           // 初始态，未开始录制
        STARTING,       // 开始启动录制中
        RECORDING,      // 正在录制
        PAUSING,        // 暂停中
        PAUSED,         // 已经暂停，支持resume/stop操作
        SEEKING,        // 视频回溯，正在seek
        RESUMING,       // 继续录制中
        STOPPING,       // 停止中
    }

    /**
     * Codes returned by the public calls or sent through onError. Merge and sticker errors pass
     * their own raw codes to onError instead of using these values.
     */
    public enum ErrorCode {
        NO_ERROR(0),
        OPEN_CAMERA_FAILED(101),
        SWITCH_CAMERA_FAILED(102),
        CAMERA_ERROR(103),
        BEAUTY_FAILED(301),
        PLAYER_ERROR(401),
        CALL_ILLEGAL(-1),
        ;

        ErrorCode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        private int code;
    }
}
