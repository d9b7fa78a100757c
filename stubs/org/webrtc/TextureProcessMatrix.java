// Stand-in for the WebRTC fork's org.webrtc.TextureProcessMatrix (not the library): the output size and
// rotation a capturer's texture frames are to be brought to; SurfaceTextureHelper holds it.
package org.webrtc;

public class TextureProcessMatrix {
    int outputWidth;
    int outputHeight;
    int rotation;

    public synchronized void setOutputSize(int width, int height) {
        outputWidth = width;
        outputHeight = height;
    }

    public synchronized void setRotation(int rotation) { this.rotation = rotation; }
}
