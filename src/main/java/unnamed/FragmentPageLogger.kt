/*
 * Formats saved-state bundles for fragments and activities and reports oversized ones. Each format
 * call returns the default formatter's text only when ApmConfigHolder reports monitoring enabled,
 * and an empty string otherwise. Separately, it totals bundle sizes with splitBundleSizes and asks
 * SizeLogger.shouldLog about each total. When that check passes, it logs the page class name with
 * the sizes converted by ByteFormatter.toMegabytes.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.gu.toolargetool.DefaultFormatter
import com.gu.toolargetool.Formatter

class FragmentPageLogger : Formatter {

    @JvmField
    val summaryBuilder = DefaultFormatter()

    override fun format(fragmentManager: FragmentManager, fragment: Fragment, bundle: Bundle): String {
        // The size check below runs even when monitoring is off; only the returned summary depends
        // on the flag.
        val pageSummary = if (ApmConfigHolder.isMonitorEnabled()) {
            summaryBuilder.format(fragmentManager, fragment, bundle)
        } else {
            ""
        }

        // 计算 bundle 与 fragment arguments 的大小，需要时上报
        val bundleSwapSize = splitBundleSizes(bundle).totalSize
        // A fragment with no arguments counts as zero here, so only the bundle size can trigger
        // logging.
        val argumentsSwapSize = fragment.arguments?.let { splitBundleSizes(it).totalSize } ?: 0

        if (SizeLogger.shouldLog(bundleSwapSize) || SizeLogger.shouldLog(argumentsSwapSize)) {
            val pageName = fragment.javaClass.simpleName
            val labels = mutableMapOf<String, String>()
            labels["page"] = pageName
            labels["bundleTotalSize"] = "${ByteFormatter.toMegabytes(bundleSwapSize)}"
            labels["argumentsTotalSize"] = "${ByteFormatter.toMegabytes(argumentsSwapSize)}"

            SizeLogger.log(labels)
        }

        return pageSummary
    }

    override fun format(activity: Activity, bundle: Bundle): String {
        val pageSummary = if (ApmConfigHolder.isMonitorEnabled()) {
            summaryBuilder.format(activity, bundle)
        } else {
            ""
        }

        // 计算 bundle 的大小，需要时上报
        val bundleSwapSize = splitBundleSizes(bundle).totalSize

        if (SizeLogger.shouldLog(bundleSwapSize)) {
            val pageName = activity.javaClass.simpleName
            val labels = mutableMapOf<String, String>()
            labels["page"] = pageName
            labels["bundleTotalSize"] = "${ByteFormatter.toMegabytes(bundleSwapSize)}"

            SizeLogger.log(labels)
        }

        return pageSummary
    }
}
