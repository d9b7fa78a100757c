/*
 * Connects the app's crash reporting to the Sentry Android SDK. init configures the SDK once,
 * installs a before-send hook that stamps outgoing events with user, device, trace and build
 * details, and then registers with CrashReportHub. reportThrowable forwards exceptions, and
 * sendReport builds a message event with extras. reportWithFiles adds file attachments inside a
 * temporary scope and then sends through sendReport.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.bramenia.android.metis.appconfig.AppConfig
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.Attachment
import io.sentry.Hint
import io.sentry.Scope
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.protocol.Message
import io.sentry.protocol.User
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.util.zip.GZIPOutputStream

/**
 * Reporter registered with CrashReportHub only after the SDK is initialised; until then
 * reportThrowable drops errors silently.
 */
object SentryCrashReporter : CrashReporter {
    /**
     * Volatile, so a reporting thread sees the flag that init sets on another thread.
     */
    @Volatile
    private var initialized: Boolean = false

    private fun updateOptions(context: Context, options: SentryAndroidOptions) {
        options.setBeforeSend { event, hint -> applyEventInfo(context, event, hint) }
        options.setEnableNdk(true)
        options.setSampleRate(1.0)
        options.setEnableAutoSessionTracking(true)
        options.setSessionTrackingIntervalMillis(1000L)
        options.setMaxBreadcrumbs(200)
        // When isEnabled is true the environment name is release; when it is false, production.
        if (AppConfig.isEnabled) {
            options.setEnvironment("release")
        } else {
            options.setEnvironment("production")
        }
    }

    /**
     * The hook returns the event it received, so it never drops one. The device id goes both into
     * the user data and into the Vendor tag.
     */
    private fun applyEventInfo(context: Context, filename: SentryEvent, hint: Hint): SentryEvent {
        filename.setUser(User().apply {
                setId(AccountManager.getCurrentAccountId().toString())
                setData(mapOf(Pairs.pairOf("deviceId", AppConfig.deviceId)))
            }
        )
        filename.setTag("GitHash", context.resources.getString(R.string.GitHash))
        filename.setTag("LogTraceId", MetisRequestHeaders.getTraceId())
        filename.setTag("Vendor", AppConfig.deviceId)
        // A null JSON result is stored as an empty string, so the extra is still set.
        filename.setExtra("AppInitInfo", JsonUtils.toJson(AppInitState.create(), AppInitState::class.java) ?: "")
        filename.setExtra("x5crashInfo", WebViewSdkHelper.getCrashExtraMessage2(context))
        return filename
    }

    private fun attachFilesAndSend(
        files: List<File>,
        message: String,
        extras: Map<String, String>,
        e: Throwable?,
        scope: Scope,
    ) {
        for (file in files) {
            // Names ending in zip, with or without a dot, are attached by path unchanged. Other
            // files are gzipped in memory and renamed, so log.txt becomes log.txt.zip.
            if (file.name.endsWith("zip")) {
                scope.addAttachment(Attachment(file.absolutePath, file.name))
            } else {
                scope.addAttachment(
                    Attachment(
                        try {
                            // If the file cannot be opened, the error is logged and an empty
                            // attachment is still added.
                            gzipToBytes(FileInputStream(file.absoluteFile))
                        } catch (ex: Exception) {
                            Log.e("SentryCrashReporter", "open input file", ex)
                            byteArrayOf()
                        },
                        file.name + ".zip"
                    )
                )
            }
        }
        sendReport(message, extrasPrams = extras, e)
    }

    /**
     * Unlike reportThrowable, this does not check initialized before handing the event to
     * CrashSdk.
     */
    override fun sendReport(message: String, extrasPrams: Map<String, String>, e: Throwable?) {
        val event = SentryEvent(e)
        event.message = Message().apply { setMessage(message) }
        for ((key, value) in extrasPrams.entries) {
            event.setExtra(key, value)
        }
        Sentry.captureEvent(event)
    }

    override fun reportThrowable(e: Throwable) {
        if (!initialized) return
        Sentry.captureException(e)
    }

    override fun reportWithFiles(
        message: String,
        extras: Map<String, String>,
        files: List<File>,
        e: Throwable?,
    ) {
        // withScope hands out a temporary scope, so the attachments apply only to the event sent
        // inside it.
        Sentry.withScope { attachFilesAndSend(files, message, extras, e, it) }
    }

    override fun setDeviceId(deviceId: String) {

    }


    fun gzipToBytes(inputStream: InputStream): ByteArray {
        try {
            val bos = ByteArrayOutputStream(1024)
            val gzipOutputStream = GZIPOutputStream(bos)
            // The inner use closes the gzip stream before the input, which writes the gzip trailer
            // before bos is read below.
            inputStream.use { input ->
                gzipOutputStream.use {
                    val buf = input.readBytes()
                    it.write(buf)
                }
            }

            return bos.toByteArray()
        } catch (e: Exception) {
            Log.e("SentryCrashReporter", "gzip input stream", e)
            return byteArrayOf()
        }

    }

    fun init(context: Context) {
        if (initialized) return
        SentryAndroid.init(context) { options ->
            updateOptions(context, options)
        }
        // The flag is set only after SentryAndroid.init returns, so reportThrowable never forwards
        // before the SDK is ready.
        initialized = true
        CrashReportHub.addReporter(this)
    }
}
