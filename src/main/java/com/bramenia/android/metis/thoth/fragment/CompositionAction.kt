package com.bramenia.android.metis.thoth.fragment

import unnamed.ReportDownloadType

/**
 * One-off actions the correction detail pages dispatch through [CorrectCompositionDetailViewModel]
 * to the hosting activity.
 */
sealed class CompositionAction {

    /** Download a report of the given [type]; [payload] carries any extra data of the request. */
    data class DownloadReport(val type: ReportDownloadType, val payload: Any? = null) : CompositionAction()
}
