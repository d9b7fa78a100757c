/*
 * Shows a floating overlay with frame rate, CPU and memory figures on the current activity. It
 * attaches a freshly inflated view whenever an activity resumes and removes it when that activity
 * pauses. Incoming performance samples are formatted into three cached text views. Every UI change
 * is posted to the main thread through postIfEnabled and is dropped while the configuration is
 * disabled. Until bindViews runs, the nullable view fields make label updates do nothing.
 */
package unnamed

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.imuxuan.floatingview.FloatingMagnetView
import com.bramenia.android.apm.databinding.YfdApmFloatingViewBinding
import com.bramenia.android.apm.model.PerformanceSampleBean

/**
 * 悬浮视图性能监控
 *
 */
object FloatingPerformanceMonitor : PerformanceListener, ActivityLifecycleCallbacks {

    private var fpsView: TextView? = null
    private var cpuView: TextView? = null
    private var memView: TextView? = null

    override fun onPerformanceSample(sample: PerformanceSampleBean) {
        // Only the first payload entry is shown, and a sample with no payload or an empty one is
        // ignored.
        val data = sample.payload?.firstOrNull() ?: return

        val fps = data.fps
        val cpu = data.cpu
        // Memory shows 0.0 when the sample has no Android section.
        val pss = data.android?.pss ?: 0.0

        updateMetrics(fps.toDouble(), cpu.toDouble(), pss.toDouble())
    }

    // region listen activity lifecycle

    override fun onActivityResumed(activity: Activity) {
        postIfEnabled {
            showFloatingView(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        postIfEnabled {
            dismissFloatingView(activity)
        }
    }

    // endregion

    private fun showFloatingView(activity: Activity) {
        // A new view is inflated on every resume, so the labels bound below belong to the view
        // attached last.
        FloatingViewManager.get().setView(
                LayoutInflater.from(activity).inflate(R.layout.yfd_apm_floating_view, null) as FloatingMagnetView)
        FloatingViewManager.get().setLayoutParams(createLayoutParams())
        FloatingViewManager.get().attach(activity)

        val view = FloatingViewManager.get().view
        // Binding happens after attach and replaces the text views left over from any earlier
        // activity.
        bindViews(view)

    }

    private fun dismissFloatingView(activity: Activity) {
        FloatingViewManager.get().detach(activity)
        // Detaches from the activity first, then releases the manager's view.
        FloatingViewManager.get().release()
    }

    private fun updateMetrics(fps: Double, cpu: Double, pss: Double) {
        postIfEnabled {
            updateLabels(fps, cpu, pss)
        }
    }

    private fun updateLabels(fps: Double, cpu: Double, pss: Double) {
        fpsView?.text = fps.toDecimalString()
        cpuView?.text = cpu.toDecimalString() + "%"
        memView?.text = pss.toDecimalString()
    }

    private fun postIfEnabled(runnable: Runnable) {
        // When disabled, the runnable is discarded, not queued for later.
        if (ApmConfigHolder.isConfigEnabled()) {
            PerformanceThreads.postToMainThread(runnable)
        }
    }

    private fun createLayoutParams(): FrameLayout.LayoutParams {
        val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        // Anchors the overlay at the bottom-start corner with a 13-pixel start margin and a
        // 500-pixel bottom margin. The top and right margins stay at the fresh params' zero.
        lp.gravity = Gravity.BOTTOM or Gravity.START
        val margin = 10
        lp.setMargins(margin + 3, lp.topMargin, lp.rightMargin, 500)
        return lp
    }

    private fun bindViews(view: ViewGroup) {
        val binding = YfdApmFloatingViewBinding.bind(view)
        fpsView = binding.fpsTextView
        cpuView = binding.cpuTextView
        memView = binding.memTextView
    }
}
