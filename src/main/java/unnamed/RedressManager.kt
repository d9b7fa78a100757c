/*
 * Keeps one shared page-redress image processor. init builds and starts it when redress is enabled
 * or forced and no open processor exists. redressPage runs it on the IO dispatcher, reports the
 * timing and wraps the result with its points. After release, redressPage returns null until init
 * runs again.
 */
package unnamed

import android.app.Application
import android.graphics.Bitmap
import android.os.SystemClock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

object RedressManager {
    private var redressClient: BaseImageProcessor? = null
    var redressJob: Config? = null
        private set
    private var redressConfig: ResourceConfigData? = null

    /**
     * Synchronized, as release is, so two callers cannot both see no client and each create one.
     */
    @Synchronized
    fun init(app: Application, forceInit: Boolean) {
        if (forceInit || defaults.isRedressEnabled()) {
            if (redressClient == null || redressClient!!.isClosed) {
                // A valid config supplies its url and md5; otherwise the overload without them is
                // used, and in both cases GPU is on unless the device is legacy.
                redressClient = if (redressConfig?.isValid() == true) {
                    BaseImageProcessor.create(
                        app,
                        redressConfig!!.url,
                        redressConfig!!.md5,
                        isCpuDevice,
                        enableGPU = !isLegacyDevice
                    )
                } else {
                    BaseImageProcessor.create(
                        app,
                        isCpuDevice,
                        enableGPU = !isLegacyDevice
                    )
                }
                redressClient?.start()
            }
        }
    }

    suspend fun redressPage(bitmap: Bitmap): BitmapWithPoints? {
        val redressClient = redressClient ?: return null
        if (redressClient.isClosed) return null
        return withContext(Dispatchers.IO) {
            try {
                val start = SystemClock.elapsedRealtime()
                // A null result from redress skips the logging and saving and makes the call
                // return null.
                redressClient.redress(bitmap)?.let {
                    // For example, 1000 ms at start and 1350 ms now give 350, which is reported,
                    // saved and returned.
                    val duration = SystemClock.elapsedRealtime() - start
                    LoggerHolder.createLogger()
                        .add("duration", duration)
                        .add("originWH", "${bitmap.width},${bitmap.height}")
                        .add("resultWH", "${it.first.width},${it.first.height}")
                        .add("resultPoints", it.second)
                        .report("/time/checkOcrPage/redress")
                    defaults.saveRedressTime(duration)
                    BitmapWithPoints(
                        it.first,
                        it.second, duration
                    )
                }

            } catch (e: Exception) {
                // A cancellation is neither logged nor reported, but it still ends as null instead
                // of being rethrown.
                if (e !is CancellationException) {
                    AppLog.error("redress", e)
                    CrashReportHub.reportThrowable(e)
                }
                null
            }
        }
    }

    @Synchronized
    fun release() {
        redressClient?.close()
        redressClient = null
    }
}
