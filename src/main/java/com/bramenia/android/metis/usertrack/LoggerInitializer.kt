/*
 * Sets up the tracking and logging libraries in the background phase of startup; the foreground
 * phase does nothing. initInBackground runs four steps in order. UserSession is set up first, then
 * FrogSdk with LoggerHolder, then Frog, then CarpLogger, so the SDKs given
 * UserSession.stateObservable receive it after UserSession.init. LoggerHolder is shared across
 * these steps: it gets the account id and request headers now and again on each account change.
 * The Frog interceptor also builds a LoggerHolder logger for every record. Each SDK init here
 * receives the inverse of AppConfig.isEnabled as its debug flag.
 */
package com.bramenia.android.metis.usertrack

import android.app.Application
import android.content.Context
import com.bramenia.android.frog.model.FrogData
import com.bramenia.android.metis.appconfig.AppConfig
import com.bramenia.android.metis.startup.MetisInitializer
import com.bramenia.android.metis.startup.compiler.Startup
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.AccountManager
import unnamed.BackupClockSource
import unnamed.CarpLogger
import unnamed.ClogReporter
import unnamed.DefaultLogSink
import unnamed.EditorWrapper
import unnamed.Frog
import unnamed.FrogInterceptor
import unnamed.FrogSdk
import unnamed.GlobalCoroutineScope
import androidx.startup.Initializer
import unnamed.LoggerConfig
import unnamed.LoggerHolder
import unnamed.AppLog
import unnamed.LoginMigrateAdapter
import unnamed.LoginMigrateManager
import unnamed.MetisRequestHeaders
import unnamed.StringUtils3
import unnamed.TimeSource
import unnamed.TimestampSource
import unnamed.UserSession

@Startup
class LoggerInitializer : MetisInitializer() {
    /**
     * Declares no other initializers that must run before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun initInForeground(context: Context) {
        // do nothing
    }

    override suspend fun initInBackground(context: Context) {
        initTrackConfig(context)
        initFrogSdk(context)
        initLiveTeacherSdk(context)
        initEventLogger(context)
    }

    fun initEventLogger(context: Context) {
        // CarpLogger gets wall-clock time through TimestampSource and follows login state through
        // UserSession.stateObservable.
        CarpLogger.init(
            context = context,
            observable = UserSession.stateObservable,
            clock = object : TimestampSource {
                override fun getTimestamp(): Long = System.currentTimeMillis()
            },
            debug = !AppConfig.isEnabled
        )
    }

    fun initFrogSdk(context: Context) {
        FrogSdk.Builder().build()
        // The Application cast throws ClassCastException when a non-Application context is passed.
        FrogSdk.init(
            context as Application,
            object : BackupClockSource {
                override fun now(): Long = System.currentTimeMillis()
            },
            UserSession.stateObservable,
            !AppConfig.isEnabled
        )

        val appConfig = AppConfig
        LoggerHolder.init(LoggerConfig(appConfig.versionCode, appConfig.channel)) { offline: Boolean ->
            EditorWrapper(
                ClogReporter(
                    false
                )
            )
        }
        // Sends the current account id and headers once now. The adapter below and userInfoFlow
        // resend the same pair whenever login state changes.
        LoggerHolder.logEvent(AccountManager.getCurrentAccountId().toInt(), MetisRequestHeaders.buildHeaders(context))

        AppLog.instance.setSink(DefaultLogSink())

        val loginAdapter = object : LoginMigrateAdapter() {
            override fun onPhoneNumChanged(phoneNum: String) {
                LoggerHolder.logEvent(AccountManager.getCurrentAccountId().toInt(), MetisRequestHeaders.buildHeaders(context))
            }

            override fun onLogout() {
                LoggerHolder.logEvent(AccountManager.getCurrentAccountId().toInt(), MetisRequestHeaders.buildHeaders(context))
            }
        }
        LoginMigrateManager.register(loginAdapter)
        // Collected in GlobalCoroutineScope, so the collection lives as long as that scope. Each
        // emission re-reads the account id instead of using the emitted value.
        AccountManager.userInfoFlow.onEach {
            LoggerHolder.logEvent(AccountManager.getCurrentAccountId().toInt(), MetisRequestHeaders.buildHeaders(context))
        }.launchIn(GlobalCoroutineScope)
    }

    fun initLiveTeacherSdk(context: Context) {
        val appName = "metis-live-teacher-android"
        val appSecret = "YOUR_FROG_APP_SECRET"
        // Frog setup is skipped entirely when StringUtils3.isEmpty reports either the app name or
        // the app secret as empty.
        if (StringUtils3.isEmpty(appName) || StringUtils3.isEmpty(appSecret)) {
            return
        }
        Frog.init(
            context as Application,
            object : TimeSource {
                override fun now(): Long = System.currentTimeMillis()
            },
            appName,
            appSecret,
            !AppConfig.isEnabled,
            false,
            vendorAwareId = AppConfig.deviceId,
            userIdProvider = { AccountManager.getCurrentAccountId().toInt() }
        )
        Frog.enabled = AppConfig.isEnabled
        // Each Frog record is mirrored to a fresh LoggerHolder logger. Every customExtends entry
        // is copied by key, longExtras goes under session_id when present, and the record's url
        // names the report. The data is returned unchanged, so Frog's own handling goes on as
        // before.
        Frog.addInterceptor(object : FrogInterceptor {
            override fun interceptData(data: FrogData): FrogData {
                val logger = LoggerHolder.createLogger()
                data.customExtends.forEach { (key, value) ->
                    logger.put(
                        key, value
                    )
                }
                if (!data.longExtras.isNullOrEmpty()) {
                    logger.put("session_id", data.longExtras)
                }
                logger.report(data.url)
                return data
            }

        })
    }

    /**
     * Passes the account id, channel and versionCode from AppConfig with an empty map. This runs
     * first in initInBackground.
     */
    fun initTrackConfig(context: Context) {
        UserSession.init(
            context,
            AccountManager.getCurrentAccountId().toInt(),
            AppConfig.channel,
            AppConfig.versionCode,
            HashMap()
        )
    }
}
