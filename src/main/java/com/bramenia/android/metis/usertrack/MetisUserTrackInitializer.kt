/*
 * Turns on Frog-based user tracking in the foreground phase of startup, after the Koin and login
 * initializers it names as dependencies. initInForeground configures FrogLoggerProvider with a
 * ReportSink factory, enables SentryReporter, then registers an activity-lifecycle listener. The
 * listener counts started activities to tell when the app comes to the front and when it leaves.
 * It reports app active or inactive with the time spent in front, and starts or cancels the
 * PingScheduler timer.
 */
package com.bramenia.android.metis.usertrack

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import com.bramenia.android.metis.appconfig.AppConfig
import com.bramenia.android.metis.koin.KoinStarter
import com.bramenia.android.metis.login.LoginAppInitializer
import com.bramenia.android.metis.startup.MetisInitializer
import com.bramenia.android.metis.startup.compiler.Startup
import unnamed.EventTracker
import unnamed.FrogLogger
import unnamed.FrogLoggerProvider
import unnamed.FrogLoggerConfig
import androidx.startup.Initializer
import unnamed.PingScheduler
import unnamed.QueryBuilder
import unnamed.ReportSink
import unnamed.SentryReporter

@Startup
class MetisUserTrackInitializer : MetisInitializer() {
    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(KoinStarter::class.java, LoginAppInitializer::class.java)

    override fun initInForeground(context: Context) {
        // Keep this ahead of registerLifecycleCallbacks, since the listener's tracker depends on
        // it.
        configureTracking(context = context)
        val sentryReporter = SentryReporter
        sentryReporter.enable()
        registerLifecycleCallbacks(context = context)
    }

    override suspend fun initInBackground(context: Context) {
        // do nothing
    }

    /**
     * Because of the safe cast, nothing is registered when context is not an Application.
     */
    fun registerLifecycleCallbacks(context: Context) {
        (context as? Application)?.registerActivityLifecycleCallbacks(
            object : Application.ActivityLifecycleCallbacks {
                // The builder is created lazily, so FrogLoggerProvider.init in configureTracking has
                // already run before the first use.
                val tracker: QueryBuilder by lazy { FrogLoggerProvider.createLogger() }
                // Set at registration but replaced on each entry to the front, so duration counts
                // from the latest entry.
                private var startTimeMillis = SystemClock.elapsedRealtime()
                // Counts activities currently started. For example, A starts (0 to 1, enters
                // front), B starts (1 to 2), A stops (2 to 1), B stops (1 to 0, leaves front).
                private var activityStartCount = 0

                override fun onActivityStarted(activity: Activity) {
                    if (activityStartCount++ == 0) {
                        // 进入前台时记录开始时间
                        startTimeMillis = SystemClock.elapsedRealtime()
                        tracker.withAnyValues("app", "active")
                        PingScheduler.startPingTimer()
                    }
                }

                override fun onActivityStopped(activity: Activity) {
                    if (--activityStartCount == 0) {
                        // 进入后台时取消周期计时
                        PingScheduler.cancelPing()
                        tracker.withAnyValues("app", "inactive")
                        // elapsedRealtime is monotonic, so wall-clock changes do not skew the
                        // value. Entering at 10000 ms and leaving at 70000 ms reports 60000.
                        tracker.putParam("duration", SystemClock.elapsedRealtime() - startTimeMillis)
                            .withExactValues("app", "inactive")
                    }
                }

                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
                override fun onActivityResumed(activity: Activity) {}
                override fun onActivityPaused(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
                override fun onActivityDestroyed(activity: Activity) {}
            })
    }

    fun configureTracking(context: Context) {
        val appConfig = AppConfig
        FrogLogger.configure(appConfig.isEnabled)
        // Every QueryBuilder this factory builds is a ReportSink on the context given to
        // configureTracking, wrapping an EventTracker made from the prefix and extra map.
        FrogLoggerProvider.init(FrogLoggerConfig(appConfig.versionCode, appConfig.channel), object : FrogLoggerProvider.LoggerFactory {
            override fun create(prefix: String?, extra: Map<String, Any>?): QueryBuilder {
                return ReportSink(context, EventTracker(prefix, extra))
            }
        })
    }
}
