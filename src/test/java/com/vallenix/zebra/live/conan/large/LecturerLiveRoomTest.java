/*
 * Opening the lecturer's live activity with an intent that has no extras makes it finish right
 * away. Only create() is run, so the activity must already be finishing when onCreate returns.
 */
package com.vallenix.zebra.live.conan.large;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The lecturer's live room builds its room from the intent's extras (the launcher's liveEpisode
 * and role): opened without them it refuses to set up and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class LecturerLiveRoomTest {

    @Test
    public void roomWithoutEpisodeClosesAtOnce() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConanLargeLecturerLiveActivity.class);
        // The controller stops after create(): start and resume never run, so this assertion can
        // only pass if onCreate itself calls finish.
        ActivityController<ConanLargeLecturerLiveActivity> controller =
                Robolectric.buildActivity(ConanLargeLecturerLiveActivity.class, intent).create();
        assertTrue(controller.get().isFinishing());
    }
}
