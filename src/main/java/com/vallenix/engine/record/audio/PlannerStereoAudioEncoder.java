/*
 * Merges two mono PCM streams into stereo AAC. Speaker frames become the left channel and recorded
 * frames the right. Each input frame is copied into a pooled buffer, queued per channel, and a
 * task posted to a background HandlerThread pairs one left with one right frame, interleaves them
 * and sends the result to a hardware encoder. The encoder's output comes back through onMediaData,
 * which puts a 7-byte ADTS header on each frame and hands it to the listener and a dump file.
 * start() must succeed before any input is accepted, and an end-of-stream flag from the encoder
 * closes the file and reports its path.
 */
package com.vallenix.engine.record.audio;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.HandlerThread;

import com.vallenix.engine.common.Logger;
import com.vallenix.engine.record.codec.AVCodecBufferInfo;
import com.vallenix.engine.record.codec.AVMediaFormat;
import com.vallenix.engine.record.codec.HWAudioEncode;
import com.vallenix.engine.record.codec.IAVCodec;
import com.vallenix.engine.record.codec.IMediaDataCallBack;
import com.vallenix.engine.sdk.impl.audiotool.AudioCommonParam;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingQueue;

public class PlannerStereoAudioEncoder implements IAudioAecProcessor, IMediaDataCallBack {

    public interface EncoderDataDumpListener {
        void onAudioEncoderDataDumpCompleted(String audioFilePath);

        void onStereoEncoderAACData(byte[] data);
    }

    private static final String TAG = "PlannerStereoAudioEncoder";
    /**
     * Number of buffers preallocated in the pool, each sized to the length of the first input
     * frame.
     */
    private int mMaxCacheSize = 128;
    private LinkedBlockingQueue<byte[]> mBufferCache;
    private LinkedBlockingQueue<byte[]> mLeftChannelEncodeQueue;
    private LinkedBlockingQueue<byte[]> mRightChannelEncodeQueue;
    /**
     * Reused interleaved buffer, sized once to twice the first left frame's length.
     */
    private byte[] mStereoPcmData;
    private boolean mCacheQueueIsInited = false;
    private AudioFileWriter mDumpFile = null;

    private boolean isRecording = false;
    private int errorCode = 0;
    /**
     * Cleared by destroy() during recording so that end of stream reports nothing.
     */
    private boolean needCallFinishedCallback = true;

    private IAVCodec mAudioEncoder;
    AudioCommonParam mAudioCommonParam;
    private AVMediaFormat mAudioFormat;
    /**
     * Encoder bitrate in bits per second.
     */
    private int audioEncodeBitrate = 256000;

	private String mRootPath;
    private EncoderDataDumpListener mDumpListener;
    // each encoded AAC frame with an ADTS header in front of it
    private byte[] mAACTmpData;

    private Handler mBgHandler;
    private HandlerThread mHandlerThread = new HandlerThread("stereoAEnc");

    public PlannerStereoAudioEncoder(AudioCommonParam ac, String rootPath, EncoderDataDumpListener listener) {
        mHandlerThread.start();
        mBgHandler = new Handler(mHandlerThread.getLooper());
        mAudioCommonParam = ac;
        mDumpListener = listener;
        mRootPath = rootPath;
        mBufferCache = new LinkedBlockingQueue<>();
        mLeftChannelEncodeQueue = new LinkedBlockingQueue<>();
        mRightChannelEncodeQueue = new LinkedBlockingQueue<>();
        mAudioFormat = new AVMediaFormat();
        mAudioFormat.setInteger("sample-rate", ac.getSampleRate());
        mAudioFormat.setInteger("channel-count", 2);
        mAudioFormat.setInteger("bitrate", audioEncodeBitrate);
    }

    /**
     * Builds the 7-byte ADTS header: sync word 0xFFF, MPEG-4 with no CRC (0xF1), profile bits 01,
     * sampling index, channel configuration, then a 13-bit frame length that includes the header,
     * buffer fullness 0x7FF and one raw block. For 2 channels at 44100 Hz (index 4), byte 2 is
     * 0x40+0x10=0x50. For packetLen 100, byte 3 is 0x80, byte 4 is 100>>3=12 and byte 5 is
     * (4<<5)+0x1F=0x9F.
     */
    private void addADTStoPacket(byte[] packet, int packetLen, int sampleRate, int channelCount) {
        int freqIdx = sampleRateToIndex(sampleRate);
        // fill in ADTS data
        packet[0] = (byte) 0xFF;
        packet[1] = (byte) 0xF1;
        packet[2] = (byte) (((0x01) << 6) + (freqIdx << 2) + (channelCount >> 2));
        packet[3] = (byte) (((channelCount & 3) << 6) + (packetLen >> 11));
        packet[4] = (byte) ((packetLen & 0x7FF) >> 3);
        // packetLen & 0x7FF：取packetLen的低11位
        packet[5] = (byte) (((packetLen & 7) << 5) + 0x1F);
        packet[6] = (byte) 0xFC;
    }

    /**
     * Input is dropped while not recording. Every accepted frame posts one task, so N left and N
     * right frames post 2N tasks, and N of them find both queues non-empty.
     */
    private void copyDataAndSendToEncoderQueue(final byte[] data, boolean isLeftChannelPcmData) {
        if (!isRecording || (data == null || data.length == 0)) {
            return;
        }

        // The pool is sized lazily from the first frame's length, so later frames are expected to
        // be the same length.
        if (!mCacheQueueIsInited) {
            initCache(data.length);
        }

        byte[] temp = mBufferCache.poll();
        if (temp == null) {
            temp = new byte[data.length];
        }
        System.arraycopy(data, 0, temp, 0, data.length);
        if (isLeftChannelPcmData) {
            mLeftChannelEncodeQueue.offer(temp);
        } else {
            mRightChannelEncodeQueue.offer(temp);
        }
        // All encoding runs on the one background thread, so mStereoPcmData is only touched
        // there. The encoder can still be nulled by stop() on another thread.
        mBgHandler.post(new Runnable() {
            @Override
            public void run() {
                processOneFrameAudio();
            }
        });
    }

    /**
     * Checked again under the lock, because both input callbacks can reach this before the flag is
     * set.
     */
    private synchronized void initCache(int length) {
        if (!mCacheQueueIsInited) {
            Logger.i(TAG, "PlannerAudioEncoder initCache maxCacheSize:" + mMaxCacheSize);
            for (int i = 0; i < mMaxCacheSize; i++) {
                mBufferCache.offer(new byte[length]);
            }
            mCacheQueueIsInited = true;
        }
    }

    /**
     * Copies two bytes from left, then two from right, for each sample. Left bytes L0 L1 and right
     * bytes R0 R1 become L0 L1 R0 R1, so 1024-byte mono frames give a 2048-byte stereo frame. The
     * right frame must be at least as long as the left.
     */
    private byte[] makeStereoData(byte[] leftPcmData, byte[] rightPcmData) {
        if (mStereoPcmData == null) {
            mStereoPcmData = new byte[leftPcmData.length * 2];
        }

        for (int i = 0, j = 0; i < leftPcmData.length; i += 2) {
            mStereoPcmData[j] = leftPcmData[i];
            mStereoPcmData[j + 1] = leftPcmData[i + 1];
            mStereoPcmData[j + 2] = rightPcmData[i];
            mStereoPcmData[j + 3] = rightPcmData[i + 1];
            j += 4;
        }
        return mStereoPcmData;
    }

    private void processOneFrameAudio() {
        // Returns when either channel is still waiting for its partner; a later posted task will
        // form the pair.
        if (mLeftChannelEncodeQueue.size() <= 0 || mRightChannelEncodeQueue.size() <= 0) {
            return;
        }
        byte[] leftData = mLeftChannelEncodeQueue.poll();
        byte[] rightData = mRightChannelEncodeQueue.poll();

        mStereoPcmData = makeStereoData(leftData, rightData);
        ByteBuffer mInputByteBuffer = ByteBuffer.wrap(mStereoPcmData);
        AVCodecBufferInfo info = new AVCodecBufferInfo();
        info.offset = 0;
        // The timestamp is wall-clock time converted from milliseconds to microseconds.
        info.presentationTimeUs = System.currentTimeMillis() * 1000;
        info.size = mStereoPcmData.length;
        // Reads the field once, because stop() on another thread can set it to null between the
        // check and the call.
        IAVCodec encoder = mAudioEncoder;
        if (encoder != null) {
            encoder.sendData(mInputByteBuffer, info);
        }
        // The mono buffers go back to the pool; the encoder was given the interleaved buffer, not
        // these.
        mBufferCache.offer(leftData);
        mBufferCache.offer(rightData);
    }

    /**
     * Returns the position in the ADTS sampling-frequency table, so 48000 gives 3. A rate not in
     * the table falls back to index 0.
     */
    private int sampleRateToIndex(int sampleRate) {
        int[] asiSampleRates = new int[] {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025,
                            8000, 7350};
        int index = 0;
        for (int i = 0; i < asiSampleRates.length; ++i) {
            if (sampleRate == asiSampleRates[i]) {
                index = i;
                break;
            }
        }
        return index;
    }

    @Override
    public void onMediaFormatChange(AVMediaFormat fmt, int extraId) {

    }

    /**
     * stop the encoder and drop the listener.
     */
    @Override
    public void destroy() {
        // Clearing the flag only while recording means the end-of-stream callback is skipped, and
        // the listener is nulled after stop().
        Logger.i(TAG, "Audio call stereo aac encoder  destroy function!");
        if (isRecording) {
            needCallFinishedCallback = false;// no completion callback at end of stream
        }
        stop();
        mDumpListener = null;
    }

    @Override
    public int onMediaData(ByteBuffer encodedData, AVCodecBufferInfo bufferInfo, boolean eos, int extraId) {
        // Output with no payload skips framing but still reaches the end-of-stream check.
        if (bufferInfo.size > 0) {
            int addlen = 7;// add 7 byte adt_header before each aac frame
            // A 371-byte AAC frame gives a 378-byte array, and 378 is the frame length written
            // into the header.
            int len = bufferInfo.size + addlen;
            // The array is reused when consecutive frames have the same length, so the listener
            // gets a buffer that a later frame may overwrite.
            if (mAACTmpData == null || mAACTmpData.length != len) {
                mAACTmpData = new byte[len];
            }
            addADTStoPacket(mAACTmpData, len, mAudioCommonParam.getSampleRate(), 2);
            // Reads the payload from the buffer's offset into the array just after the header.
            encodedData.position(bufferInfo.offset);
            encodedData.get(mAACTmpData, addlen, bufferInfo.size);

            if (mDumpListener != null) {
                mDumpListener.onStereoEncoderAACData(mAACTmpData);
            }

            if (mDumpFile != null) {
                try {
                    mDumpFile.writeAudioFrame(mAACTmpData);
                } catch (IOException e) {
                    Logger.e(TAG, "write data failed:" + e.toString());
                    e.printStackTrace();
                }
            }

        }
        // End of stream closes the dump file and reports its path, or null when no file was
        // opened.
        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
            Logger.i(TAG, "Audio stereo aac stream got BUFFER_FLAG_END_OF_STREAM flag !");
            String path = null;
            if (mDumpFile != null) {
                path = mDumpFile.getAudioFilePath();
                mDumpFile.stopAudioStream();
            }
            if (mDumpListener != null && needCallFinishedCallback) {
                mDumpListener.onAudioEncoderDataDumpCompleted(path);
            }
        }
        return 0;
    }

    @Override
    public void start() {
        // Calling this again while recording does nothing. The encoder is created only when none
        // exists.
        Logger.i(TAG, "Audio Start stereo aac encoder !");
        if (isRecording) {
            return;
        }

        if (mAudioEncoder == null) {
            mAudioEncoder = new HWAudioEncode();
            mAudioEncoder.setCallBack(this);
            mAudioFormat.setString("mime", "audio/mp4a-latm");
            try {
                errorCode = mAudioEncoder.openCodec("audio/mp4a-latm", mAudioFormat, null, true);
                // On open or start failure errorCode stays negative, the encoder is dropped and
                // isRecording stays false, so input is still ignored.
                if (errorCode < 0) {
                    Logger.e(TAG, "Audio encoder open codec failed !!");
                    mAudioEncoder = null;
                    return;
                }
                errorCode = mAudioEncoder.start();
                if (errorCode < 0) {
                    Logger.e(TAG, "Audio encoder start  failed !!");
                    mAudioEncoder.closeCodec();
                    mAudioEncoder = null;
                    return;
                }
            } catch (Exception e) {
                Logger.e(TAG, "Audio encoder init failed exp:" + e.toString());
                mAudioEncoder = null;
                return;
            }
        }

        try {
            // A new dump file is opened on every start. If creating it fails, recording still
            // starts with no file output.
            mDumpFile = new AudioFileWriter(mRootPath, "ksong");
        } catch (FileNotFoundException e) {
            Logger.e(TAG, "Create local file failed !! msg:" + e.toString());
            e.printStackTrace();
        }

        isRecording = true;
    }

    /**
     * stop the aac encoder and release it.
     */
    @Override
    public void stop() {
        Logger.i(TAG, "Audio stop stereo aac encoder !");
        // The flag is cleared before the codec is closed, so new input is dropped from this point.
        isRecording = false;
        if (mAudioEncoder != null) {
            mAudioEncoder.closeCodec();
            mAudioEncoder = null;
        }
        // errorCode is set only in start(), so a failed start() makes the listener report
        // completion with a null path here.
        if (errorCode != 0 && mDumpListener != null) {
            mDumpListener.onAudioEncoderDataDumpCompleted(null);
        }
    }

    @Override
    public void onRecordedPcmData(byte[] data, int aecFlag, int reserve) {
        // Recorded PCM becomes the right channel.
        copyDataAndSendToEncoderQueue(data, false);
    }

    @Override
    public void onSpeakerPcmData(byte[] data, int sessionId, int reserve) {
        // Speaker PCM becomes the left channel.
        copyDataAndSendToEncoderQueue(data, true);
    }
}
