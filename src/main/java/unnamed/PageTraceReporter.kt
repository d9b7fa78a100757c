/*
 * Sends a "startActivity" trace event for each activity start. It records the caller, the target
 * intent, any "url" extra, and parameters derived from the extras by an optional processor. The
 * processor is looked up through ServiceLocator once, on first use. Any exception while building
 * or sending is swallowed, so tracing cannot break the start itself.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bramenia.android.metis.aop.trace.IPageTraceExtrasProcessor

object PageTraceReporter {
    @JvmStatic
    fun reportStartActivity(context: Context?, intent: Intent?) {
        // Returns only when both are null; either one alone is still reported.
        if (context == null && intent == null) return
        try {
            val traceBuilder = EventTracer.createTraceBuilder("startActivity")
                .addParam("from", context)
                .addStringParam("to", intent?.toString())

            val url = extractUrl(intent?.extras)
            if (url != null) traceBuilder.addStringParam("webUrl", url)
            // Processor output with null or blank values is dropped before being added as string
            // params.
            intent?.extras?.let { extras ->
                processor?.processExtras(extras)
                    ?.filterValues { !it.isNullOrBlank() }
                    ?.forEach { (k, v) ->
                        traceBuilder.addStringParam(k, v)
                    }
            }
            traceBuilder.send()
        } catch (e: Throwable) {
        }
    }

    fun extractUrl(extras: Bundle?): String? = extras?.getString("url")

    private object ProcessorLoader : Function0<IPageTraceExtrasProcessor> {
        override fun invoke(): IPageTraceExtrasProcessor =
            ServiceLocator[IPageTraceExtrasProcessor::class.java]
    }

    /**
     * The default lazy mode is synchronized, so concurrent first reports query ServiceLocator only
     * once.
     */
    private val processorLazy = lazy(ProcessorLoader)

    private val processor: IPageTraceExtrasProcessor? by processorLazy
}
