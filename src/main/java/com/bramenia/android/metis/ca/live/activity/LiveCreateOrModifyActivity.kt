/*
 * Lets a user create a new live class or edit an existing one, depending on whether the launching
 * intent carries a class id. Form state lives in LiveClassEditViewModel: bindListeners collects
 * its flows into the views and wires taps to pickers and dialogs that write back into the view
 * model. Student and presenter choices return through onActivityResult under request codes 1024
 * and 2048. Submit either checks the start time and creates the class, or refetches the server
 * copy, checks which edits its status and start time still allow, and then updates it. Every time
 * check uses SyncTimeHelper.currentTime, not the raw device clock.
 */
package com.bramenia.android.metis.ca.live.activity

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.vallenix.zebra.live.LiveStatus
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.bramenia.android.metis.activitybase.ViewBindBaseActivity
import com.bramenia.android.metis.ca.databinding.ActivityLiveCreateOrModifyBinding
import com.bramenia.android.metis.ca.home.live.CreateLiveClassRequest
import com.bramenia.android.metis.ca.home.live.LiveApis
import com.bramenia.android.metis.participant.OutputParticipantRelation
import com.bramenia.android.metis.participant.ParticipantConfig
import com.bramenia.android.metis.participant.ParticipantRelation
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.bramenia.android.metis.participant.SelectParticipantActivity
import unnamed.AccountManager
import unnamed.ActivityLifecycleTracker

import unnamed.DrawableResIds
import unnamed.ActivityRouter
import unnamed.DialogHelper
import unnamed.GradeFilter
import unnamed.GradeSelectDialog
import unnamed.LiveDurationDialog
import unnamed.LoadFailStateData
import unnamed.LoadingDialogFragment
import unnamed.LoadingStateData
import unnamed.ParticipantRouter
import unnamed.ParticipantType
import unnamed.SubjectCatalog
import unnamed.SubjectSelectDialog
import unnamed.SyncTimeHelper
import unnamed.isSameDay
import unnamed.launchRepeatOnStarted
import unnamed.launchRequest
import unnamed.FragmentDialogShower
import unnamed.toast

class LiveCreateOrModifyActivity : ViewBindBaseActivity<ActivityLiveCreateOrModifyBinding>() {

    /**
     * Non-null only in edit mode; onSubmitClick uses it to choose between update and create, and
     * the title bar text depends on it.
     */
    private var liveClassId: Long? = null
    private val viewModel: LiveClassEditViewModel by viewModels()

    /**
     * Called once from onCreate. The lifecycleScope collectors run until the activity is
     * destroyed, while the isPublic collector uses launchRepeatOnStarted and so restarts each time
     * the screen is started again.
     */
    private fun bindListeners() {
        lifecycleScope.launch {
            viewModel.loadState.collect {
                // Any state other than Loading hides the state view, including LoadFailed; the
                // separate collector below then shows the failure view for that case.
                if (it == LiveClassEditViewModel.LoadState.Loading) showStateLoading() else hideStateView()
            }
        }
        // Caps the course title at 20 characters while typing.
        viewBind.title.inputView.filters = arrayOf(InputFilter.LengthFilter(20))
        viewBind.title.inputView.setTextColor(0xFF182129.toInt())
        lifecycleScope.launch { viewModel.className.collect { TitleCollector(this@LiveCreateOrModifyActivity).send(it) } }
        lifecycleScope.launch {
            viewModel.loadState.collect {
                if (it == LiveClassEditViewModel.LoadState.LoadFailed) showStateEmpty()
            }
        }
        viewBind.dateLayout.setOnClickListener { onDateClick(it) }
        lifecycleScope.launch {
            viewModel.canEditTime.collect { setTextViewEnabled(viewBind.beginTime, !it) }
        }
        lifecycleScope.launch {
            viewModel.startTime.collect { showBeginTime(it.timeInMillis) }
        }
        viewBind.durationLayout.setOnClickListener { onDurationClick(it) }
        lifecycleScope.launch {
            viewModel.canEditTime.collect { setTextViewEnabled(viewBind.liveDuration, !it) }
        }
        lifecycleScope.launch {
            // 时长以毫秒保存
            viewModel.durationMillis.collect { showDuration((it / 3600000L).toInt(), (it / 60000L % 60).toInt()) }
        }
        lifecycleScope.launch {
            viewModel.gradeIds.collect { viewBind.gradeInfo.text = GradeFilter.formatGradeLabel(it) }
        }
        viewBind.gradeLayout.setOnClickListener { onGradeClick(it) }
        lifecycleScope.launch {
            viewModel.subjectIds.collect { viewBind.subjectsInfo.text = SubjectCatalog.formatSelectedSubjects(it) }
        }
        viewBind.subjectsLayout.setOnClickListener { onSubjectsClick(it) }
        viewBind.presenterLayout.setOnClickListener { onPresenterClick(it) }
        lifecycleScope.launch {
            // With exactly one presenter only the current account's display name is shown; any
            // other size appends a count suffix, including size 0.
            viewModel.presenters.collect { viewBind.presenterInfo.text = AccountManager.getDisplayName() + if (it.size == 1) "" else "等${it.size}人" }
        }
        lifecycleScope.launch {
            // Presenter editability depends on creator, status and start time from the class
            // detail, so it is recomputed whenever a new detail arrives.
            viewModel.classDetail.collect { refreshPresenterEnabled() }
        }
        lifecycleScope.launch {
            viewModel.studentRelations.collect { viewBind.livePerson.text = "${it.size}人" }
        }
        lifecycleScope.launch {
            viewModel.classDetail.collect {
                // Students can be edited while creating, or by the creator when editing;
                // onPeopleClick enforces the same rule.
                setTextViewEnabled(viewBind.livePerson, !viewModel.hasClassId() || viewModel.isCreator())
            }
        }
        viewBind.peopleLayout.setOnClickListener { onPeopleClick(it) }
        viewBind.submit.setOnClickListener { onSubmitClick(it) }
        viewBind.liveCodeSwitchLayout.setOnClickListener {
            onLiveCodeSwitchClick(it)
        }
        launchRepeatOnStarted {
            viewModel.isPublic.collect { viewBind.liveCodeSwitcher.isSelected = it }
        }
    }

    /**
     * A failed dialog result leaves the grades unchanged; a success with null data clears them.
     */
    private fun onGradeClick(view: View) {
        FragmentDialogShower.show(
            this,
            GradeSelectDialog()
                .setSelectedIds(viewModel.gradeIds.value)
                .setOnResultListener { result ->
                    if (result.isSuccess) {
                        viewModel.setGradeIds(result.data?.map { it.id } ?: emptyList())
                    }
                }
        )
    }

    /**
     * A failed dialog result leaves the subjects unchanged; an empty success falls back to the
     * unknown subject, so the list sent to the server is never empty from this path.
     */
    private fun onSubjectsClick(view: View) {
        FragmentDialogShower.show(
            this,
            SubjectSelectDialog()
                .setSelectedIds(viewModel.subjectIds.value)
                .setOnResultListener { result ->
                    if (result.isSuccess) {
                        val ids = result.data?.map { it.id } ?: emptyList()
                        // 未选择科目时使用默认科目
                        viewModel.setSubjectIds(if (ids.isEmpty()) listOf(SubjectCatalog.unknownSubject.id) else ids)
                    }
                }
        )
    }

    /**
     * The same rule that disables the presenter row is checked again here, so a tap on a disabled
     * row shows the reason instead of opening the picker.
     */
    private fun onPresenterClick(view: View) {
        val error = getPresenterError()
        if (error != null) {
            toast(error)
        } else {
            // Presenters are kept as (user id, tenant id) pairs; the picker result handler for
            // request code 2048 writes them back in the same form.
            val relations = viewModel.presenters.value.map { ParticipantRelation(it.first, true, it.second) }
            ParticipantRouter.startSelectParticipant(
                this,
                ParticipantConfig(relations, ParticipantType.teacher, title = "选择主讲人"),
                requestCode = 2048
            )
        }
    }

    private fun onPeopleClick(view: View) {
        if (viewModel.hasClassId() && !viewModel.isCreator()) {
            toast("仅创建人可以编辑")
        } else {
            // Teacher-role members are flagged so the picker shows them as teachers;
            // onActivityResult maps that flag back to the join role.
            val relations = viewModel.studentRelations.value.map {
                ParticipantRelation(
                    it.studentId,
                    it.liveClassJoinRole == CreateLiveClassRequest.StudentRelations.LiveClassJoinRole.JOIN_LIVE_CLASS_TEACHER_ROLE,
                    it.tenantId
                )
            }
            // The select mode can be overridden by the launching intent; without a usable
            // SELECT_MODE extra it falls back to Member.
            ParticipantRouter.startSelectRelations(this, relations, selectMode = intent.getSerializableExtra("SELECT_MODE") as? SelectParticipantActivity.SelectMode ?: SelectParticipantActivity.SelectMode.Member, requestCode = 1024)
        }
    }

    /**
     * Edit mode goes through the server-side checks in checkAndUpdateLive; create mode only checks
     * that the start time is not in the past.
     */
    private fun onSubmitClick(view: View) {
        liveClassId?.also {
            checkAndUpdateLive(it)
        } ?: run {
            createLive()
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onLiveCodeSwitchClick(view: View){
        viewModel.togglePublic()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onDateClick(view: View) {
        // When canEditTime is true, both time pickers refuse to open with a toast; the begin time
        // and duration rows are shown disabled in that case.
        if (viewModel.canEditTime.value){
            toast("课程已开始，无法修改课程开始时间")
            return
        }
        val picker = DatePickerDialog.newInstance({ dialog, year, month, day ->
            dialog?.dismiss()
            showTimePicker(year, month, day)
        }, viewModel.startTime.value)
        // The selectable range starts today on the synced clock and ends one year later; the same
        // Calendar is reused by moving its year forward after setMinDate.
        val now = Calendar.getInstance()
        now.timeInMillis = SyncTimeHelper.currentTime()
        picker.setMinDate(now)
        // 最多可选一年以内的日期
        now.set(Calendar.YEAR, now.get(Calendar.YEAR) + 1)
        picker.setMaxDate(now)
        picker.setAccentColor(0xFF0071FD.toInt())
        picker.show(supportFragmentManager, null)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onDurationClick(view: View) {
        if (viewModel.canEditTime.value){
            toast("课程已开始，无法修改课程时\u2ED3")
            return
        }
        LiveDurationDialog.create(viewModel.durationMillis.value, DurationPickerCallback(this)).let { FragmentDialogShower.show(this, it) }
    }

    /**
     * Opened after a date is picked and preselected with the current start hour and minute; the
     * chosen date and time are combined only in setBeginTime.
     */
    private fun showTimePicker(year: Int, month: Int, day: Int) {
        val picker = TimePickerDialog.newInstance({ dialog, hourOfDay, minute, _ ->
            dialog?.dismiss()
            setBeginTime(year, month, day, hourOfDay, minute)
        }, viewModel.startTime.value.get(Calendar.HOUR_OF_DAY), viewModel.startTime.value.get(Calendar.MINUTE), true)
        val selectedDay = Calendar.getInstance()
        // Only year, month and day are set; the other fields keep the current time, and isSameDay
        // compares just the day.
        selectedDay.set(year, month, day)
        val minDate = viewModel.nextMinuteCalendar()
        // 选择的是最早可选日期时，限制最早可选时间
        if (isSameDay(selectedDay.timeInMillis, minDate.timeInMillis)) {
            // On the earliest allowed day the minimum time is the view model's rounded-up time, so
            // past times are hidden; other days allow any time from midnight.
            val minTime = viewModel.roundUpToFiveMinutes()
            picker.setMinTime(minTime.get(Calendar.HOUR_OF_DAY), minTime.get(Calendar.MINUTE), 0)
        } else {
            picker.setMinTime(0, 0, 0)
        }
        // Hours step by 1 and minutes by 5, matching the five-minute rounding of the minimum time.
        picker.setTimeInterval(1, 5)
        picker.setAccentColor(0xFF0071FD.toInt())
        picker.show(supportFragmentManager, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered with the tracker before super.onCreate, and resume is reported after
        // super.onResume.
        ActivityLifecycleTracker.onActivityCreate(this)
        super.onCreate(savedInstanceState)

        if (intent.hasExtra("LIVE_CLASS_ID")) {
            // The extra's presence, not its value, switches the screen to edit mode; a present
            // extra that is not a long yields -1.
            liveClassId = intent.getLongExtra("LIVE_CLASS_ID", -1L)
        }

        viewBind.titleBar.setTitle(if (liveClassId != null) "编辑课程" else "创建课程")
        liveClassId?.let {
            // Only edit mode loads the server detail; create mode starts from the view model's
            // initial values.
            viewModel.loadClassDetail(it)
        }
        bindListeners()
    }

    override fun onResume() {
        super.onResume()
        ActivityLifecycleTracker.onActivityResume(this)
    }

    private fun showDuration(hour: Int, minute: Int) {
        // Zero parts are omitted: 1 h 0 min shows only hours, 0 h 45 min shows only minutes, and
        // zero duration leaves the text empty.
        val hourString = if (hour == 0) "" else "${hour}小时"
        val minuteString = if (minute != 0) "${minute}分钟" else ""
        viewBind.liveDuration.text = hourString + minuteString
    }

    private fun showBeginTime(time: Long) {
        val now = Calendar.getInstance().apply {
            timeInMillis = SyncTimeHelper.currentTime()
        }
        val begin = Calendar.getInstance().apply {
            timeInMillis = time
        }
        // The year prefix appears only when the start falls in a different calendar year than the
        // synced now, e.g. a start in January seen in December.
        val year = if (now[Calendar.YEAR] == begin[Calendar.YEAR]) "" else "${begin[Calendar.YEAR]}年"
        viewBind.beginTime.text = year + SimpleDateFormat("MM月dd日 HH:mm").format(time)
    }

    private fun setBeginTime(year: Int, month: Int, day: Int, hour: Int, minute: Int) {
        // Seconds are set to zero; the month is zero-based as the picker supplies it.
        val cal = Calendar.getInstance().apply {
            set(year, month, day, hour, minute, 0)
        }
        viewModel.setStartTime(cal)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onStateRetryClick(view: View) {
        // The retry handler is attached only by showStateEmpty, so it runs only after a load
        // failure and repeats the same detail load.
        viewModel.loadClassDetail(liveClassId!!)
    }

    /**
     * 主讲人不可修改时返回原因文字，否则返回null
     */
    private fun getPresenterError(): String? {
        // Stays null while creating a class; in edit mode the checks run in order and the first
        // one that matches gives the message.
        var error: String? = null
        if (viewModel.hasClassId()) {
            if (!viewModel.isCreator()) {
                error = "仅创建人可以编辑"
            } else if (viewModel.currentStatus() == LiveStatus.ONGOING) {
                error = "课程已开始，无法修改主讲人"
            } else if (viewModel.currentStatus()?.isBooked() == true) {
                // With no loaded detail the start is taken as 0, which counts as less than two
                // hours away and blocks the change.
                val startTime = viewModel.classDetail.value?.startTime ?: 0L
                // 开课前2小时内不可更改主讲人
                if (startTime - SyncTimeHelper.currentTime() < 7200000L) {
                    error = "距离开课时间小于2小时，不可更改主讲人"
                }
            }
        }
        return error
    }

    private fun refreshPresenterEnabled() {
        setTextViewEnabled(viewBind.presenterInfo, getPresenterError() == null)
    }

    /**
     * The trailing arrow icon changes with the enabled state; the other three drawable slots are
     * cleared.
     */
    private fun setTextViewEnabled(view: TextView, enabled: Boolean) {
        view.isEnabled = enabled
        view.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            if (enabled) DrawableResIds.icon_cell_arrow else DrawableResIds.icon_arrow_dark_grey,
            0
        )
    }

    private fun showStateLoading() {
        viewBind.stateView.visibility = View.VISIBLE
        viewBind.stateView.setStateView(LoadingStateData())
        // Taps are ignored while loading; only the failure view set by showStateEmpty is
        // clickable.
        viewBind.stateView.setOnClickListener(null)
    }

    private fun showStateEmpty() {
        viewBind.stateView.visibility = View.VISIBLE
        viewBind.stateView.setStateView(LoadFailStateData())
        viewBind.stateView.setOnClickListener { this.onStateRetryClick(it) }
    }

    private fun hideStateView() {
        viewBind.stateView.visibility = View.GONE
        viewBind.stateView.setOnClickListener(null)
    }

    /**
     * Each function only forwards to the private member of the given activity, so those members
     * can stay private.
     */
    companion object {
        // Accessors for the flow collectors and picker callbacks of this screen.
        fun getViewModelOf(activity: LiveCreateOrModifyActivity): LiveClassEditViewModel = activity.viewModel

        fun setTextViewEnabledOf(activity: LiveCreateOrModifyActivity, view: TextView, enabled: Boolean) =
            activity.setTextViewEnabled(view, enabled)

        fun showBeginTimeOf(activity: LiveCreateOrModifyActivity, time: Long) = activity.showBeginTime(time)

        fun refreshPresenterInfoOf(activity: LiveCreateOrModifyActivity) = activity.refreshPresenterEnabled()

        fun showDurationOf(activity: LiveCreateOrModifyActivity, hour: Int, minute: Int) =
            activity.showDuration(hour, minute)

        fun showStateLoadingOf(activity: LiveCreateOrModifyActivity) = activity.showStateLoading()

        fun hideStateViewOf(activity: LiveCreateOrModifyActivity) = activity.hideStateView()
    }

    /**
     * End time is start plus the selected duration, and the public switch is sent as 1 or 0; after
     * the update call returns, UpdateSuccessContinuation runs on the main dispatcher.
     */
    private suspend fun updateLive(liveClassId: Long) {
        val request = CreateLiveClassRequest(
            getLiveTitle(),
            getBeginTimeMillis(),
            getBeginTimeMillis() + viewModel.durationMillis.value,
            viewModel.presenters.value.map { CreateLiveClassRequest.PresenterRequest(it.first, it.second) },
            viewModel.studentRelations.value,
            viewModel.gradeIds.value,
            viewModel.subjectIds.value,
            getLiveCodeSwitchValue()
        )
        LiveApis.updateLiveClass(liveClassId, request)
        withContext(Dispatchers.Main, UpdateSuccessContinuation(this))
    }

    private fun getLiveTitle(): String {
        val title = viewBind.title.inputText
        return if (title.isNullOrBlank()) {
            // A blank title falls back to the display name, or else to a label built from the last
            // four phone digits, plus the course suffix; takeLast returns the whole number when it
            // has fewer than four digits.
            AccountManager.getDisplayName("尾号" + AccountManager.getPhone().takeLast(4)) + "的课程"
        } else {
            title
        }
    }

    private fun getLiveCodeSwitchValue(): Int{
        return if (viewModel.isPublic.value) 1 else 0
    }

    private fun getBeginTimeMillis(): Long {
        return viewModel.startTime.value.timeInMillis
    }

    private fun createLive() {
        val beginTime = getBeginTimeMillis()
        // Creation is refused client-side when the start is already past on the synced clock; no
        // request is sent.
        if (beginTime < SyncTimeHelper.currentTime()) {
            toast("课程的开始时间不能早于当前时间")
            return
        }
        // The loading dialog is shown inside the request block and dismissed in onCompletion, so
        // it is removed whether the create call succeeds or fails.
        launchRequest(onCompletion = { DialogHelper.dismissDialog(fragmentActivity, LoadingDialogFragment::class.java) }) {
            DialogHelper.showDialog(fragmentActivity, LoadingDialogFragment::class.java)
            val request = CreateLiveClassRequest(
                getLiveTitle(),
                beginTime,
                beginTime + viewModel.durationMillis.value,
                viewModel.presenters.value.map { CreateLiveClassRequest.PresenterRequest(it.first, it.second) },
                viewModel.studentRelations.value,
                viewModel.gradeIds.value,
                viewModel.subjectIds.value,
                getLiveCodeSwitchValue()
            )
            val newLiveClassId = LiveApis.createLiveClass(request)
            ActivityRouter.openLiveClassDetail(fragmentActivity, newLiveClassId)
            // On success the new class's detail screen is opened and this editor closes.
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or one with no data leaves the current selection unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return
        }
        if (requestCode == 1024) {
            val members = data.getParcelableArrayListExtra<OutputParticipantRelation>("PARTICIPANT_MEMBER") ?: emptyList()
            val students = members.map {
                val role = if (it.isTeacher) {
                    CreateLiveClassRequest.StudentRelations.LiveClassJoinRole.JOIN_LIVE_CLASS_TEACHER_ROLE
                } else {
                    CreateLiveClassRequest.StudentRelations.LiveClassJoinRole.JOIN_LIVE_CLASS_STUDENT_ROLE
                }
                // Members without institution info get tenant id -1.
                CreateLiveClassRequest.StudentRelations(role, it.id, it.institutionInfo?.id ?: -1L)
            }
            viewModel.setStudentRelations(students)
        } else if (requestCode == 2048) {
            // The presenter rule is checked again because time has passed while the picker was
            // open, and the two-hour limit may now apply.
            val error = getPresenterError()
            if (error != null) {
                toast(error)
                refreshPresenterEnabled()
            } else {
                val members = data.getParcelableArrayListExtra<OutputParticipantRelation>("PARTICIPANT_MEMBER") ?: emptyList()
                // The current account is removed from the returned presenters, so the stored list
                // holds only the other presenters.
                viewModel.setPresenters(members.filter { it.id != AccountManager.getCurrentAccountId() }.map { it.id to (it.institutionInfo?.id ?: -1L) })
            }
        }
    }

    /**
     * Before updating it refetches the server detail, so the checks use the server's current
     * status, start time and presenters, not the copy loaded earlier.
     */
    private fun checkAndUpdateLive(liveClassId: Long) {
        val beginTime = getBeginTimeMillis()
        launchRequest(onCompletion = { DialogHelper.dismissDialog(fragmentActivity, LoadingDialogFragment::class.java) }) launch@{
            DialogHelper.showDialog(fragmentActivity, LoadingDialogFragment::class.java)
            val detail = LiveApis.getLiveClassDetail(liveClassId)
            if (viewModel.isBookedUpcoming(detail)) {
                // For a booked, upcoming class a past start is rejected with a toast and no update
                // is sent.
                if (beginTime < SyncTimeHelper.currentTime()) {
                    toast("课程的开始时间不能早于当前时间")
                } else {
                    // 开课前2小时内不可更改主讲人
                    if (detail.startTime - SyncTimeHelper.currentTime() < 7200000L) {
                        val presenters = detail.presenters.map { it.userId to it.userTenantId }
                        // Within two hours of the start, the update is sent only if the presenter
                        // pairs equal the server's list in the same order; otherwise return@launch
                        // ends the request block.
                        if (presenters != viewModel.presenters.value) {
                            toast("距离开课时间小于2小时，不可更改主讲人")
                            return@launch
                        }
                    }
                    updateLive(liveClassId)
                }
            } else if (beginTime != detail.startTime) {
                toast("课程已开始，无法修改课程开始时间")
                viewModel.setClassDetail(detail)
            } else if (viewModel.durationMillis.value != detail.endTime - detail.startTime) {
                toast("课程已开始，无法修改课程时\u2ED3")
                viewModel.setClassDetail(detail)
            } else {
                val presenters = detail.presenters.map { it.userId to it.userTenantId }
                // Changed presenters are rejected unless the class is finished; otherwise the
                // other fields are sent unchanged through updateLive.
                if (viewModel.presenters.value != presenters && detail.status != LiveStatus.FINISHED) {
                    toast("课程已开始，无法修改主讲人")
                    viewModel.setClassDetail(detail)
                } else {
                    updateLive(liveClassId)
                }
            }
        }
    }

}
