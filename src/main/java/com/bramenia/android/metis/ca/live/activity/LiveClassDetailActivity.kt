/*
 * Shows one live class: its details, tabs of keynote, video and audio materials, and buttons to
 * enter, replay, edit or delete it. onCreate reads the class id from the intent, then loadDetail
 * fetches the detail from LiveApis and passes it to bindDetail, which fills every view and
 * rebuilds the tab indicator and pager. The edit screen's result, any retry tap and a refused
 * delete all route back into loadDetail or bindDetail, so these two may run many times on one
 * instance. Deletion rechecks canDelete three times: when the menu item is tapped, when the dialog
 * is confirmed, and against freshly fetched detail.
 */
package com.bramenia.android.metis.ca.live.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.vallenix.zebra.live.LiveStatus
import com.bramenia.android.metis.activitybase.ViewBindBaseActivity
import com.bramenia.android.metis.ca.databinding.ActivityLiveClassDetailBinding
import com.bramenia.android.metis.ca.home.live.LiveApis
import com.bramenia.android.metis.ca.home.live.LiveClassDetail
import com.bramenia.android.metis.ca.live.fragment.LiveKeynoteDisplayFragment
import com.bramenia.android.metis.ca.live.fragment.LiveKeynoteDisplayFragment.KeynoteType
import com.bramenia.android.metis.ui.attribute.view.ButtonType
import kotlin.math.absoluteValue
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import unnamed.ActionDialogFragment
import unnamed.ActivityLifecycleTracker
import unnamed.ActivityRouter
import unnamed.AlertDialogFragment
import unnamed.BottomDialogFragment
import unnamed.ButtonLists
import unnamed.ClipboardUtils
import unnamed.DialogButtonModel
import unnamed.FragmentUtils
import unnamed.GradeFilter
import unnamed.LoadFailStateData
import unnamed.LoadingDialogFragment
import unnamed.LoadingStateData
import net.lucode.hackware.magicindicator.ViewPagerHelper as MagicIndicatorHelper
import unnamed.OptionItem
import unnamed.SubjectCatalog
import unnamed.TimeUtils
import unnamed.ToastUtils
import unnamed.AppToastUtils
import unnamed.dpToPx
import unnamed.launchSafely

/**
 * keynoteCount is filled by bindDetail and read by the tab title views, so tabs can only be built
 * after a detail has loaded.
 */
class LiveClassDetailActivity : ViewBindBaseActivity<ActivityLiveClassDetailBinding>() {
    private val tabTitles = arrayOf("课件", "视频", "音频").toList()
    private lateinit var keynoteCount: List<Int>

    private var liveClassId: Long = -1
    /**
     * Counts pager rebuilds; each bindDetail call takes a new value so its fragments get item ids
     * never used before.
     */
    private var pagerGeneration: Long = 0

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1111 is the request code passed when opening the edit screen from the action menu, so a
        // successful edit reloads the detail; request 2000 reloads whatever the result.
        if (requestCode == 1111 && resultCode == Activity.RESULT_OK) {
            loadDetail()
        } else if (requestCode == 2000) {
            loadDetail()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onActivityCreate(this)
        super.onCreate(savedInstanceState)
        liveClassId = intent.getLongExtra(LIVE_CLASS_ID, -1)
        // -1 is the default when the extra is absent, so an activity started without a class id
        // closes at once.
        if (liveClassId == -1L) {
            finish()
            return
        }
        // Fades the title bar background in as the app bar collapses: alpha is the scroll offset
        // over the title bar height, clamped to 0..1, e.g. offset -60 with a 120 px bar gives 0.5.
        viewBind.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            viewBind.titleBarBg.alpha = (verticalOffset.absoluteValue.toFloat()
                .div(viewBind.titleBar.height)
                .coerceAtLeast(0f))
                .coerceAtMost(1f)
        }
        loadDetail()
    }

    override fun onResume() {
        super.onResume()
        ActivityLifecycleTracker.onActivityResume(this)
    }

    /**
     * Runs only after a successful bind, so it also hides the loading or error state view. It
     * sizes the spacer to status bar plus title bar, and keeps the collapsed app bar tall enough
     * for spacer, indicator and tip.
     */
    private fun adjustBarHeight() {
        viewBind.stateView.visibility = View.GONE
        viewBind.stateView.setOnClickListener(null)
        val statusBarReplacer = viewBind.barReplacer
        val replacerLayoutParams = viewBind.barReplacer.layoutParams
        replacerLayoutParams.height = viewBind.statusBarReplacer.height + viewBind.titleBar.height
        viewBind.appBarLayoutContent.minimumHeight = replacerLayoutParams.height + viewBind.indicator.height + viewBind.liveTip.height
        statusBarReplacer.layoutParams = replacerLayoutParams
    }

    private fun loadDetail() {
        // The action menu needs a loaded detail, so it stays hidden until bindDetail shows it
        // again.
        viewBind.titleBar.rightView.visibility = View.GONE
        showLoading()
        // On any failure the error state is shown, and tapping it calls this method again.
        launchSafely(
            onError = { _, _: Throwable, _ ->
                showLoadError()
            }
        ) {
            val detail = LiveApis.getLiveClassDetail(liveClassId)
            bindDetail(detail)
            adjustBarHeight()
        }
    }

    private fun bindDetail(detail: LiveClassDetail) {
        // Order must match tabTitles and the pager positions: 0 keynotes, 1 videos, 2 audios.
        keynoteCount = arrayListOf(
            detail.keynotes.size,
            detail.videos.size,
            detail.audios.size
        )
        viewBind.titleBar.rightView.visibility = View.VISIBLE
        viewBind.titleBar.rightView.setOnClickListener {
            showActionMenu(detail)
        }
        viewBind.liveName.text = detail.name
        viewBind.liveDate.text = detail.dateStrWithDuration()
        viewBind.liveSpeakersValue.text = detail.presenters.joinToString(separator = "、") {
            it.userName
        }
        viewBind.liveGradeValue.text = GradeFilter.formatGradeLabel(detail.gradeIds)
        viewBind.liveSubjectValue.text = SubjectCatalog.formatSelectedSubjects(detail.subjectIds ?: emptyList())

        // Only audiences with the student or teacher role are counted; other roles are left out of
        // the summary.
        val studentCount = detail.audiences.count {
            it.userBookingRole == LiveClassDetail.LiveClassMemberRole.ROLE_STU
        }
        val teacherCount = detail.audiences.count {
            it.userBookingRole == LiveClassDetail.LiveClassMemberRole.ROLE_TEACHER
        }
        val studentTip = if (studentCount == 0) "" else "${studentCount}位学生"
        val teacherTip = if (teacherCount == 0) "" else "${teacherCount}位老师"
        // Empty counts are dropped before joining, so 3 students and 0 teachers show only the
        // student part with no stray separator.
        viewBind.liveParticipantValue.text = if (studentCount == 0 && teacherCount == 0) {
            "暂未添加参与者"
        } else {
            arrayOf(studentTip, teacherTip).filter { it.isNotEmpty() }.joinToString(separator = " ")
        }
        // A fresh navigator is built on every bind so the tab counts reflect the latest detail.
        viewBind.indicator.navigator = CommonNavigator(fragmentActivity).apply {
            adapter = object : CommonNavigatorAdapter() {
                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return ColorTransitionPagerTitleView(context).apply {
                        // The first tab gets a wider left inset so it lines up with the page
                        // margin.
                        setPadding(if (index == 0) dpToPx(16, context) else dpToPx(10, context), 0, dpToPx(10, context), 0)
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                        normalColor = Color.parseColor("#6F7379")
                        setOnClickListener {
                            viewBind.viewPager.currentItem = index
                        }
                        selectedColor = Color.parseColor("#182129")
                        text = "${tabTitles[index]} (${keynoteCount[index]})"
                        text = SpannableStringBuilder(tabTitles[index]).apply {
                            append(" (${keynoteCount[index]}）", AbsoluteSizeSpan(12, true), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                }

                override fun getCount(): Int = tabTitles.size

                override fun getIndicator(context: Context): IPagerIndicator {
                    return LinePagerIndicator(context).apply {
                        lineHeight = dpToPx(3, context).toFloat()
                        lineWidth = dpToPx(20, context).toFloat()
                        mode = LinePagerIndicator.MODE_EXACTLY
                        setColors(Color.parseColor("#0070FD"))
                        roundRadius = dpToPx(4, context).toFloat()
                    }
                }
            }
            isAdjustMode = false
        }

        MagicIndicatorHelper.bind(viewBind.indicator, viewBind.viewPager)

        val generation = ++pagerGeneration
        // The second argument 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT.
        // getItemId is keyed by generation because FragmentPagerAdapter reuses an existing
        // fragment with the same id. With generation 2 and three tabs, the ids are 6, 7 and 8, so
        // a rebind creates new fragments holding the new lists.
        viewBind.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, 1) {
            override fun getItemId(position: Int): Long = generation * tabTitles.size + position

            override fun getItem(position: Int): Fragment {
                return LiveKeynoteDisplayFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("LIVE_KEYNOTE_TYPE", getKeynoteType(position))
                        putParcelableArrayList("LIVE_KEYNOTE_LIST", ArrayList(getKeynotes(position)))
                    }
                }
            }

            override fun getCount(): Int {
                return tabTitles.size
            }

            // getCount is 3, so only positions 0 to 2 reach these lookups.
            fun getKeynotes(position: Int): List<Parcelable> {
                return when(position) {
                    0 -> detail.keynotes
                    1 -> detail.videos
                    2 -> detail.audios
                    else -> throw IllegalStateException()
                }
            }

            fun getKeynoteType(position: Int): KeynoteType {
                return when(position) {
                    0 -> KeynoteType.Keynote
                    1 -> KeynoteType.Video
                    2 -> KeynoteType.Audio
                    else -> throw IllegalStateException()
                }
            }

        }
        viewBind.inviteBtn.background = GradientDrawable().apply {
            cornerRadius = dpToPx(20, fragmentActivity).toFloat()
            setStroke(1, 0xff0071fd.toInt())
        }
        // Classes not started, about to start or ongoing open the live room; every other status
        // offers the replay. With more than one presenter, the button label changes and a tip is
        // shown to the teacher.
        if (detail.status in arrayOf(LiveStatus.NOT_STARTED, LiveStatus.WILL_STATED, LiveStatus.ONGOING)) {
            if (detail.presenters.size == 1) {
                viewBind.inviteBtn.text = "进入教室"
                viewBind.liveTeacherTip.visibility = View.GONE
            } else {
                viewBind.inviteBtn.text = "作为参与者进入教室"
                viewBind.liveTeacherTip.visibility = View.VISIBLE
            }
            viewBind.inviteBtn.setOnClickListener {
                ActivityRouter.openLiveRoom(this, detail.liveRoomId)
            }
        } else {
            viewBind.liveTeacherTip.visibility = View.GONE
            viewBind.inviteBtn.text = "观看回放"
            viewBind.inviteBtn.setOnClickListener {
                ActivityRouter.openLiveReplay(this, detail.liveRoomId)
            }
        }
        // A shareCodeStatus of 0 hides the copy button, but the code text is still shown below.
        viewBind.shareCodeCopy.visibility = if (detail.shareCodeStatus == 0) {
            View.GONE
        } else {
            View.VISIBLE
        }
        viewBind.shareCodeCopy.setOnClickListener {
            ClipboardUtils.copy(this, detail.shareCode)
            ToastUtils.show(this, "复制成功")
        }
        viewBind.liveClassroomNumber.text = detail.shareCode

        viewBind.pcTip.setOnClickListener {
            FragmentUtils.obtainFragment(fragmentActivity, BottomDialogFragment::class.java)
        }
    }

    /**
     * Reuses the state view as a retry target; showLoading clears that listener so a tap during
     * loading does nothing.
     */
    private fun showLoadError() {
        viewBind.stateView.visibility = View.VISIBLE
        viewBind.stateView.setStateView(LoadFailStateData())
        viewBind.stateView.setOnClickListener {
            loadDetail()
        }
    }

    private fun showLoading() {
        viewBind.stateView.visibility = View.VISIBLE
        viewBind.stateView.setStateView(LoadingStateData())
        viewBind.stateView.setOnClickListener(null)
    }

    private fun showActionMenu(detail: LiveClassDetail) {
        // linkedMapOf keeps insertion order, so edit is listed above delete in the dialog.
        val menu = linkedMapOf<OptionItem, (OptionItem) -> Unit>(
            OptionItem("", "编辑课程", 0xff182129.toInt()) to { _: OptionItem ->
                ActivityRouter.openLiveCreateForClass(fragmentActivity, liveClassId, 1111)
            },
            OptionItem("", "删除课程", 0xfffa4a4b.toInt()) to { _: OptionItem ->
                if (canDelete(detail)) {
                    // Shown only if deletion is allowed right now; otherwise canDelete has already
                    // shown its toast.
                    AlertDialogFragment.AlertDialogFragmentBuilder()
                        .addTextItem("确认取消课程吗？")
                        .setButtonListData(
                            ButtonLists(
                                listOf(
                                    DialogButtonModel(
                                        "取消", ButtonType.SecondaryStroke
                                    ),
                                    DialogButtonModel(
                                        "确定", ButtonType.Primary, DeleteConfirmAction(this@LiveClassDetailActivity, detail)
                                    )
                                )
                            )
                        )
                        .setCancelable(false)
                        .show(fragmentActivity)
                }
            },
        )
        ActionDialogFragment.show(fragmentActivity, menu)
    }

    /**
     * Held by the confirm button and rechecks canDelete when tapped, because the start time may
     * have passed while the dialog was open.
     */
    private class DeleteConfirmAction(
        private val activity: LiveClassDetailActivity,
        private val detail: LiveClassDetail,
    ) : () -> Unit {
        override operator fun invoke() {
            if (activity.canDelete(detail)) {
                activity.deleteCourse()
            }
        }
    }


    /**
     * Fetches the detail again before cancelling, so a status changed on the server is caught even
     * if the local copy still allows deletion. onFinish removes the loading dialog on every path,
     * including errors and the rebind branch.
     */
    private fun deleteCourse() {
        launchSafely(
            onFinish = { _ ->
                FragmentUtils.removeFragment(fragmentActivity, LoadingDialogFragment::class.java)
            }
        ) {
            FragmentUtils.obtainFragment(
                fragmentActivity,
                LoadingDialogFragment::class.java
            )
            val detail = LiveApis.getLiveClassDetail(liveClassId)
            if (!canDelete(detail)) {
                // 不可以删除了，刷新下详情信息
                bindDetail(detail)
            } else {
                // Only after the cancel call returns are the dialog removed and the activity
                // closed; if it throws, the screen stays open.
                LiveApis.cancelLiveClass(liveClassId)
                FragmentUtils.removeFragment(fragmentActivity, LoadingDialogFragment::class.java)
                finish()
            }
        }
    }

    /**
     * True only when the class has not started and its status reports booked; a null status counts
     * as not booked. Every false result also shows a toast, so each of the three checks in the
     * delete flow can show it.
     */
    private fun canDelete(detail: LiveClassDetail): Boolean {
        return if (TimeUtils.now() < detail.startTime &&
            detail.status?.isBooked() == true
        ) {
            true
        } else {
            AppToastUtils.showToast("课程已开始，无法删除")
            false
        }
    }

    companion object {
        /**
         * Intent extra key that onCreate reads as a Long, with -1 as the default.
         */
        const val LIVE_CLASS_ID = "LIVE_CLASS_ID"
    }

}
