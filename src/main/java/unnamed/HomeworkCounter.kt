/*
 * TextView helpers that resolve drawable and color resource ids through ContextCompat, plus
 * HomeworkStats properties that rename single counters or add several together.
 */
package unnamed

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Puts the drawable in the end slot, which follows layout direction, and clears the other three
 * sides.
 */
fun TextView.setEndDrawable(@DrawableRes resId: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        null,
        null,
        ContextCompat.getDrawable(context, resId),
        null
    )
}

fun TextView.setTextColorRes(@ColorRes id: Int) {
    setTextColor(ContextCompat.getColor(context, id))
}

val HomeworkStats.studentPendingCount get() = toBeAssociateStudentCount

val HomeworkStats.unfinishedTotal get() = unfinishedHomeworkCount

val HomeworkStats.confirmPendingCount get() = pendingConfirmedCount

val HomeworkStats.toBeAssociateStudentCount: Int
    get() = toBeAssociateStudentHomeworkCount

val HomeworkStats.unfinishedHomeworkCount: Int
    get() {
        // Adds three counters, for example 2 unrecognized, 1 failed correction and 3 awaiting
        // association give 6.
        return unrecognizedHomeworkCount + correctFailHomeworkCount + toBeAssociateHomeworkCount
    }

val HomeworkStats.pendingConfirmedCount: Int
    get() = correctPendingConfirmedCount
