/*
 * Registers media info for a URL with ShadowMediaPlayer so that source can be prepared, starts the
 * replay activity from an intent carrying replay data, runs the main looper, and checks what back
 * returns to the caller. The result intent holds a JSON string under KEY_VIDEO_PLAY_STATUS whose
 * playStatus and seek fields are read. Other tests switch the shadow connectivity state from
 * mobile to Wi-Fi to drive the cover, start the activity with no data, and open a video from the
 * material list against the sandbox backend, checking that the time, seek bar and total time sit
 * in order in whichever row is shown.
 */
package com.bramenia.android.metis.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bramenia.android.metislive.teacher.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.util.Collections;

import appstart.AppDriver;
import backend.SandboxBackend;
import unnamed.CompositionMaterialListDialog;
import unnamed.FullScreenMp4ReplayData;
import unnamed.PlayerIds;

/**
 * Full-screen MP4 replay: a video material opens the player, its times and seek bar side by side; back reports the play status to the caller, or cancels when the video can't be played.
 */
@RunWith(RobolectricTestRunner.class)
public class FullScreenReplayActivityTest {

    /**
     * Three tests start from this intent; the URL is the first constructor value, and the data
     * travels under the replayData extra, without which the activity closes.
     */
    private static Intent replayIntent(String url) {
        FullScreenMp4ReplayData data = new FullScreenMp4ReplayData(url, "replay", null, null, "landscape", null);
        return new Intent(RuntimeEnvironment.getApplication(), FullScreenReplayActivity.class).putExtra("replayData", data);
    }

    @Test
    public void playableReplayReportsPlayStatusOnBack() throws Exception {
        String url = "https://localhost/replay/lesson.mp4";
        // MediaInfo(60_000, 0) gives the source a 60 000 ms duration and no preparation delay; the
        // missing.mp4 URL below has no registered info, and that is what leads to the cancel
        // result.
        ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(url), Collections.emptyMap()),
                new ShadowMediaPlayer.MediaInfo(60_000, 0));
        FullScreenReplayActivity activity =
                Robolectric.buildActivity(FullScreenReplayActivity.class, replayIntent(url)).setup().get();
        // Idling runs what setup posted to the main looper, such as the player's callbacks, before
        // back is pressed.
        shadowOf(Looper.getMainLooper()).idle();

        activity.onBackPressed();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The status extra is a JSON string, not bundle values, so it is parsed before playStatus
        // and seek are read.
        JSONObject status = new JSONObject(shadowOf(activity).getResultIntent().getStringExtra("KEY_VIDEO_PLAY_STATUS"));
        assertEquals(1, status.getInt("playStatus"));
        assertEquals(0, status.getInt("seek"));
    }

    @Test
    public void coverShownOnMobileDataGoesAwayOnWifiAndPlayResumes() {
        String url = "https://localhost/replay/commute.mp4";
        ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(url), Collections.emptyMap()),
                new ShadowMediaPlayer.MediaInfo(60_000, 0));
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a mobile connection active at start, the activity shows the no-Wi-Fi cover instead
        // of playing.
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        FullScreenReplayActivity activity =
                Robolectric.buildActivity(FullScreenReplayActivity.class, replayIntent(url)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View cover = activity.findViewById(PlayerIds.video_no_wifi_cover);
        assertEquals(View.VISIBLE, cover.getVisibility());

        // the device moves to Wi-Fi: the cover goes and the video plays
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Changing the shadow's network info alone notifies no one; the CONNECTIVITY_ACTION
        // broadcast is what reaches the activity, and idle delivers it.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, cover.getVisibility());
        assertTrue(activity.getViewBind().solarVideoPlayer.isPlaying());
    }

    @Test
    public void unplayableReplayCancelsOnBack() {
        FullScreenReplayActivity activity = Robolectric.buildActivity(FullScreenReplayActivity.class,
                replayIntent("https://localhost/replay/missing.mp4")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.onBackPressed();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void withoutReplayDataTheScreenCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenReplayActivity.class);
        // Only create() runs: with no replayData extra the activity is already finishing after
        // onCreate, so no later lifecycle step is needed.
        FullScreenReplayActivity activity = Robolectric.buildActivity(FullScreenReplayActivity.class, intent).create().get();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void videoMaterialPlaysAndCloses() throws Exception {
        // The URL is served by the sandbox backend, yet playback still needs shadow media info
        // registered for that exact URL.
        String url = SandboxBackend.INSTANCE.start().getBaseUrl() + "/materials/lesson.mp4";
        ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(url), Collections.emptyMap()),
                new ShadowMediaPlayer.MediaInfo(60_000, 0));
        FragmentActivity materials = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // The material list opens the file by URL and the mp4 type; AppDriver.settle, given up to
        // 5 000 ms, hands back the intent that produced, which is then launched as the player.
        CompositionMaterialListDialog.FileType.Companion.openFile(materials, url, "mp4");
        Intent started = AppDriver.INSTANCE.settle(5_000);
        FullScreenReplayActivity player = Robolectric.buildActivity(FullScreenReplayActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Each row is playing time, seek bar, total time, for the vertical and the horizontal
        // layout; a row that is not shown is skipped, and the shown one must run left to right
        // without overlap and with a seek bar of positive width.
        int[][] rows = {{R.id.tv_playing_time_vertical, R.id.seek_bar_vertical, R.id.tv_total_time_vertical},
                {R.id.tv_playing_time_horizontal, R.id.seek_bar_horizontal, R.id.tv_total_time_horizontal}};
        for (int[] row : rows) {
            View time = player.findViewById(row[0]), seek = player.findViewById(row[1]), total = player.findViewById(row[2]);
            if (!seek.isShown()) continue;
            assertTrue(time.getRight() <= seek.getLeft() && seek.getRight() <= total.getLeft() && seek.getWidth() > 0);
        }
        player.onBackPressed();

        assertTrue(player.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(player).getResultCode());
        assertEquals(1, new JSONObject(shadowOf(player).getResultIntent().getStringExtra("KEY_VIDEO_PLAY_STATUS")).getInt("playStatus"));
    }
}
