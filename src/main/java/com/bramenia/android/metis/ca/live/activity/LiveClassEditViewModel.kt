/*
 * Holds the editable state of a live class form as separate state flows, seeded with defaults for
 * a new class or filled in from a loaded class detail. loadClassDetail fetches the detail through
 * LiveApis and stores it in classDetail. A collector started in init then copies each non-null
 * detail into the name, time, duration, grade, subject, audience, presenter and visibility flows.
 * After that, the setters and togglePublic change single fields, and loadState reports the
 * progress of the fetch.
 */
package com.bramenia.android.metis.ca.live.activity

import androidx.lifecycle.ViewModel
import com.bramenia.android.metis.ca.home.live.CreateLiveClassRequest
import com.bramenia.android.metis.ca.home.live.LiveApis
import com.bramenia.android.metis.ca.home.live.LiveClassDetail
import java.util.Calendar
import java.util.Date
import unnamed.AccountManager
import unnamed.ContextScope
import unnamed.CoroutineBuilders
import unnamed.SubjectCatalog
import unnamed.SyncTimeHelper
import unnamed.catchError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart
import unnamed.Pairs.pairOf

import androidx.lifecycle.viewModelScope

class LiveClassEditViewModel : ViewModel() {
    enum class LoadState {
        Loading,
        LoadFailed,
        Success
    }

    fun setSubjectIds(subjectIds: List<Long>) {
        _subjectIds.value = subjectIds
    }

    /**
     * Starts as Success, so a screen creating a new class shows the form without any load.
     */
    private val _loadState = MutableStateFlow(LoadState.Success)
    val loadState = _loadState

    private val _classDetail = MutableStateFlow<LiveClassDetail?>(null)
    val classDetail = _classDetail

    private val _canEditTime = MutableStateFlow<Boolean>(false)
    val canEditTime = _canEditTime

    private val _className = MutableStateFlow("")
    val className = _className

    private val _startTime = MutableStateFlow<Calendar>(defaultStartTime())
    val startTime = _startTime

    /**
     * This is 45 minutes in milliseconds (45 × 60 × 1000 = 2,700,000).
     */
    private val _durationMillis = MutableStateFlow<Long>(2700000L)
    val durationMillis = _durationMillis

    private val _gradeIds = MutableStateFlow<List<Long>>(emptyList())
    val gradeIds = _gradeIds

    private val _subjectIds = MutableStateFlow(listOf(SubjectCatalog.unknownSubject.id))
    val subjectIds = _subjectIds

    private val _studentRelations = MutableStateFlow<List<CreateLiveClassRequest.StudentRelations>>(emptyList())
    val studentRelations = _studentRelations

    private val _isPublic = MutableStateFlow(true)
    val isPublic = _isPublic

    private val _presenters = MutableStateFlow(
            listOf(pairOf(AccountManager.getCurrentAccountId(), AccountManager.getTenantId()))
    )
    val presenters = _presenters

    /**
     * Set only by loadClassDetail, before the request runs, so hasClassId is true even when that
     * load fails.
     */
    private var classId: Long? = null

    fun setClassDetail(liveClassDetail: LiveClassDetail) {
        _classDetail.value = liveClassDetail
    }

    /**
     * Placed after all property declarations because initializers run in textual order; moving it
     * up would collect into flows not yet created.
     */
    init {
        CoroutineBuilders.launch(ContextScope(viewModelScope.coroutineContext)) {
            _classDetail.collect { liveClassDetail ->
                if (liveClassDetail != null) {
                    // A class that is booked and has not started yet keeps its time locked.
                    _canEditTime.value = !isBookedUpcoming(liveClassDetail)
                    _className.value = liveClassDetail.name
                    _startTime.value = Calendar.getInstance().apply {
                        timeInMillis = liveClassDetail.startTime
                    }
                    // For example, a start of 10:00 and an end of 10:45 give 2,700,000 ms.
                    _durationMillis.value = liveClassDetail.endTime - liveClassDetail.startTime
                    _gradeIds.value = liveClassDetail.gradeIds ?: emptyList()
                    // A null list clears the default unknown subject rather than keeping it.
                    _subjectIds.value = liveClassDetail.subjectIds ?: emptyList()
                    _studentRelations.value = liveClassDetail.audiences.map { audience ->
                        CreateLiveClassRequest.StudentRelations(
                                if (audience.isStudent()) {
                                    CreateLiveClassRequest.StudentRelations.LiveClassJoinRole.JOIN_LIVE_CLASS_STUDENT_ROLE
                                } else {
                                    CreateLiveClassRequest.StudentRelations.LiveClassJoinRole.JOIN_LIVE_CLASS_TEACHER_ROLE
                                },
                                audience.userId,
                                audience.userTenantId
                        )
                    }
                    _presenters.value = liveClassDetail.presenters.map { pairOf(it.userId, it.userTenantId) }
                    // Any nonzero share code status counts as public.
                    _isPublic.value = liveClassDetail.shareCodeStatus != 0
                }
            }
        }
    }

    /**
     * Compares against the synced clock; a null status makes the result false.
     */
    fun isBookedUpcoming(liveClassDetail: LiveClassDetail) =
            SyncTimeHelper.currentTime() < liveClassDetail.startTime && liveClassDetail.status?.isBooked() == true


    fun hasClassId() = classId != null

    /**
     * With no detail loaded, this compares null with the account id, giving false.
     */
    fun isCreator() = classDetail.value?.creatorId == AccountManager.getCurrentAccountId()

    fun currentStatus() = classDetail.value?.status

    fun nextMinuteCalendar(): Calendar {
        val c = Calendar.getInstance()
        c.timeInMillis = SyncTimeHelper.currentTime()
        // Adds one minute and then zeroes the seconds, so 10:03:27 becomes 10:04:00.
        c.time = Date(c.time.time + 1000 * 60 /* 加1分钟 */)
        c.set(Calendar.SECOND, 0)
        return c
    }

    /**
     * 向上取整到5分钟
     */
    fun roundUpToFiveMinutes(): Calendar {
        val now = nextMinuteCalendar()
        val nowTime = now.time.time
        // For example, a next minute of 10:07 gives a mod of 2, so 3 minutes are added to reach
        // 10:10; a time of 10:10 stays as is.
        val minuteMod = now.get(Calendar.MINUTE) % 5

        if (minuteMod == 0) {
            now.timeInMillis = nowTime
        } else {
            now.timeInMillis = nowTime + (5 - minuteMod) * 60 * 1000
        }
        return now
    }


    fun defaultStartTime(): Calendar {
        val now = nextMinuteCalendar()
        val nowTime = now.time.time
        val minuteMod = now.get(Calendar.MINUTE) % 5

        // Adding five minutes leaves the minute mod 5 unchanged, so rounding by the earlier mod
        // still lands on a multiple of five: 10:04 becomes 10:09 plus 1, giving 10:10, and 10:05
        // also becomes 10:10.
        val startAt = nowTime + 5 * 60 * 1000

        if (minuteMod == 0) {
            now.timeInMillis = startAt
        } else {
            now.timeInMillis = startAt + (5 - minuteMod) * 60 * 1000
        }
        return now
    }

    fun loadClassDetail(classId: Long) {
        this.classId = classId
        // onStart sets Loading before the body runs; Success is set only after setClassDetail has
        // stored the detail for the init collector, and the catchError block sets LoadFailed.
        flow<Unit> {
            val result = LiveApis.getLiveClassDetail(classId)
            setClassDetail(result)
            _loadState.value = LoadState.Success
        }.onStart {
            _loadState.value = LoadState.Loading
        }.catchError {
            _loadState.value = LoadState.LoadFailed
        }.launchIn(viewModelScope)
    }

    fun setGradeIds(list: List<Long>) {
        _gradeIds.value = list
    }

    fun setPresenters(list: List<Pair<Long, Long>>) {
        // The current account is always placed first, so a list that already contains it yields a
        // duplicate entry.
        _presenters.value = listOf(pairOf(AccountManager.getCurrentAccountId(), AccountManager.getTenantId())) + list
    }

    fun togglePublic() {
        _isPublic.value = !_isPublic.value
    }

    fun setStudentRelations(relations: List<CreateLiveClassRequest.StudentRelations>) {
        _studentRelations.value = relations
    }

    fun setStartTime(startTime: Calendar) {
        _startTime.value = startTime
    }

    fun setDurationMillis(durationMillis: Long) {
        _durationMillis.value = durationMillis
    }
}
