/*
 * Runs a background HandlerThread whose handler drives a repeating poll: each poll message calls
 * the callback and reposts itself after sampleTimeInterval until stopSampling removes it. Messages
 * 2, 3 and 4 are passed to the callback once with their payload, and other codes are ignored.
 * Exceptions from the callback are logged, so the thread keeps handling messages.
 */
package unnamed

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.os.Process

class SamplingThread(samplingCallback: SamplingCallback?, sampleTimeInterval: Long) :
    HandlerThread(TAG, Process.THREAD_PRIORITY_BACKGROUND) {

    interface SamplingCallback {
        fun onSampling(what: Int, obj: Any? = null)
    }

    private var sampling = false
    private val handler: Handler

    init {
        // The thread must be started before its looper exists for the handler to use.
        start()
        handler = object : Handler(looper) {
            override fun handleMessage(msg: Message) {
                try {
                    when (msg.what) {
                        MSG_CONTINUOUS_POLL_DATA -> {
                            samplingCallback?.onSampling(MSG_CONTINUOUS_POLL_DATA)
                            // Removing pending polls before reposting collapses extra ticks into a
                            // single chain.
                            removeMessages(MSG_CONTINUOUS_POLL_DATA)
                            sendEmptyMessageDelayed(MSG_CONTINUOUS_POLL_DATA, sampleTimeInterval)
                        }
                        // one-shot requests, forwarded with their payload
                        2, 3, 4 -> {
                            samplingCallback?.onSampling(msg.what, msg.obj)
                        }
                    }
                } catch (e: Exception) {
                    AppLog.error(
                        TAG,
                        "exception when handling message $msg",
                        e
                    )
                }
            }
        }
    }

    fun startSampling() {
        if (sampling) {
            return
        }
        PerfSampler.instance.prepare()
        handler.removeMessages(MSG_CONTINUOUS_POLL_DATA)
        handler.sendEmptyMessage(MSG_CONTINUOUS_POLL_DATA)
        sampling = true
    }

    fun stopSampling() {
        handler.removeMessages(MSG_CONTINUOUS_POLL_DATA)
        sampling = false
    }

    fun sendMessage(what: Int, obj: Any?) {
        handler.obtainMessage(what, obj).sendToTarget()
    }

    /**
     * Posts a poll even when sampling is off, and that poll keeps rescheduling itself.
     */
    fun sendTick() {
        handler.sendEmptyMessage(MSG_CONTINUOUS_POLL_DATA)
    }

    companion object {
        private const val TAG = "PerformanceSampleThread"
        private const val MSG_CONTINUOUS_POLL_DATA = 1
    }
}
