/*
 * Wraps a native player core: nativeSetup returns a handle, and the playback, seek, segment and
 * query methods pass it to native calls. Video goes to one of two outputs: a TextureViewRenderer
 * given to setView, or a GLRenderEngine swap chain built for a Surface or SurfaceTexture. The
 * NativeRenderTrack callback and the TextureRender target are both pointed at the current output.
 * Native events enter through the static postEventFromNative overloads and reach the base class
 * notify methods, mostly through EventHandler on the creating thread's looper. The GLRenderEngine
 * lock is taken when a view or swap chain is first attached and released on detach or destroy.
 */
package com.vallenix.engine.playerv2;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.ImageWriter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;
import android.view.View;

import androidx.annotation.NonNull;

import com.vallenix.engine.render.GLRenderEngine;
import com.vallenix.engine.render.NativeRenderTrack;
import com.vallenix.engine.render.base.Frame;
import com.vallenix.engine.render.base.IRenderTarget;
import com.vallenix.engine.render.view.DisplaySurfaceInterface;

import org.webrtc.TextureViewRenderer;
import org.webrtc.VideoRenderer;

public class YLPlayer extends YLPlayerAbstract implements DisplaySurfaceInterface {

    /**
     * Options are only stored here; they reach the native core when prepare passes them, so
     * prepare must come after this call.
     */
    @Override
@Deprecated
    public void setDataSourceAndOptions(final YLPlayerDataSource dataSource, final YLPlayerOptions options) {
        this.ylPlayerOptions = options;
        this.setDataSource(dataSource, false);
    }

    @Override
    public boolean prepare() {
        // Passes whatever options were last stored by setOptions or setDataSourceAndOptions, or
        // null if neither was called.
        return nativePrepare(native_PlayerCore, ylPlayerOptions);
    }

    @Override
    public boolean setLazyLoad(boolean lazy) {
        // The flag is ignored and false is returned on every call.
        return false;
    }

    @Override
    public void setOptions(YLPlayerOptions options) {
        this.ylPlayerOptions = options;
    }

    @Override
    public void setDataSource(YLPlayerDataSource dataSource, boolean jump) {
        // A single source is wrapped in a one-element array so that single and multiple sources
        // use the same native entry point; the native return value is dropped.
        YLPlayerDataSource[] multiDataSources = new YLPlayerDataSource[1];
        multiDataSources[0] = dataSource;
        nativeSetDataSources(native_PlayerCore, multiDataSources, jump);
    }

    @Override
    public void setDataSources(YLPlayerDataSource[] dataSources, boolean jump) {
        nativeSetDataSources(native_PlayerCore, dataSources, jump);
    }

    /**
     * Throws ClassCastException unless the view is a TextureViewRenderer. The lock is taken only
     * when no view is set yet; a replaced view is released instead, so the lock is held once while
     * any view is attached.
     */
    @Override
    public void setView(View view) {
        // 第一次设置view时加锁，否则释放旧的view
        if (renderView == null) {
            GLRenderEngine.getInstance().lock();
        } else {
            renderView.release();
        }
        renderView = (TextureViewRenderer) view;
        // The engine's shared context is set before init, so init runs with that context.
        renderView.setSharedContext(GLRenderEngine.getInstance().getSharedContext());
        renderView.init();
        // 设置renderTarget
        nativeTrack.setRenderCallback(renderView);
        // After this, frames from both the native track and TextureRender are drawn into the view.
        textureRender.setRenderTarget(renderView);
    }


    /**
     * The surface's hashCode is recorded so that detachFromSurface acts only when it is given the
     * same object.
     */
    @Override
    public void setDisplaySurface(Surface surface, DisplayConfig config) {
        setSurfaceInternal(surface, config);
        currentAttachedSurfaceCode = surface.hashCode();
    }

    /**
     * Same as the overload above, but uses a default DisplayConfig.
     */
    public void setDisplaySurface(Surface surface) {
        DisplayConfig config = new DisplayConfig();
        setSurfaceInternal(surface, config);
        currentAttachedSurfaceCode = surface.hashCode();
    }

    @Override
    public void setDisplaySurfaceTexture(SurfaceTexture texture, DisplayConfig config) {
        // The texture is wrapped in a new Surface, but the recorded code is the texture's
        // hashCode, so detaching must go through detachFromSurfaceTexture with the same texture.
        Surface surface = new Surface(texture);
        setSurfaceInternal(surface, config);
        currentAttachedSurfaceCode = texture.hashCode();
    }

    public void setDisplaySurfaceTexture(SurfaceTexture texture) {
        Surface surface = new Surface(texture);
        DisplayConfig config = new DisplayConfig();
        setSurfaceInternal(surface, config);
        currentAttachedSurfaceCode = texture.hashCode();
    }

    /**
     * Compares the Surface's hashCode, so it does not detach an output that was attached as a
     * SurfaceTexture.
     */
    public void detachFromSurface(Surface surface) {
        detachFromCode(surface.hashCode());
    }

    @Override
    public void detachFromSurfaceTexture(SurfaceTexture textureFromSurface) {
        detachFromCode(textureFromSurface.hashCode());
    }

    /**
     * Does nothing when no swap chain exists or when another object is attached. The chain is
     * destroyed and the lock taken at first attach is released.
     */
    private void detachFromCode(int code) {
        if (swapChain == null || currentAttachedSurfaceCode != code) {
            return;
        }
        GLRenderEngine.SwapChain oldSwapChain = swapChain;
        // The field is nulled and callbacks are cleared before the swap chain is destroyed; frames
        // that arrive meanwhile see swapChain null and are released instead of drawn.
        swapChain = null;
        nativeTrack.setRenderCallback(null);
        textureRender.setRenderTarget(null);
        GLRenderEngine.getInstance().destroySwapChain(oldSwapChain);
        // This unlock balances the lock taken in setSurfaceInternal when swapChain was null.
        GLRenderEngine.getInstance().unLock();
        currentAttachedSurfaceCode = 0;
    }

    // 为surface创建swapChain，并把渲染回调指向它
    private void setSurfaceInternal(Surface surface, DisplayConfig config) {
        // A handle of 0 means the player was destroyed, so nothing is attached.
        if (native_PlayerCore == 0) {
            return;
        }
        // 销毁已有的swapChain
        if (swapChain != null) {
            // When one surface replaces another, the old chain is destroyed but the lock is kept,
            // so there is still one lock for the attachment.
            GLRenderEngine.getInstance().destroySwapChain(swapChain);
            swapChain = null;
            currentAttachedSurfaceCode = 0;
        } else {
            // swapChain==null,说明是第一次attach
            GLRenderEngine.getInstance().lock();
        }

        swapChain = GLRenderEngine.getInstance().createSwapChain(surface);
        // The config travels with the swap chain to each renderFrame call.
        swapChain.config = config;

        if (nativeTrack != null) {
            // The callback reads the swapChain field on every frame instead of capturing the
            // chain. After detach sets the field to null, frames are returned through
            // renderFrameDone and are not drawn into a destroyed chain.
            nativeTrack.setRenderCallback(new VideoRenderer.Callbacks() {
                @Override
                public void renderFrame(VideoRenderer.I420Frame frame) {
                    if (swapChain != null) {
                        // 直接在这里去调用gl渲染
                        GLRenderEngine.getInstance().renderFrame(swapChain, frame);
                    } else {
                        //  如果swapChain为null，那么调用renderFrameDone通知native层释放
                        VideoRenderer.renderFrameDone(frame);
                    }
                }
            });
        }
        // 设置TextureRender的渲染目标
        if (textureRender != null) {
            // Frames from TextureRender are wrapped as I420Frame so they take the same GL path.
            // With no chain, each frame is unlocked so the producer gets it back.
            textureRender.setRenderTarget(new IRenderTarget() {
                @Override
                public void newFrameReady(Frame frame, int slotId) {
                    if (swapChain != null) {
                        // 直接在这里去调用gl渲染
                        GLRenderEngine.getInstance().renderFrame(swapChain, new VideoRenderer.I420Frame(frame));
                    } else {
                        //  如果swapChain为null，那么释放frame
                        frame.unLock();
                    }

                }

                @Override
                public int nextAvailableFrameIndex() {
                    // Always reports slot 0.
                    return 0;
                }
            });
        }
    }

    private void initPlayer(Context context) {
        Looper looper;
        // The handler is bound to the calling thread's looper if that thread has one, otherwise to
        // the main looper. Message-based callbacks then run on that thread.
        if ((looper = Looper.myLooper()) != null) {
            ylEventHandler = new EventHandler(this, looper);
        } else if ((looper = Looper.getMainLooper()) != null) {
            ylEventHandler = new EventHandler(this, looper);
        } else {
            ylEventHandler = null;
        }
        // postEventFromNative casts its first argument back to YLPlayer.
        native_PlayerCore = nativeSetup(this);

        // The application context, not the one passed in, is given to native and used to look up
        // ConnectivityManager.
        nativeSetApplicationContext(context.getApplicationContext());
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            nativeSetConnectivityManager(cm);
        }
        // The render track and TextureRender are created and registered with native once per
        // player. Later setView and setDisplaySurface calls only change where their frames go.
        nativeTrack = new NativeRenderTrack();
        nativeSetRenderTrack(native_PlayerCore, nativeTrack.getNativeRenderTrack());

        // 设置TextureRender
        textureRender = new TextureRender();
        nativeSetTextureRender(native_PlayerCore, textureRender);
    }

    /**
     * Receives decoded frames from native through onFrame and forwards each one to the current
     * IRenderTarget. When no target is set, it unlocks the frame itself. Its methods are
     * synchronized on the same instance, so changing the target cannot interleave with a delivery.
     */
    public static class TextureRender {
        private IRenderTarget renderer;
        private ImageWriter imageWriter;

        public TextureRender() {
        }

        public TextureRender(IRenderTarget targetView) {
            renderer = targetView;
        }

        public TextureRender(ImageWriter writer) {
            imageWriter = writer;
        }

        // Note: the function must have the same name as the function defined in the c++, otherwise the c++ JNI
        // can't find the native method. please reference the native c interface module.
        public synchronized void onFrame(Object surface) {
            // The native argument must be a DisposableFrame, or the cast throws. A content that is
            // not a Frame is neither forwarded nor unlocked.
            YLPlayerVideoDecoderMediaCodec.DisposableFrame disposableFrame = (YLPlayerVideoDecoderMediaCodec.DisposableFrame) surface;
            Object sf = disposableFrame.getFrame();
            // Each Frame must be unlocked by someone: either the target, which draws it or unlocks
            // it, or this method when there is no target.
            if (renderer != null && sf instanceof Frame) {
                renderer.newFrameReady((Frame) sf, 0);
            } else {
                if (sf instanceof Frame) {
                    ((Frame) sf).unLock();
                }
            }

        }

        /**
         * Because this method shares the monitor with onFrame, no delivery to the old target is in
         * progress once it returns.
         */
        public synchronized void setRenderTarget(IRenderTarget targetView) {
            renderer = targetView;
        }

        public synchronized void setImageWriter(ImageWriter writer) {
            imageWriter = writer;
        }
    }

    // 把native回调转发到监听者
    public static class EventHandler extends Handler {
        private final YLPlayer player;

        public EventHandler(@NonNull YLPlayer player, Looper looper) {
            super(looper);
            this.player = player;
        }

        @Override
        public void handleMessage(Message msg) {
            // Codes with no case here, such as NATIVE_CALLBACK_STOPPED, are ignored.
            switch (msg.what) {
                case NATIVE_CALLBACK_ERROR:
                    this.player.notifyOnError(msg.arg1, msg.arg2);
                    break;
                case NATIVE_CALLBACK_PREPARED:
                    this.player.notifyOnPrepared();
                    break;
                case NATIVE_CALLBACK_COMPLETED:
                    this.player.notifyOnCompleted();
                    break;
                case NATIVE_CALLBACK_BUFFING_START:
                    this.player.notifyOnBufferingStart();
                    break;
                case NATIVE_CALLBACK_BUFFING_UPDATE:
                    this.player.notifyOnBufferingUpdated(msg.arg1);
                    break;
                case NATIVE_CALLBACK_BUFFING_END:
                    this.player.notifyOnBufferingEnd();
                    break;
                case NATIVE_CALLBACK_VIDEO_SIZE_CHANGED:
                    // The size fields are read when the message is handled, not when it is sent.
                    // If two size changes arrive before handling, both notifications report the
                    // later values.
                    this.player.notifyOnVideoSizeChanged(player.videoWidth, player.videoHeight, player.videoSarNum, player.videoSarDen);
                    break;
                case NATIVE_CALLBACK_FIRST_VIDEO_FRAME_RENDERED:
                    this.player.notifyOnFirstVideoFrameRendered();
                    break;
                case NATIVE_CALLBACK_FIRST_AUDIO_FRAME_RENDERED:
                    this.player.notifyOnFirstAudioFrameRendered();
                    break;
                case NATIVE_CALLBACK_CURRENT_SEGMENT_CHANGED:
                    this.player.notifyOnCurrentSegmentChanged(msg.arg1);
                    break;
                case NATIVE_CALLBACK_SEGMENT_COMPLETED:
                    this.player.notifyOnSegmentCompleted(msg.arg1);
                    break;
            }
        }
    }

    // 由native层回调
    @SuppressWarnings("unused")
    private static void postEventFromNative(Object weakThiz, int what, long arg1, long arg2) {
        // A null reference from native drops the event.
        if (weakThiz == null) {
            return;
        }

        // This overload carries 64-bit arguments and handles only the seek-completed and
        // total-duration codes, posted as runnables to the handler. Other codes are ignored.
        final YLPlayer player = (YLPlayer) weakThiz;
        if (what == NATIVE_CALLBACK_SEEK_COMPLETED) {
            player.ylEventHandler.post(new Runnable() {
                @Override
                public void run() {
                    player.notifyOnSeekCompleted(arg1, arg2);
                }
            });
        } else if (what == NATIVE_CALLBACK_TOTAL_DURATION_CHANGED) {
            player.ylEventHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The int cast keeps only the low 32 bits of arg2.
                    player.notifyOnTotalDurationChanged(arg1, (int) arg2);
                }
            });
        }
    }

    // 由native层回调
    @SuppressWarnings("unused")
    private static void postEventFromNative(Object weakThiz, Object obj, int what, int arg1, int arg2) {
        if (weakThiz == null) {
            return;
        }

        YLPlayer player = (YLPlayer) weakThiz;

        // Info is delivered at once on the native calling thread and does not go through the
        // handler.
        if (what == NATIVE_CALLBACK_INFO) {
            player.notifyOnInfo(arg1, arg2, (String) obj);
            return;
        }

        if (what == NATIVE_CALLBACK_VIDEO_POINT_HIT) {
            // The payload is "segment;pos;autoPause;useVideo". For example, "2;15000;1;0" gives
            // segmentIndex 2, pos 15000, autoPause true and useVideo false. A flag is true only
            // for exactly 1. Fewer than four fields throws ArrayIndexOutOfBoundsException, and
            // non-numeric fields throw NumberFormatException.
            String raw = (String) obj;
            String[] params = raw.split(";");
            YLPlayerVideoPoint videoPoint = new YLPlayerVideoPoint();
            videoPoint.segmentIndex = Integer.parseInt(params[0]);
            videoPoint.pos = Long.parseLong(params[1]);
            int autoPause = Integer.parseInt(params[2]);
            int useVideo = Integer.parseInt(params[3]);
            if (autoPause == 1) {
                videoPoint.autoPause = true;
            } else {
                videoPoint.autoPause = false;
            }
            if (useVideo == 1) {
                videoPoint.useVideo = true;
            } else {
                videoPoint.useVideo = false;
            }

            final YLPlayer finalPlayer = player;
            final YLPlayerVideoPoint finalVideoPoint = videoPoint;
            player.ylEventHandler.post(new Runnable() {
                @Override
                public void run() {
                    finalPlayer.notifyOnVideoPointHit(finalVideoPoint);
                }
            });
            return;
        }

        // The payload is "width;height;sarNum;sarDen", for example "1920;1080;1;1". The fields are
        // stored only when there are exactly four of them; otherwise the old values stay. Either
        // way, execution falls through and the message is still sent.
        if (what == NATIVE_CALLBACK_VIDEO_SIZE_CHANGED) {
            String raw = (String) obj;
            String[] params = raw.split(";");
            if (params.length == 4) {
                player.videoWidth = Integer.parseInt(params[0]);
                player.videoHeight = Integer.parseInt(params[1]);
                player.videoSarNum = Integer.parseInt(params[2]);
                player.videoSarDen = Integer.parseInt(params[3]);
            }
        }

        // Once the handler is null, after destroy or when no looper was found, every event except
        // info and video-point hits is dropped.
        if (player.ylEventHandler == null) {
            return;
        }

        Message msg = null;
        if (obj != null) {
            // arg1 and arg2 become msg.arg1 and msg.arg2; for example, the error case passes both
            // to notifyOnError.
            msg = player.ylEventHandler.obtainMessage(what, arg1, arg2, obj);
        } else {
            msg = player.ylEventHandler.obtainMessage(what, arg1, arg2);
        }
        if (msg != null) {
            player.ylEventHandler.sendMessage(msg);
        }
    }


    /**
     * Static native initialization, not tied to any player handle.
     */
    @Deprecated
    public static void globalInit() {
        YLPlayer.nativeGlobalInit();
    }

    public static String getVersion() {
        return nativeGetVersion();
    }

    /**
     * This and the forwarding methods below pass native_PlayerCore unchanged. After destroy, that
     * value is 0.
     */
    @Override
    public boolean play() {
        return nativePlay(native_PlayerCore);
    }

    @Override
    public boolean pause() {
        return nativePause(native_PlayerCore);
    }

    @Override
    public boolean destroy() {
        // The native core is destroyed first. The handle is then zeroed and the handler cleared,
        // so setSurfaceInternal returns early and message-based events are dropped.
        boolean ret = nativeDestroy(native_PlayerCore);

        native_PlayerCore = 0;
        ylEventHandler = null;

        if (nativeTrack != null) {
            nativeTrack.destroy();
            nativeTrack = null;
        }
        if (renderView != null) {
            renderView.release();
            // One unlock is made for an attached view and another for an attached swap chain,
            // matching the two places that take the lock.
            GLRenderEngine.getInstance().unLock();
            renderView = null;
        }
        if (swapChain != null) {
            GLRenderEngine.getInstance().destroySwapChain(swapChain);
            GLRenderEngine.getInstance().unLock();
            swapChain = null;
        }
        if (imageWriter != null) {
            // The imageWriter is closed and cleared, and the native result is returned.
            imageWriter.close();
            imageWriter = null;
        }

        return ret;
    }

    @Override
    public long getDuration() {
        return nativeGetDuration(native_PlayerCore);
    }

    @Override
    public long getCurrentPosition() {
        return nativeGetCurrentPosition(native_PlayerCore);
    }

    @Override
    public boolean seekTo(long ms) {
        return nativeSeekTo(native_PlayerCore, ms);
    }

    @Override
    public boolean seekTo(long ms, long seekId) {
        // The seekId is passed to native along with the position.
        return nativeSeekToWithSeekId(native_PlayerCore, ms, seekId);
    }

    @Override
    public boolean setLooping(boolean loop) {
        return nativeSetLooping(native_PlayerCore, loop);
    }

    @Override
    public boolean setVolume(float left, float right) {
        return nativeSetVolume(native_PlayerCore, left, right);
    }

    @Override
    public boolean setMute(boolean mute) {
        return nativeSetMute(native_PlayerCore, mute);
    }

    @Override
    public boolean setBlind(boolean blind) {
        return nativeSetBlind(native_PlayerCore, blind);
    }

    @Override
    public boolean setPlayRate(float rate) {
        return nativeSetPlayRate(native_PlayerCore, rate);
    }

    @Override
    public long getIOSpeedInBytesPerSecond() {
        return nativeGetIOSpeedInBytesPerSecond(native_PlayerCore);
    }

    @Override
    public int getVideoWidth() {
        return nativeGetVideoWidth(native_PlayerCore);
    }

    @Override
    public int getVideoHeight() {
        return nativeGetVideoHeight(native_PlayerCore);
    }

    @Override
    public int getVideoSarNum() {
        return nativeGetVideoSarNum(native_PlayerCore);
    }

    @Override
    public int getVideoSarDen() {
        return nativeGetVideoSarDen(native_PlayerCore);
    }

    @Override
    public long getId() {
        return nativeGetId(native_PlayerCore);
    }

    @Override
    public long getPlayablePosition() {
        return nativeGetPlayablePosition(native_PlayerCore);

    }

    @Override
    public boolean markVideoPoint(YLPlayerVideoPoint videoPoint) {
        return nativeMarkVideoPoint(native_PlayerCore, videoPoint);
    }

    @Override
    public int getSegmentNum() {
        return nativeGetSegmentNum(native_PlayerCore);
    }

    @Override
    public long getDuration(int index) {
        // Returns the duration of the segment at index, not of the whole playlist.
        return nativeGetDurationOfSegment(native_PlayerCore, index);
    }

    @Override
    public int getCurrentIndex() {
        return nativeGetCurrentIndex(native_PlayerCore);
    }

    @Override
    public int getVideoFPS() {
        return nativeGetVideoFPS(native_PlayerCore);
    }

    /**
     * Static cache call, not tied to any player handle.
     */
    @Deprecated
    public static void CheckAndRemoveCache(String url, long size, float percent) {
        YLPlayer.nativeCheckAndRemoveCache(url, size, percent);
    }

    @Override
    public int getVideoRotate() {
        return nativeGetVideoRotate(native_PlayerCore);
    }

    @Override
    public boolean insertSegment(YLPlayerDataSource dataSource, int index) {
        // Adds the data source as a segment at the given index in the native playlist.
        return nativeInsertSegment(native_PlayerCore, dataSource, index);
    }

    @Override
    public boolean deleteSegment(int index) {
        return nativeDeleteSegment(native_PlayerCore, index);
    }

    @Override
    public boolean setSegmentAutoPlay(boolean autoPlay) {
        return nativeSetSegmentAutoPlay(native_PlayerCore, autoPlay);
    }

    @Override
    public boolean seekToSegment(int index, long pos) {
        // Seeks to a position inside the segment at the given index.
        return nativeSeekToSegment(native_PlayerCore, index, pos);
    }

    @Override
    public boolean seekToSegment(int index, long pos, long seekId) {
        return nativeSeekToSegmentWithSeekId(native_PlayerCore, index, pos, seekId);
    }

    /**
     * A handle of 0 means there is no native core, either because it was never set up or because
     * destroy has run.
     */
    private long native_PlayerCore = 0;
    private NativeRenderTrack nativeTrack;
    private TextureRender textureRender;
    /**
     * The hashCode of the attached Surface or SurfaceTexture, or 0 when nothing is attached.
     */
    private int currentAttachedSurfaceCode = 0;
    /**
     * Written on the caller's thread and read by the frame callbacks. While it is non-null, the
     * GLRenderEngine lock is held for it.
     */
    private GLRenderEngine.SwapChain swapChain;
    /**
     * While it is non-null, the GLRenderEngine lock is held for the view.
     */
    private TextureViewRenderer renderView;
    private YLPlayerDataSource ylPlayerDataSource;
    private YLPlayerOptions ylPlayerOptions;
    // native回调通过Handler转发
    private EventHandler ylEventHandler;
    // native回调的消息类型
    private static final int NATIVE_CALLBACK_ERROR = 1;
    private static final int NATIVE_CALLBACK_PREPARED = 2;
    private static final int NATIVE_CALLBACK_COMPLETED = 3;
    private static final int NATIVE_CALLBACK_STOPPED = 4;
    private static final int NATIVE_CALLBACK_BUFFING_START = 5;
    private static final int NATIVE_CALLBACK_BUFFING_UPDATE = 6;
    private static final int NATIVE_CALLBACK_BUFFING_END = 7;
    private static final int NATIVE_CALLBACK_VIDEO_SIZE_CHANGED = 8;
    private static final int NATIVE_CALLBACK_FIRST_VIDEO_FRAME_RENDERED = 9;
    private static final int NATIVE_CALLBACK_FIRST_AUDIO_FRAME_RENDERED = 10;
    private static final int NATIVE_CALLBACK_INFO = 11;
    private static final int NATIVE_CALLBACK_SEEK_COMPLETED = 12;
    private static final int NATIVE_CALLBACK_TOTAL_DURATION_CHANGED = 13;
    /**
     * These values must match the codes the native side sends; 16 is out of sequence with 14 and
     * 15.
     */
    private static final int NATIVE_CALLBACK_VIDEO_POINT_HIT = 16;
    private static final int NATIVE_CALLBACK_CURRENT_SEGMENT_CHANGED = 14;
    private static final int NATIVE_CALLBACK_SEGMENT_COMPLETED = 15;

    // native
    private static native void nativeCheckAndRemoveCache(String vid, long expectedSize, float ratio);

    private static native void nativeGlobalInit();

    private static native String nativeGetVersion();

    /**
     * Returns the handle that every per-instance native method takes as playerCore.
     */
    private native long nativeSetup(Object playerCore);

    private native boolean nativePrepare(long playerCore, YLPlayerOptions options);

    private native boolean nativeSetDataSources(long playerCore, YLPlayerDataSource[] dataSources, boolean jump);

    private native boolean nativePlay(long playerCore);

    private native boolean nativePause(long playerCore);

    private native boolean nativeDestroy(long playerCore);

    private native long nativeGetDuration(long playerCore);

    private native long nativeGetCurrentPosition(long playerCore);

    private native boolean nativeSeekTo(long playerCore, long pos);

    private native boolean nativeSeekToWithSeekId(long playerCore, long pos, long seekId);

    private native boolean nativeSeekToSegment(long playerCore, int index, long pos);

    private native boolean nativeSeekToSegmentWithSeekId(long playerCore, int index, long pos, long seekId);

    private native boolean nativeSetLooping(long playerCore, boolean loop);

    private native boolean nativeSetVolume(long playerCore, float left, float right);

    /**
     * Registers the TextureRender whose onFrame the native core calls by name.
     */
    private native boolean nativeSetTextureRender(long playerCore, TextureRender render);

    private native boolean nativeSetRenderTrack(long playerCore, long track);

    private native boolean nativeSetMute(long playerCore, boolean mute);

    private native boolean nativeSetBlind(long playerCore, boolean blind);

    private native boolean nativeSetPlayRate(long playerCore, float rate);

    private native long nativeGetIOSpeedInBytesPerSecond(long playerCore);

    private native int nativeGetVideoWidth(long playerCore);

    private native int nativeGetVideoHeight(long playerCore);

    private native int nativeGetVideoSarNum(long playerCore);

    private native int nativeGetVideoSarDen(long playerCore);

    private native long nativeGetId(long playerCore);

    private native long nativeGetPlayablePosition(long playerCore);

    private native boolean nativeMarkVideoPoint(long playerCore, YLPlayerVideoPoint videoPoint);

    private native int nativeGetSegmentNum(long playerCore);

    private native long nativeGetDurationOfSegment(long playerCore, int index);

    private native int nativeGetCurrentIndex(long playerCore);

    private native int nativeGetVideoFPS(long playerCore);

    private native int nativeGetVideoRotate(long playerCore);

    private static native void nativeSetApplicationContext(Context context);

    private static native void nativeSetConnectivityManager(ConnectivityManager manager);

    private native boolean nativeInsertSegment(long playerCore, YLPlayerDataSource dataSource, int index);

    private native boolean nativeSetSegmentAutoPlay(long playerCore, boolean autoPlay);

    private native boolean nativeDeleteSegment(long playerCore, int index);

    // 视频尺寸信息，由native回调更新
    private int videoWidth = 0;
    private int videoHeight = 0;
    private int videoSarNum = 0;
    private int videoSarDen = 0;
    private int videoRotate = 0;
    /**
     * Closed and cleared by destroy.
     */
    private ImageWriter imageWriter;

    /**
     * All setup happens here, so the native handle, handler and render paths exist once the
     * constructor returns.
     */
    public YLPlayer(Context context) {
        initPlayer(context);
    }


}
