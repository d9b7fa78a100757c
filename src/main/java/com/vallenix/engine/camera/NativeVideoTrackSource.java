/*
 * Holds a handle to a native capture track: the constructor creates it, onFrameCaptured forwards
 * frames while the handle is nonzero, and destroy frees it once and sets it to 0. Both methods are
 * synchronized, so a frame cannot reach a freed handle.
 */
package com.vallenix.engine.camera;

public class NativeVideoTrackSource {
  private long nativeCaptureTrack;

  public NativeVideoTrackSource() {
      nativeCaptureTrack = 0;
      nativeCaptureTrack = create();
  }

  public synchronized void destroy(){
      if(nativeCaptureTrack != 0){
          destroy(nativeCaptureTrack);
      }
      nativeCaptureTrack = 0;
  }

  public synchronized void onFrameCaptured(byte[] buffer, int width, int height, long timestamp, int len,long renderTime){
      if(nativeCaptureTrack == 0){
          return;
      }

      onCapturedFrame(nativeCaptureTrack, buffer, width,height, timestamp, len,renderTime);
  }

  private native long create();

  private native int onCapturedFrame(long source, byte[] buffer, int width, int height,long time, int len,long renderTime);

  private native void destroy(long source);

  public long getNativeCaptureTrack() { return nativeCaptureTrack; }
}
