package com.vallenix.zebra.live.module.large.report

import com.vallenix.zebra.live.common.mvvm.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import unnamed.LiveMember

/**
 * The report tool's state: the title bar's report button asks for the panel (showReportEvent) and
 * a member picked in the panel is handed to the reason step (chooseStudentShowVO).
 */
class LiveReportViewModel : BaseViewModel() {

    private val _showReportEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val showReportEvent: SharedFlow<Unit> = _showReportEvent

    private val _chooseStudentShowVO = MutableSharedFlow<LiveMember>(extraBufferCapacity = 1)
    val chooseStudentShowVO: SharedFlow<LiveMember> = _chooseStudentShowVO

    fun init() {
    }

    fun showReport() {
        _showReportEvent.tryEmit(Unit)
    }

    fun chooseUser(member: LiveMember) {
        _chooseStudentShowVO.tryEmit(member)
    }
}
