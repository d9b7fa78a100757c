/*
 * Stores a fully-drawn reporter owner on a view as its report_drawn tag, replacing any earlier
 * one.
 */
package unnamed

import android.view.View
import androidx.activity.FullyDrawnReporterOwner

fun View.setReportDrawnOwner(fullyDrawnReporterOwner: FullyDrawnReporterOwner) {
    setTag(R.id.report_drawn, fullyDrawnReporterOwner)
}
