/*
 * Starts the performance monitoring SDK when the app starts in the foreground. initSdks first
 * passes the version code and channel to ApmAppInfo and NetworkUtils3. Then, only when a remote
 * APM config is present, the OOM monitor may start, Apm is built from that config with a logger
 * that forwards to AppLog, and a logcat listener may be attached. ApmLogListener keeps the latest
 * sample and lag readings in fields and prints a combined report after each update.
 */
package com.bramenia.android.metis.usertrack

import android.app.Application
import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.bramenia.android.apm.ApmRemoteConfig
import com.bramenia.android.apm.model.ActivitySpeedBean
import com.bramenia.android.apm.model.AppSpeedBean
import com.bramenia.android.apm.model.CpuOverloadBean
import com.bramenia.android.apm.model.LagSampleBean
import com.bramenia.android.apm.model.NetDiagnosisResult
import com.bramenia.android.apm.model.NetImageBean
import com.bramenia.android.apm.model.PerformanceSampleBean
import com.bramenia.android.apm.model.ThreadOverloadBean
import com.bramenia.android.common.helper.GsonHelper
import com.bramenia.android.metis.appconfig.AppConfig
import com.bramenia.android.metis.startup.MetisInitializer
import com.bramenia.android.metis.startup.compiler.Startup
import unnamed.Apm
import unnamed.ApmConfig
import unnamed.ApmListener
import unnamed.LogFacade
import unnamed.ApmAppInfo
import unnamed.CallInfo
import unnamed.FeatureConfigHelper
import unnamed.IdPair
import unnamed.InterceptorHelper
import androidx.startup.Initializer
import unnamed.AppLog
import unnamed.MetisRequestHeaders
import unnamed.NetworkUtils3
import unnamed.OomMonitorManager
import unnamed.PerformanceThreads
import unnamed.toDecimalString

@Startup
class ApmInitializer : MetisInitializer() {
    /**
     * One listener instance exists for the initializer's lifetime, so its stored readings carry
     * over between reports.
     */
    private val apmLogListener = ApmLogListener()

    override fun initInForeground(context: Context) {
        // The cast throws ClassCastException if the context passed in is not an Application.
        initApm(context as Application)
    }

    private fun initApm(application: Application) {
        initSdks(application)
        // A null config skips the OOM monitor, Apm.init and the listener. initSdks above and the
        // trace id put below still run.
        val apmConfig: ApmRemoteConfig? = FeatureConfigHelper.getApmRemoteConfig()
        if (apmConfig != null) {
            if (apmConfig.isOomEnable) {
                OomMonitorManager.start(application)
            }

            val appConfig = AppConfig
            val enableSql = appConfig.isEnabled
            val ids = IdPair(2561, 2562)
            // Framework monitoring needs both the app config flag and the interceptor debug flag,
            // while enableSql needs only the app config flag.
            val enableApmFw = appConfig.isEnabled && InterceptorHelper.debug
            val versionCode = appConfig.versionCode

            ApmConfig(
                application,
                ids,
                versionCode,
                apmConfig,
                enableSql,
                enableApmFw,
                object : LogFacade.Logger {
                    // Tags are prefixed with tagOf() and two colons, so a tag of net is logged as
                    // the tagOf() value followed by ::net.
                    override fun error(tag: String?, message: String?, throwable: Throwable?) {
                        AppLog.error("${tagOf()}::$tag", message, throwable)
                    }

                    override fun debug(tag: String?, message: String?, throwable: Throwable?) {
                        AppLog.log("${tagOf()}::$tag", message, throwable)
                    }
                }
            ).also {
                Apm.init(it)
            }

            // The verbose log listener is only attached when the app config enables it
            if (appConfig.isEnabled) {
                Apm.addListener(apmLogListener)
            }
        }

        // This runs even when Apm.init was skipped.
        Apm.putParam("LogTraceId", MetisRequestHeaders.getTraceId())
    }

    private fun initSdks(application: Application) {
        val appConfig = AppConfig
        val versionCode = appConfig.versionCode
        ApmAppInfo.init(
            application,
            versionCode,
            versionCode
        )
        val channel = appConfig.channel
        NetworkUtils3.setChannel(channel)
    }

    /**
     * Nothing runs in the background; all setup happens in initInForeground.
     */
    override suspend fun initInBackground(context: Context) {
    }

    /**
     * No dependencies are declared, so the startup framework runs no other initializer before this
     * one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    private class ApmLogListener : ApmListener {
        private val tag = "YFD-APM"
        private val separator = "--------------------"
        // The lag fields stay 0, 0 and empty until the first onLag, and the sample fields stay 0
        // until the first onSample. Reports sent before both have arrived show zeros for the
        // missing side.
        private var lagThreshold = 0
        private var lagDuration = 0L
        private var stackTrace = ""
        private var cpu = 0.0
        private var appCpuTime = 0L
        private var memoryPss = 0.0
        private var fps = 0.0
        private var fdMax: Int = 0
        private var fdCount: Int = 0
        // Reused by printReport, which clears it first. It is only touched inside runnables passed
        // to postToMainThread.
        private val buffer = StringBuilder()

        override fun onAppSpeed(appSpeed: AppSpeedBean) {
            Log.i(tag, "$separator onAppSpeed costs ${appSpeed.costs}")
        }

        override fun onHttpMonitor(callInfo: CallInfo) {
            Log.i(tag, "$separator onHttpMonitor: ${Gson().toJson(callInfo)}")
        }

        override fun onActivitySpeed(activitySpeed: ActivitySpeedBean) {
            Log.i(tag, "$separator onActivitySpeed ${activitySpeed.page} costs ${activitySpeed.costs}")
        }

        override fun onCpuOverload(cpuOverload: CpuOverloadBean) {
            Log.i(tag, "$separator onCpuOverload: ${Gson().toJson(cpuOverload)}")
        }

        override fun onThreadOverload(threadOverload: ThreadOverloadBean) {
            Log.i(tag, "$separator onThreadOverload: ${Gson().toJson(threadOverload)}")
        }

        override fun onBigImage(bigImage: NetImageBean) {
            Log.i(tag, "$separator onBigImage fromLib: ${bigImage.fromLib} url: ${bigImage.url} bitmapSize: ${bigImage.bitmapSizeMB}")
        }

        // Only the first payload entry is read. Values taken from android fall back to 0 when
        // android or the value itself is null.
        override fun onSample(sample: PerformanceSampleBean) {
            Log.i(tag, "$separator onSample: \n${Gson().toJson(sample)}")
            // The log line is written on the calling thread, but the field writes and the report
            // happen in the posted runnable. onLag uses the same path, so both callbacks update
            // the shared fields the same way.
            PerformanceThreads.postToMainThread {
                memoryPss = sample.payload[0].android?.pss?.toDouble() ?: 0.0
                fps = sample.payload[0].fps.toDouble()
                cpu = sample.payload[0].cpu.toDouble()
                appCpuTime = sample.payload[0].android?.appCpuTime ?: 0
                fdCount = sample.payload[0].android?.fdCount ?: 0
                fdMax = sample.payload[0].android?.fdMax ?: 0
                printReport()
            }
        }

        override fun onLag(lag: LagSampleBean) {
            Log.i(tag, "$separator onLag: \npage: ${lag.page} duration: ${lag.duration}\n${GsonHelper.toJson(lag.stacktrace)}")
            PerformanceThreads.postToMainThread {
                lagThreshold = lag.threshold
                lagDuration = lag.duration
                // The stack trace is stored as JSON text and appended as-is at the end of every
                // later report, until the next lag replaces it.
                stackTrace = GsonHelper.toJson(lag.stacktrace)
                printReport()
            }
        }

        override fun onHttpDiagnosis(diagnosisResult: NetDiagnosisResult) {
            Log.i(tag, "$separator onHttpDiagnosis: ${Gson().toJson(diagnosisResult)}")
        }

        // The report has one line of fps, cpu, app CPU time and memory, then the fd limit and
        // current count, then the lag threshold and duration. A separator follows each line, then
        // a blank line, then the last lag's stack trace.
        private fun printReport() {
            buffer.clear().run {
                var tmp = "fps: ${fps.toDecimalString()}, cpu: ${cpu.toDecimalString()}%, appCpuTime: $appCpuTime, memory: ${memoryPss.toDecimalString()}"
                appendLine(tmp)
                appendLine(separator)
                tmp = "fdMax: $fdMax, currentFd: $fdCount"
                appendLine(tmp)
                appendLine(separator)
                tmp = "threshold: $lagThreshold  duration: $lagDuration"
                appendLine(tmp)
                appendLine(separator)
                appendLine()
                append(stackTrace)
            }
            // The full report is logged at debug level, while the per-event lines use info level.
            Log.d(tag, buffer.toString())
        }
    }
}
