/*
 * Converts durations between TimeUnitWrapper units through java.util.concurrent.TimeUnit, either
 * as truncating longs or as doubles.
 */
package unnamed

import java.util.concurrent.TimeUnit

fun TimeUnitWrapper.toTimeUnit(): TimeUnit = this.timeUnit

fun convertLong(duration: Long, sourceUnit: TimeUnitWrapper, targetUnit: TimeUnitWrapper): Long {
    return targetUnit.toTimeUnit().convert(duration, sourceUnit.toTimeUnit())
}

fun convertDouble(value: Double, sourceUnit: TimeUnitWrapper, targetUnit: TimeUnitWrapper): Double {
    // scale counts target units in one source unit; seconds to milliseconds gives 1000, but
    // milliseconds to seconds gives 0, so the value is divided by 1000 instead.
    val scale = targetUnit.toTimeUnit().convert(1, sourceUnit.toTimeUnit())
    return if (scale > 0) {
        value * scale
    } else {
        value / sourceUnit.toTimeUnit().convert(1, targetUnit.toTimeUnit())
    }
}

fun convertDurationLong(duration: Long, sourceUnit: TimeUnitWrapper, targetUnit: TimeUnitWrapper): Long =
    convertLong(duration, sourceUnit, targetUnit)
