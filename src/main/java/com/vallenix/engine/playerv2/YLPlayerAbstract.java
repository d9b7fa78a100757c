/*
 * Stores one listener per playback event type and exposes final notify methods that forward each
 * event to the matching listener. The setters and notify methods share the private fields: a set
 * call replaces the stored listener, and each notify call reads whatever is stored at that moment
 * and returns silently when it is null. Every listener except the seek-completed one receives this
 * player as the event source; the seek listener gets only position and duration. Current segment
 * change, total duration change and segment completion all go to a single segment listener.
 */
package com.vallenix.engine.playerv2;

public abstract class YLPlayerAbstract implements YLPlayerInterface {

    /**
     * Each field holds at most one listener, so registering a second one replaces the first rather
     * than adding to it, and passing null to a setter stops that event from being delivered.
     */
    private OnBufferingListener onBufferingListener;
    private OnCompletedListener onCompletedListener;
    private OnErrorListener onErrorListener;
    private OnFirstAudioFrameRenderedListener onFirstAudioFrameRenderedListener;
    private OnFirstVideoFrameRenderedListener onFirstVideoFrameRenderedListener;
    private OnInfoListener onInfoListener;
    private OnPreparedListener onPreparedListener;
    private OnSeekCompletedListener onSeekCompletedListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    /**
     * Receives three different callbacks: current segment change, total duration change and
     * segment completion. Replacing this listener therefore affects all three.
     */
    private OnSegmentChangedListener onSegmentChangedListener;
    private OnVideoPointHitListener onVideoPointHitListener;

    /**
     * Like every notify method here, this checks the listener before calling it, so firing an
     * event with nothing registered does nothing rather than throwing a NullPointerException.
     */
    public final void notifyOnBufferingEnd() {
        if (null != onBufferingListener) {
            onBufferingListener.OnBufferingEnd(this);
        }
    }
    public final void notifyOnBufferingStart() {
        if (null != onBufferingListener) {
            onBufferingListener.OnBufferingStart(this);
        }
    }
    public final void notifyOnBufferingUpdated(int bufferingUpdatePercent) {
        if (null != onBufferingListener) {
            onBufferingListener.OnBufferingUpdated(this, bufferingUpdatePercent);
        }
    }
    public final void notifyOnCompleted() {
        if (null != onCompletedListener) {
            onCompletedListener.OnCompleted(this);
        }
    }
    /**
     * The what and extra codes are handed to the listener as given, with no interpretation in this
     * class.
     */
    public final void notifyOnError(int what, int extra) {
        if (null != onErrorListener) {
            onErrorListener.OnError(this, what, extra);
        }
    }
    public final void notifyOnFirstAudioFrameRendered() {
        if (null != onFirstAudioFrameRenderedListener) {
            onFirstAudioFrameRenderedListener.OnFirstAudioFrameRendered(this);
        }
    }
    public final void notifyOnFirstVideoFrameRendered() {
        if (null != onFirstVideoFrameRenderedListener) {
            onFirstVideoFrameRenderedListener.OnFirstVideoFrameRendered(this);
        }
    }
    public final void notifyOnInfo(int what, int extra, String extraData) {
        if (null != onInfoListener) {
            onInfoListener.OnInfo(this, what, extra, extraData);
        }
    }
    public final void notifyOnPrepared() {
        if (null != onPreparedListener) {
            onPreparedListener.onPrepared(this);
        }
    }
    /**
     * This is the only callback that does not receive this player, so a listener shared between
     * players cannot tell from the arguments which one finished seeking.
     */
    public final void notifyOnSeekCompleted(long positionMS, long durationMS) {
        if (null != onSeekCompletedListener) {
            onSeekCompletedListener.OnSeekCompleted(positionMS, durationMS);
        }
    }
    /**
     * Besides the frame size, this forwards the number of available resolutions and the index of
     * the current one unchanged.
     */
    public final void notifyOnVideoSizeChanged(int width, int height, int videoResolutionCount, int videoResolutionCurrent) {
        if (null != onVideoSizeChangedListener) {
            onVideoSizeChangedListener.OnVideoSizeChanged(this, width, height, videoResolutionCount, videoResolutionCurrent);
        }
    }
    public final void notifyOnCurrentSegmentChanged(int currentSegmentIndex){
        if(null != onSegmentChangedListener){
            onSegmentChangedListener.OnCurrentSegmentChanged(this, currentSegmentIndex);
        }
    }

    public final void notifyOnTotalDurationChanged(long totalDurationMS, int totalSegmentCount){
        if(null != onSegmentChangedListener){
            onSegmentChangedListener.OnTotalDurationChanged(this, totalDurationMS, totalSegmentCount);
        }
    }
    /**
     * Reports the index of the segment that just finished, through the same listener as the two
     * segment callbacks above.
     */
    public final void notifyOnSegmentCompleted(int prevSegmentIndex){
        if(null != onSegmentChangedListener){
            onSegmentChangedListener.OnSegmentCompleted(this, prevSegmentIndex);
        }
    }
    public final void notifyOnVideoPointHit(YLPlayerVideoPoint videoPoint){
        if(null != onVideoPointHitListener){
            onVideoPointHitListener.OnVideoPointHit(this, videoPoint);
        }
    }

    @Override
    public final void setOnBufferingListener(OnBufferingListener listener) {
        onBufferingListener = listener;
    }
    @Override
    public final void setOnCompletedListener(OnCompletedListener listener) {
        onCompletedListener = listener;
    }
    @Override
    public final void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }
    @Override
    public final void setOnFirstAudioFrameRenderedListener(OnFirstAudioFrameRenderedListener listener) {
        onFirstAudioFrameRenderedListener = listener;
    }
    @Override
    public final void setOnFirstVideoFrameRenderedListener(OnFirstVideoFrameRenderedListener listener) {
        onFirstVideoFrameRenderedListener = listener;
    }
    @Override
    public final void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }
    @Override
    public final void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }
    @Override
    public final void setOnSeekCompletedListener(OnSeekCompletedListener listener) {
        onSeekCompletedListener = listener;
    }
    @Override
    public final void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }
    /**
     * Unlike the setters above, this one and the next are not final, so a subclass may override
     * how these two listeners are stored.
     */
    @Override
    public void setOnSegmentChangedListener(OnSegmentChangedListener listener){
        this.onSegmentChangedListener = listener;
    }
    @Override
    public void setOnVideoPointHitListener(OnVideoPointHitListener listener){
        this.onVideoPointHitListener = listener;
    }
}
