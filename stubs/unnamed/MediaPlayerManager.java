// Stand-in for GSYVideoPlayer's GSYVideoManager (not the library), under the name the app uses: one shared player
// (the kernel PluginRegistry names, a platform MediaPlayer) whose events go to the current listener.
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.view.Surface;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MediaPlayerManager {
    /** Info code a kernel uses to report the video's rotation (degrees in extra). */
    private static final int MEDIA_INFO_VIDEO_ROTATION_CHANGED = 10001;
    private static MediaPlayerManager instance;

    private Context context;
    private MediaPlayer player;
    private Surface surface;
    private PlayerListener listener;
    private PlayerListener lastListener;
    private List<PlayerOption> options = new ArrayList<>();
    private float speed = 1f;
    private boolean prepared;
    private int videoWidth;
    private int videoHeight;

    public static synchronized MediaPlayerManager instance() {
        if (instance == null) instance = new MediaPlayerManager();
        return instance;
    }

    public void initContext(Context context) { this.context = context.getApplicationContext(); }

    public void setOptions(List<PlayerOption> options) { this.options = options; }

    public List<PlayerOption> getOptions() { return options; }

    public PlayerListener listener() { return listener; }

    public void setListener(PlayerListener listener) { this.listener = listener; }

    public PlayerListener lastListener() { return lastListener; }

    public void setLastListener(PlayerListener listener) { this.lastListener = listener; }

    public int getRotateInfoFlag() { return MEDIA_INFO_VIDEO_ROTATION_CHANGED; }

    /** Releases any current player and prepares url asynchronously; onPrepared reaches the listener. */
    public void prepare(String url, Map<String, String> headers, boolean loop, float speed, boolean cache, File cachePath) {
        // In this stub, cache and cachePath are ignored, so the player always opens url directly.
        // GSYVideoPlayer instead passes a cached play to its cache manager, which can keep the
        // stream under cachePath.
        releaseMediaPlayer();
        this.speed = speed;
        videoWidth = 0;
        videoHeight = 0;
        MediaPlayer mp = PluginRegistry.newPlayer();
        player = mp;
        mp.setOnPreparedListener(p -> { prepared = true; applySpeed(); if (listener != null) listener.onPrepared(); });
        mp.setOnCompletionListener(p -> { if (listener != null) listener.onAutoCompletion(); });
        mp.setOnBufferingUpdateListener((p, percent) -> { if (listener != null) listener.onBufferingUpdate(percent); });
        mp.setOnSeekCompleteListener(p -> { if (listener != null) listener.onSeekComplete(); });
        mp.setOnErrorListener((p, what, extra) -> { if (listener != null) listener.onError(what, extra); return true; });
        mp.setOnInfoListener((p, what, extra) -> { if (listener != null) listener.onInfo(what, extra); return false; });
        mp.setOnVideoSizeChangedListener((p, w, h) -> {
            videoWidth = w;
            videoHeight = h;
            if (listener != null) listener.onVideoSizeChanged();
        });
        try {
            mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mp.setDataSource(context, Uri.parse(url), headers);
            mp.setLooping(loop);
            if (surface != null) mp.setSurface(surface);
            mp.prepareAsync();
        } catch (Exception e) {
            if (listener != null) listener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        }
    }

    public void releaseMediaPlayer() {
        prepared = false;
        if (player != null) {
            player.release();
            player = null;
        }
        videoWidth = 0;
        videoHeight = 0;
    }

    public void setDisplay(Surface surface) {
        this.surface = surface;
        if (player != null) player.setSurface(surface);
    }

    public void start() {
        if (prepared) {
            player.start();
            applySpeed();
        }
    }

    /** Pauses only a playing player, so a pause before the first start is no error. */
    public void pause() {
        if (isPlaying()) player.pause();
    }

    public void seekTo(long position) {
        if (prepared) player.seekTo((int) position);
    }

    public boolean isPlaying() { return prepared && player.isPlaying(); }

    /** The speed applies now when playing, else from the next start (a platform player resumes on a speed change). */
    public void setSpeed(float speed, boolean soundTouch) {
        this.speed = speed;
        if (isPlaying()) applySpeed();
    }

    private void applySpeed() {
        if (player != null && player.isPlaying()) player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
    }

    public long getCurrentPosition() { return prepared ? player.getCurrentPosition() : 0; }

    public long getDuration() { return prepared ? player.getDuration() : 0; }

    public int getCurrentVideoWidth() { return videoWidth; }

    public int getCurrentVideoHeight() { return videoHeight; }

    /** The platform player has square pixels. */
    public int getVideoSarNum() { return 1; }

    public int getVideoSarDen() { return 1; }
}
