/*
 * Runs the large live room's activity under Robolectric after the app's own start-up steps. For an
 * admin entry, it checks that the activity stays open, its PPT container is hidden, and the
 * container's web view has loaded a keynote URL built from the host config and the episode's room
 * id. A second test attaches a shape stroke pad view, then detaches it and attaches it again at
 * the same 200 by 150 size, and checks that its bitmap is present after each layout pass.
 * setUpStart runs before each test, so tracking, the network layer and the web app config are in
 * place before any view is built.
 */
package com.vallenix.zebra.live.conan.large;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.bramenia.android.metis.ui.WebAppWithState;
import com.bramenia.android.metis.usertrack.MetisUserTrackInitializer;
import com.vallenix.tutor.enterroomkeypath.RoomKey;
import com.vallenix.tutor.live.module.stroke.widget.strokepad.ShapeStrokePadView;
import com.vallenix.zebra.live.module.large.ppt.PPTView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.JsonUtils;
import unnamed.LiveEpisode;
import unnamed.OkHttpConfig;
import unnamed.ToastUtils3;
import unnamed.UserRole;
import unnamed.WebAppConfigHolder;
import unnamed.WebAppFactory;

/**
 * The large live room, opened as LiveRoomLauncher opens it for an admin (entry code 3: the episode
 * with its room key as JSON under "liveEpisode", and the admin role): it enters the room, loads
 * the room's keynote web app into its PPT view and keeps that view hidden until a PPT page is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class LargeLiveRoomTest {

    /** The app's start sets up event logging, the network layer and the web app settings first. */
    @Before
    public void setUpStart() {
        Application app = RuntimeEnvironment.getApplication();
        new MetisUserTrackInitializer().configureTracking(app);
        // The network layer gets a callback that shows each text it is given as a toast; returning
        // Unit.INSTANCE satisfies the Kotlin function type from Java.
        OkHttpConfig.INSTANCE.init(app, text -> {
            ToastUtils3.INSTANCE.showToast(app, text);
            return kotlin.Unit.INSTANCE;
        });
        WebAppConfigHolder.INSTANCE.initConfig(WebAppFactory.create(app));
    }

    @Test
    public void adminEntryLoadsKeynoteWebAppHidden() {
        LiveEpisode episode = new LiveEpisode();
        // The room id 1001 is the value that appears as roomId at the end of the expected URL.
        episode.liveRoomId = 1001;
        episode.name = "作文直播课";
        episode.roomKey = new RoomKey(2, "sig-1001", 77);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConanLargeLiveActivity.class);
        // The episode is passed as a JSON string under the key the activity reads, not as a
        // parcelable.
        intent.putExtra("liveEpisode", JsonUtils.INSTANCE.toJson(episode, null));
        intent.putExtra("role", UserRole.ADMIN.getValue());

        // Only create() is run, so the checks see the activity's state right after onCreate,
        // before it is started or resumed.
        ConanLargeLiveActivity activity =
                Robolectric.buildActivity(ConanLargeLiveActivity.class, intent).create().get();

        assertFalse(activity.isFinishing());
        ViewGroup pptContainer = activity.findViewById(com.vallenix.zebra.live.R.id.live_ppt_container);
        // GONE rather than INVISIBLE means the container takes no layout space until a page is
        // shown.
        assertEquals(View.GONE, pptContainer.getVisibility());
        // The view tree is walked by position: the container's first child is the PPT view, and
        // its first child is the stateful web app wrapper, so changing the child order breaks
        // these casts.
        WebAppWithState webApp = (WebAppWithState) ((PPTView) pptContainer.getChildAt(0)).getChildAt(0);
        // The wrapper's web app exposes a system WebView, whose Robolectric shadow records the
        // last URL it was asked to load.
        WebView systemView = (WebView) webApp.getWebApp().getView();
        // The expected URL is the host config's base URL, then the keynote path, then a fragment
        // route carrying a version and the room id set above.
        assertEquals(unnamed.HostConfig.INSTANCE.getMetisBaseUrl() + "/metis-live-keynote-webapp#/wps-student?version=1.1.0&roomId=1001",
                shadowOf(systemView).getLastLoadedUrl());
    }

    @Test
    public void shapePadReattachedAtTheSameSizeGetsItsBitmapBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        ShapeStrokePadView pad = new ShapeStrokePadView(activity);
        root.addView(pad, new FrameLayout.LayoutParams(200, 150));
        // Idling the main looper runs the pending layout pass, which gives the pad its size and
        // its bitmap.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(pad.bitmap);

        // Removing and re-adding with the same 200 by 150 params reattaches the view without any
        // change in size.
        root.removeView(pad);
        root.addView(pad, new FrameLayout.LayoutParams(200, 150));
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // The width check shows that the second layout ran at the same size, and the bitmap must
        // be present again after it.
        assertEquals(200, pad.getWidth());
        assertNotNull(pad.bitmap);
    }
}
