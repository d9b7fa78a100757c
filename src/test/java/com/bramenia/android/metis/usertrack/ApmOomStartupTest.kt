/*
 * Turns on the APM and OOM switches through the remote feature config, runs ApmInitializer, and
 * asserts that MonitorManager.b() returns the very same application instance.
 */
package com.bramenia.android.metis.usertrack

import com.kwai.koom.base.MonitorManager
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.FeatureConfigHelper

/**
 * The APM start-up with the remote OOM switch on sets up the app's OOM monitor (its KOOM common config
 * carries the application).
 */
@RunWith(RobolectricTestRunner::class)
class ApmOomStartupTest {
    @Test
    fun remoteOomSwitchInstallsTheOomMonitor() {
        val application = RuntimeEnvironment.getApplication()
        // The flag map is set before create runs, so the initializer reads the switches.
        FeatureConfigHelper.featureConfigFlow.value =
            mapOf("android_apm_remote_config" to """{"isApmEnable":true,"subSwitches":{"isOomEnable":true}}""")

        ApmInitializer().create(application)

        assertSame(application, MonitorManager.b())
    }
}
