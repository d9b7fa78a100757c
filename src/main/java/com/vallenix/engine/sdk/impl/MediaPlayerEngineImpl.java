/*
 * Wraps a native media player engine handle for Java callers: initNative creates the handle from
 * the live engine, each prepareAsync call creates one native player and returns its integer id,
 * and the other public methods pass that id plus the handle to native code. Four maps keyed by
 * player id hold the native render track, the view, the SurfaceTextureHelper and the native player
 * factory, so destroy can release one player's resources and destroyPlayerEngine can release all
 * of them. The player methods log and return -1 while the handle is 0. initNative must therefore
 * run first, and after destroyPlayerEngine the object stays unusable until initNative runs again.
 * A static helper picks the highest-ranked non-software decoder for a MIME type.
 */
package com.vallenix.engine.sdk.impl;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.engine.common.Logger;
import com.vallenix.engine.render.NativeRenderTrack;
import com.vallenix.engine.render.VideoRenderTrack;
import com.vallenix.engine.render.base.Frame;
import com.vallenix.engine.render.base.FrameBufferCache;
import com.vallenix.engine.render.base.GLRenderContext;
import com.vallenix.engine.render.base.IRenderTarget;
import com.vallenix.engine.sdk.api.MediaPlayerCallback;
import com.vallenix.engine.sdk.api.MediaPlayerFirstFrameCallback;
import com.vallenix.engine.sdk.api.VideoTrackInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.webrtc.SurfaceTextureHelper;
import org.webrtc.TextureViewRenderer;
import org.webrtc.ThreadUtils;
import org.webrtc.VideoRenderer;

public class MediaPlayerEngineImpl {
    private static final String TAG = "MediaPlayerEngineImpl";

    /**
     * 最终调用的native方法
     */
    private native long nativeCreate(long nativeLiveEngine);
    private native long nativeCreatePlayerFactory();
    private native void nativeDestroyPlayerFactory(long nativeFactory);
    private native int nativeDestroyBell(int playerContext, long nativePlayerEngine);
    private native void nativeRegisterCallback(long callback, long nativePlayerEngine);
    private native int nativePrepareAsync(String mediaId, String[]headers, String referer, long nativeFactory, SurfaceTextureHelper surfaceTextureHelper, long targetAudioRenderSampleRate, long nativeRenderTrack, boolean sendOut, boolean enableAudio, boolean enableVideo, boolean fasterMode, long nativeAudioVideoEngine, VideoTrackInfo videoTrackInfo);
    private native int nativeRingBell(String mediaId, double gainL, double gainR, long nativePlayerEngine);
    private native void nativeStart(int playerContext, long nativePlayerEngine);
    private native void nativePause(int playerContext, long nativePlayerEngine);
    private native void nativeSeekTo(int playerContext, long position, long seekMode,
                                     long nativePlayerEngine);
    private native void nativeSetLooping(int playerContext, boolean looping, long nativePlayerEngine);
    private native void nativeDestroy(int playerContext, long nativePlayerEngine);
    private native void nativeSetVolume(int playerContext, double left, double right,
                                        long nativePlayerEngine);
    private native void nativeSetSpeed(int playerContext, double speed, long nativePlayerEngine);
    private native long nativeGetDurationMs(int playerContext, long nativePlayerEngine);
    private native long nativeGetCurrentPositionMs(int playerContext, long nativePlayerEngine);

    /**
     * Keyed by the id nativePrepareAsync returns; filled by prepareAsync calls that pass a view or
     * render target, and cleared per id by destroy or all at once by destroyPlayerEngine.
     */
    private HashMap<Integer,NativeRenderTrack> tracks = new HashMap<>();
    /**
     * Only the View-based prepareAsync path adds entries here, so it is also the set of views
     * already bound to a player.
     */
    private HashMap<Integer,TextureViewRenderer> views = new HashMap<>();
    private HashMap<Integer, SurfaceTextureHelper> surfaceTextureHelpers = new HashMap<>();
    /**
     * Every prepareAsync path adds one factory handle here, including the path without a view.
     */
    private HashMap<Integer,Long> playerFactorys = new HashMap<Integer,Long>();

    /**
     * Native engine handle; 0 means not yet created or already torn down.
     */
    private long nativePlayerEngine;
    /**
     * One native callback object shared by all players; created by the first register call while
     * it is 0 and released only in destroyPlayerEngine.
     */
    private long nativeCallback;
    private boolean hasRegisterCallback = false;

    private MediaPlayerCallbackManager mediaPlayerCallbackManager = new MediaPlayerCallbackManager();

    /**
     * Read at prepare time and passed to native code unchanged, so changing it affects only
     * players prepared afterwards; the same holds for fasterMode.
     */
    private long targetAudioRenderSampleRate = -1;
    private boolean fasterMode = false;

    //
    // Decoder.
    //
    private static @Nullable
    DecoderInfo findDecoder(String mimeType, int requiredProfile, int requiredLevel, int[] requiredColorFormats) {
        // Empty or null MIME type means no decoder can be matched.
        if (TextUtils.isEmpty(mimeType)) {
            return null;
        }
        ArrayList<DecoderInfo> decoderInfos = new ArrayList<DecoderInfo>();
        int n_codecs = MediaCodecList.getCodecCount();
        for (int i = 0; i < n_codecs; i++) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            // Only decoders are candidates; encoders with the same type are skipped.
            if (codecInfo.isEncoder()) continue;
            boolean type_support = false;
            String mtypes[] = codecInfo.getSupportedTypes();
            if (mtypes != null) {
                for (String s: mtypes) {
                    if (TextUtils.isEmpty(s)) continue;
                    // Supported types are compared to the requested MIME type without regard to
                    // case.
                    if (s.equalsIgnoreCase(mimeType)) {
                        type_support = true;
                        break;
                    }
                }
            }
            if (!type_support) continue;
            if (requiredColorFormats != null && requiredColorFormats.length > 0) {
                MediaCodecInfo.CodecCapabilities capabilities;
                try {
                    capabilities = codecInfo.getCapabilitiesForType(mimeType);
                }
                catch (IllegalArgumentException e) {
                    // A codec whose capabilities cannot be read for this type is dropped rather
                    // than failing the whole search.
                    continue;
                }
                // One DecoderInfo is added per matching pair, so a codec that supports two
                // required formats appears twice, once per colorFormat.
                for (int format: requiredColorFormats) {
                    for (int supported: capabilities.colorFormats) {
                        if (supported == format) {
                            decoderInfos.add(new DecoderInfo(codecInfo, format));
                        }
                    }
                }
            }
            else {
                // Without required color formats each matching codec is added once with
                // colorFormat 0.
                decoderInfos.add(new DecoderInfo(codecInfo, 0));
            }
        }
        if (decoderInfos.isEmpty()) {
            return null;
        }
        // The strict comparison keeps the earliest entry among equal ranks, so codec list order
        // breaks ties.
        DecoderInfo decoder = decoderInfos.get(0);
        for (DecoderInfo info: decoderInfos) {
            if (info.rank > decoder.rank) decoder = info;
        }
        // Software-ranked and lower results are rejected: if the best candidates rank 100 and 200
        // the method returns null, while a best rank of 800 returns that decoder.
        if (decoder.rank <= DecoderInfo.RANK_SOFTWARE) {
            return null;
        }
        else {
            return decoder;
        }
    }


    private SurfaceTextureHelper generateSurfaceTextureHelper(final IRenderTarget target){
        // 创建SurfaceTextureHelper
        SurfaceTextureHelper surfaceTextureHelper = SurfaceTextureHelper.create("player_render", GLRenderContext.getSharedContext());

        // The frame slot is reserved once when the helper is created, and every frame from this
        // helper is delivered to that same index.
        final int frameIndex = null != target ? target.nextAvailableFrameIndex() : -1;
        surfaceTextureHelper.startListening(new SurfaceTextureHelper.OnTextureFrameAvailableListener() {
            @Override
            public void onTextureFrameAvailable(Frame frame) {
                // With a null target the helper still runs but frames are dropped, and the index
                // stays -1.
                if (null != target) {
                    target.newFrameReady(frame, frameIndex);
                }
            }
        });

        return surfaceTextureHelper;
    }

    public int destoryBell(int playerContext) {
        // Returns the native result directly, unlike start or pause, which return 0 after the
        // native call.
        if (nativePlayerEngine == 0) {
            Logger.e(TAG, "nativePlayerEngine is null when destoryBell");
            return -1;
        }
        return nativeDestroyBell(playerContext, nativePlayerEngine);
    }

    public int destroy(int playerContext){
        if (nativePlayerEngine == 0) {
            Logger.e(TAG, "nativePlayerEngine is null when destroying single player");
            return -1;
        }
        // The native player is torn down before its helper, view, track and factory are released.
        nativeDestroy(playerContext, nativePlayerEngine);

        if (!surfaceTextureHelpers.isEmpty()) {
            final SurfaceTextureHelper helper = surfaceTextureHelpers.get(playerContext);
            if (helper != null) {
                helper.stopListening();
                surfaceTextureHelpers.remove(playerContext);

                // The helper and the shared frame buffer cache are disposed on the helper's own
                // handler thread, after listening has already stopped on the calling thread.
                ThreadUtils.executeOnThread(helper.getHandler(), new Runnable() {
                    @Override
                    public void run() {
                        FrameBufferCache.getInstance().dispose();
                        helper.dispose();
                    }
                });
            }
        }

        if (!views.isEmpty()) {
            TextureViewRenderer view = views.get(playerContext);
            if (view != null) {
                view.release();
                views.remove(playerContext);
            }
        }

        if(!tracks.isEmpty()) {
            NativeRenderTrack nativeRenderTrack = tracks.get(playerContext);
            if(nativeRenderTrack != null) {
                tracks.remove(playerContext);
                nativeRenderTrack.destroy();
            }
        }

        // A factory handle of 0 is left in the map and not passed to native destruction.
        if(!playerFactorys.isEmpty()) {
            Long factory = playerFactorys.get(playerContext);
            if(factory != null && factory != 0) {
                playerFactorys.remove(playerContext);
                nativeDestroyPlayerFactory(factory);
            }
        }

        // Returns 0 even when no map held an entry for this id.
        return 0;
    }

    public void destroyPlayerEngine(){
        // Unlike destroy, helpers are disposed directly on the calling thread and the frame buffer
        // cache is not touched.
        if (!surfaceTextureHelpers.isEmpty()) {
            for (SurfaceTextureHelper helper : surfaceTextureHelpers.values()) {
                helper.stopListening();
                helper.dispose();
            }
            surfaceTextureHelpers.clear();
        }

        if (!views.isEmpty()){
            for (TextureViewRenderer view : views.values()) {
                view.release();
            }
            views.clear();
        }

        if(!tracks.isEmpty()) {
            for(NativeRenderTrack nativeRenderTrack : tracks.values()) {
                nativeRenderTrack.destroy();
            }
            tracks.clear();
        }

        if(!playerFactorys.isEmpty()) {
            for(Long factory: playerFactorys.values()) {
                nativeDestroyPlayerFactory(factory);
            }
            playerFactorys.clear();
        }

        // The shared native callback is released through the engine callback factory that created
        // it, and the field is zeroed so a later register call creates a new one.
        EngineManager.getInstance().getEngineCallback().destroyNativeMediaPLayerCallback(nativeCallback);
        nativeCallback = 0;

        // Zeroing the handle makes every guarded method return -1 until initNative creates a new
        // engine.
        nativePlayerEngine = 0;
    }

    public long getDuration(int playerContext) {
        if (nativePlayerEngine == 0) {
            Logger.e(TAG, "nativePlayerEngine is null when getDuration");
            return -1;
        }
        return nativeGetDurationMs(playerContext, nativePlayerEngine);
    }

    public long getPosition(int playerContext) {
        if (nativePlayerEngine == 0) {
            Logger.e(TAG, "nativePlayerEngine is null when getPosition");
            return -1;
        }
        return nativeGetCurrentPositionMs(playerContext, nativePlayerEngine);
    }

    public int initNative() {
        // A second call while an engine exists fails instead of replacing the handle.
        if (nativePlayerEngine != 0) {
            return -1;
        }

        // The live engine must already be initialized; its native handle is the parent for the
        // player engine.
        long liveEngine = LiveEngine.getInstance().getNativeLiveEngine();
        if (liveEngine == 0) {
            Logger.e(TAG, "nativeLiveEngine is null when creating player engine");
            return -1;
        }
        nativePlayerEngine = nativeCreate(liveEngine);
        return 0;
    }

    public int pause(int playerContext) {
        if (nativePlayerEngine== 0) {
            Logger.e(TAG, "nativePlayerEngine is null when pause");
            return -1;
        }
        nativePause(playerContext, nativePlayerEngine);
        return 0;
    }

    public int prepareAsync(@NonNull String mediaid, @Nullable View view, boolean canRangeRequest, boolean enableCache, VideoTrackInfo videoTrackInfo){
        // Same as the next overload with enableVideo set to true.
        return prepareAsync(mediaid, view, canRangeRequest, enableCache,true, videoTrackInfo);
    }

    public int prepareAsync(@NonNull String mediaid, @Nullable View view, boolean canRangeRequest, boolean enableCache, boolean enableVideo, VideoTrackInfo videoTrackInfo){
        // No headers and an empty referer are passed for a plain media id.
        return prepareAsyncInternal(mediaid, null,"", view, canRangeRequest, enableCache, enableVideo, videoTrackInfo);
    }

    public int prepareAsync(@NonNull String url, String[] headers, @NonNull String referer, boolean enableCache, @Nullable View view, VideoTrackInfo videoTrackInfo){
        // The three booleans of prepareAsyncInternal are filled in order canRangeRequest,
        // enableCache, enableVideo with false, true and the caller's flag.
        return prepareAsyncInternal(url, headers, referer, view, false, true, enableCache, videoTrackInfo);
    }

    public int prepareAsync(@NonNull String url, String[] headers, @NonNull String referer, @Nullable View view, VideoTrackInfo videoTrackInfo){
        // Passes true as the boolean flag of the overload above.
        return prepareAsync(url, headers, referer, true, view, videoTrackInfo);
    }

    private int prepareAsyncInternal(@NonNull String mediaid, String[] headers, @NonNull String referer, @Nullable View view, boolean canRangeRequest, boolean enableCache, boolean enableVideo, VideoTrackInfo videoTrackInfo){
        // The view type is checked before the engine handle, so a wrong view type throws even when
        // no engine exists.
        if (null != view) {
            if (!(view instanceof TextureViewRenderer)) {
                throw new IllegalArgumentException("view must be instanceof TextureViewRenderer");
            }
        }

        if (nativePlayerEngine == 0) {
            Logger.e(TAG, "nativePlayerEngine is null when prepareAsync");
            return -1;
        }

        //新建videotrackinfo
        if (null == videoTrackInfo){
            // canRangeRequest is passed to native code in the sendOut position, and a missing
            // track info is refused in that mode; otherwise an all-zero info is used.
            if (canRangeRequest){
                Logger.e(TAG, "videoTrackInfo should not be null while sendout is true");
                return -1;
            }else{
                videoTrackInfo = new VideoTrackInfo(0, 0, 0, 0,0, 0);
            }
        }

        if (null == view){
            // Audio-only or viewless path: only the factory is recorded, and native code gets a
            // null helper and a 0 render track.
            long nativeFactory = nativeCreatePlayerFactory();

            int playerId = nativePrepareAsync(mediaid, headers, referer, nativeFactory, null, targetAudioRenderSampleRate, 0, canRangeRequest, enableCache, enableVideo, fasterMode, nativePlayerEngine, videoTrackInfo);

            playerFactorys.put(playerId, nativeFactory);
            return playerId;
        } else {
            // A view already bound to a player is refused, so one view never receives frames from
            // two players.
            if (!views.isEmpty()) {
                for (View i : views.values()) {
                    if (i.equals(view)){
                        Logger.e(TAG, "different videos tried to render to the same view");
                        return -1;
                    }
                }
            }

            // The view is used both as VideoRenderer.Callbacks here and as IRenderTarget for the
            // helper, so it must be castable to both or a ClassCastException is thrown.
            VideoRenderTrack renderTrack = new VideoRenderTrack((VideoRenderer.Callbacks) view);
            NativeRenderTrack nativeRenderTrack = new NativeRenderTrack(renderTrack);
            long nativeFactory = nativeCreatePlayerFactory();

            SurfaceTextureHelper surfaceTextureHelper = generateSurfaceTextureHelper((IRenderTarget) view);

            // enableCache is passed in the enableAudio position and enableVideo in the enableVideo
            // position of the native call.
            int playerId = nativePrepareAsync(mediaid, headers, referer, nativeFactory, surfaceTextureHelper, targetAudioRenderSampleRate, nativeRenderTrack.getNativeRenderTrack(), canRangeRequest, enableCache, enableVideo, fasterMode, nativePlayerEngine, videoTrackInfo);

            // All four maps are keyed by the returned id so destroy(playerId) can find each
            // resource.
            tracks.put(playerId, nativeRenderTrack);
            views.put(playerId, (TextureViewRenderer)view);
            playerFactorys.put(playerId, nativeFactory);
            surfaceTextureHelpers.put(playerId, surfaceTextureHelper);

            TextureViewRenderer textureViewRenderer = (TextureViewRenderer)view;
            // The renderer is initialized and switched to BT.709 YUV conversion after the native
            // prepare call has returned.
            textureViewRenderer.init();
            textureViewRenderer.useYuv709();

            return playerId;
        }
    }

    public int prepareAsync(@NonNull String url, @Nullable VideoRenderer.Callbacks remoteRender, @Nullable IRenderTarget view) {
        // Defaults enableCache to true.
        return prepareAsync(url, true, remoteRender, view);
    }

    public int prepareAsync(@NonNull String url, boolean enableCache, @Nullable VideoRenderer.Callbacks remoteRender, @Nullable IRenderTarget view) {
        // Defaults to no headers and an empty referer.
        return prepareAsync(url, null, "", enableCache, remoteRender, view);
    }

    public int prepareAsync(@NonNull String url, String[] headers, @NonNull String referer, @Nullable VideoRenderer.Callbacks remoteRender, @Nullable IRenderTarget view) {
        // Defaults enableCache to true.
        return prepareAsync(url, headers, referer, true, remoteRender, view);
    }

    public int prepareAsync(@NonNull String url, String[] headers, @NonNull String referer, boolean enableCache, @Nullable VideoRenderer.Callbacks remoteRender, @Nullable IRenderTarget view) {
        if (nativePlayerEngine == 0) {
            Logger.e(TAG, "nativePlayerEngine is null when prepareAsync");
            return -1;
        }

        // This path always uses a track info whose first field is 1, whatever the caller renders
        // to.
        VideoTrackInfo trackInfo = new VideoTrackInfo(1, 0, 0, 0,0, 0);
        VideoRenderTrack renderTrack = new VideoRenderTrack(remoteRender);
        NativeRenderTrack nativeRenderTrack = new NativeRenderTrack(renderTrack);
        long nativeFactory = nativeCreatePlayerFactory();

        // view may be null, in which case frames are dropped by the helper while remoteRender
        // still receives the render track output.
        SurfaceTextureHelper surfaceTextureHelper = generateSurfaceTextureHelper(view);

        int playerId = nativePrepareAsync(url, headers, referer, nativeFactory,
                surfaceTextureHelper, targetAudioRenderSampleRate,
                nativeRenderTrack.getNativeRenderTrack(), false, true, enableCache, fasterMode, nativePlayerEngine, trackInfo);

        // No views entry is made, so destroy releases the track, factory and helper but never
        // calls release on remoteRender.
        tracks.put(playerId, nativeRenderTrack);
        playerFactorys.put(playerId, nativeFactory);
        surfaceTextureHelpers.put(playerId, surfaceTextureHelper);
        return playerId;
    }

    public int registerCallback(MediaPlayerCallback callback, MediaPlayerFirstFrameCallback firstFrameCallback) {
        if (nativePlayerEngine == 0) {
            Logger.e(TAG, "registerCallback : nativePlayerEngine is null");
            return -1;
        }

        // Marks single-callback mode; registerCallbackToList clears this flag again.
        hasRegisterCallback = true;

        mediaPlayerCallbackManager.registerCallback(callback);
        // Only the first successful register call creates and registers the native callback, so
        // firstFrameCallback is ignored when a native callback already exists.
        if (nativeCallback == 0) {
            nativeCallback = EngineManager.getInstance().getEngineCallback().createNativeMediaPlayerCallback(mediaPlayerCallbackManager, firstFrameCallback);
            nativeRegisterCallback(nativeCallback, nativePlayerEngine);
        }
        return 0;
    }

    public int registerCallback(MediaPlayerCallback callback) {
        if (nativePlayerEngine == 0) {
            Logger.e(TAG, "registerCallback : nativePlayerEngine is null");
            return -1;
        }

        hasRegisterCallback = true;

        // The manager is updated on every call even when the native callback already exists.
        mediaPlayerCallbackManager.registerCallback(callback);
        if (nativeCallback == 0) {
            nativeCallback = EngineManager.getInstance().getEngineCallback().createNativeMediaPlayerCallback(mediaPlayerCallbackManager);
            nativeRegisterCallback(nativeCallback, nativePlayerEngine);
        }
        return 0;
    }

    public int registerCallbackToList(MediaPlayerCallback callback) {
        if (nativePlayerEngine == 0) {
            Logger.e(TAG, "registerCallbackToList : nativePlayerEngine is null");
            return -1;
        }

        mediaPlayerCallbackManager.registerCallbackToList(callback);

        // List mode sets the flag to false, so hasRegisterCallback reports whichever register
        // method ran last.
        hasRegisterCallback = false;

        if (nativeCallback == 0) {
            nativeCallback = EngineManager.getInstance().getEngineCallback().createNativeMediaPlayerCallback(mediaPlayerCallbackManager);
            nativeRegisterCallback(nativeCallback, nativePlayerEngine);
        }
        return 0;
    }

    public int ringBell(@NonNull String url, double leftGain, double rightGain) {
        if (nativePlayerEngine == 0) {
            Logger.e(TAG, "nativePlayerEngine is null when ringBell");
            return -1;
        }
        return nativeRingBell(url, leftGain, rightGain, nativePlayerEngine);
    }

    public int seekTo(int playerContext, long position, int seekMode) {
        if (nativePlayerEngine == 0) {
            Logger.e(TAG, "nativePlayerEngine is null when seekTo");
            return -1;
        }
        // The int seekMode is widened to long for the native signature.
        nativeSeekTo(playerContext, position,seekMode, nativePlayerEngine);
        return 0;
    }

    public int setLooping(int playerContext, boolean loop) {
        if (nativePlayerEngine == 0) {
            Logger.e(TAG, "nativePlayerEngine is null when setLooping");
            return -1;
        }
        nativeSetLooping(playerContext, loop, nativePlayerEngine);
        return 0;
    }

    public int setSpeed(int playerContext, double speed) {
        if (nativePlayerEngine == 0) {
            Logger.e(TAG, "nativePlayerEngine is null when setSpeed");
            return -1;
        }
        nativeSetSpeed(playerContext, speed, nativePlayerEngine);
        return 0;
    }

    public int setVolume(int playerContext, double leftGain, double rightGain) {
        if (nativePlayerEngine == 0) {
            Logger.e(TAG, "nativePlayerEngine is null when setSpeed");
            return -1;
        }
        nativeSetVolume(playerContext, leftGain, rightGain, nativePlayerEngine);
        return 0;
    }

    public int start(int playerContext) {
        if (nativePlayerEngine== 0) {
            Logger.e(TAG, "nativePlayerEngine is null when start");
            return -1;
        }
        nativeStart(playerContext, nativePlayerEngine);
        return 0;
    }

    public boolean hasRegisterCallback(){
        // True after registerCallback and false after registerCallbackToList.
        return hasRegisterCallback;
    }

    public void setFasterMode(boolean fasterMode) {
        // Takes effect for players prepared after this call.
        this.fasterMode = fasterMode;
    }

    public void setTargetAudioRenderSampleRate(long targetAudioRenderSampleRate) {
        this.targetAudioRenderSampleRate = targetAudioRenderSampleRate;
    }

    public int unregisterCallbackFromList(MediaPlayerCallback callback) {
        // No engine check: it works on the Java-side manager only and returns the manager's
        // result.
        return mediaPlayerCallbackManager.unregisterCallbackFromList(callback);
    }

    /**
     * A decoder candidate whose rank is fixed from its codec name; findDecoder compares ranks
     * numerically, not by declaration order.
     */
    public static class DecoderInfo {
        public static final int RANK_NO_SENSE = 0;
        public static final int RANK_NON_STANDARD = 100;
        public static final int RANK_SOFTWARE = 200;
        public static final int RANK_SECURE = 300;
        public static final int RANK_LAST_CHANCE = 600;
        public static final int RANK_TESTED = 800;
        /**
         * Its value sits between RANK_LAST_CHANCE and RANK_TESTED even though it is declared after
         * RANK_TESTED.
         */
        public static final int RANK_ACCEPTABLE = 700;
        public static final int RANK_MAX = 1000;

        public String name;
        public int colorFormat;
        public MediaCodecInfo info;
        public int rank;                // Using to rank decoders.

        public DecoderInfo(MediaCodecInfo co, int cf) {
            info = co;
            colorFormat = cf;
            name = info.getName();
            // Prefix checks on the lower-cased name run before the exact-name checks, so a name
            // caught by a prefix never reaches a later branch, and a name without the "omx."
            // prefix ranks 100 and is rejected by findDecoder.
            String lowerCaseName = info.getName().toLowerCase(Locale.US);
            if (!lowerCaseName.startsWith("omx.")) {
                // Non OMX decoder
                rank = RANK_NON_STANDARD;
            }
            else if (info.getName().toLowerCase(Locale.US).startsWith("omx.pv")) {
                // PV decoder.
                rank = RANK_SOFTWARE;
            }
            else if (info.getName().toLowerCase(Locale.US).startsWith("omx.google.")) {
                // Google decoder.
                rank = RANK_SOFTWARE;
            }
            else if (info.getName().toLowerCase(Locale.US).startsWith("omx.ffmpeg.")) {
                // FFMPEG software decoder.
                rank = RANK_SOFTWARE;
            }
            else if (info.getName().toLowerCase(Locale.US).startsWith("omx.k3.ffmpeg.")) {
                // K3 FFMPEG software decoder.
                rank = RANK_SOFTWARE;
            }
            else if (info.getName().toLowerCase(Locale.US).startsWith("omx.avcodec.")) {
                // FFMPEG software decoder.
                rank = RANK_SOFTWARE;
            }
            else if (info.getName().toLowerCase(Locale.US).startsWith("omx.ittiam.")) {
                // ittiam
                rank = RANK_NO_SENSE;
            }
            else if (info.getName().toLowerCase(Locale.US).startsWith("omx.mtk.")) {
                // MTK decoder.
                rank = RANK_TESTED;
            }
            else if (info.getName().equals("OMX.Nvidia.h264.decode")) {
                // From here on names are compared exactly and with case, so a spelling that
                // differs only in case falls through to the last-chance rank.
                rank = RANK_TESTED;
            }
            else if (info.getName().equals("OMX.Nvidia.h264.decode.secure")) {
                rank = RANK_SECURE;
            }
            else if (info.getName().equals("OMX.Intel.hw_vd.h264")) {
                // Ranks one above or below RANK_TESTED order otherwise equal decoders: 801 beats
                // 800 in findDecoder's strict comparison, and 799 or 798 lose to it.
                rank = RANK_TESTED + 1;
            }
            else if (info.getName().equals("OMX.Intel.VideoDecoder.AVC")) {
                rank = RANK_TESTED;
            }
            else if (info.getName().equals("OMX.qcom.video.decoder.avc")) {
                rank = RANK_TESTED;
            }
            else if (info.getName().equals("OMX.ittiam.video.decoder.avc")) {
                rank = RANK_NO_SENSE;
            }
            else if (info.getName().equals("OMX.SEC.avc.dec")) {
                rank = RANK_TESTED;
            }
            else if (info.getName().equals("OMX.SEC.AVC.Decoder")) {
                rank = RANK_TESTED - 1;
            }
            else if (info.getName().equals("OMX.SEC.avcdec")) {
                rank = RANK_TESTED - 2;
            }
            else if (info.getName().equals("OMX.SEC.avc.sw.dec")) {
                rank = RANK_SOFTWARE;
            }
            else if (info.getName().equals("OMX.Exynos.avc.dec")) {
                rank = RANK_TESTED;
            }
            else if (info.getName().equals("OMX.Exynos.AVC.Decoder")) {
                rank = RANK_TESTED - 1;
            }
            else if (info.getName().equals("OMX.hisi.video.decoder.avc")) {
                rank = RANK_TESTED;
            }
            else if (info.getName().equals("OMX.k3.video.decoder.avc")) {
                rank = RANK_TESTED;
            }
            else if (info.getName().equals("OMX.IMG.MSVDX.Decoder.AVC")) {
                rank = RANK_TESTED;
            }
            else if (info.getName().equals("OMX.TI.DUCATI1.VIDEO.DECODER")) {
                rank = RANK_TESTED;
            }
            else if (info.getName().equals("OMX.rk.video_decoder.avc")) {
                rank = RANK_TESTED;
            }
            else if (info.getName().equals("OMX.amlogic.avc.decoder.awesome")) {
                rank = RANK_TESTED;
            }
            else if (info.getName().equals("OMX.MARVELL.VIDEO.H264DECODER")) {
                rank = RANK_SOFTWARE;
            }
            else if (info.getName().equals("OMX.google.h264.decoder")) {
                rank = RANK_SOFTWARE;
            }
            else if (info.getName().equals("OMX.google.h264.lc.decoder")) {
                rank = RANK_SOFTWARE;
            }
            else if (info.getName().equals("OMX.k3.ffmpeg.decoder")) {
                rank = RANK_SOFTWARE;
            }
            else if (info.getName().equals("OMX.ffmpeg.video.decoder")) {
                rank = RANK_SOFTWARE;
            }
            else if (info.getName().equals("OMX.sprd.soft.h264.decoder")) {
                rank = RANK_SOFTWARE;
            }
            else {
                // Any OMX name not listed gets 600, which is above RANK_SOFTWARE, so findDecoder
                // can still return it.
                rank = RANK_LAST_CHANCE;
            }
        }

        @Override
        public String toString() {
            // Logs name, color format and rank only; the MediaCodecInfo itself is left out.
            return "DecoderInfo{"
                    + "name='" + name + '\''
                    + ", colorFormat=" + colorFormat
                    + ", rank=" + rank
                    + '}';
        }
    }
}
