/*
 * Two one-shot event streams and one state stream. Views call showReport and chooseUser to emit
 * events, and call chooseReason to move the selection in the reason list that the panel observes.
 */
package com.vallenix.zebra.live.module.large.report

import com.vallenix.zebra.live.common.mvvm.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import unnamed.ComplaintType
import unnamed.LiveMember
import unnamed.ReportUserReasonItemData

/**
 * The report tool's state: the title bar's report button asks for the panel (showReportEvent) and
 * a member picked in the panel is handed to the reason step (chooseStudentShowVO).
 */
class LiveReportViewModel : BaseViewModel() {

    /**
     * With no replay and one buffered slot, tryEmit drops an event when the slot is full, and an
     * event reaches only the collectors subscribed at that moment.
     */
    private val _showReportEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val showReportEvent: SharedFlow<Unit> = _showReportEvent

    private val _chooseStudentShowVO = MutableSharedFlow<LiveMember>(extraBufferCapacity = 1)
    val chooseStudentShowVO: SharedFlow<LiveMember> = _chooseStudentShowVO

    /** The reason rows of the panel, one for each reason, none selected at first. */
    private val _reportReason = MutableStateFlow(ComplaintType.values().map { ReportUserReasonItemData(it, false) })
    val reportReason: StateFlow<List<ReportUserReasonItemData>> = _reportReason

    fun init() {
    }

    /** Selects the chosen reason row; one reason is reported, so the others are unselected. */
    fun chooseReason(reason: ReportUserReasonItemData) {
        // Rows are matched by type, so a row whose type is not in the list leaves every row
        // unselected.
        _reportReason.value = _reportReason.value.map { it.copy(isSelected = it.type == reason.type) }
    }

    fun showReport() {
        _showReportEvent.tryEmit(Unit)
    }

    fun chooseUser(member: LiveMember) {
        _chooseStudentShowVO.tryEmit(member)
    }
}
