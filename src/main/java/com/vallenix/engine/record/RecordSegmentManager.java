/*
 * Keeps an ordered list of recorded segment files and combines them into one output file at the
 * save path. startSegment creates a segment with a path named by the current time under the root
 * path, setPlayerLastStartMs may fill in its player start, and stopSegment records its duration
 * and running end time, appends it, and checks the file for audio and video tracks.
 * mergeAllSegment moves a single segment to the save path on the calling thread, or starts a
 * thread that replays every segment through a FileRenderSource into one MovieWriter, with this
 * manager as both its video and audio target. While replaying, mLastSegmentVideoPts shifts each
 * segment's timestamps past the previous one, and the callback reports start, success or an
 * ErrorCode code.
 */
package com.vallenix.engine.record;

import com.vallenix.engine.common.Logger;
import com.vallenix.engine.common.util.FileUtils;
import com.vallenix.engine.common.util.LogInfoStatistics;
import com.vallenix.engine.common.util.MediaFileUtils;
import com.vallenix.engine.common.util.TimeCostTool;
import com.vallenix.engine.record.audio.AudioFrame;
import com.vallenix.engine.record.audio.IAudioTarget;
import com.vallenix.engine.record.codec.AVCodecBufferInfo;
import com.vallenix.engine.record.codec.AVMediaFormat;
import com.vallenix.engine.record.codec.IMediaDataCallBack;
import com.vallenix.engine.render.base.Frame;
import com.vallenix.engine.render.base.IRenderTarget;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.webrtc.ContextUtils;

/**
 * 录制分段管理器
 */
public class RecordSegmentManager implements IRenderTarget, IAudioTarget, IMediaDataCallBack {

    private static final String TAG = "RecordSegmentManager";
    /**
     * Set by startSegment, completed by stopSegment; it is only added to mRecordList in
     * stopSegment, so a started but unstopped segment is never merged or deleted by this class.
     */
    public RecordSegmentBean mCurRecord;
    /**
     * Oldest segment first, so the last element is always the most recent segment, which
     * getLastEndTimeMs, getPlayerLastStartMs and deleteLastSegment rely on.
     */
    private List<RecordSegmentBean> mRecordList = new ArrayList();
    private MovieWriter mMovieWriter;
    private IMergeSegmentCallback mMergeCallback;
    private String mRootPath;
    private String mSavePath;
    private TimeCostTool mTimeCostTool;
    /**
     * Presentation time in microseconds of the last packet written through onMediaData during a
     * merge.
     */
    private long mLastVideoPts = 0L;
    /**
     * Offset in microseconds added to every packet of the segment being replayed, so it follows
     * the previous segment in the merged file.
     */
    private long mLastSegmentVideoPts = 0L;

    public RecordSegmentManager(String rootPath, String savePath, IMergeSegmentCallback callback) {
        this.mMergeCallback = callback;
        this.mRootPath = rootPath;
        this.mSavePath = savePath;
        // The trigger reads the segment count when it fires, not when the manager is built.
        this.mTimeCostTool = new TimeCostTool(0, new TimeCostTool.TimeCostTrigger() {
            public void onTimeCostTrigger(long videoMergeCost, long firstCost, long secondCost, long thirdCost) {
                HashMap extraInfo = new HashMap();
                extraInfo.put("segmentCount", (long)RecordSegmentManager.this.mRecordList.size());
                extraInfo.put("videoMergeCost", videoMergeCost);
                LogInfoStatistics.OnEvent("rec_seg_info", extraInfo);
            }
        });
    }

    /**
     * 合并视频文件，MediaMuxer合成
     */
    private boolean doMergeFiles() {
        // These totals are only used for the log line at the end.
        long totalCount = (long)this.mRecordList.size();
        long totalFrameCnt = 0L;
        long totalDurationMs = 0;

        for(RecordSegmentBean bean: this.mRecordList) {
            totalFrameCnt += bean.videoFrameCount;
            totalDurationMs += bean.durationMs;
        }

        boolean res = false;
        // Resetting the writer and both offsets lets a later merge start from a fresh file at time
        // zero.
        this.mMovieWriter = null;
        this.mLastVideoPts = 0L;
        this.mLastSegmentVideoPts = 0L;

        try {
            for(RecordSegmentBean bean: this.mRecordList) {
                // Each segment is read over its whole range, from 0 to Long.MAX_VALUE.
                FileRenderSource source = new FileRenderSource(ContextUtils.getApplicationContext(), bean.segmentPath, 0L, 9223372036854775807L);
                // The writer takes its audio and video formats from the first segment only; later
                // segments are written with those formats.
                if (this.mMovieWriter == null) {
                    this.mMovieWriter = new MovieWriter();
                    this.mMovieWriter.setAudioFormat(source.getAudioFormat(), false);
                    this.mMovieWriter.setVideoFormat(source.getVideoFormat(), false);
                    this.mMovieWriter.useFrameOriginTime(true);
                    this.mMovieWriter.setEncodeVideoBlock(true);
                    this.mMovieWriter.startRecord(FFMediaMuxer.createMediaMuxer(this.mSavePath));
                }

                source.addTarget(this);
                source.setAudioTarget(this);
                source.start();
                source.syncEnd();
                source.release();
                // The next offset is taken after the segment has been fully played, from the last
                // timestamp written; e.g. if the last packet was at 2,000,000 µs, the next segment
                // starts at 2,033,333 µs.
                this.mLastSegmentVideoPts = this.mLastVideoPts + 33333L;
            }

            // Segment files are deleted only after the writer stops; any exception skips this,
            // leaves the files on disk and returns false.
            this.mMovieWriter.stopRecord();
            this.mergeTimeRecordEnd();
            this.deleteAllSegment();
            res = true;
        } catch (Exception e) {
            Logger.e(TAG, "Merging Exception:" + e.toString());
            e.printStackTrace();
        }

        Logger.i(TAG, "Merging " + (res ? "success" : "failed") + "! TotalVideoFrameCnt:" + totalFrameCnt + ", TotalVideoDurationMs:" + totalDurationMs + ", TotalSegments:" + totalCount);
        return res;
    }


    /**
     * 埋点信息（合并时长）
     */
    private void mergeTimeRecordStart() {
        if (this.mTimeCostTool != null) {
            this.mTimeCostTool.timeCostStart();
        }
    }


    private void mergeTimeRecordEnd() {
        if (this.mTimeCostTool != null) {
            this.mTimeCostTool.timeCostEnd();
        }
    }

    /**
     * 删除所有录制的分段
     */
    public void deleteAllSegment() {
        Logger.i(TAG, "Delete all segments, TotalSegments:" + this.mRecordList.size());
        List<RecordSegmentBean> mTempList = this.mRecordList;

        // The result of File.delete is ignored, and the list is cleared even if a file could not
        // be deleted.
        for(RecordSegmentBean bean: mTempList) {
            File local = new File(bean.segmentPath);
            local.delete();
        }

        this.mRecordList.clear();
    }

    /**
     * 删除最新录制的分段
     */
    public void deleteLastSegment() {
        if (this.mRecordList.isEmpty()) {
            return;
        }

        // Removing the newest entry also rolls back getLastEndTimeMs to the end of the segment
        // before it.
        RecordSegmentBean segmentBean = this.mRecordList.remove(this.mRecordList.size() - 1);
        File local = new File(segmentBean.segmentPath);
        local.delete();
        Logger.i(TAG, "Delete last segment:" + segmentBean.getFileName() + ", videoFrameCnt:" + segmentBean.videoFrameCount + ", videoDurationMs:" + segmentBean.durationMs + ", TotalSegments:" + this.mRecordList.size());
    }

    /**
     * With the callback cleared, a merge thread still running finishes its work but reports
     * nothing.
     */
    public void destroy() {
        if (this.mMergeCallback != null) {
            this.mMergeCallback = null;
        }

    }

    public long getLastEndTimeMs() {
        // Returns 0 for an empty list, so the first segment's end time equals its own duration.
        return this.mRecordList.isEmpty() ? 0L : this.mRecordList.get(this.mRecordList.size() - 1).endTimestampMs;
    }

    public long getPlayerLastStartMs() {
        return this.mRecordList.isEmpty() ? 0L : this.mRecordList.get(this.mRecordList.size() - 1).playerStartMs;
    }

    /**
     * An empty list does nothing and fires no callback. With one segment, success or
     * COPY_FILE_ERROR is reported synchronously. With several, the result arrives on the merge
     * thread.
     */
    public void mergeAllSegment() {
        if (!this.mRecordList.isEmpty()) {
            this.mergeTimeRecordStart();
            this.mMergeCallback.onMergeStart();
            if (this.mRecordList.size() == 1) {
                boolean res = false;
                try {
                    // An IOException is logged and treated like a failed move, giving
                    // COPY_FILE_ERROR.
                    res = FileUtils.moveFile(new File(this.mRecordList.get(0).segmentPath), new File(this.mSavePath));
                } catch (IOException e) {
                    e.printStackTrace();
                    Logger.e(TAG, "Merging failedException:" + e.toString());
                }

                if (res) {
                    this.mMergeCallback.onMergeSuccess();
                } else {
                    this.mMergeCallback.onMergeError(ErrorCode.COPY_FILE_ERROR.getCode());
                }

                // The list is not cleared on this path, so the first entry can still be read for
                // logging.
                Logger.i(TAG, "Merging " + (res ? "success" : "failed") + "! TotalVideoFrameCnt:" + this.mRecordList.get(0).videoFrameCount + ", TotalVideoDurationMs: " + this.mRecordList.get(0).durationMs + ", TotalSegments:1");
                this.mergeTimeRecordEnd();
            } else {
                Thread mergeThread = new Thread(new Runnable() {
                    public void run() {
                        boolean merged = RecordSegmentManager.this.doMergeFiles();
                        // The callback is read once after the merge, so a destroy call during the
                        // merge makes the thread return silently.
                        IMergeSegmentCallback callback = RecordSegmentManager.this.mMergeCallback;
                        if (callback == null) {
                            return;
                        }
                        if (merged) {
                            callback.onMergeSuccess();
                        } else {
                            callback.onMergeError(ErrorCode.MERGE_EXCEPTION.getCode());
                        }

                    }
                }, "mergThr");
                mergeThread.start();
            }
        }
    }

    /**
     * Empty frames and end-of-stream frames are not forwarded to the writer; only frames carrying
     * data get the segment offset.
     */
    public void newAudioDataReady(AudioFrame frame) {
        AVCodecBufferInfo info = frame.info;
        if (info.size != 0) {
            if (frame.isEof) {
                return;
            }

            // 计算当前音频帧累计时间戳
            info.presentationTimeUs += this.mLastSegmentVideoPts;
            info.decodeTimeUs += this.mLastSegmentVideoPts;
            this.mMovieWriter.newAudioDataReady(frame);
        }
    }

    public void newFrameReady(Frame frame, int textureIndex) {
    }

    public void onMediaFormatChange(AVMediaFormat openGLFormat, int trackType) {
    }

    public int nextAvailableFrameIndex() {
        return 0;
    }

    /**
     * Receives each packet of the segment being replayed, shifts its timestamps by the segment
     * offset and writes it through the shared MovieWriter.
     */
    public int onMediaData(ByteBuffer data, AVCodecBufferInfo info, boolean encoded, int trackType) {
        if (info.size == 0) {
            return 0;
        } else {
            // 带结束标志的帧只保留结束标志，时间戳累加到前面分段之后
            if ((info.flags & 4) != 0) {
                info.flags &= 4;
            }
            info.presentationTimeUs += this.mLastSegmentVideoPts;
            info.decodeTimeUs += this.mLastSegmentVideoPts;
            this.mMovieWriter.onMediaData(data, info, encoded, trackType);
            // This is updated for every packet passed here, whatever its trackType; audio frames
            // arriving through newAudioDataReady do not change it.
            this.mLastVideoPts = info.presentationTimeUs;
            return 0;
        }
    }

    public void setPlayerLastStartMs(long playerLastStartMs) {
        // Does nothing when no segment has been started yet.
        if (this.mCurRecord != null) {
            this.mCurRecord.playerStartMs = playerLastStartMs;
        }
    }

    /**
     * 开始一段新的分段录制，返回分段文件路径
     */
    public String startSegment() {
        this.mCurRecord = new RecordSegmentBean();
        // The file is named after the current time in milliseconds, e.g. root path plus
        // "/1700000000000.mp4".
        this.mCurRecord.segmentPath = this.mRootPath + "/" + System.currentTimeMillis() + ".mp4";
        return this.mCurRecord.segmentPath;
    }

    /**
     * Requires a prior startSegment. End times accumulate: segments of 3000 ms and then 2000 ms
     * end at 3000 and 5000 ms.
     */
    public void stopSegment(long durationMs, long videoFrameCnt) {
        this.mCurRecord.durationMs = durationMs;
        this.mCurRecord.endTimestampMs = this.getLastEndTimeMs() + durationMs;
        this.mCurRecord.videoFrameCount = videoFrameCnt;
        // The segment is added before its tracks are checked, so it stays in the list even when an
        // error code is reported below.
        this.mRecordList.add(this.mCurRecord);
        MediaFileUtils fileUtils = new MediaFileUtils();
        if (fileUtils.setDataSource(this.mCurRecord.segmentPath)) {
            // Track problems are reported through the merge error callback although no merge is
            // running; only one code is sent, the missing-both case taking precedence.
            if (fileUtils.getVideoDuration() <= 0L && fileUtils.getAudioDuration() <= 0L) {
                this.mMergeCallback.onMergeError(ErrorCode.HAS_NO_MEDIA_TRACK.getCode());
            } else if (fileUtils.getVideoDuration() <= 0L) {
                this.mMergeCallback.onMergeError(ErrorCode.HAS_NO_VIDEO.getCode());
            } else if (fileUtils.getAudioDuration() <= 0L) {
                this.mMergeCallback.onMergeError(ErrorCode.HAS_NO_AUDIO.getCode());
            }
        }

        Logger.i(TAG, "Add one segment:" + this.mCurRecord.getFileName() + ", videoFrameCnt:" + videoFrameCnt + ", videoDurationMs:" + durationMs + ", TotalSegments:" + this.mRecordList.size());
    }

    public int getSegmentSize() {
        return this.mRecordList.size();
    }

    /**
     * 录制一段的信息类
     */
    public static class RecordSegmentBean {
        public long videoFrameCount;
        public long durationMs;
        public long endTimestampMs;
        public String segmentPath;
        public long playerStartMs;

        public RecordSegmentBean() {
        }

        public String getFileName() {
            // Returns the text after the last '/'; with no '/', lastIndexOf gives -1, so the index
            // is 0 and the whole path is returned. A null path gives an empty string.
            return this.segmentPath != null ? this.segmentPath.substring(Math.max(this.segmentPath.lastIndexOf('/') + 1, 0)) : "";
        }
    }

    public interface IMergeSegmentCallback {
        void onMergeStart();

        void onMergeError(int errorCode);

        void onMergeSuccess();
    }

    /**
     * These codes are passed to IMergeSegmentCallback.onMergeError.
     */
    public enum ErrorCode {
        MERGE_EXCEPTION(701),
        COPY_FILE_ERROR(703),
        HAS_NO_AUDIO(704),
        HAS_NO_VIDEO(705),
        HAS_NO_MEDIA_TRACK(706);

        private int code;

        ErrorCode(int errorCode) {
            this.code = errorCode;
        }

        public int getCode() {
            return this.code;
        }
    }
}
