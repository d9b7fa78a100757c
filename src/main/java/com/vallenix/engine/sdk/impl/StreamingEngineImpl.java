/*
 * Plays streams from URLs through a native streaming engine. init creates the shared live engine,
 * a media player engine, a device engine, the native engine and its callback handle. It then
 * initialises native code with a command-client config built from LiveConfig and the scheduler
 * host. prepareAsync, allowed once per instance, binds a TextureViewRenderer and a
 * SurfaceTextureHelper whose frames go to that view, and passes both to native code. Control
 * methods forward to JNI with the stored handle. destroy frees native, player, callback,
 * shared-engine and GL resources.
 */
package com.vallenix.engine.sdk.impl;

import android.view.View;

import androidx.annotation.NonNull;

import com.vallenix.engine.client.LiveClient;
import com.vallenix.engine.client.command.CommandClientConfig;
import com.vallenix.engine.common.Logger;
import com.vallenix.engine.render.NativeRenderTrack;
import com.vallenix.engine.render.VideoRenderTrack;
import com.vallenix.engine.render.base.Frame;
import com.vallenix.engine.render.base.FrameBufferCache;
import com.vallenix.engine.render.base.GLRenderContext;
import com.vallenix.engine.render.base.IRenderTarget;
import com.vallenix.engine.sdk.api.LiveConfig;
import com.vallenix.engine.sdk.api.MediaPlayerCallback;
import com.vallenix.engine.sdk.api.MediaPlayerFirstFrameCallback;
import com.vallenix.engine.sdk.api.StreamingEngineCallback;

import org.webrtc.SurfaceTextureHelper;
import org.webrtc.TextureViewRenderer;
import org.webrtc.ThreadUtils;
import org.webrtc.VideoRenderer;

public class StreamingEngineImpl {
  private final String TAG = "StreamingEngine";
  private StreamingEngineCallback callback;
  private long nativeStreamingEngine = 0;
  /**
   * Callback handle from EngineManager, created in init and given back in destroy.
   */
  private long nativeStreamingEngineCallback = 0;
  private SurfaceTextureHelper surfaceTextureHelper;

  private TextureViewRenderer view;
  private VideoRenderTrack track;
  private NativeRenderTrack nativeRenderTrack;
  private DeviceEngineImpl deviceEngine;
  private MediaPlayerEngineImpl mediaPlayerEngine;

  public DeviceEngineImpl getDeviceEngine() {
    return deviceEngine;
  }

  public MediaPlayerEngineImpl getMediaPlayerEngine() {
    return mediaPlayerEngine;
  }

  public StreamingEngineImpl(StreamingEngineCallback callback) {
    this.callback = callback;
  }

  private static native long nativeCreate(long liveEngineAddress);

  private static native void nativeDestroy(long nativePtr);

  private static native int nativeInit(long nativePtr, CommandClientConfig config, String token,
      long nativeClient, long nativeStreamingCallback);

  private static native boolean nativeIsMute(long nativePtr);

  private static native int nativeMute(long nativePtr, boolean mute);

  private static native int nativePause(long nativePtr);

  private static native int nativePrepareAsync(long nativePtr, String[] streamUrls,
      long nativeRenderTrackPtr, SurfaceTextureHelper surfaceTextureHelper);

  private static native int nativeSendUserData(long nativePtr, byte[] data);

  private static native int nativeStart(long nativePtr);
  /**
   * Builds a helper on the shared GL context that passes each texture frame to target with 0 as
   * the second argument. A null target simply drops frames.
   */
  private SurfaceTextureHelper generateSurfaceTextureHelper(final IRenderTarget target) {
    SurfaceTextureHelper helper = SurfaceTextureHelper.create("streaming_player_render",
        GLRenderContext.getSharedContext());
    helper.startListening(new SurfaceTextureHelper.OnTextureFrameAvailableListener() {
      @Override
      public void onTextureFrameAvailable(Frame frame) {
        if (target != null) {
          target.newFrameReady(frame, 0);
        }
      }
    });
    return helper;
  }

  /**
   * Teardown order: native engine, player engine, callback handle, shared live engine, then GL
   * resources, then the view and the native render track.
   */
  public void destroy() {
    if (nativeStreamingEngine != 0) {
      nativeDestroy(nativeStreamingEngine);
      nativeStreamingEngine = 0;
    }
    if (mediaPlayerEngine != null) {
      mediaPlayerEngine.destroyPlayerEngine();
      mediaPlayerEngine = null;
    }
    
    EngineManager.getInstance().getEngineCallback()
        .destroyNativeStreamingCallback(nativeStreamingEngineCallback);

    LiveEngine.getInstance().deleteNativeEngine();

    if (surfaceTextureHelper != null) {
      surfaceTextureHelper.stopListening();
      // After stopListening, the frame buffer cache, the helper and the GL context are disposed on
      // the helper's own handler thread. Without a helper, the GL context is released straight
      // away.
      ThreadUtils.executeOnThread(surfaceTextureHelper.getHandler() , new Runnable() {
        @Override
        public void run() {
          FrameBufferCache.getInstance().dispose();
          surfaceTextureHelper.dispose();
          GLRenderContext.release();
        }
      });
    } else {
      GLRenderContext.release();
    }

    if (view != null) {
      view.release();
      view = null;
    }
    // The Java render track is just dropped; only the native render track is explicitly destroyed.
    track = null;
    if (nativeRenderTrack != null) {
      nativeRenderTrack.destroy();
      nativeRenderTrack = null;
    }
  }

  /**
   * If engine or player creation fails, this returns -1 before GLRenderContext.acquire. destroy
   * calls GLRenderContext.release on both of its paths.
   */
  public int init(final LiveConfig config, final String token, final LiveClient client) {
    if (LiveEngine.getInstance().createNativeEngine() < 0) {
      Logger.e(TAG, "create native engine fail");
      return -1;
    }

    mediaPlayerEngine = new MediaPlayerEngineImpl();
    if (mediaPlayerEngine.initNative() < 0) {
      Logger.e(TAG, "mediaPlayerEngine init failed!");
      return -1;
    }
    GLRenderContext.acquire();

    deviceEngine = new DeviceEngineImpl();

    nativeStreamingEngine = nativeCreate(LiveEngine.getInstance().getNativeLiveEngine());
    nativeStreamingEngineCallback = EngineManager.getInstance()
        .getEngineCallback().createNativeStreamingCallback(callback);
    // The scheduler host comes from EngineManager's user config, not from the LiveConfig argument.
    CommandClientConfig commandClientConfig = CommandClientConfig
        .createConfig(config, EngineManager.getInstance().getUserConfig().getSchedulerHost());
    return nativeInit(nativeStreamingEngine, commandClientConfig, token,
        client.getNativeLiveClient(), nativeStreamingEngineCallback);
  }

  /**
   * Set before any casts or native calls, so a second prepareAsync is refused even if the first
   * one threw or failed in native code.
   */
  private boolean isPrepared = false;

  public int prepareAsync(final String[] streamUrls, final View view) {
    if (isPrepared) {
      Logger.e(TAG, "prepare fail, already prepared");
      return -1;
    }
    isPrepared = true;
    // view must be a TextureViewRenderer, a VideoRenderer.Callbacks and an IRenderTarget, or a
    // cast throws ClassCastException.
    this.view = (TextureViewRenderer) view;
    this.view.init();
    track = new VideoRenderTrack((VideoRenderer.Callbacks) view);
    nativeRenderTrack = new NativeRenderTrack(track);
    surfaceTextureHelper = generateSurfaceTextureHelper((IRenderTarget) view);
    return nativePrepareAsync(nativeStreamingEngine, streamUrls,
        nativeRenderTrack.getNativeRenderTrack(), surfaceTextureHelper);
  }

  /**
   * These pass the stored handle straight to native code, and that handle is 0 before init and
   * after destroy.
   */
  public boolean isMute() {
    return nativeIsMute(nativeStreamingEngine);
  }

  public int mute(boolean mute) {
    return nativeMute(nativeStreamingEngine, mute);
  }

  public int pause() {
    return nativePause(nativeStreamingEngine);
  }

  /**
   * mediaPlayerEngine is assigned in init and set to null by destroy, so this must be called
   * between the two.
   */
  public int registerPlayerCallback(MediaPlayerCallback callback,
      MediaPlayerFirstFrameCallback firstFrameCallback) {
    mediaPlayerEngine.registerCallback(callback, firstFrameCallback);
    return 0;
  }

  public int sendUserData(@NonNull byte[] data) {
    return nativeSendUserData(nativeStreamingEngine, data);
  }

  public int start() {
    return nativeStart(nativeStreamingEngine);
  }
}
