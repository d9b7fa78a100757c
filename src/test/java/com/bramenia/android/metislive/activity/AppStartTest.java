/*
 * Launches the splash activity and checks where it sends the user: to the privacy agreement before
 * the agreed flag is set, to the age gate after, each time with a resume intent naming the home
 * route while the splash finishes. A second test clicks agree and records the device id handed to
 * a crash reporter.
 */
package com.bramenia.android.metislive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bramenia.android.metis.appconfig.AppConfig;
import com.bramenia.android.metislive.teacher.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import unnamed.CrashReportHub;
import unnamed.CrashReporter;
import unnamed.PrivacySettings;

/** The launcher: the privacy agreement first, the age gate once it is agreed; both resume the home route, and the launcher closes. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private Intent startFromLauncher(Class<?> expected) {
        // Only create() runs; the forward to the next screen is already recorded by then, so it is
        // read from the shadow right away.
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
        // The flag holds across launches, so the second launch in the same test goes past the
        // agreement to the age gate.
        PrivacySettings.setPrivacyAgreed(true);
        startFromLauncher(YouthProtectionActivity.class);
    }

    @Test
    public void agreeingGivesTheCrashReporterThisDevicesId() {
        List<String> ids = new ArrayList<>();
        CrashReportHub.INSTANCE.addReporter(new CrashReporter() {
            @Override public void setDeviceId(String deviceId) { ids.add(deviceId); }
            @Override public void reportThrowable(Throwable throwable) { }
            @Override public void sendReport(String label, Map<String, String> data, Throwable throwable) { }
            @Override public void reportWithFiles(String label, Map<String, String> data, List<? extends File> files, Throwable throwable) { }
        });
        UserPrivacyAgreementActivity privacy = Robolectric.buildActivity(UserPrivacyAgreementActivity.class).setup().get();
        privacy.findViewById(R.id.tv_agree).performClick();

        // Exactly one id must reach the reporter, equal to AppConfig's device id; a second call or
        // a different id fails the list comparison.
        assertEquals(Collections.singletonList(AppConfig.INSTANCE.getDeviceId()), ids);
    }
}
