/*
 * Drives an Android MediaCodec H.264 decoder whose output goes to a SurfaceTexture from
 * GLRenderEngine, and hands each decoded picture back as a texture frame. A caller runs start,
 * then alternates sendPacket and receiveFrame, ends input with sendEOF, and drains until
 * receiveFrame reports end of stream. Per-packet metadata waits in a map keyed by microsecond
 * presentation time, because only the timestamp passes through the codec. outputFrame is shared
 * under frameLock between the texture callback thread and the receiveFrame caller. The constructor
 * takes the GLRenderEngine lock and only release gives it back.
 */
package com.vallenix.engine.playerv2;

import android.graphics.SurfaceTexture;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.opengl.GLES20;
import android.view.Surface;

import com.vallenix.engine.common.Logger;
import com.vallenix.engine.render.GLRenderEngine;
import com.vallenix.engine.render.base.Frame;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import org.webrtc.SurfaceTextureHelper;

public class YLPlayerVideoDecoderMediaCodec {
    private static final String TAG = "YLPlayerVideoDecoderMediaCodec";
    private static final String H264_MIME_TYPE = "video/avc";
    private static final long TIME_OUT_MS = 10;

    /**
     * The catch blocks return a literal -1, equal to YL_ERROR, and success returns 0, equal to
     * YL_NO_ERROR.
     */
    private static final int YL_NO_ERROR = 0;
    private static final int YL_ERROR = -1;
    private static final int YL_AGAIN = -2;
    private static final int YL_EOF = -3;

    /**
     * Filled by receiveFrame: pts and duration come from the matching sendPacket call. The caller
     * takes ownership of frame, because the decoder clears its own reference when handing it over.
     */
    public static class DecodedFrame {
        public long ptsMs;
        public long durationMs;
        public Disposable frame;

        private DecodedFrame() {}
    }

    /**
     * Metadata saved for each input packet and matched to its output by pts; drop means the
     * picture is decoded but released without rendering.
     */
    public static class DecoderParams {
        public boolean drop;
        public long ptsMs;
        public long durationMs;
        public int sarNum;
        public int sarDen;
        public int rotation;

        private DecoderParams() {}
    }

    private static final int YL_CODEC_TYPE_H264 = 0;

    private int codecType;
    private int width;
    private int height;

    /**
     * ByteBuffer.wrap shares the caller's arrays instead of copying them; start passes these
     * buffers as codec config csd-0 and csd-1.
     */
    private ByteBuffer sps;
    private ByteBuffer pps;

    private MediaCodec mediaCodec;
    private MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

    private SurfaceTexture surfaceTexture;
    private DisposableFrame outputFrame;
    private Object frameLock = new Object();

    /**
     * send_eof_ stops further input once end of stream is queued; receive_eof_ latches once the
     * codec emits it. packet_send_ keeps flush a no-op until a packet has been queued.
     */
    private boolean send_eof_ = false;
    private boolean receive_eof_ = false;
    boolean packet_send_ = false;

    private ByteBuffer[] inputByteBuffers;

    // decoder params keyed by presentation time in microseconds
    private Map<Long, DecoderParams> ptsDecoderParamsMap = new HashMap<>();

    private ImageReader imageReader;

    /**
     * A null sps or pps makes ByteBuffer.wrap throw here, before the engine lock is taken.
     */
    public YLPlayerVideoDecoderMediaCodec(int codecType, int width, int height, byte[] sps, byte[] pps) {
        this.codecType = codecType;
        this.width = width;
        this.height = height;
        this.sps = ByteBuffer.wrap(sps);
        this.pps = ByteBuffer.wrap(pps);
        GLRenderEngine.getInstance().lock();
    }

    /**
     * Returns the first non-encoder entry, in MediaCodecList order, that lists the MIME type,
     * compared ignoring case. It returns null when none matches, and start treats that as failure.
     */
    private String findDecoder(String codecMime){
        for (int i = 0; i < MediaCodecList.getCodecCount(); i++) {
            MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
            if (info == null) {
                continue;
            }

            if (info.isEncoder()) {
                continue;
            }

            String[] types = info.getSupportedTypes();
            for (int j = 0; j < types.length; j++) {
                if (types[j].equalsIgnoreCase(codecMime)) {
                    String name = info.getName();
                    if (name == null){
                        continue;
                    }
                    return name;
                }
            }
        }

        return null;
    }

    public void flush() {
        if (!packet_send_) return;

        try {
            if (mediaCodec != null) {
                mediaCodec.flush();
            }

            synchronized (frameLock){
                if (outputFrame != null) {
                    outputFrame.dispose();
                    outputFrame = null;
                }
            }

            send_eof_ = false;
            receive_eof_ = false;
            // Packets queued before the flush produce no output, so their entries are removed
            // here. Any later output whose pts has no entry is released unrendered by
            // receiveFrame.
            ptsDecoderParamsMap.clear();
        } catch (Exception e) {
            Logger.e(TAG, "flush error: " + e.getMessage());
        }
    }

    /**
     * Polls without waiting while input is still flowing (timeout 0). After sendEOF the timeout is
     * -1, so each call blocks until the codec yields a buffer or the end marker.
     */
    public int receiveFrame(DecodedFrame yuvframe) {
        try {
            if (receive_eof_) {
                return YL_EOF;
            }

            int codecStatus;
            while (true) {
                long timeoutUs = 0;
                if (send_eof_) {
                    timeoutUs = -1;
                }
                codecStatus = mediaCodec.dequeueOutputBuffer(bufferInfo, timeoutUs);
                if (codecStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    return YL_AGAIN;
                } else if (codecStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    continue;
                } else if (codecStatus == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    continue;
                } else {
                    break;
                }
            }
            // Any other negative status besides the three handled above is treated as an error.
            if (codecStatus < 0) {
                Logger.e(TAG, "dequeueOutputBuffer fail: " + codecStatus);
                return YL_ERROR;
            }

            if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                receive_eof_ = true;
                return YL_EOF;
            }

            // remove rather than get, so each pts matches once. If two packets shared a pts, the
            // second put overwrote the first, and the second output with that pts finds null.
            DecoderParams params = ptsDecoderParamsMap.remove(bufferInfo.presentationTimeUs);
            if (params == null) {
                Logger.e(TAG, "params null, invalid pts: " + bufferInfo.presentationTimeUs);
                mediaCodec.releaseOutputBuffer(codecStatus, false);
                return YL_AGAIN;
            }
            if (params.drop) {
                mediaCodec.releaseOutputBuffer(codecStatus, false);
                return YL_AGAIN;
            }

            // Rendering with true pushes the buffer to the SurfaceTexture. The texture callback
            // then sets outputFrame on its own thread, so the wait below is needed.
            mediaCodec.releaseOutputBuffer(codecStatus, true);

            synchronized (frameLock) {
                yuvframe.ptsMs = params.ptsMs;
                yuvframe.durationMs = params.durationMs;

                // wait until the rendered texture frame arrives
                while (true) {
                    if (outputFrame != null) {
                        break;
                    }

                    // Exceptions from wait, including interruption, are swallowed and the loop
                    // waits again; there is no timeout.
                    try {
                        frameLock.wait();
                    } catch (Exception e) {
                    }
                }
                yuvframe.frame = outputFrame;

                // Aspect ratio and rotation can only be set on a render Frame; an Image payload
                // keeps its own values.
                if (outputFrame.getFrame() instanceof Frame) {
                    Frame frame = (Frame)outputFrame.getFrame();
                    frame.setSarNum(params.sarNum);
                    frame.setSarDen(params.sarDen);
                    frame.setRotation(params.rotation);
                }

                outputFrame = null;

            }

            return 0;
        } catch (Exception e) {
            Logger.e(TAG, "receive frame error: " + e.getMessage());
            return -1;
        }
    }

    /**
     * stop throws IllegalStateException when the codec is in a state it cannot stop from; that is
     * logged, and release still follows.
     */
    public void release() {
        try {
            if (mediaCodec != null) {
                try {
                    mediaCodec.stop();
                } catch (IllegalStateException e) {
                    Logger.e(TAG, "stop error: " + e.getMessage());
                }
                mediaCodec.release();
            }

            if (surfaceTexture != null) {
                GLRenderEngine.getInstance().destroySurfaceTexture(surfaceTexture);
            }

            synchronized (frameLock){
                if (outputFrame != null) {
                    outputFrame.dispose();
                    outputFrame = null;
                }
            }

            ptsDecoderParamsMap.clear();

            GLRenderEngine.getInstance().unLock();
        } catch (Exception e) {
            Logger.e(TAG, "release error: " + e.getMessage());
        }
    }

    /**
     * Waits up to 10,000 microseconds (10 ms) for an input slot, then queues an empty buffer
     * flagged end of stream. Later calls return YL_EOF.
     */
    public int sendEOF() {
        try {
            if (send_eof_) {
                return YL_EOF;
            }

            int index = mediaCodec.dequeueInputBuffer(10 * 1000);
            if (index < 0) {
                return YL_AGAIN;
            } else {
                inputByteBuffers[index].clear();
                mediaCodec.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            }
            send_eof_ = true;
        } catch (Exception e) {
            Logger.e(TAG, "send eof error: " + e.getMessage());
            return -1;
        }
        return 0;
    }

    /**
     * Copies the first length bytes of packet from position 0, whatever position the caller left.
     * A length above the packet's capacity makes limit throw, which is caught and returns -1.
     */
    public int sendPacket(ByteBuffer packet, int length, long ptsMs, long durationMs, boolean drop, int sarNum, int sarDen, int rotation) {
        try {
            if (send_eof_) {
                return YL_EOF;
            }

            packet.position(0);
            packet.limit(length);

            int index = mediaCodec.dequeueInputBuffer(10 * 1000);
            if (index < 0) {
                return YL_AGAIN;
            } else {
                ByteBuffer byteBuffer = inputByteBuffers[index];
                if (byteBuffer.capacity() < length) {
                    Logger.e(TAG, "buffer capacity too small");
                    return YL_ERROR;
                }
                byteBuffer.clear();
                byteBuffer.put(packet);
                // For example, 40 ms becomes 40,000 µs, which is both the codec timestamp and the
                // key receiveFrame uses to find these params.
                long ptsUs = ptsMs * 1000;
                mediaCodec.queueInputBuffer(index, 0, length, ptsUs, 0);

                DecoderParams params = new DecoderParams();
                params.drop = drop;
                params.ptsMs = ptsMs;
                params.durationMs = durationMs;
                params.sarNum = sarNum;
                params.sarDen = sarDen;
                params.rotation = rotation;
                ptsDecoderParamsMap.put(ptsUs, params);
            }
        } catch (Exception e) {
            Logger.e(TAG, "send packet error: " + e.getMessage());
            return -1;
        }

        // Reached only after a packet was actually queued; YL_AGAIN and error returns leave the
        // flag unchanged.
        packet_send_ = true;
        return 0;
    }

    /**
     * Accepts only codec type 0 (H.264). The SurfaceTexture is created before any decoder is
     * looked up, so release is still needed after a failed start to destroy it.
     */
    public boolean start() {
        if (codecType != YL_CODEC_TYPE_H264) {
            Logger.e(TAG, "codec not support");
            return false;
        }

        surfaceTexture = GLRenderEngine.getInstance().createSurfaceTexture(width, height, new SurfaceTextureHelper.OnTextureFrameAvailableListener() {
            @Override
            public void onTextureFrameAvailable(Frame frame) {
                // Flushes GL commands before publishing the frame to the thread blocked in
                // receiveFrame.
                GLES20.glFlush();
                synchronized (frameLock){
                    outputFrame = new DisposableFrame(frame);
                    frameLock.notifyAll();
                }
            }
        });
        try {
            String decoderName = findDecoder(H264_MIME_TYPE);
            if (decoderName == null || decoderName.isEmpty()) {
                Logger.e(TAG, "fail to find decoder");
                return false;
            } else {
                Logger.i(TAG, "find decoder: " + decoderName);
            }
            mediaCodec = MediaCodec.createByCodecName(decoderName);
            MediaFormat format = MediaFormat.createVideoFormat(H264_MIME_TYPE, width, height);
            format.setByteBuffer("csd-0", sps);
            format.setByteBuffer("csd-1", pps);

            Surface surface = new Surface(surfaceTexture);
            mediaCodec.configure(format, surface, null, 0);
            mediaCodec.start();
            // Must come after mediaCodec.start; sendPacket and sendEOF index this array with
            // dequeueInputBuffer results.
            inputByteBuffers = mediaCodec.getInputBuffers();
            return true;
        }  catch (Exception e) {
            Logger.e(TAG, "fail to start decoder: " + e.getMessage());
            return false;
        }
    }

    /**
     * dispose closes an Image or unlocks a render Frame and does nothing for any other payload
     * type.
     */
    public class DisposableFrame implements Disposable{
        Object frame;
        public DisposableFrame(Object frame_) {
            frame = frame_;
        }

        @Override
        public void dispose() {
            if (frame instanceof Image) {
                Image image = (Image)frame;
                image.close();
            } else if (frame instanceof Frame) {
                Frame render_frame = (Frame)frame;
                render_frame.unLock();
            }
        }

        public Object getFrame() {
            return frame;
        }
    }
}
