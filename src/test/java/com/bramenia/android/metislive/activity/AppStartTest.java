/*
 * Checks which screen the splash activity starts first. Without privacy agreement it opens the
 * agreement screen; once PrivacySettings records agreement, it opens the youth-protection screen.
 * Both starts carry the home route in RESUME_INTENT_STR, and the splash finishes itself.
 */
package com.bramenia.android.metislive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import unnamed.PrivacySettings;

/** The launcher: the privacy agreement first, the age gate once it is agreed; both resume the home route, and the launcher closes. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Only create() runs: the splash picks and starts its next screen during onCreate.
     */
    private Intent startFromLauncher(Class<?> expected) {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).create();
        SplashActivity splash = controller.get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("RESUME_INTENT_STR").contains("home"));
        assertTrue(splash.isFinishing());
        return next;
    }

    @Test
    public void launcherAsksForPrivacyAgreementThenAge() {
        startFromLauncher(UserPrivacyAgreementActivity.class);
        // The agreement flag is process-wide state, so the second launch sees it.
        PrivacySettings.setPrivacyAgreed(true);
        startFromLauncher(YouthProtectionActivity.class);
    }
}
