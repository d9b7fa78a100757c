// Stand-in for GSYVideoPlayer's GSYMediaPlayerListener (not the library), under the name the app uses: what the
// shared player manager tells its current owner.
package unnamed;

public interface PlayerListener {
    void onPrepared();

    void onAutoCompletion();

    void onCompletion();

    void onBufferingUpdate(int percent);

    void onSeekComplete();

    void onError(int what, int extra);

    void onInfo(int what, int extra);

    void onVideoSizeChanged();

    void onBackFullscreen();

    void onVideoPause();

    void onVideoResume();
}
