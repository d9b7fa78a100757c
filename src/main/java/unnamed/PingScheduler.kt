/*
 * Sends an "app"/"ping" event through a lazily created logger on the main thread. Each run posts
 * the next one, so the loop repeats until cancelPing removes every pending callback on the
 * handler.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import kotlin.jvm.JvmStatic

object PingScheduler {
    
    private val mainHandler = Handler(Looper.getMainLooper())
    private val api by lazy { FrogLoggerProvider.createLogger() }

    /**
     * 开启ping计时器
     */
    @JvmStatic
    fun startPingTimer() {
        schedulePing()
    }

    /**
     * 停止ping计时器
     */
    @JvmStatic
    fun cancelPing() {
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * 发送ping
     */
    @JvmStatic
    fun sendPing() {
        api.withAnyValues("app", "ping")
    }

    @JvmStatic
    fun schedulePing() {
        // The delay is 5 * 60 * 1000 = 300000 ms, which is five minutes.
        mainHandler.postDelayed({
            sendPing()
            schedulePing()
        }, 5 * 60 * 1000L)
    }
}
