/*
 * Plays a video with MediaPlayer into a Surface that wraps the inherited SurfaceTexture, so
 * decoded frames arrive as textures through onTextureFrameAvailable and are pushed down the render
 * chain. A change in video size first resizes the helper and then reaches an optional listener.
 * Callers set a data source, wait for the prepared callback, then call start.
 */
package com.vallenix.engine.render.source;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.Surface;

import com.vallenix.engine.render.base.Frame;

import java.io.IOException;

import org.webrtc.SurfaceTextureHelper;

public class MediaPlayerRenderSource extends RenderSource implements MediaPlayer.OnVideoSizeChangedListener,
    SurfaceTextureHelper.OnTextureFrameAvailableListener {
    protected MediaPlayer mMediaPlayer;
    private boolean drawOnce = false;
    private boolean mIsComplete = false;
    private MediaPlayer.OnVideoSizeChangedListener mOnVideoSizeChangedListener;
    private String mVideoPath;

    public MediaPlayerRenderSource(Context ctx) {
        super(ctx);
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnVideoSizeChangedListener(this);
        Surface surface = new Surface(surfaceTextureHelper.getSurfaceTexture());
        mMediaPlayer.setSurface(surface);
        // Listening starts in the constructor, so frames flow as soon as playback begins.
        surfaceTextureHelper.startListening(this);
    }

    /**
     * Resets first so a player that was already used can take a new path; prepareAsync returns at
     * once, and readiness is signalled through the prepared listener.
     */
    private void setDataSourceInner(String path) throws IOException {
        mMediaPlayer.reset();
        mMediaPlayer.setDataSource(path);
        mMediaPlayer.prepareAsync();
    }

    @Override
    public void deliverFrame(Frame frame) {
        super.deliverFrame(frame);
        if (drawOnce) {
            mMediaPlayer.pause();
        }
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int w, int h) {
        // Resizes the helper to the video's dimensions before the listener sees them.
        surfaceTextureHelper.setSize(w, h);
        if (null != mOnVideoSizeChangedListener) {
            mOnVideoSizeChangedListener.onVideoSizeChanged(mediaPlayer, w, h);
        }
    }

    @Override
    public void release() {
        // Stops and releases the player first, then lets the base dispose the helper through
        // executeOnRenderThread.
        mMediaPlayer.stop();
        mMediaPlayer.release();
        super.release();
    }

    public void setDataSource(String path) throws IOException {
        setDataSourceInner(path);
        // The path is stored only if setting the source did not throw.
        mVideoPath = path;
    }

    public MediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    public boolean isPlaying() {
        return mMediaPlayer.isPlaying();
    }

    @Override
    public void onTextureFrameAvailable(Frame frame) {
        newFrameReady(frame, 0);
    }

    public void pause() {
        mMediaPlayer.pause();
    }

    public void setLooping(boolean isLooping) {
        mMediaPlayer.setLooping(isLooping);
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        mMediaPlayer.setOnCompletionListener(listener);
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        mMediaPlayer.setOnPreparedListener(listener);
    }

    public void setOnVideoSizeChangedListener(MediaPlayer.OnVideoSizeChangedListener listener) {
        mOnVideoSizeChangedListener = listener;
    }

    public void start() {
        mMediaPlayer.start();
    }
}
