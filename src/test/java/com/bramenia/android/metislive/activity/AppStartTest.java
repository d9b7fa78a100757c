package com.bramenia.android.metislive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.bramenia.android.metislive.MetisApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.PrivacySettings;

/** The program's start: the manifest's application, then the launcher and its privacy gate. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private Intent launchSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstStartAsksForThePrivacyAgreement() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MetisApplication);
        Intent next = launchSplash();
        assertEquals(UserPrivacyAgreementActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getStringExtra("RESUME_INTENT_STR"));
    }

    @Test
    public void agreedPrivacyIsNotAskedAgain() {
        PrivacySettings.setPrivacyAgreed(true);
        Intent next = launchSplash();
        assertEquals(YouthProtectionActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getStringExtra("RESUME_INTENT_STR"));
    }
}
