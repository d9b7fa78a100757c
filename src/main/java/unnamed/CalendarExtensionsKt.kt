/*
 * Shorthand getters and setters for Calendar fields, each a single get, set or getActualMaximum
 * call on the receiver.
 */
package unnamed

import java.util.Calendar

fun Calendar.getYear() = get(Calendar.YEAR)

fun Calendar.setYear(value: Int) = set(Calendar.YEAR, value)

/**
 * Month keeps Calendar's zero-based numbering, so January is 0.
 */
fun Calendar.getMonth() = get(Calendar.MONTH)

fun Calendar.setMonth(value: Int) = set(Calendar.MONTH, value)

fun Calendar.getDayOfMonth() = get(Calendar.DAY_OF_MONTH)

fun Calendar.setDayOfMonth(value: Int) = set(Calendar.DAY_OF_MONTH, value)

fun Calendar.getMaxDaysOfMonth() = getActualMaximum(Calendar.DAY_OF_MONTH)

fun Calendar.setHour24(value: Int) = set(Calendar.HOUR_OF_DAY, value)

fun Calendar.setMinute(value: Int) = set(Calendar.MINUTE, value)

fun Calendar.setSecond(value: Int) = set(Calendar.SECOND, value)
