/*
 * UI events; ActionEvent carries a ReportDownloadType and an untyped payload.
 */
package com.bramenia.android.metis.thoth.fragment

import unnamed.ReportDownloadType

sealed class UiEvent {

    data class ActionEvent(
        val actionType: ReportDownloadType,
        val payload: Any?
    ) : UiEvent()

}
