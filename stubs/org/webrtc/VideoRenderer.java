// Stand-in for the vendor WebRTC fork's org.webrtc.VideoRenderer (not the library): the I420/texture
// frame the engine hands around and the renderer callback. Written from the engine's calls.
package org.webrtc;

import com.vallenix.engine.render.base.Frame;

import java.nio.ByteBuffer;

public class VideoRenderer {

    public static class I420Frame {
        public final int width;
        public final int height;
        public final int[] yuvStrides;
        public ByteBuffer[] yuvPlanes;
        public final boolean yuvFrame;
        // Planes are stored top row first while GL samples bottom row first: flip v.
        public float[] samplingMatrix = {1, 0, 0, 0, 0, -1, 0, 0, 0, 0, 1, 0, 0, 1, 0, 1};
        public int textureId;
        public int rotationDegree;
        public long timeStampNs;
        public int sarNum = 1;
        public int sarDen = 1;
        long nativeFramePointer;
        Frame textureFrame;

        /** A frame whose planes belong to the native engine until renderFrameDone. */
        public I420Frame(int width, int height, int rotationDegree, int[] yuvStrides, ByteBuffer[] yuvPlanes,
                         long nativeFramePointer, int sarNum, int sarDen) {
            this(width, height, rotationDegree, yuvStrides, yuvPlanes, 0L);
            this.nativeFramePointer = nativeFramePointer;
            if (sarNum > 0 && sarDen > 0) { this.sarNum = sarNum; this.sarDen = sarDen; }
        }

        /** A frame over planes the caller owns (e.g. converted camera data). */
        public I420Frame(int width, int height, int rotationDegree, int[] yuvStrides, ByteBuffer[] yuvPlanes, long timeStampNs) {
            if (rotationDegree % 90 != 0) throw new IllegalArgumentException("Rotation degree not multiple of 90: " + rotationDegree);
            this.width = width;
            this.height = height;
            this.rotationDegree = rotationDegree;
            this.yuvStrides = yuvStrides;
            this.yuvPlanes = yuvPlanes;
            this.timeStampNs = timeStampNs;
            this.yuvFrame = true;
        }

        /** A texture frame over the engine's frame, whose lock it takes over until renderFrameDone. */
        public I420Frame(Frame frame) {
            this.width = frame.getWidth();
            this.height = frame.getHeight();
            this.yuvStrides = null;
            this.yuvFrame = false;
            // The texture was drawn through a frame buffer, so its rows are already in GL order.
            this.samplingMatrix = new float[]{1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};
            this.textureId = frame.getTexId();
            this.rotationDegree = frame.getRotation();
            this.timeStampNs = frame.timeStampNs;
            this.sarNum = frame.getSarNum();
            this.sarDen = frame.getSarDen();
            this.textureFrame = frame;
        }

        public int rotatedWidth() { return rotationDegree % 180 == 0 ? width : height; }

        public int rotatedHeight() { return rotationDegree % 180 == 0 ? height : width; }
    }

    public interface Callbacks {
        /** The receiver must hand the frame back with renderFrameDone once it no longer reads it. */
        void renderFrame(I420Frame frame);
    }

    /** Gives the frame back to its producer: its planes or texture must not be read afterwards. */
    public static void renderFrameDone(I420Frame frame) {
        // Null returns here, while WebRTC's version would throw on it.
        if (frame == null) return;
        frame.yuvPlanes = null;
        // WebRTC's version frees the native frame through JNI and zeroes textureId too; this stub
        // only clears the pointer.
        frame.nativeFramePointer = 0;
        Frame texture = frame.textureFrame;
        frame.textureFrame = null;
        if (texture != null) texture.unLock();
    }
}
