/*
 * Drops reports at random before they reach the hub.
 */
package unnamed

import kotlin.random.Random

/** Reports through the hub for only a [rate] share (0..1) of calls, picked at random. */
fun CrashReportHub.withSampleRate(rate: Float): SampledCrashReport = SampledCrashReport(this, rate)

class SampledCrashReport(private val hub: CrashReportHub, private val rate: Float) {
    fun report(message: String, extras: Map<String, String>, e: Throwable?) {
        // nextFloat lies in [0, 1), so rate 0 never reports, rate 1 always does, and 0.25 reports
        // about one call in four.
        if (Random.nextFloat() < rate) hub.sendReport(message, extras, e)
    }
}
