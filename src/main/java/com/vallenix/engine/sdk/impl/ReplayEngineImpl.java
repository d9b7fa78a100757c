/*
 * Runs replay playback through a native replay engine. openMedia creates the native engine and a
 * callback handle, registers the callback and opens the stream. Playback, reset, speed and packet
 * methods forward to JNI, and closeMedia tears everything down. For a non-live replay, openMedia
 * also creates the shared native live engine, a media player engine and a device engine. In live
 * replay mode it creates none of these, and closeMedia calls nativeDestroy instead of deleting the
 * shared engine. Video state sits in two maps keyed by a (uid, stream type) pair: one holds
 * renderer views, the other the native render tracks given to native code.
 */
package com.vallenix.engine.sdk.impl;

import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;

import com.vallenix.engine.client.LiveClient;
import com.vallenix.engine.common.Logger;
import com.vallenix.engine.render.NativeRenderTrack;
import com.vallenix.engine.render.VideoRenderTrack;
import com.vallenix.engine.sdk.api.EngineConstData;
import com.vallenix.engine.sdk.api.EngineSdk;
import com.vallenix.engine.sdk.api.MediaPlayerCallback;
import com.vallenix.engine.sdk.api.MediaPlayerFirstFrameCallback;
import com.vallenix.engine.sdk.api.ReplayEngineCallback;
import com.vallenix.engine.sdk.api.VolumeStreamChangedCallback;

import java.util.HashMap;
import java.util.Map;

import org.webrtc.TextureViewRenderer;
import org.webrtc.VideoRenderer;

public class ReplayEngineImpl implements VolumeStreamChangedCallback {


  private ReplayEngineCallback callback;
  /**
   * Handle from EngineManager's engine callback. It is nonzero from openMedia until closeMedia,
   * and openMedia refuses to run while it is set.
   */
  private long nativeReplayEngineCallback;
  /**
   * Native render tracks per (uid, stream type). They are destroyed in videoStopPlay, in
   * closeMedia, or when videoStartPlay replaces them.
   */
  private Map<Pair<Integer, EngineConstData.VideoTrackType>, NativeRenderTrack> tracks = new HashMap<>();
  private Map<Pair<Integer, EngineConstData.VideoTrackType>, TextureViewRenderer> views = new HashMap<>();
  /**
   * Native engine handle. 0 means not open, and most methods log and return -1 in that case.
   */
  private long nativeReplayEngine;
  
  private DeviceEngineImpl deviceEngine;

  private MediaPlayerEngineImpl mediaPlayerEngine;

  public DeviceEngineImpl getDeviceEngine() {
    return deviceEngine;
  }

  public MediaPlayerEngineImpl getMediaPlayerEngine() {
    return mediaPlayerEngine;
  }

  private static final String TAG = "ReplayEngineImpl";

  /**
   * Set only by the two-argument constructor. It decides whether openMedia builds the shared live
   * engine and the player and device engines, and which path closeMedia takes.
   */
  private boolean isLiveReplay = false;

  public ReplayEngineImpl(ReplayEngineCallback callback) {
    this.callback = callback;
  }

  public ReplayEngineImpl(ReplayEngineCallback callback, boolean isLiveReplay) {
    this.callback = callback;
    this.isLiveReplay = isLiveReplay;
  }
  
  public int audioStartPlay(int uid) {
    if (nativeReplayEngine == 0) {
      Logger.e(TAG, "nativeReplayEngine is null when audioStartPlay");
      return -1;
    }
    return nativeAudioStartPlay(uid, true);
  }

  public int audioStopPlay(int trackType) {
    if (nativeReplayEngine == 0) {
      Logger.e(TAG, "nativeReplayEngine is null when audioStopPlay");
      return -1;
    }
    return nativeAudioStopPlay(trackType);
  }

  @Override
  public void audioStreamTypeChanged(int streamType) {
    if (callback != null) {
      callback.audioStreamTypeChanged(streamType);
    }
  }

  /**
   * Teardown order: device engine, native close, view release, track destruction, then either
   * nativeDestroy (live replay) or deleting the shared live engine and player engine.
   */
  public void closeMedia() {
    if (deviceEngine != null) {
      deviceEngine.destroy();
      deviceEngine = null;
    }

    if (nativeReplayEngine != 0) {
      nativeCloseMedia();
    }

    // Views are released before the tracks that feed them are destroyed.
    if (!views.isEmpty()) {
      for (TextureViewRenderer trackRender : views.values()) {
        trackRender.release();
      }
      views.clear();
    }

    if (!tracks.isEmpty()) {
      for (NativeRenderTrack track : tracks.values()) {
        track.destroy();
      }
      tracks.clear();
    }
    if (isLiveReplay) {
      nativeDestroy(nativeReplayEngine);
    } else {
      LiveEngine.getInstance().deleteNativeEngine();
      if (mediaPlayerEngine != null) {
        mediaPlayerEngine.destroyPlayerEngine();
        mediaPlayerEngine = null;
      }
    }
    
    // Zeroing both handles makes the guarded methods return -1 again and lets a later openMedia
    // pass its check.
    nativeReplayEngine = 0;
    EngineManager.getInstance().getEngineCallback()
        .destroyNativeReplayCallback(nativeReplayEngineCallback);
    nativeReplayEngineCallback = 0;
  }

  /**
   * In live replay mode this returns 0 without touching native code, even before openMedia.
   */
  public int confirmReset() {
    if (isLiveReplay) {
      return 0;
    }
    if (nativeReplayEngine == 0) {
      Logger.e(TAG, "nativeReplayEngine is null when confirmReset");
      return -1;
    }
    
    return nativeConfirmReset();
  }

  /**
   * A second open is refused while either handle is set. For a non-live replay, -1 is returned if
   * the shared engine or the player engine fails to initialise, and then no native replay engine
   * is created. The callback is registered before nativeOpenReplayMedia, whose result is returned.
   */
  public int openMedia(String streamId, LiveClient liveClient) {
    if (nativeReplayEngine != 0 || nativeReplayEngineCallback != 0) {
      Logger.e(TAG, "native engine has already been created!");
      return -1;
    } else {
      if (!isLiveReplay) {
        if (LiveEngine.getInstance().createNativeEngine() < 0) {
          Logger.e(TAG, "create native engine failed when creating replay engine");
          return -1;
        }
        mediaPlayerEngine = new MediaPlayerEngineImpl();
        if (mediaPlayerEngine.initNative() < 0) {
          Logger.e(TAG, "mediaPlayerEngine init failed!");
          return -1;
        }
        deviceEngine = new DeviceEngineImpl();
      }
    }
    // In live replay mode no live engine is created here, so the handle LiveEngine currently holds
    // is passed.
    nativeReplayEngine = nativeCreate(LiveEngine.getInstance().getNativeLiveEngine(), isLiveReplay);

    nativeReplayEngineCallback = EngineManager.getInstance().getEngineCallback().createNativeReplayCallback(callback);
    nativeRegisterCallback(nativeReplayEngineCallback);
    return nativeOpenReplayMedia(liveClient.getNativeLiveClient(), EngineSdk.version(), streamId);
  }

  public int pause() {
    if (nativeReplayEngine == 0) {
      Logger.e(TAG, "nativeReplayEngine is null when pause");
      return -1;
    }
    
    return nativePause();
  }

  public int play() {
    if (nativeReplayEngine == 0) {
      Logger.e(TAG, "nativeReplayEngine is null when play");
      return -1;
    }
    
    return nativePlay();
  }

  /**
   * nativeReceivePacket returns nothing, so this returns 0 whenever the engine exists.
   */
  public int receivePacket(@NonNull byte[] data, boolean hostData, boolean hasData) {
    if (nativeReplayEngine == 0) {
      Logger.e(TAG, "nativeReplayEngine is null when receivePacket");
      return -1;
    }
    nativeReceivePacket(data, hostData, hasData);
    return 0;
  }

  /**
   * mediaPlayerEngine is set only by a non-live openMedia and cleared by closeMedia, so outside
   * that window this returns -1.
   */
  public int registerPlayerCallback(MediaPlayerCallback callback, MediaPlayerFirstFrameCallback frameCallback) {
    if (mediaPlayerEngine == null) {
      Logger.e(TAG, "registerPlayerCallback failed!");
      return -1;
    } else {
      mediaPlayerEngine.registerCallback(callback, frameCallback);
    }
    return 0;
  }

  public int requestReset() {
    if (nativeReplayEngine == 0) {
      Logger.e(TAG, "nativeReplayEngine is null when requestReset");
      return -1;
    }

    return nativeRequestReset();
  }

  public int setPlaySpeed(float speed) {
    if (nativeReplayEngine == 0) {
      Logger.e(TAG, "nativeReplayEngine is null when setPlaySpeed");
      return -1;
    }

    return nativeSetPlaySpeed(speed);
  }

  public int setReplayVoiceAdjustParameters(int type, int value) {
    if (nativeReplayEngine == 0) {
      Logger.e(TAG, "nativeReplayEngine is null when setReplayVoiceAdjustParameters");
      return -1;
    }

    return nativeSetReplayVoiceAdjustParameters(type, value);
  }

  public int setStreamInfo(@NonNull byte[] streamInfo) {
    if (nativeReplayEngine == 0) {
      Logger.e(TAG, "nativeReplayEngine is null when setStreamInfo");
      return -1;
    }

    return nativeSetStreamInfo(streamInfo);
  }

  /**
   * The view type is checked before the engine, so a wrong view throws even when nothing is open.
   */
  public int videoStartPlay(int uid, int streamType, @NonNull View view) {
    if(!(view instanceof TextureViewRenderer)) {
      throw new IllegalArgumentException("view must be instanceof TextureViewRenderer");
    }
    if (nativeReplayEngine == 0) {
      Logger.e(TAG, "nativeRelayEngine is null when videoStartPlay");
      return -1;
    }
    Pair pair = new Pair(uid, streamType);
    // Identity comparison: the same view object for the same (uid, streamType) returns 0 without
    // re-initialising. Any other view replaces the mapped one and is initialised.
    if (!views.isEmpty() && view == this.views.get(pair)) {
      return 0;
    } else {
      this.views.put(pair, (TextureViewRenderer) view);
      ((TextureViewRenderer) view).init();
    }

    // A new render track replaces any earlier one for this key; the earlier one is destroyed once
    // native playback has been handed the new one.
    VideoRenderTrack track = new VideoRenderTrack((VideoRenderer.Callbacks) view);
    NativeRenderTrack nativeTrack = new NativeRenderTrack(track);
    NativeRenderTrack oldTrack = this.tracks.put(pair, nativeTrack);
    // The track is already in the map, so it stays there whatever the native result until
    // videoStopPlay or closeMedia.
    int result = nativeVideoStartPlay(uid, streamType, nativeTrack.getNativeRenderTrack());
    if (oldTrack != null) {
      oldTrack.destroy();
    }
    return result;
  }

  /**
   * Once the engine exists this returns 0, ignoring nativeVideoStopPlay's result. The Java side
   * does nothing for a key with no view or track.
   */
  public int videoStopPlay(int uid, int streamType) {
    if (nativeReplayEngine == 0) {
      Logger.e(TAG, "nativeReplayEngine is null when videoStopPlay");
      return -1;
    }
    nativeVideoStopPlay(uid, streamType);

    Pair pair = new Pair(uid, streamType);
    if (!views.isEmpty()) {
      TextureViewRenderer view = views.get(pair);
      if (view != null) {
        view.release();
        views.remove(pair);
      }
    }

    if (!tracks.isEmpty()) {
      NativeRenderTrack track = tracks.get(pair);
      if (track != null) {
        // The track is removed from the map before it is destroyed, so the map does not keep a
        // destroyed track.
        tracks.remove(pair);
        track.destroy();
      }
    }
    return 0;
  }

  // JNI functions
  private native int nativeAudioStartPlay(int uid, boolean enable);

  private native int nativeAudioStopPlay(int uid);

  private native int nativeCloseMedia();

  private native int nativeConfirmReset();

  /**
   * The returned handle becomes nativeReplayEngine. The live engine handle is passed in as its
   * base.
   */
  private native long nativeCreate(long liveEngineAddr, boolean isLiveReplay);

  private native long nativeDestroy(long nativeReplayEngine);

  private native int nativeOpenReplayMedia(long nativeClient, String sdkVersion, String streamUrl);

  private native int nativePause();

  private native int nativePlay();

  private native void nativeReceivePacket(byte[] data, boolean hostData, boolean hasData);

  private native void nativeRegisterCallback(long nativeCallback);

  private native int nativeRequestReset();

  private native int nativeSetPlaySpeed(float speed);

  private native int nativeSetReplayVoiceAdjustParameters(int type, int value);

  private native int nativeSetStreamInfo(byte[] streamInfo);

  private native int nativeVideoStartPlay(int uid, int streamType, long nativeTrack);

  private native int nativeVideoStopPlay(int uid, int streamType);

}
