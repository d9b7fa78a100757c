/*
 * Transcodes a local MP4 into a new MP4, trimming, resizing or re-encoding the video (or passing
 * it through), and optionally mixing a second audio file into the source audio. The constructor
 * does all the wiring: it picks output size, bitrate and frame rate, chooses pass-through or
 * decode-and-encode, links the reader to a MovieWriter directly or through a RenderChainProxy, and
 * routes audio straight to the writer or through an AudioMixer. startComposeSync or
 * startComposeAsync then runs process, or copies the file when nothing needs decoding.
 * asyncProcessEnd stops the writer, releases the readers and reports through IComposerCallback.
 */
package com.vallenix.engine.record.compose;

import android.os.Handler;
import android.os.Looper;

import com.vallenix.engine.common.Logger;
import com.vallenix.engine.common.util.FileUtils;
import com.vallenix.engine.common.util.LogInfoStatistics;
import com.vallenix.engine.common.util.MediaFileUtils;
import com.vallenix.engine.common.util.TimeCostTool;
import com.vallenix.engine.record.FFMediaMuxer;
import com.vallenix.engine.record.FileRenderSource;
import com.vallenix.engine.record.MovieWriter;
import com.vallenix.engine.record.codec.AVMediaFormat;
import com.vallenix.engine.record.codec.BaseAvCodec;
import com.vallenix.engine.render.base.RenderChainProxy;
import com.vallenix.engine.sdk.impl.MixerAudioStream;
import com.vallenix.engine.sdk.impl.audiotool.AudioCommonParam;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.webrtc.ContextUtils;

/**
 * 从本地mp4文件中生成mp4
 * 支持裁剪、添加水印
 */
public class VideoComposer implements FileRenderSource.IProgressCallback, FileRenderSource.IAudioPtsCallback, MovieWriter.IAudioMixCallback {
    /**
     * Log tag passed to every Logger call in this class.
     */
    private static final String TAG = "VideoComposer";
    //从本地mp4文件中生成mp4
    private FileRenderSource fileRenderSource = null;
    // 是否解码音频与画面
    private boolean decodeAudio = false;
    /**
     * Set only when the output needs decoding; together with decodeAudio it decides whether the
     * muxer is started and whether the start methods fall back to a plain file copy.
     */
    private boolean decodeVideo = false;
    //开始时间
    private long mStartTime;

    /**
     * Its output width, height, bitrate and frame rate are rewritten in place by the constructor,
     * so the caller's bean ends up holding the values actually used.
     */
    private VideoComposeBean composeBean; //生成视频相关参数
    //本地文件录制
    private MovieWriter fileWriter;
    /**
     * Receives onComposeStart, onComposeProgress, onEnd and onComposeCancel; onEnd gets 0 on
     * success or an ErrorCode value.
     */
    private IComposerCallback mCallback;
    /**
     * True only for startComposeAsync; asyncProcessEnd and process then post callbacks to the main
     * looper instead of calling them on the current thread.
     */
    private boolean isAsync;
    /**
     * Bound to the main looper, so every posted callback runs on the UI thread in the order it was
     * posted.
     */
    private Handler handler;
    private RenderChainProxy renderChainProxy;

    //音频处理相关
    private FileRenderSource audioReaderSource = null;
    private MixerAudioStream mVideoMixStream; //负责输入视频音频
    private MixerAudioStream mAudioMixStream; //负责输入背景音乐
    private AudioMixer mAudioMixer;
    /**
     * Offset in microseconds into the source audio at which the background audio joins; stays 0
     * unless mix_time is positive.
     */
    private long startMixTimeUs = 0;
    /**
     * One-shot latch set by onAudioPts so the background decoding thread is started at most once.
     */
    private boolean mixAudio = false;
    /**
     * Set by cancel; asyncProcessEnd then deletes the output file and reports onComposeCancel
     * instead of onEnd.
     */
    private boolean needCancel = false;
    private AudioMixBean audioMixBean;
    private boolean isInit = false; // 是否初始化成功，若初始化失败，返回码是onEnd异步返回，外界需要通过标记对应的错误码来尽早终止
    /**
     * Started in logstatisticsInit and ended in logstatisticsOutputMediaInfo; its trigger reports
     * the output file statistics.
     */
    TimeCostTool timeCostTool = null;
    /**
     * Stays null until the end is reported, so doLogstatisticsOutMediaInfo skips reporting before
     * that.
     */
    private String mOutPath;
    /**
     * Source file size from logstatisticsSrcMediaInfo, used as the denominator of compressRatio; 0
     * means it could not be read.
     */
    private long srcVideoSize = 0;

    /**
     * Codes handed to IComposerCallback.onEnd; success is reported as 0, so none of these can be
     * confused with it.
     */
    public enum ErrorCode {
        FILE_READ_FAILED(2101),
        FILE_WRITE_FAILED(2201),
        LOGO_FILE_ERROR(2301),
        SOURCE_FILE_HAS_NO_AUDIO(2501),
        SOURCE_FILE_HAS_NO_VIDEO(2601),
        MIXER_FAILED(2701),
        MOVIE_READER_START_FAILED(2801),
        COPY_FILE_FAILED(2901),;
        private int code;

        ErrorCode(int code){
            this.code = code;
        }
        public int getCode(){
            return code;
        }
    }

    /**
     * Every failure path calls callback.onEnd with an ErrorCode and returns early, leaving isInit
     * false; only a missing input file also throws IOException. Callers should check isInit before
     * starting.
     */
    public VideoComposer(VideoComposeBean composeBean, AudioMixBean audioMixBean, RenderChainProxy renderChainProxy, IComposerCallback callback) throws IOException {
        // Statistics start first so the startCost reported later covers the whole setup.
        logstatisticsInit(); //初始化视频合成统计
        this.composeBean = composeBean;
        this.audioMixBean = audioMixBean;

        if (!new File(composeBean.inputVideoPath).exists()) {
            callback.onEnd(ErrorCode.FILE_READ_FAILED.getCode());
            throw new IOException("File:[" + composeBean.inputVideoPath + "] Not Exist!!!");
        }

        this.handler = new Handler(Looper.getMainLooper());
        this.mCallback = callback;
        this.renderChainProxy = renderChainProxy;

        // Cut bounds are kept in microseconds; Long.MAX_VALUE means read to the end of the file.
        long cutStartTime = 0;
        long cutEndTime = Long.MAX_VALUE;
        VideoCutBean cutBean = composeBean.cutBean;
        if (cutBean != null) {
            // Milliseconds become microseconds, e.g. startTimeMs 1500 becomes 1,500,000 µs.
            cutStartTime = cutBean.startTimeMs*1000;
            cutEndTime = cutBean.endTimeMs*1000;
            // An end time of 0 or below means no end bound, not an empty range.
            if (cutEndTime <=0) {
                cutEndTime = Long.MAX_VALUE;
            }
        }

        // 创建文件视频读取
        try {
            fileRenderSource = new FileRenderSource(ContextUtils.getApplicationContext(), composeBean.inputVideoPath, cutStartTime, cutEndTime);
        } catch (IOException exception) {
            Logger.e(TAG, "alloc fileRenderSource Exception: " + exception.toString());
            callback.onEnd(ErrorCode.FILE_READ_FAILED.getCode());
            exception.printStackTrace();
            logstatisticsUninit();
            return;
        }

        // Video is required in every mode, so a file without a video track ends here with
        // SOURCE_FILE_HAS_NO_VIDEO.
        if (!fileRenderSource.hasVideoTrack()) {
            Logger.e(TAG, "file has no videoTrack!");
            callback.onEnd(ErrorCode.SOURCE_FILE_HAS_NO_VIDEO.getCode());
            return;
        }

        LogInfoStatistics.OnEvent("businessType", 1);

        // The reader reports progress through onProgress and source audio timestamps through
        // onAudioPts, which drives when background audio starts.
        fileRenderSource.setProgressCallback(this);
        fileRenderSource.setStartMixCallback(this);
        if (this.audioMixBean != null) {
            LogInfoStatistics.OnEvent("businessType", 0);

            // Mixing needs the source audio as the master stream, so a file without audio cannot
            // be mixed.
            if (!fileRenderSource.hasAudioTrack()) {
                Logger.e(TAG, "file has no audioTrack: " + composeBean.inputVideoPath);
                callback.onEnd(ErrorCode.SOURCE_FILE_HAS_NO_AUDIO.getCode());
                return;
            }

            long audioReaderStartUs = 0;
            long audioReaderEndUs = Long.MAX_VALUE;

            // 注意mix_time是ms
            long mixTime = this.audioMixBean.audioMixParam.mix_time;
            // A negative mix_time skips the start of the background audio, e.g. -2000 ms starts
            // reading it at 2,000,000 µs; a positive value instead delays its entry into the
            // source audio.
            if(mixTime < 0){
                // 负数的意思是 mix time，正数的逻辑是mixAudio的开始时间
                audioReaderStartUs = -(mixTime*1000);
            }else {
                if (mixTime != 0 && mixTime > 0) {
                    startMixTimeUs = mixTime * 1000;
                }
            }

            // When skipping ahead, the read window is as long as the source audio, e.g. start
            // 2,000,000 plus a duration of 10,000,000 ends at 12,000,000.
            if(audioReaderStartUs > 0){
                audioReaderEndUs = audioReaderStartUs + fileRenderSource.getAudioDuration();
            }

            // With a delayed start only the remaining source time is needed, e.g. duration
            // 10,000,000 minus 3,000,000 leaves 7,000,000 to read.
            if(startMixTimeUs >0 ){
                // 起始点多长时间，说明还有多长时间没有内容
                audioReaderEndUs = fileRenderSource.getAudioDuration() - startMixTimeUs;
                if(audioReaderEndUs <=0){
                    Logger.w(TAG, "Audio mix start mixTime is too big! startMixTime:" + startMixTimeUs + ", fileAudioDuration:" + fileRenderSource.getAudioDuration() + ", audioEndUs:" + audioReaderEndUs);
                }
            }

            // 两者都为0 那么取得时间
            if(audioReaderStartUs == 0 && startMixTimeUs == 0){
                // With mix_time 0 the background audio is read from its start for the length of
                // the source audio.
                audioReaderEndUs = fileRenderSource.getAudioDuration();
            }

            try {
                // A read window of zero or less creates no background reader, so the output keeps
                // only the source audio, still passed through the mixer.
                if (audioReaderEndUs > 0) {
                    audioReaderSource = new FileRenderSource(ContextUtils.getApplicationContext(), this.audioMixBean.audioPath, audioReaderStartUs, audioReaderEndUs);
                }
            } catch (Exception exception) {
                Logger.e(TAG, "alloc  audioReaderSource Exception: " + exception.toString());
                exception.printStackTrace();
            }
        }

        //创建本地录制
        fileWriter = new MovieWriter();
        // Frames keep their source timestamps, so a trimmed output starts at the cut offset rather
        // than being renumbered.
        fileWriter.useFrameOriginTime(true);
        fileWriter.setEncodeVideoBlock(true);
        fileWriter.setAudioMixCallback(this);

        // 修正输出宽高
        if (composeBean.outWidth == 0 || composeBean.outHeight == 0) {
            // A zero dimension means no resize was asked for, so the source size is used.
            composeBean.outWidth = fileRenderSource.getWidth();
            composeBean.outHeight = fileRenderSource.getHeight();
        } else {
            int requestedWidth = composeBean.outWidth;
            int requestedHeight = composeBean.outHeight;
            // Keeping aspect ratio fits the source inside the requested box, after turning the box
            // to match a landscape source.
            if(composeBean.keepAspectRatio){
                if(fileRenderSource.getWidth() > fileRenderSource.getHeight()){
                    // 如果源文件是横屏，那么宽高交换
                    int t = composeBean.outWidth;
                    composeBean.outWidth = composeBean.outHeight;
                    composeBean.outHeight = t;
                }

                // Example: source 1920x1080 (wh1 1.78) into a 1000x1000 box gives wh1 >= wh2, so
                // height becomes 1000 / 1.78 = 562 and width stays 1000.
                float wh1 = ((float) fileRenderSource.getWidth()/ fileRenderSource.getHeight());
                float wh2 = ((float) composeBean.outWidth/ composeBean.outHeight);
                // align[0] applies to width and align[1] to height; both are rounded down to a
                // multiple, never up.
                int[] align = BaseAvCodec.getVideoEncodeAlignmentSize();
                if(wh1 >= wh2){
                    composeBean.outHeight = (int) (composeBean.outWidth / wh1);
                }else{
                    composeBean.outWidth = (int) (composeBean.outHeight * wh1);
                }
                composeBean.outHeight -= (composeBean.outHeight % align[1]);
                composeBean.outWidth -= (composeBean.outWidth % align[0]);

                // 但是gop size暂时不调整
                float scaleSize = ((float) (requestedWidth * requestedHeight)) / (composeBean.outWidth * composeBean.outHeight);
                // Bitrate is cut by the area lost, e.g. 1,000,000 requested pixels over 562,000
                // kept gives 1.78, so the bitrate is divided by 1.78.
                composeBean.outBitrate /= scaleSize;
            }
        }

        //如果目标分辨率，大于源分辨率，则修改为源分辨率
        if (composeBean.outWidth > fileRenderSource.getWidth()
                && composeBean.outHeight > fileRenderSource.getHeight()) {

            // Upscaling is not allowed when both sides exceed the source: e.g. 3840x2160 over a
            // 1920x1080 source gives 4, so the bitrate is divided by 4 and the size falls back to
            // the source size.
            float scaleSize = ((float) (composeBean.outHeight* composeBean.outWidth)) / (fileRenderSource.getWidth()* fileRenderSource.getHeight());
            composeBean.outBitrate /= scaleSize;

            composeBean.outWidth = fileRenderSource.getWidth();
            composeBean.outHeight = fileRenderSource.getHeight();
        }
        // 这里不能设置的比源文件大的尺寸
        composeBean.outFrameRate = fileRenderSource.getVideoFrameRate() > 0 ? fileRenderSource.getVideoFrameRate() : composeBean.outFrameRate;
        // True only when a cut is set and it really trims, that is the start is after 0 or the end
        // is before the source duration.
        boolean cutAreaIsInvalidate = true;
        if(composeBean.cutBean == null || (cutStartTime<=0 && cutEndTime >= fileRenderSource.getDurationUs())){
            cutAreaIsInvalidate = false;
        }
        //Bypass 判断
        if (composeBean.outWidth >= fileRenderSource.getWidth()
                && composeBean.outHeight >= fileRenderSource.getHeight()
                && composeBean.outBitrate >= fileRenderSource.getVideoBitRate()
                && this.renderChainProxy == null
                && !cutAreaIsInvalidate) {//尺寸和码率都大于源文件的时候，不需要压缩
            // Pass-through: the compressed source track is copied without decoding, which needs an
            // output at least as large and bitrate at least as high as the source, no render chain
            // and no trim.
            fileWriter.setVideoFormat(fileRenderSource.getVideoFormat(), false);
        } else { //需要压缩
            //解码
            fileRenderSource.setDecodeVideo();
            //设置resize
            fileRenderSource.setOutputWidth(composeBean.outWidth);
            // Setting decodeVideo makes sure the muxer is started below and that the start methods
            // do not take the copy path.
            decodeVideo = true;

            //编码
            fileWriter.setVideoFormat(MovieWriter.createVideoEncodeFormat(
                    composeBean.outWidth, composeBean.outHeight,
                    composeBean.outBitrate,
                    composeBean.outFrameRate,
                    composeBean.outGopSize,
                    0),
                    fileRenderSource.isDecodeVideo());
        }
        //添加自定义渲染链
        if (this.renderChainProxy != null) {
            LogInfoStatistics.OnEvent("businessType", 2);

            // The chain is built on the reader's render thread, so its targets are created where
            // the frames are produced; it must link fileRenderSource to fileWriter itself.
            fileRenderSource.executeOnRenderThread(new Runnable() {
                @Override
                public void run() {
                    renderChainProxy.buildRenderChain(ContextUtils.getApplicationContext(), fileRenderSource, fileWriter);
                }
            });
        } else {
            //视频解码 -> encoder -> muxer
            fileRenderSource.addTarget(fileWriter);
        }

        //设置音频
        if (this.audioMixBean != null) { //单独混音
            // Mixing always decodes audio, which also forces the muxer to start even when the
            // video is passed through.
            decodeAudio = true;

            // 得到最高的采样率
            int sampleRate = fileRenderSource.getSampleRate();
            // The mixer runs at the higher of the two sample rates, e.g. 44100 and 48000 give
            // 48000.
            if(audioReaderSource != null){
                int backS = audioReaderSource.getSampleRate();
                sampleRate = sampleRate >= backS ? sampleRate : backS;
            }

            // 因为编码需要
            AudioCommonParam outAudioParam = new AudioCommonParam(sampleRate, 1, AudioCommonParam.AudioCodecFormat.PCMINT16, AudioCommonParam.AudioMuxFormat.NONE);
            // The mixer outputs mono 16-bit PCM at the chosen rate and pushes it to fileWriter,
            // which encodes it.
            mAudioMixer = new AudioMixer(null);

            AudioMixer.AudioMixerCallback mixerCallback = new AudioMixer.AudioMixerCallback() {
                @Override
                public void onAudioMixerCompleted(boolean successed) {
                    Logger.d(TAG, "AudioMixer complete!!");
                    // The mixer is released as soon as it finishes; the compose end itself comes
                    // from onMixFinished.
                    mAudioMixer.destroyMixer();
                }

                @Override
                public void onAudioMixerError(int errorCode, String errMsg) {
                    Logger.e(TAG, "AudioMixer failed !!");
                    if (mCallback != null) {
                        Logger.e(TAG, "onAudioMixerError: " + errorCode + " msg: " + errMsg);
                        mCallback.onEnd(errorCode);
                        logstatisticsUninit();
                    }
                    // On a mixer error the client gets the mixer's own error code through onEnd,
                    // not an ErrorCode value.
                    if (mAudioMixer != null)
                        mAudioMixer.destroyMixer();

                    LogInfoStatistics.OnEvent("trans_err", errorCode);
                }
            };

            mAudioMixer.initMixer(outAudioParam, mixerCallback);
            mAudioMixer.addAudioRenderTarget(fileWriter);
            fileWriter.setAudioFormat(MovieWriter.createAudioEncodeFormat(sampleRate, 1, 48000), true);

            fileRenderSource.setDecodeAudio();
            fileRenderSource.setAudioTarget(mAudioMixer);

            // The source audio is the master stream, with a negative volume clamped to 0; its
            // samples set the timeline the background stream follows.
            mVideoMixStream = (new MixerAudioStream.MixerAudioStreamBuilder(fileRenderSource.getSampleRate(), fileRenderSource.getChannelsNum(), fileRenderSource.hashCode())).setChannelVolume(clampF(audioMixBean.audioMixParam.input_video_volume)).setMarkAsMaster(true).build();
            if (audioReaderSource != null) {
                audioReaderSource.setAudioTarget(mAudioMixer);
                // The background stream is shifted by startMixTimeUs against the master, so with
                // mix_time 3000 it enters 3 seconds in.
                mAudioMixStream = (new MixerAudioStream.MixerAudioStreamBuilder(audioReaderSource.getSampleRate(), audioReaderSource.getChannelsNum(), audioReaderSource.hashCode())).setChannelVolume(clampF(audioMixBean.audioMixParam.input_audio_volume)).setShifTimeOfMasterInUs(startMixTimeUs).build();
            }

        } else {
            //音频直接mux
            AVMediaFormat audioFormat = fileRenderSource.getAudioFormat();
            // Without audio in the source the output has no audio track; nothing fails here.
            if (audioFormat != null) {
                fileWriter.setAudioFormat(audioFormat, false);
                // Compressed source audio goes to the writer unchanged, like pass-through video.
                fileRenderSource.setAudioTarget(fileWriter);
            }
        }

        //设置目标文件
        if (decodeVideo || decodeAudio) {
            // When neither track is decoded no muxer is opened; the start methods then copy the
            // input file instead.
            fileWriter.startRecord(FFMediaMuxer.createMediaMuxer(composeBean.outputFilePath));
        }

        // Reached only after every setup step succeeded.
        isInit = true;
        logstatisticsSrcMediaInfo(composeBean.inputVideoPath, audioMixBean != null? audioMixBean.audioPath : null);
    }

    /**
     * Clamps only the lower bound; volumes above 1 are passed on unchanged.
     */
    private float clampF(float a) {
        return a < 0.0F ? 0.0F : a;
    }

    /**
     * Runs once per compose, from process or from the aMixEnd thread. Stopping the writer comes
     * first so the output is finished before the file is read for statistics or deleted on cancel.
     */
    private void asyncProcessEnd(final boolean succ) {
        fileWriter.stopRecord();

        if(!needCancel) {
            long readFrameCount = fileRenderSource.getReadFramesCount();
            float readSpentTime = ((float) fileRenderSource.getReaderTotalTime()) / 1000;
            long writeFrameCount = fileWriter.getWriteFramesCount();
            // Milliseconds since process started; the writer rate below is frames per millisecond
            // times 1000, e.g. 300 frames in 10,000 ms gives 30 fps.
            float writeSpentTime = System.currentTimeMillis() - mStartTime;


            int srcFileWidth = fileRenderSource.getWidth();
            int srcFileHeight = fileRenderSource.getHeight();
            int srcFileBitrate = fileRenderSource.getVideoBitRate();

            int destFileWidth = fileWriter.getWidth();
            int destFileHeight = fileWriter.getHeight();
            int destFileBitrate = fileWriter.getVideoBitRate();

            Logger.i(TAG, " Transcode: " + (succ ? "success" : "failed")
                    + " readerFramesFps: " + readFrameCount / readSpentTime * 1000
                    + "  writerFramesFps: " + writeFrameCount / writeSpentTime * 1000
                    + " readerWidth: " + srcFileWidth + " readerHeight: "
                    + srcFileHeight + " readerBitRate: " + srcFileBitrate
                    + " writerWidth: " + destFileWidth + " writerHeight: "
                    + destFileHeight + " writerBitRate: " + destFileBitrate
                    + " readerTotolTime: " + readSpentTime
                    + " writeTotolTime: " + writeSpentTime);
        }else{
            // A canceled compose leaves no partial output behind.
            Logger.i(TAG, "Transcode: canceled");
            try {
                new File(composeBean.outputFilePath).delete();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // Both readers and the render chain are released on every path before the client is told.
        fileRenderSource.release();

        if (audioReaderSource != null)
            audioReaderSource.release();

        if (renderChainProxy != null)
            renderChainProxy.release();

        // In async mode the result goes to the main looper so the client always hears back on the
        // UI thread.
        if (isAsync) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (mCallback != null) {
                        if(needCancel){
                            mCallback.onComposeCancel();
                        }else {
                            logstatisticsOutputMediaInfo(composeBean.outputFilePath);
                            mCallback.onEnd(succ ? 0 : ErrorCode.MOVIE_READER_START_FAILED.getCode());
                            logstatisticsUninit();
                        }
                    }
                    logstatisticsUninit();
                }
            });
        } else {
            // In sync mode the callback runs on the thread that called startComposeSync or on the
            // mixer's end thread.
            if (mCallback != null) {
                if(needCancel){
                    mCallback.onComposeCancel();
                }else {
                    logstatisticsOutputMediaInfo(composeBean.outputFilePath);
                    mCallback.onEnd(succ ? 0 : ErrorCode.MOVIE_READER_START_FAILED.getCode());
                    logstatisticsUninit();
                }
            }
            logstatisticsUninit();
        }
    }

    /**
     * False when the constructor ended early; onEnd has then already been called with the error
     * code.
     */
    public boolean isInit(){
        return this.isInit;
    }

    /**
     * Reads the finished output file back and reports its media info and the total time; called
     * from the TimeCostTool trigger with chronoMs.
     */
    private void doLogstatisticsOutMediaInfo(long passedTimeMs) {
        if (mOutPath != null) {
            HashMap<String, Long> params = new HashMap<>();
            MediaFileUtils mediaFileUtils = new MediaFileUtils();
            if (mediaFileUtils.setDataSource(mOutPath)) {
                params.put("encodeVideoWidth", (long) mediaFileUtils.getWidth());
                params.put("encodeVideoHeight", (long) mediaFileUtils.getHeight());
                params.put("encodeVideoBitrate", (long) mediaFileUtils.getVideoBitrate());
                params.put("encodeVideoFps", (long) mediaFileUtils.getVideoFps());
                params.put("encodeVideoDuration", mediaFileUtils.getVideoDuration());

                params.put("encodeAudioDuration", mediaFileUtils.getAudioDuration());
                params.put("encodeAudioSamplerate", (long) mediaFileUtils.getAudioSamplerate());
                params.put("encodeAudioChannels", (long) mediaFileUtils.getAudioChannels());
                params.put("encodeAudioBitrate", (long) mediaFileUtils.getAudioBitrate());
                params.put("encodeFileSize", mediaFileUtils.getFileSize());
                if(srcVideoSize > 0){
                    // Percent of size saved, e.g. source 10,000,000 bytes and output 4,000,000
                    // bytes give (1 - 0.4) * 100 = 60; skipped when the source size is unknown to
                    // avoid dividing by 0.
                    params.put("compressRatio", (long)((1.0f- (mediaFileUtils.getFileSize()*1.0f) / srcVideoSize) * 100));
                }
            }

            params.put("processCost", passedTimeMs);

            LogInfoStatistics.OnEvent("TranscodeComplete", params);
        }
    }

    private void logStatisticsProcessTimeRecordEnd(){
        LogInfoStatistics.OnEvent("TranscodeComplete");
    }

    /**
     * Registers the statistics processor and starts the timer that measures the compose from
     * construction onward.
     */
    private void logstatisticsInit(){
        // 统计
        LogInfoStatistics.Init();
        LogInfoStatistics.RegisterLogInfoProcessor(new VideoComposerStatisticsImpl());
        LogInfoStatistics.OnEvent("transcodeId", this.hashCode());

        timeCostTool = new TimeCostTool(0, new TimeCostTool.TimeCostTrigger() {
            @Override
            public void onTimeCostTrigger(long chronoMs, long realTimeMs, long passedTimeMs, long realTriggerMs) {
                doLogstatisticsOutMediaInfo(chronoMs);
            }
        });

        timeCostTool.timeCostStart();
    }

    /**
     * The output path is stored before timeCostEnd so the trigger's doLogstatisticsOutMediaInfo
     * has a file to read.
     */
    private void logstatisticsOutputMediaInfo(String outPath){
        this.mOutPath = outPath;

        if(timeCostTool != null){
            timeCostTool.timeCostEnd();
        }
    }

    /**
     * Reports source, background audio and mix settings once setup succeeds, and stores the source
     * size for compressRatio.
     */
    private void logstatisticsSrcMediaInfo(String videoPath, String audioPath) {
        HashMap<String, Long> params = new HashMap<>();
        MediaFileUtils mediaFileUtils = new MediaFileUtils();
        if(mediaFileUtils.setDataSource(videoPath)) {
            params.put("srcVideoWidth", (long) mediaFileUtils.getWidth());
            params.put("srcVideoHeight", (long) mediaFileUtils.getHeight());
            params.put("srcVideoBitrate", (long) mediaFileUtils.getVideoBitrate());
            params.put("srcVideoFps", (long) mediaFileUtils.getVideoFps());
            params.put("srcVideoDuration", mediaFileUtils.getVideoDuration());

            params.put("srcAudioDuration", mediaFileUtils.getAudioDuration());
            params.put("srcAudioSamplerate", (long) mediaFileUtils.getAudioSamplerate());
            params.put("srcAudioChannels", (long) mediaFileUtils.getAudioChannels());
            params.put("srcAudioBitrate", (long) mediaFileUtils.getAudioBitrate());
            params.put("srcFileSize", mediaFileUtils.getFileSize());

            srcVideoSize = mediaFileUtils.getFileSize();
        }

        if(audioPath != null) {
            mediaFileUtils = new MediaFileUtils();
            if(mediaFileUtils.setDataSource(audioPath)){
                params.put("bgMusicDuration", mediaFileUtils.getAudioDuration());
                params.put("bgMusicSampleRate", (long) mediaFileUtils.getAudioSamplerate());
                params.put("bgMusicSampleChannels", (long) mediaFileUtils.getAudioChannels());
                params.put("bgMusicBitrate", (long) mediaFileUtils.getAudioBitrate());
            }
        }

        if(audioMixBean != null) {
            // Volumes are reported as whole percents, e.g. 0.8 becomes 80.
            params.put("inputVideoVolume", (long) (audioMixBean.audioMixParam.input_video_volume * 100));
            params.put("inputAudioVolume", (long) (audioMixBean.audioMixParam.input_audio_volume * 100));
            params.put("mixTime", audioMixBean.audioMixParam.mix_time);
        }

        if(timeCostTool != null) {
            // Time from logstatisticsInit to the end of setup.
            params.put("startCost", timeCostTool.getPassedTimeMs());
        }

        LogInfoStatistics.OnEvent("TranscodeStart", params);
    }
    private void logstatisticsUninit(){
        LogInfoStatistics.Uninit();
    }

    /**
     * Drives the compose on the current thread. In mix mode the end comes later through
     * onMixFinished; otherwise it ends here with the reader's start result.
     */
    private boolean process() {
        Logger.i(TAG, "process isAsync:" + isAsync);
        // Start of the write timing used in asyncProcessEnd.
        mStartTime = System.currentTimeMillis();

        if (isAsync) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (mCallback != null) {
                        mCallback.onComposeStart();
                    }
                }
            });
        } else {
            if (mCallback != null) {
                mCallback.onComposeStart();
            }
        }

        //启动渲染
        if (audioMixBean != null) {
            // The reader must be started before the master stream is added to the mixer.
            if (!fileRenderSource.start()) {
                Logger.w(TAG, "fileRenderSource.start failed !!");
                asyncProcessEnd(false);
                return false;
            }

            // 注意下面先start，再addInputStream
            if (mAudioMixer != null) {
                // Only the master stream is added here; the background stream is added later by
                // onAudioPts once its start point is reached.
                mAudioMixer.addInputStream(mVideoMixStream);
                mAudioMixer.startMixing();
            }

            // The end is not reported here; onMixFinished reports it after the mixer drains.
            fileRenderSource.syncEnd();
        } else {
            // The reader is run to its end and the result passed on, so a failed start is reported
            // as MOVIE_READER_START_FAILED.
            boolean succ = fileRenderSource.start();
            fileRenderSource.syncEnd();
            asyncProcessEnd(succ);
        }
        // True here whatever the outcome; the result reaches the client through onEnd.
        return true;
    }

    /**
     * Only sets the flag and forces the readers closed; the running compose then ends through
     * asyncProcessEnd, which deletes the output and reports onComposeCancel.
     */
    public void cancel(){
        needCancel = true;

        if(audioReaderSource != null){
            audioReaderSource.forceClose();
        }

        if(fileRenderSource != null){
            fileRenderSource.forceClose();
        }

        LogInfoStatistics.OnEvent("trans_cancel");
    }

    /**
     * The reader's duration is in microseconds; 0 when no reader was created.
     */
    public long getVideoDurationMs(){
        if(fileRenderSource != null){
            return fileRenderSource.getDurationUs() / 1000;
        }
        return  0;
    }

    /**
     * Progress arrives as a fraction and goes out as a whole percent, e.g. 0.425 becomes 42. It is
     * always posted to the main looper, even in sync mode.
     */
    @Override
    public void onProgress(final float progress) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) {
                    mCallback.onComposeProgress((int) (progress * 100));
                }
            }
        });
    }

    @Override
    public void onAudioPts(long videoAudioPts) {

        // Fires on the first source audio timestamp past the mix start, e.g. with startMixTimeUs
        // 3,000,000 a pts of 3,000,001 triggers it.
        if (videoAudioPts > startMixTimeUs && !mixAudio) {
            // Set before the null check so a missing background reader is not retried on every
            // timestamp.
            mixAudio = true;

            if (audioReaderSource == null) {
                return;
            }

            // 在新线程中解码背景音乐
            new Thread("aMixDecode") {
                // Decoding runs on its own thread so the source audio callback is not blocked; the
                // stream is added after start, following the same order as the master stream.
                @Override
                public void run() {
                    audioReaderSource.start();

                    mAudioMixer.addInputStream(mAudioMixStream);

                    audioReaderSource.syncEnd();
                }
            }.start();
        }
    }

    /**
     * Called by fileWriter when the mixed audio is done; ending only applies when mixing, since
     * the non-mix path ends in process.
     */
    @Override
    public void onMixFinished() {
        if (audioMixBean != null) {
           // The end runs on a new thread instead of the thread that reported the finish, since
           // asyncProcessEnd stops that writer.
           new Thread("aMixEnd") {
                @Override
                public void run() {
                    asyncProcessEnd(true);
                }
            }.start();
        }
    }

    /**
     * With nothing to decode, the reader is released and the input file is copied as the output.
     * Three posts run start, 100 percent progress, then the copy and onEnd, in that order on the
     * main thread.
     */
    public void startComposeAsync() { //异步
        if (!decodeVideo && !decodeAudio) {
            Logger.w(TAG, "startComposeAsync decodeVideo:" + decodeVideo + ", decodeAudio:" + decodeAudio);
            if (fileRenderSource != null) {
                fileRenderSource.release();
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (mCallback != null) {
                        mCallback.onComposeStart();
                    }
                }
            });
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (mCallback != null) {
                        mCallback.onComposeProgress(100);
                    }
                }
            });
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (mCallback != null) {

                        boolean isSuccessfully = false;
                        try {
                             isSuccessfully = FileUtils.copyFile(new File(composeBean.inputVideoPath)
                                    ,new File(composeBean.outputFilePath));
                        } catch (IOException e) {
                            e.printStackTrace();
                            Logger.e(TAG, "startComposeAsync copy file failed !! Exception:" + e.toString());
                        }
                        if(isSuccessfully) {
                            Logger.i(TAG, "startComposeAsync call onEnd: success");
                        }else {
                            Logger.e(TAG, "startComposeAsync copy file failed !");
                        }
                        // A failed or throwing copy is reported as COPY_FILE_FAILED.
                        mCallback.onEnd(isSuccessfully ? 0 : ErrorCode.COPY_FILE_FAILED.getCode());
                        logstatisticsUninit();
                    }
                }
            });
        } else {
            // isAsync must be set before process runs so its callbacks are posted to the main
            // looper.
            isAsync = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    process();
                }
            }).start();
        }
    }

    /**
     * Same as startComposeAsync but on the caller's thread; it blocks until the compose finishes,
     * or in mix mode until the reader ends.
     */
    public boolean startComposeSync() {//同步
        if (!decodeVideo && !decodeAudio) {
            if (fileRenderSource != null) {
                fileRenderSource.release();
            }
            if (mCallback != null) {
                mCallback.onComposeStart();
            }
            if (mCallback != null) {
                mCallback.onComposeProgress(100);
            }
            boolean isSuccessfully = false;
            try {
                isSuccessfully = FileUtils.copyFile(new File(composeBean.inputVideoPath)
                        , new File(composeBean.outputFilePath));
            } catch (IOException e) {
                e.printStackTrace();
                Logger.e(TAG, "startComposeAsync copy file failed !! Exception:" + e.toString());
            }
            if (mCallback != null) {
                if(isSuccessfully) {
                    Logger.i(TAG, "startComposeSync call onEnd: success");
                }else{
                    Logger.e(TAG, "startComposeSync copy file failed !");
                }
                mCallback.onEnd(isSuccessfully ? 0 : ErrorCode.COPY_FILE_FAILED.getCode());
                logstatisticsUninit();
            }
            // True even when the copy failed; the outcome is in the onEnd code.
            return true;
        } else {
            isAsync = false;
            return process();
        }
    }
}
