/*
 * Measures frames per second with a Choreographer frame callback that re-posts itself after every
 * frame, and ties sampling to activity lifecycle events. Attaching an activity reads its display
 * refresh rate and obtains the Choreographer on the main thread once. It posts the callback if
 * none is pending and, when sampling is enabled, starts a named FpsSample. Detaching stores the
 * latest fps in that sample and ends it. doFrame counts frames and recomputes fps each time the
 * track interval has passed, and stopMonitoring removes the callback and resets the counters.
 */
package unnamed

import android.app.Activity
import android.view.Choreographer
import com.bramenia.android.apm.model.BaseSampleBean
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

class FpsMonitor : ActivityLifecycleCallback, Choreographer.FrameCallback {

    companion object {
        @JvmStatic
        private fun obtainChoreographer(): Choreographer {
            return Choreographer.getInstance()
        }
    }

    private var choreographer: Choreographer? = null
    /**
     * Tracks whether a frame callback is pending, so attach does not post a second one.
     */
    private var isCallbackPosted: Boolean = false
    private var lastFrameTimeNanos: Long = 0
    private var frameCount: Int = 0
    private var fps: Int = 0
    private var sampler: FpsSample? = null

    fun stopMonitoring() {
        lastFrameTimeNanos = 0
        frameCount = 0
        fps = 0
        choreographer?.let {
            it.removeFrameCallback(this)
            isCallbackPosted = false
        }
    }

    fun startSampling(name: String) {
        sampler = FpsSample(name).apply {
            sampling = true
        }
    }

    fun stopSampling() {
        if (ApmConfigHolder.isSampleEnabled()) {
            sampler?.let {
                it.avgFps = fps.toDouble()
                it.sampling = false
                sampler = null
            }
        }
    }

    override fun onActivityDetached(activity: Activity?) {
        stopSampling()
    }

    override fun onActivityAttached(activity: Activity?) {
        activity?.let {
            val display = activity.getWindowManager().getDefaultDisplay()
            refreshRate = display.getRefreshRate().toInt()
        }
        choreographer ?: run {
            PerformanceThreads.callOnMainThread(
                    Callable {
                        obtainChoreographer()
                    }).let {
                // If the main-thread call returns null, the method returns here and skips sampling
                // as well.
                choreographer = it ?: return
                it.postFrameCallback(this)
                isCallbackPosted = true
            }
        }
        if (!isCallbackPosted) {
            choreographer?.postFrameCallback(this)
            isCallbackPosted = true
        }
        if (ApmConfigHolder.isSampleEnabled()) {
            startSampling(ProcessUtils.getActivityName(activity))
        }
    }

    override fun onRelease() {
        sampler?.let {
            if (it.sampling) {
                it.avgFps = fps.toDouble()
            }
        }
    }

    override fun doFrame(frameTimeNanos: Long) {
        // A zero timestamp means a fresh window: the first frame only sets the start and is not
        // counted.
        if (lastFrameTimeNanos == 0L) {
            lastFrameTimeNanos = frameTimeNanos
            frameCount = 0
        } else if ((frameTimeNanos - lastFrameTimeNanos) >= refreshIntervalNanos) {
            // With a 1000 ms interval at 60 Hz, 59 frames are counted over 1,000,000,000 ns,
            // giving 59. The frame that closes the window is not counted, and counting restarts at
            // 0.
            fps = ((1000000000L * frameCount * 1.0) / (frameTimeNanos - lastFrameTimeNanos)).toInt()
            lastFrameTimeNanos = frameTimeNanos
            frameCount = 0
        } else {
            frameCount++
        }
        // Re-posting on every frame keeps the monitor running until stopMonitoring removes the
        // callback.
        choreographer?.postFrameCallback(this)
    }

    fun getFps(): Double = fps.toDouble()

    fun getSampleData(): BaseSampleBean? = sampler?.createSampleBean()

    /**
     * 屏幕刷新率，默认 60
     */
    private var refreshRate = 60

    /**
     * FPS 统计周期（纳秒）
     */
    private val refreshIntervalNanos by lazy(RefreshIntervalSupplier)

    private object RefreshIntervalSupplier: Function0<Long> {
        override fun invoke(): Long {
            // The track interval is read as milliseconds, so 1000 ms becomes 1,000,000,000 ns. It
            // is read once, on first use in doFrame.
            return TimeUnit.NANOSECONDS.convert(ApmConfigHolder.getTrackInterval().toLong(),
                    TimeUnit.MILLISECONDS)
        }
    }
}
