/*
 * Shows a teacher's paged review of corrected student compositions, and also builds the link that
 * opens the same correction detail as a web page. The companion's launch turns a homework id, an
 * optional start position and a few filters into a query string, then starts
 * GeneralShareWebAppActivity with that link rather than this activity. On creation, the activity
 * subscribes to the view model's flows before asking it to load from the intent. Page state drives
 * the loading and failure overlay, the homework list builds the pager, and the current position
 * drives the title bar and visible page. Correction state paints the status tag, and review detail
 * toggles the version switcher, while the buttons only call the view model, whose updates come
 * back through these same flows.
 */
package com.bramenia.android.metis.thoth.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bramenia.android.metis.activitybase.ViewBindBaseActivity
import com.bramenia.android.metis.thoth.api.HomeworkInfoWrapper
import com.bramenia.android.metis.thoth.databinding.MetisThothActivityTeacherCompositionCorrectionReviewBinding
import com.bramenia.android.metis.thoth.fragment.CorrectCompositionReviewFragment
import com.bramenia.android.vgo.webapp.GeneralShareWebAppActivity
import kotlinx.android.parcel.Parcelize
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.ActivityLifecycleTracker
import unnamed.HostConfig
import unnamed.CheckableItem
import unnamed.ResourceIdConstants
import unnamed.VoiceIconResources
import unnamed.ContextColorUtils
import unnamed.StudentHomeworkStatus

import unnamed.HomeworkMode
import unnamed.LoadFailStateData
import unnamed.LoadingStateData
import unnamed.RevisedListPage
import unnamed.ToastUtils

/**
 * 作文批改结果 Activity
 */
class TeacherCompositionCorrectionReviewActivity :
    ViewBindBaseActivity<MetisThothActivityTeacherCompositionCorrectionReviewBinding>() {

    /**
     * Obtained through viewModels(), so it is tied to this activity and kept across configuration
     * changes; every flow observed below comes from it.
     */
    private val viewModel: TeacherCompositionCorrectionReviewViewModel by viewModels()

    companion object {
        // Builds the hash-route link in a fixed key order: homeworkId, arrangeId, arrangeVersion,
        // the position key, tab, then sortMethod. For example, ("h1", Student("s9"), "chat", null,
        // "2", null) gives
        // ...correction-detail?homeworkId=h1&arrangeVersion=2&studentId=s9&tab=preTutor.
        fun buildUrl(
            homeworkId: String,
            intentPosition: IntentPosition?,
            tab: String?,
            arrangeId: String?,
            arrangeVersion: String?,
            sortMethod: String?
        ): String {
            val params = arrayListOf(
                "homeworkId" to homeworkId
            )

            // Null and blank values are both dropped, so an empty or whitespace-only arrangeId
            // adds no key at all.
            if (arrangeId != null && arrangeId.isNotBlank()) {
                params += "arrangeId" to arrangeId
            }
            if (arrangeVersion != null && arrangeVersion.isNotBlank()) {
                params += "arrangeVersion" to arrangeVersion
            }

            // Exactly one position key is added per call, because the sealed hierarchy makes this
            // when exhaustive. A null position still sends location=first instead of omitting the
            // key.
            when (intentPosition) {
                is Student -> params += "studentId" to intentPosition.studentId
                is Unrecognized -> params += "unrecognizedId" to intentPosition.unrecognizedId
                // The three singleton objects are matched by equality, and each maps to its own
                // location value for the web page.
                FirstUnrecognized -> params += "location" to "firstAbnormal"
                FirstUnConfirmed -> params += "location" to "firstUnconfirmed"
                FirstUnAssociated -> params += "location" to "firstToBeAssociateStu"
                is CustomPositionByStudentHomeworkId -> params += "studentHomeworkId" to intentPosition.studentHomeworkId
                null -> params += "location" to "first"
            }

            if (tab != null && tab.isNotBlank()) {
                // chat 在链接中以 preTutor 传递
                params += "tab" to if (tab == "chat") "preTutor" else tab
            }

            if (sortMethod != null && sortMethod.isNotBlank()) {
                params += "sortMethod" to sortMethod
            }
            // Parameters follow the '#' route, so they belong to the page's client-side route
            // rather than the server query. Only values pass through Uri.encode; keys are written
            // as they are.
            return "${HostConfig.thothBaseUrl}/teacher-h5/#/correction-detail?${
                params.joinToString(separator = "&") { "${it.first}=${Uri.encode(it.second)}" }
            }"
        }

        // Optional arguments default to null, and buildUrl then drops them, so a caller that gives
        // only a homework id and null position gets homeworkId plus location=first.
        fun launch(
            context: Context,
            homeworkId: String,
            position: IntentPosition?,
            tab: String? = null,
            arrangeId: String? = null,
            arrangeVersion: String? = null,
            sortMethod: String? = null
        ) {

            // The intent targets the shared web-app screen; the link travels in the "url" extra,
            // not as intent data.
            val intent = Intent(context, GeneralShareWebAppActivity::class.java).apply {
                putExtra(
                    "url",
                    buildUrl(
                        homeworkId = homeworkId,
                        intentPosition = position,
                        tab = tab,
                        arrangeId = arrangeId,
                        arrangeVersion = arrangeVersion,
                        sortMethod = sortMethod
                    )
                )
                // These boolean extras are only put here; their effect depends on how the web-app
                // screen reads them.
                putExtra("hideNavigation", true)
                putExtra(
                    "hideStatusBar",
                    true
                )
                putExtra(
                    "autoHideLoading",
                    true
                )
                // Starting an activity from a non-Activity context such as an application context
                // needs FLAG_ACTIVITY_NEW_TASK on Android, so the flag is added only in that case.
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            ContextStartActivityRouter.startActivity(context, intent)
        }
    }

    /**
     * Each subclass passes a fixed type code (0 to 5) that parse uses to choose how to read the
     * position back from an intent. A new subclass needs a code that does not clash with these and
     * a matching branch in parse.
     */
    @Parcelize
    sealed class IntentPosition(val type: Int) : CheckableItem(), Parcelable {
        companion object {
            /**
             * Reads the "intentPositionType" int and, for the types that carry data, the
             * "intentPosition" parcelable. Types 0 and 1 throw IllegalArgumentException when the
             * parcelable is absent. Types 2 to 4 return singletons without reading any parcelable.
             * Type 5 reads any IntentPosition and may return null. A missing type (-1) or an
             * unknown type also gives null.
             */
            fun parse(intent: Intent): IntentPosition? {
                val type = intent.getIntExtra("intentPositionType", -1)
                return when (type) {
                    0 -> intent.getParcelableExtra<Student>("intentPosition")
                        ?: throw IllegalArgumentException("Unknown type")

                    1 -> intent.getParcelableExtra<Unrecognized>("intentPosition")
                        ?: throw IllegalArgumentException("Unknown type")

                    2 -> FirstUnrecognized
                    3 -> FirstUnConfirmed
                    4 -> FirstUnAssociated
                    5 -> intent.getParcelableExtra<IntentPosition>("intentPosition")
                    else -> null
                }
            }
        }
    }

    /**
     * Carries a student id and becomes the studentId link parameter.
     */
    @Parcelize
    class Student(val studentId: String) : IntentPosition(0)

    @Parcelize
    class Unrecognized(val unrecognizedId: String) : IntentPosition(1)

    /**
     * Declared as objects, so each position of this kind has one shared instance and needs no
     * data.
     */
    @Parcelize
    object FirstUnrecognized : IntentPosition(2)

    @Parcelize
    object FirstUnConfirmed : IntentPosition(3)

    @Parcelize
    object FirstUnAssociated : IntentPosition(4)

    /**
     * Carries a per-student homework id and becomes the studentHomeworkId link parameter; parse
     * reads it under type 5.
     */
    @Parcelize
    class CustomPositionByStudentHomeworkId(val studentHomeworkId: String) : IntentPosition(5)

    /**
     * Observers are attached before loadFromIntent, so each state the load produces reaches a
     * collector that is already running.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onActivityCreate(this)
        super.onCreate(savedInstanceState)
        viewBind.titleBar.ivBack.setOnClickListener(::onBackClick)
        observeViewModel()
        viewModel.loadFromIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        ActivityLifecycleTracker.onActivityResume(this)
    }

    /**
     * Every collector is launched in lifecycleScope, so all of them stop when the activity is
     * destroyed.
     */
    private fun observeViewModel() {
        viewModel.pageState.onEach { state ->
            when (state) {
                // While idle, the overlay shows loading and its click listener is removed, so a
                // tap cannot start a reload during the load.
                TeacherCompositionCorrectionReviewViewModel.PageState.IdleState -> {
                    viewBind.stateView.isVisible = true
                    viewBind.stateView.setStateView(LoadingStateData())
                    viewBind.stateView.setOnClickListener(null)
                }

                // On failure, the overlay shows the retry message and tapping it reloads through
                // onRetryClick.
                TeacherCompositionCorrectionReviewViewModel.PageState.FailedState -> {
                    viewBind.stateView.isVisible = true
                    viewBind.stateView.setStateView(
                        LoadFailStateData(
                            title = "抱歉，加载失败请重试",
                            desc = "网络异常",
                            btnText = "重试",
                        )
                    )
                    viewBind.stateView.setOnClickListener(::onRetryClick)
                }

                // Hiding the overlay with isGone also removes it from layout, so the pager
                // underneath can take the space.
                TeacherCompositionCorrectionReviewViewModel.PageState.ReadyState -> {
                    viewBind.stateView.isGone = true
                }
            }
        }.launchIn(lifecycleScope)
        // The state flow does not emit an equal list again, so the pager adapter is not rebuilt
        // for it; no pages are set up before the list loads.
        viewModel.homeworkList.filterNotNull().onEach { list: List<HomeworkInfoWrapper> ->
            setupPager(list)
        }.launchIn(lifecycleScope)
        // An index of -1 means no page is selected yet and is skipped. Other indexes assume
        // homeworkList is already loaded, since both !! reads fail on a null list. For index 2 of
        // 5, the title shows "3/5" with both arrows enabled; for index 4 the right arrow is
        // disabled.
        viewModel.currentPosition.filter { it.index != -1 }.onEach { page ->
            val pageData = viewModel.homeworkList.value!![page.index]
            val stuName = pageData.studentHomeworkInfo
            // Unrecognized items show a fixed label in the danger colour instead of a student
            // name; a missing student info falls back to an empty name.
            if (pageData.isUnrecognized()) {
                viewBind.titleBar.tvName.text = "未识别"
                viewBind.titleBar.tvName.setTextColor(
                    ContextColorUtils.getColor(this, ResourceIdConstants.common_danger1_color)
                )
            } else {
                viewBind.titleBar.tvName.text = stuName?.studentName ?: ""
                viewBind.titleBar.tvName.setTextColor(
                    ContextColorUtils.getColor(this, ResourceIdConstants.common_level1_base_color)
                )
            }
            viewBind.titleBar.tvPage.text = "${page.index + 1}/${viewModel.homeworkList.value?.size}"
            viewBind.titleBar.ivArrowLeft.isEnabled = page.index != 0
            viewBind.titleBar.ivArrowRight.isEnabled = page.index != viewModel.homeworkList.value!!.size - 1
            // Passing false jumps to the page without the scroll animation.
            viewBind.studentViewPager2.setCurrentItem(page.index, false)
        }.launchIn(lifecycleScope)
        // Only correction states whose index matches the current page are applied, so updates
        // meant for other pages leave the tag unchanged. The tag starts visible only when the item
        // has student info and the homework mode is CorrectOnly or Both.
        viewModel.correctState.filterNotNull()
            .filter { it.index == viewModel.currentPosition.value.index }
            .onEach { correctInfo ->
                val hasBaseInfo =
                    viewModel.homeworkList.value?.get(correctInfo.index!!)?.hasStudentHomeworkInfo() ?: false
                viewBind.titleBar.tvStatusTagCorrect.isVisible =
                    hasBaseInfo && viewModel.getHomeworkMode() in listOf(HomeworkMode.CorrectOnly, HomeworkMode.Both)
                // CORRECTING uses the loading icon and neutral colours, while the failure,
                // returned and to-be-associated statuses share the danger colour and the fail
                // icon.
                when (correctInfo.status) {
                    StudentHomeworkStatus.CORRECTING -> {
                        viewBind.titleBar.tvStatusTagCorrect.apply {
                            text = "批改中..."
                            setTextColor(
                                ContextColorUtils.getColor(fragmentActivity, ResourceIdConstants.common_level2_base_color)
                            )
                            mSolidColor = 0x126B6F78
                            setCompoundDrawablesWithIntrinsicBounds(
                                ContextCompat.getDrawable(
                                    this@TeacherCompositionCorrectionReviewActivity,
                                    VoiceIconResources.metis_thoth_svg_icon_correct_loading
                                ),
                                null,
                                null,
                                null
                            )
                            // Called after the text, colour, background and icon are set in each
                            // branch.
                            applyStyle()
                        }
                    }

                    StudentHomeworkStatus.CORRECT_FAIL -> {
                        viewBind.titleBar.tvStatusTagCorrect.apply {
                            text = "AI批改失败"
                            setTextColor(
                                ContextColorUtils.getColor(fragmentActivity, ResourceIdConstants.common_danger1_color)
                            )
                            mSolidColor = 0XFFFFE6E7.toInt()
                            setCompoundDrawablesWithIntrinsicBounds(
                                ContextCompat.getDrawable(
                                    this@TeacherCompositionCorrectionReviewActivity,
                                    VoiceIconResources.metis_thoth_svg_icon_correct_fail
                                ),
                                null,
                                null,
                                null
                            )
                            applyStyle()
                        }
                    }

                    StudentHomeworkStatus.REPULSED -> {
                        viewBind.titleBar.tvStatusTagCorrect.apply {
                            text = "已退回"
                            setTextColor(
                                ContextColorUtils.getColor(fragmentActivity, ResourceIdConstants.common_danger1_color)
                            )
                            mSolidColor = 0XFFFFE6E7.toInt()
                            setCompoundDrawablesWithIntrinsicBounds(
                                ContextCompat.getDrawable(
                                    this@TeacherCompositionCorrectionReviewActivity,
                                    VoiceIconResources.metis_thoth_svg_icon_correct_fail
                                ),
                                null,
                                null,
                                null
                            )
                            applyStyle()
                        }
                    }
                    // These two statuses use the status's own desc as the label; the status is
                    // non-null here because the when matched it.
                    StudentHomeworkStatus.TO_BE_ASSOCIATE, StudentHomeworkStatus.TO_BE_ASSOCIATE_STUDENT -> {
                        viewBind.titleBar.tvStatusTagCorrect.apply {
                            text = correctInfo.status!!.desc
                            setTextColor(
                                ContextColorUtils.getColor(fragmentActivity, ResourceIdConstants.common_danger1_color)
                            )
                            mSolidColor = 0XFFFFE6E7.toInt()
                            setCompoundDrawablesWithIntrinsicBounds(
                                ContextCompat.getDrawable(
                                    this@TeacherCompositionCorrectionReviewActivity,
                                    VoiceIconResources.metis_thoth_svg_icon_correct_fail
                                ),
                                null,
                                null,
                                null
                            )
                            applyStyle()
                        }
                    }

                    else -> {
                        // Any other status hides both the correction tag and the tutor tag,
                        // overriding the visibility set above; the tutor tag is changed nowhere
                        // else in this class.
                        viewBind.titleBar.tvStatusTagCorrect.isVisible = false
                        viewBind.titleBar.tvStatusTagTutor.isVisible = false
                    }
                }
            }.launchIn(lifecycleScope)
        // Finds the arrangement mapping whose homeworkId equals the review detail's id. The
        // switcher shows only when there are more than one mapping and a match exists; with two
        // mappings and a match at version "2", it reads "2稿". The found version, or null, is
        // written back to the view model.
        viewModel.reviewDetail.filterNotNull().onEach { detail ->
            val version = detail.arrangeMappings?.find { it.homeworkId == viewModel.reviewDetail.value?.id }
            if ((detail.arrangeMappings?.size ?: 0) > 1 && version != null) {
                viewBind.titleBar.tvSwitchVersion.text = "${version.arrangeVersion}稿"
                viewBind.titleBar.switchVersionContainer.isVisible = true
            } else {
                viewBind.titleBar.switchVersionContainer.isVisible = false
            }
            viewModel.version = version?.arrangeVersion
        }.launchIn(lifecycleScope)
    }

    /**
     * An empty list means there is nothing to review, so the screen shows a toast and closes
     * before wiring any controls.
     */
    private fun setupPager(list: List<HomeworkInfoWrapper>) {
        if (list.isEmpty()) {
            ToastUtils.show(this, "该学生不存在")
            finish()
            return
        }
        val binding = viewBind.titleBar
        binding.pageControl.isVisible = true
        binding.leftButton.setOnClickListener(::onPrevButtonClick)
        binding.rightButton.setOnClickListener(::onNextButtonClick)
        viewBind.studentViewPager2.apply {
            // Swiping is disabled, so pages change only through the arrow buttons and the
            // currentPosition flow.
            isUserInputEnabled = false
            // The adapter captures this list. Each fragment gets the homework id, its item and its
            // index, which lets correction states be matched to pages.
            adapter = object : FragmentStateAdapter(fragmentActivity) {
                override fun createFragment(position: Int): Fragment {
                    return CorrectCompositionReviewFragment.newInstance(
                        viewModel.homeworkId,
                        list[position],
                        position
                    )
                }

                // The page count is fixed to the captured list; a later list only takes effect
                // when setupPager runs again.
                override fun getItemCount(): Int {
                    return list.size
                }
            }
        }
        // The switch-version listener is set here rather than in onCreate, so it only works once a
        // non-empty list has loaded.
        viewBind.titleBar.switchVersionContainer.setOnClickListener(::onSwitchVersionClick)
    }

    /**
     * The button only asks the view model to move; the pager and title update when currentPosition
     * emits the new index.
     */
    private fun onPrevButtonClick(view: View) {
        viewModel.moveToPrevious()
    }

    private fun onNextButtonClick(view: View) {
        viewModel.moveToNext()
    }

    /**
     * Opens the revised list page with a bundle holding the "REVISED_LIST_DATA" key.
     */
    private fun onSwitchVersionClick(view: View) {
        val bundle = Bundle().apply {
            putSerializable("REVISED_LIST_DATA", "")
        }
        RevisedListPage.launch(this, bundle)
    }

    /**
     * Uses the normal back handling, so the title-bar button and the system back act the same way.
     */
    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * Reloading goes through the view model, whose page state then moves the overlay back through
     * the states handled above.
     */
    private fun onRetryClick(view: View) {
        viewModel.reloadCurrentOrRefresh()
    }
}
