/*
 * Wraps one Android MediaCodec encoder or decoder behind IAVCodec and drives it in synchronous
 * buffer-index mode with two worker threads. A caller calls openCodec, then start, then sendData
 * for each frame, and ends with an end-of-stream frame or foreEndThread before closeCodec.
 * sendData copies each frame into a bounded queue. FeedThread takes frames from that queue and
 * copies them into codec input buffers. EatThread drains the output buffers, passing each to
 * processOutBuffer and each format change to processMediaFormatChange; both hooks only return 0
 * here, so a subclass can override them. Static helpers convert between the project's format and
 * buffer-info types and the platform ones, and look up the first AVC encoder.
 */
package com.vallenix.engine.record.codec;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.Surface;

import com.vallenix.engine.common.Logger;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

public class BaseAvCodec implements IAVCodec {
    private static final String TAG = "BaseAvCodec";
    /**
     * Timeout in microseconds, 10 ms, used by both dequeue calls, so each worker loop wakes at
     * least that often to recheck its flags.
     */
    final int TIMEOUT_USEC = 10000;
    /**
     * Holds the output surface passed to a decoder. For an encoder whose color-format is the
     * surface format, openCodec replaces it with the codec's input surface. A non-null value
     * changes how both threads behave.
     */
    protected Surface mSurface;
    protected MediaCodec mMediaCodec;
    /**
     * These arrays are fetched in start and indexed by the indices that the dequeue calls return.
     * The output array is refreshed when the codec reports that its output buffers changed.
     */
    protected ByteBuffer[] mInputBuffers;
    protected ByteBuffer[] mOutputBuffers;
    protected IMediaDataCallBack mMediaDataCallBack;

    /* video width and height alignment 16 , for differcet platform ,
    may get differcet result  */
    public static int[] VIDEO_ENCODE_SIZE;

    /**
     * Copies the four fields into a new platform BufferInfo, so the result shares no object with
     * the input.
     */
    public static MediaCodec.BufferInfo AVBufferInfoToBufferInfo(AVCodecBufferInfo bufferInfo){
        MediaCodec.BufferInfo mbufferInfo = new MediaCodec.BufferInfo();
        mbufferInfo.flags = bufferInfo.flags;
        mbufferInfo.presentationTimeUs = bufferInfo.presentationTimeUs;
        mbufferInfo.offset = bufferInfo.offset;
        mbufferInfo.size = bufferInfo.size;

        return mbufferInfo;
    }

    /**
     * Copies only the keys listed below; any other key, such as "key-gop", "profile" or "level",
     * is not carried over, and absent keys stay unset. Codec-specific data is passed through as
     * ByteBuffer objects under the same names "csd-0" and "csd-1" on both sides.
     */
    public static MediaFormat AVMediaFormatToMediaFormat(AVMediaFormat avMediaFormat){
        MediaFormat mediaFormat = new MediaFormat();

        if(avMediaFormat.containsKey("mime"))
            mediaFormat.setString(MediaFormat.KEY_MIME, avMediaFormat.getString("mime"));

        if(avMediaFormat.containsKey("bitrate"))
            mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, avMediaFormat.getInteger("bitrate"));

        if(avMediaFormat.containsKey("csd-0"))
            mediaFormat.setByteBuffer("csd-0", avMediaFormat.getByteBuffer("csd-0"));

        if(avMediaFormat.containsKey("csd-1"))
            mediaFormat.setByteBuffer("csd-1", avMediaFormat.getByteBuffer("csd-1"));

        if(avMediaFormat.containsKey("width"))
            mediaFormat.setInteger(MediaFormat.KEY_WIDTH, avMediaFormat.getInteger("width"));

        if(avMediaFormat.containsKey("height"))
            mediaFormat.setInteger(MediaFormat.KEY_HEIGHT, avMediaFormat.getInteger("height"));

        if(avMediaFormat.containsKey("color-format"))
            mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, avMediaFormat.getInteger("color-format"));

        if((avMediaFormat.containsKey("frame-rate")))
            mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, avMediaFormat.getInteger("frame-rate"));

        if(avMediaFormat.containsKey("i-frame-interval"))
            mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, avMediaFormat.getInteger("i-frame-interval"));

        if(avMediaFormat.containsKey("rotation-degrees"))
            mediaFormat.setInteger(MediaFormat.KEY_ROTATION, avMediaFormat.getInteger("rotation-degrees"));

        if(avMediaFormat.containsKey("sample-rate"))
            mediaFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, avMediaFormat.getInteger("sample-rate"));

        if(avMediaFormat.containsKey("channel-count"))
            mediaFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, avMediaFormat.getInteger("channel-count"));

        if(avMediaFormat.containsKey("aac-profile"))
            mediaFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, avMediaFormat.getInteger("aac-profile"));

        if(avMediaFormat.containsKey("max-input-size"))
            mediaFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, avMediaFormat.getInteger("max-input-size"));

        // is-adts is mapped only in this direction; the reverse converter does not copy it back.
        if(avMediaFormat.containsKey("is-adts"))
            mediaFormat.setInteger(MediaFormat.KEY_IS_ADTS, avMediaFormat.getInteger("is-adts"));

        return mediaFormat;
    }

    public static AVCodecBufferInfo BufferInfoToAVBufferInfo(MediaCodec.BufferInfo mediaBufferInfo){
        AVCodecBufferInfo bufferInfo = new AVCodecBufferInfo();
        bufferInfo.flags = mediaBufferInfo.flags;
        bufferInfo.offset = mediaBufferInfo.offset;
        bufferInfo.presentationTimeUs = mediaBufferInfo.presentationTimeUs;
        bufferInfo.size = mediaBufferInfo.size;
        return bufferInfo;
    }

    /**
     * Reverse of the converter above over a similar key list. Frame rate and i-frame interval get
     * special handling because a codec may store them as float rather than int.
     */
    public static AVMediaFormat MediaFormatToAVMediaFormat(MediaFormat mediaFormat){
        AVMediaFormat avMediaFormat = new AVMediaFormat();
        if(mediaFormat.containsKey(MediaFormat.KEY_MIME))
            avMediaFormat.setString("mime", mediaFormat.getString(MediaFormat.KEY_MIME));

        if(mediaFormat.containsKey(MediaFormat.KEY_BIT_RATE))
            avMediaFormat.setInteger("bitrate", mediaFormat.getInteger(MediaFormat.KEY_BIT_RATE));

        if(mediaFormat.containsKey("csd-0"))
            avMediaFormat.setByteBuffer("csd-0", mediaFormat.getByteBuffer("csd-0"));

        if(mediaFormat.containsKey("csd-1"))
            avMediaFormat.setByteBuffer("csd-1", mediaFormat.getByteBuffer("csd-1"));

        if(mediaFormat.containsKey(MediaFormat.KEY_WIDTH))
            avMediaFormat.setInteger("width", mediaFormat.getInteger(MediaFormat.KEY_WIDTH));

        if(mediaFormat.containsKey(MediaFormat.KEY_HEIGHT))
            avMediaFormat.setInteger("height", mediaFormat.getInteger(MediaFormat.KEY_HEIGHT));

        if(mediaFormat.containsKey(MediaFormat.KEY_COLOR_FORMAT))
            avMediaFormat.setInteger("color-format", mediaFormat.getInteger(MediaFormat.KEY_COLOR_FORMAT));

        // The integer read is tried first and the float read second, which truncates: 29.97
        // becomes 29. If both reads fail, the key stays unset, an error is logged and conversion
        // goes on.
        if (mediaFormat.containsKey(MediaFormat.KEY_FRAME_RATE))
            try {
                avMediaFormat.setInteger("frame-rate", mediaFormat.getInteger(MediaFormat.KEY_FRAME_RATE));
            }catch (Exception e){
                try {
                    avMediaFormat.setInteger("frame-rate", (int)mediaFormat.getFloat(MediaFormat.KEY_FRAME_RATE));
                }catch (Exception e2){
                    Logger.e(TAG, "set KEY_FRAME_RATE value failed !!" + e2.getMessage());
                }
            }

        if (mediaFormat.containsKey(MediaFormat.KEY_I_FRAME_INTERVAL))
            try {
                avMediaFormat.setInteger("i-frame-interval", mediaFormat.getInteger(MediaFormat.KEY_I_FRAME_INTERVAL));
            }catch (Exception e){
                try {
                    avMediaFormat.setInteger("i-frame-interval", (int)mediaFormat.getFloat(MediaFormat.KEY_I_FRAME_INTERVAL));
                }catch (Exception e2){
                    Logger.e(TAG, "set KEY_I_FRAME_INTERVAL value failed !!" + e2.getMessage());
                }
            }

        if(mediaFormat.containsKey(MediaFormat.KEY_ROTATION))
            avMediaFormat.setInteger("rotation-degrees", mediaFormat.getInteger(MediaFormat.KEY_ROTATION));

        if(mediaFormat.containsKey(MediaFormat.KEY_SAMPLE_RATE))
            avMediaFormat.setInteger("sample-rate", mediaFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE));

        if(mediaFormat.containsKey(MediaFormat.KEY_CHANNEL_COUNT))
            avMediaFormat.setInteger("channel-count", mediaFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT));

        if(mediaFormat.containsKey(MediaFormat.KEY_AAC_PROFILE))
            avMediaFormat.setInteger("aac-profile", mediaFormat.getInteger(MediaFormat.KEY_AAC_PROFILE));

        if(mediaFormat.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE))
            avMediaFormat.setInteger("max-input-size", mediaFormat.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));

        return avMediaFormat;
    }
    /**
     * Computes the AVC encoder's width and height alignment once and caches it in the static
     * field. If anything throws, for example when selectCodec finds no AVC encoder and returns
     * null, the defaults of 16 by 16 are kept.
     */
    public  static int[] getVideoEncodeAlignmentSize(){
        if (VIDEO_ENCODE_SIZE == null){
            int[] videoEncodeSize = new int[2];
            videoEncodeSize[0] = 16;
            videoEncodeSize[1] = 16;

            try {
                MediaCodecInfo mediaCodecInfo = selectCodec(MediaFormat.MIMETYPE_VIDEO_AVC);

                MediaCodecInfo.CodecCapabilities codecCapabilities = mediaCodecInfo.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_AVC);
                MediaCodecInfo.VideoCapabilities videoCapabilities = codecCapabilities.getVideoCapabilities();

                videoEncodeSize[0] = videoCapabilities.getWidthAlignment();
                videoEncodeSize[1] = videoCapabilities.getHeightAlignment();

                Logger.d(TAG, "alignmentWidth=" + videoEncodeSize[0] + ", alignmentHeigth=" + videoEncodeSize[1]);
            } catch (Exception e){
                e.printStackTrace();
            }

            // The result is stored even when the lookup failed, so later calls never retry and
            // keep returning 16, 16.
            VIDEO_ENCODE_SIZE = videoEncodeSize;
        }

        return   VIDEO_ENCODE_SIZE;
    }

    /**
     * Scans the codec list in index order, skips decoders, and returns the first encoder with a
     * supported type equal to mimeType ignoring case. Returns null if there is none.
     */
    public static MediaCodecInfo selectCodec(String mimeType){
        int numCodecs = MediaCodecList.getCodecCount();
        for(int i=0; i < numCodecs; ++ i){
            MediaCodecInfo mediaCodecInfo = MediaCodecList.getCodecInfoAt(i);
            if(!mediaCodecInfo.isEncoder())
                continue;

            String[] types = mediaCodecInfo.getSupportedTypes();
            for(int j=0; j < types.length; ++ j){
                if(types[j].equalsIgnoreCase(mimeType))
                    return  mediaCodecInfo;
            }
        }

        return null;
    }

    /**
     * Output-draining worker. codecName stays "default" until a format change carries a mime.
     * frameCount is reset at each sync request, but totalCountForLog is never reset and only feeds
     * the logs.
     */
    public class EatThread extends Thread {
        private String codecName = "default";
        int totalCountForLog = 0;
        public EatThread() {
            super("EatThread");
        }

        @Override
        public void run() {
            boolean needSetSyncFrame = false;
            final String model = Build.MODEL;
            final String manufacturer = Build.MANUFACTURER;
            Logger.d(TAG, "BaseAvCodec EatThread start " + mIsEncode);
            // The loop keeps going until both conditions hold: foreEndThread has cleared
            // mIsThreadRunning and mNotifyEatThreadStopFlag is set. The flag is set by FeedThread
            // after an end-of-stream frame, or by start for surface-input encoders, where
            // foreEndThread alone is enough.
            while (mIsThreadRunning || !mNotifyEatThreadStopFlag) {

                /* on these devices a sync frame is requested explicitly when the i-frame interval is 0;
                   otherwise one is requested every gop frames */
                if(mIsEncode){
                    // The device check runs again on every pass against a fixed list of
                    // manufacturer and model strings. Because && binds tighter than ||, the first
                    // test needs both manufacturer and model to match, while the other two need
                    // only one string each.
                    if( manufacturer.equals("OPPO") && model.equals("OPPO R7") || manufacturer.equals("Xiaomi") ||
                            model.equals("Coolpad 8675-HD")
                            ){
                        needSetSyncFrame = true;
                    }else
                        needSetSyncFrame = false;

                    // On matching devices with an interval of 0, a sync frame is requested on
                    // every loop pass. Otherwise one is requested once frameCount reaches gop:
                    // with gop 30, a request follows the 30th released output buffer and the count
                    // resets. With the default gop of 0x7FFFFFFF, this practically never fires.
                    if ((mIInterval == 0 && needSetSyncFrame)) {
                        Bundle firstFrameParams = new Bundle();
                        firstFrameParams.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
                        mMediaCodec.setParameters(firstFrameParams);
                        frameCount = 0;
                    }else if(frameCount == gop){
                        Bundle firstFrameParams = new Bundle();
                        firstFrameParams.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
                        mMediaCodec.setParameters(firstFrameParams);
                        frameCount = 0;
                    }
                }

                // Waits up to 10 ms. A negative result is a status code rather than a buffer
                // index.
                int bufferIndex = mMediaCodec.dequeueOutputBuffer(mBufferInfo, TIMEOUT_USEC);
                if (bufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    /*no output yet*/
                } else if (bufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    // Buffer indices refer to the new array after this change, so the old array
                    // must not be used.
                    mOutputBuffers = mMediaCodec.getOutputBuffers();
                } else if (bufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    MediaFormat newFormat = mMediaCodec.getOutputFormat();
                    // The rotation from openCodec overrides whatever the codec reports, so the
                    // hook always sees the configured rotation.
                    AVMediaFormat avMediaFormat = BaseAvCodec.MediaFormatToAVMediaFormat(newFormat);
                    avMediaFormat.setInteger("rotation-degrees",mRotate);
                    processMediaFormatChange(avMediaFormat);
                    if (newFormat.containsKey(MediaFormat.KEY_MIME)) {
                        codecName = newFormat.getString(MediaFormat.KEY_MIME);
                    }
                    Logger.i(TAG, "On codec format changed !! codecName=" + codecName);
                    Logger.d(TAG, "EatThread newFormat " + mIsEncode + " " + newFormat);
                } else if (bufferIndex < 0) {
                    /*just ignore*/
                } else {
                    ByteBuffer outputBuffer = null;
                    // A decoder rendering to a surface releases the buffer with render set to true
                    // right away. The release below is then skipped, so each index is released
                    // exactly once.
                    boolean replyFlag = !mIsEncode && mSurface != null;
                    if (replyFlag) {
                        mMediaCodec.releaseOutputBuffer(bufferIndex, true);
                    }
                    outputBuffer = mOutputBuffers[bufferIndex];
                    // Codec-config buffers from an encoder get size 0, so the size check below
                    // does not forward them as frames.
                    if (((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) && (mIsEncode)) {
                        mBufferInfo.size = 0;
                    }

                    // A buffer is forwarded if it has data, or if it carries end-of-stream even
                    // when empty, so the consumer always sees the end marker.
                    if (mBufferInfo.size != 0 || (mBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        AVCodecBufferInfo avCodecBufferInfo = BaseAvCodec.BufferInfoToAVBufferInfo(mBufferInfo);
                        processOutBuffer(outputBuffer, avCodecBufferInfo);
                    }

                    if(!replyFlag) {
                        mMediaCodec.releaseOutputBuffer(bufferIndex, false);
                    }
                    // Counts every released output buffer, including zeroed config buffers; this
                    // count is what the gop check above compares.
                    frameCount ++;
                    totalCountForLog ++;
                    // Returning here skips the synthetic end-of-stream call after the loop, so
                    // this path delivers end-of-stream once.
                    if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        Logger.i(TAG, "Codec=" + codecName + " processing  finished , processed frame count:" + frameCount
                                + " total log count:" + totalCountForLog + "  EatThread end return:" + mIsEncode);
                        return;
                    }
                }
            }
            // Reached only when the loop ends through the flags. A final end-of-stream callback is
            // sent with a null buffer, and its size, offset and time are left over from the last
            // dequeued info, so overrides must accept a null buffer.
            mBufferInfo.flags = MediaCodec.BUFFER_FLAG_END_OF_STREAM;
            AVCodecBufferInfo avCodecBufferInfo = BaseAvCodec.BufferInfoToAVBufferInfo(mBufferInfo);
            processOutBuffer(null, avCodecBufferInfo);
            Logger.i(TAG, "EatThread end , Codec=" + codecName + " processed frame count:" + frameCount
                    + " total log count:" + totalCountForLog + " mIsThreadRunning=" + mIsThreadRunning + " mNotifyEatThreadStopFlag="
                    + mNotifyEatThreadStopFlag + " mIsEncod=" + mIsEncode);
        }
    }

    /**
     * One queued input chunk: the copied bytes plus the platform buffer info. frameData is null
     * for an end-of-stream frame.
     */
    public static class BaseAVCodecFrame {
        MediaCodec.BufferInfo frameInfo;
        byte[] frameData;

        private BaseAVCodecFrame() {}
    }

    /**
     * Input-feeding worker. It stops after an end-of-stream frame or when process returns false.
     * Exceptions, including an interrupt while waiting on the queue, are printed and the loop goes
     * on to the next frame.
     */
    public class FeedThread extends Thread {
        public FeedThread() {
            super("FeedThread");
        }

        @Override
        public void run() {
            boolean analysisFinished = false;
            Logger.d(TAG, "BaseAvCodec FeedThread start " + mIsEncode);
            while (!analysisFinished) {
                try {
                    BaseAVCodecFrame frame = null;
                    frame = mFrameQueue.take();
                    if (frame == null) {
                        continue;
                    }

                    boolean isEOSFrame = false;
                    if ((frame.frameInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        isEOSFrame = true;
                    }

                    boolean bRet = process(frame.frameData, frame.frameInfo, isEOSFrame);
                    if (isEOSFrame || !bRet) {
                        if (isEOSFrame)
                            mNotifyEatThreadStopFlag = true;
                        break;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Logger.d(TAG, "BaseAvCodec FeedThread end " + mIsEncode);
        }

        /**
         * Retries dequeueInputBuffer with the 10 ms timeout until a buffer frees up, and returns
         * true once the chunk is queued. For a 4096-byte chunk: clear sets position 0, limit
         * becomes 4096, put copies the bytes, and the buffer is queued at offset 0 with size 4096.
         * An end-of-stream frame has null data, so it is queued empty with the flag set.
         */
        private boolean process(byte[] chunkData, MediaCodec.BufferInfo info, boolean isEOSFrame) {
            int inputBufferIndex = -1;
            int inputLength = chunkData == null ? 0 : chunkData.length;

            while (true) {
                inputBufferIndex = mMediaCodec.dequeueInputBuffer(TIMEOUT_USEC);
                if (inputBufferIndex < 0) {
                    // wait until an input buffer is available
                    continue;
                } else {
                    ByteBuffer inputBuffer = mInputBuffers[inputBufferIndex];
                    inputBuffer.clear();
                    if (inputLength > 0) {
                        // The limit is set before put. If the chunk is larger than the buffer's
                        // capacity, limit throws IllegalArgumentException; the exception reaches
                        // run's catch and that frame is dropped.
                        inputBuffer.limit(inputLength);
                        inputBuffer.put(chunkData);
                    }
                    // The offset is always 0 because sendData already copied the bytes starting at
                    // the sender's offset; only the timestamp comes from the sender's info.
                    mMediaCodec.queueInputBuffer(inputBufferIndex, 0, inputLength,
                            info.presentationTimeUs,
                            isEOSFrame ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                    return true;
                }
            }
        }
    }


    /**
     * One BufferInfo is reused for every output dequeue; after openCodec, only EatThread writes to
     * it.
     */
    private MediaCodec.BufferInfo mBufferInfo;
    private boolean mIsEncode = false;
    private Thread mFeedThread;
    private Thread mEatThread;

    /**
     * mIsThreadRunning is cleared by foreEndThread. mNotifyEatThreadStopFlag is set by FeedThread
     * on end-of-stream or by start for surface-input encoders. Both are read by EatThread's loop
     * condition.
     */
    private boolean mIsThreadRunning = true;
    private boolean mNotifyEatThreadStopFlag = false;

    /**
     * Created in openCodec with capacity 5 and fair ordering, so sendData blocks once five frames
     * are waiting.
     */
    private BlockingQueue<BaseAVCodecFrame> mFrameQueue;
    /**
     * The interval and gop are read in openCodec from "i-frame-interval" and "key-gop". frameCount
     * is the output-buffer counter that EatThread compares with gop.
     */
    private int mIInterval = 1;
    private int gop = 0x7FFFFFFF;
    private int frameCount = 0;

    /**
     * Taken from "rotation-degrees" in openCodec and written into every output format passed to
     * the hook.
     */
    private int mRotate = 0;

    /**
     * Reads the custom keys, creates the codec by type, converts the format, configures the codec
     * with fallbacks, and creates the queue and buffer info. Returns -1 only when creating the
     * codec throws IOException; other exceptions, such as a failing final configure, propagate to
     * the caller.
     */
    @Override
    public int openCodec(String mime, AVMediaFormat mediaFormat, Surface surface, boolean isEncode) {
        mSurface = surface;
        mIsEncode = isEncode;
        mIsThreadRunning = true;
        if(mediaFormat.containsKey("rotation-degrees")){
            mRotate = mediaFormat.getInteger("rotation-degrees");
        }
        if(mediaFormat.containsKey("i-frame-interval")){
            mIInterval = mediaFormat.getInteger("i-frame-interval");
        }
        if(mediaFormat.containsKey("key-gop")){
            gop = mediaFormat.getInteger("key-gop");
        }
        try {
            int nFlag = 0;
            if (mIsEncode) {
                mMediaCodec = MediaCodec.createEncoderByType(mime);
                nFlag = MediaCodec.CONFIGURE_FLAG_ENCODE;
            } else {
                mMediaCodec = MediaCodec.createDecoderByType(mime);
            }
            Logger.i(TAG, "current mediaCodec names:" + mMediaCodec.getCodecInfo().getName());
            MediaFormat format = AVMediaFormatToMediaFormat(mediaFormat);

            // For an AVC encoder, writes Main profile and the highest Main level listed into the
            // caller's AVMediaFormat. With Main entries at two levels, the higher level wins. It
            // also sets constant-quality bitrate mode on the converted format.
            if(isEncode && mime.equals(MediaFormat.MIMETYPE_VIDEO_AVC)){
                MediaCodecInfo mediaCodecInfo = selectCodec(mime);
                MediaCodecInfo.CodecCapabilities codecCapabilities = mediaCodecInfo.getCapabilitiesForType(mime);

                int maxsupportlevel = 0;
                for (int i = 0; i < codecCapabilities.profileLevels.length; i++) {
                    Logger.d(TAG, "profiles:" + codecCapabilities.profileLevels[i].profile);
                    Logger.d(TAG, "levels:" + codecCapabilities.profileLevels[i].level);
                    // only for main profile, keep the highest supported level
                    if(codecCapabilities.profileLevels[i].profile == MediaCodecInfo.CodecProfileLevel.AVCProfileMain) {
                        mediaFormat.setInteger("profile", codecCapabilities.profileLevels[i].profile);
                        if( codecCapabilities.profileLevels[i].level > maxsupportlevel) {
                            mediaFormat.setInteger("level", codecCapabilities.profileLevels[i].level);
                            maxsupportlevel = codecCapabilities.profileLevels[i].level;
                        }
                    }
                }
                format.setInteger(MediaFormat.KEY_BITRATE_MODE,MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CQ);
            }

            // If the first configure fails, an encoder with an interval of 0 retries with CBR,
            // then retries again with i-frame interval -1, which is also written back to the
            // caller's format. Every other case retries once with CBR.
            try {
                mMediaCodec.configure(format, mSurface, null, nFlag);
            } catch (Exception e){
                e.printStackTrace();
                if(mIInterval == 0 && mIsEncode) {
                    try {
                        format.setInteger(MediaFormat.KEY_BITRATE_MODE,MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR);

                        mMediaCodec.configure(format, mSurface, null, nFlag);
                    } catch (Exception E) {
                        E.printStackTrace();
                        mediaFormat.setInteger("i-frame-interval", -1);
                        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, -1);
                        mMediaCodec.configure(format, mSurface, null, nFlag);
                    }
                }else {
                    format.setInteger(MediaFormat.KEY_BITRATE_MODE,MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR);
                    mMediaCodec.configure(format, mSurface, null, nFlag);
                }
            }



            // createInputSurface must come after configure and before start. A surface-input
            // encoder then takes frames through this surface rather than sendData, and
            // getInputSurface returns it.
            if(mediaFormat.containsKey("color-format")){
                int colorFormat = mediaFormat.getInteger("color-format");
                if(colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface && mIsEncode){
                    mSurface = mMediaCodec.createInputSurface();
                }
            }

            // The queue and buffer info are created only when codec creation and configuration
            // succeed.
            mFrameQueue = new ArrayBlockingQueue<BaseAVCodecFrame>(5, true);
            mBufferInfo = new MediaCodec.BufferInfo();
        } catch (IOException e) {
            e.printStackTrace();
            Logger.e(TAG, "BaseAvCodec::openCodec create codec failed" + mIsEncode);
            return -1;
        }

        Logger.d(TAG, "BaseAvCodec::openCodec end" + mIsEncode);

        return 0;
    }

    @Override
    public int setCallBack(IMediaDataCallBack callBack) {
        mMediaDataCallBack = callBack;
        return 0;
    }

    /**
     * Copies info.size bytes starting at info.offset, which moves the frame's position: offset 8
     * and size 100 copy bytes 8 to 107 and leave the position at 108. Waits if the queue is full.
     * An end-of-stream frame carries no data. If the wait is interrupted, the frame is dropped and
     * 0 is still returned.
     */
    @Override
    public int sendData(ByteBuffer frame, AVCodecBufferInfo info) {
        byte[] ptrFrame = null;
        BaseAVCodecFrame avFrame = new BaseAVCodecFrame();
        if((info.flags&MediaCodec.BUFFER_FLAG_END_OF_STREAM) == 0 ) {
            ptrFrame = new byte[info.size];
            frame.position(info.offset);
            frame.get(ptrFrame);
        }
        MediaCodec.BufferInfo frameInfo = AVBufferInfoToBufferInfo(info);
        avFrame.frameInfo = frameInfo;
        avFrame.frameData = ptrFrame;

        try {
            mFrameQueue.put(avFrame);
        } catch (Exception e){
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * End of stream is signalled instead by sending a frame with the end-of-stream flag through
     * sendData.
     */
    @Override
    public int sendEndFlag(){
        return 0;
    }

    /**
     * Starts the codec. On failure it logs the codec diagnostics and returns -1 without starting
     * any thread. The buffer arrays are fetched only after a successful start. A surface-input
     * encoder gets no FeedThread and has the stop flag preset. EatThread is started before
     * FeedThread.
     */
    @Override
    public int start() {
        try{
            mMediaCodec.start();
        }catch(Exception e){
            if(e instanceof MediaCodec.CodecException){
                MediaCodec.CodecException codecException = (MediaCodec.CodecException) e;
                Logger.e(TAG, "Catch CodecException:"+ codecException.getDiagnosticInfo() + " isRecoverable"+
                        codecException.isRecoverable() + " errorCode:" + codecException.getErrorCode());
            }else
                Logger.e(TAG, "Catch Excetion:" + e.toString());

            return -1;
        }

        mInputBuffers = mMediaCodec.getInputBuffers();
        mOutputBuffers = mMediaCodec.getOutputBuffers();

        if (mSurface != null && mIsEncode) {
            mNotifyEatThreadStopFlag = true;
        } else
            mFeedThread = new FeedThread();

        mEatThread = new EatThread();
        mEatThread.start();

        if (mFeedThread != null)
            mFeedThread.start();

        Logger.d(TAG, "BaseAvCodec::start end" + mIsEncode);
        return 0;
    }

    /**
     * Only clears the running flag. EatThread stops once the stop flag is also set; FeedThread is
     * not affected.
     */
    @Override
    public int foreEndThread(){
        mIsThreadRunning = false;
        return 0;
    }

    /**
     * Joins FeedThread and then EatThread before stopping the codec, so neither thread touches it
     * after release. This blocks until FeedThread has had an end-of-stream frame and EatThread has
     * ended. An interrupt skips any remaining join, but the codec is still stopped and released.
     * Nulling the field makes a second call skip the release.
     */
    @Override
    public int closeCodec(){
        Logger.d(TAG, "BaseAvCodec::closeCodec start " + mIsEncode);
        try {
            if(mFeedThread != null)
                mFeedThread.join();

            if(mEatThread != null)
                mEatThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        if (mMediaCodec != null) {
            mMediaCodec.stop();
            mMediaCodec.release();
            mMediaCodec = null;
        }

        Logger.d(TAG, "BaseAvCodec::closeCodec end" + mIsEncode);

        return 0;
    }


    /**
     * Returns the decoder's output surface, the encoder input surface created in openCodec, or
     * null.
     */
    @Override
    public Surface getInputSurface(){
        return mSurface;
    }

    /**
     * Called on EatThread with each forwarded output buffer, or with null for the final
     * end-of-stream. When EatThread releases the buffer afterwards, it does so right after this
     * returns, so its contents must be used or copied first. The return value is ignored.
     */
    public int  processOutBuffer(ByteBuffer buffer, AVCodecBufferInfo info){
        return 0;
    }

    /**
     * Called on EatThread with the converted output format, with rotation already set. The return
     * value is ignored.
     */
    public int processMediaFormatChange(AVMediaFormat mediaFormat){
        return 0;
    }

}
