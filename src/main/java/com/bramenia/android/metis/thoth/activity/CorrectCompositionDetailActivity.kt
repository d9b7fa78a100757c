/*
 * Shows one corrected composition as a two-tab pager: the correction result, then a polish page.
 * All screen state lives in CorrectCompositionDetailViewModel, shared through viewModels().
 * onCreate first loads that view model from the intent, then builds the views, then starts
 * collecting its flows. The collectors keep the title-bar version switch and the tab labels
 * current, and route download actions to a dialog. A HomeworkIdChanged event bumps a counter that
 * is encoded into the pager's item ids, so the pager throws away and rebuilds both pages.
 */
package com.bramenia.android.metis.thoth.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.Window
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bramenia.android.metis.activitybase.ViewBindBaseActivity
import com.bramenia.android.metis.thoth.api.CorrectComposition
import com.bramenia.android.metis.thoth.databinding.MetisThothActivityCorrectCompositionDetailBinding
import com.bramenia.android.metis.thoth.fragment.CompositionAction
import com.bramenia.android.metis.thoth.fragment.CompositionPolishFragment
import com.bramenia.android.metis.thoth.fragment.ContentPolishState
import com.bramenia.android.metis.thoth.fragment.CorrectCompositionDetailFragment
import com.bramenia.android.metis.thoth.fragment.CorrectCompositionDetailViewModel
import com.bramenia.android.metis.thoth.fragment.StudentCompositionPolishFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import unnamed.ActivityLifecycleTracker
import unnamed.AppContainer
import unnamed.CorrectDetailDownloadDialog
import unnamed.DimenUtils
import unnamed.FeatureConfigHelper
import unnamed.FontUtils
import unnamed.FontWeight
import unnamed.FrogLoggerProvider
import unnamed.ReportDownloadType
import unnamed.ShineAnimator
import unnamed.RevisedListPage

class CorrectCompositionDetailActivity :
    ViewBindBaseActivity<MetisThothActivityCorrectCompositionDetailBinding>() {

    /**
     * Counter that is mixed into every pager item id; raising it makes all existing page fragments
     * stale.
     */
    private var selectedVersion = 0
    /**
     * Read from the intent on first use; a missing extra means false.
     */
    private val isHomework by lazy { intent.getBooleanExtra("isHomework", false) }
    private val viewModel: CorrectCompositionDetailViewModel by viewModels()
    private val queryBuilder by lazy { FrogLoggerProvider.createLogger() }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onActivityCreate(this)
        // Content features must be requested before super.onCreate installs any content, or the
        // window rejects the request.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        super.onCreate(savedInstanceState)

        // Must run before initView and the exposure log below, since both read view-model fields
        // such as homeworkId and versionState.
        viewModel.initFromIntent(intent)
        initView()
        setupObservers()

        // Exposure event logged once per creation; the correction source is 1 for homework and 0
        // otherwise.
        queryBuilder
            .putParam("compositionhomeworkid", viewModel.homeworkId)
            .putParam("compositioncorrectionsource", if (isHomework) 1 else 0)
            .withValues("/expose/Essaycorrection/CorrectionDetails")
    }

    override fun onResume() {
        super.onResume()
        ActivityLifecycleTracker.onActivityResume(this)
    }

    private fun handleDownloadReport(action: CompositionAction.DownloadReport) {
        // Only DOWNLOAD_REPORT is handled; every other type is ignored.
        when (action.type) {
            ReportDownloadType.DOWNLOAD_REPORT -> {
                // The click path logged depends on whether the teacher experience is active.
                FrogLoggerProvider.createLogger().withValues(
                    if (AppContainer.isTeacherExperience()) "/click/AIComposition/DownloadStudentReport"
                    else "/click/Essaycorrection/DownloadStudentReport"
                )
                openDownloadDialog()
            }
            else -> {}
        }
    }

    private fun setupObservers() {
        // The emitted item is ignored and the current value is read again, so a burst of emissions
        // still ends on the latest state.
        viewModel.correctDetailState.onEach {
            val detail = viewModel.correctDetailState.value
            val version = detail?.getCurrentVersionByHomeworkId(viewModel.homeworkId)
            viewModel.versionState.value = version
            // The switch shows only when there is more than one arrangement mapping and a version
            // exists. For example, two mappings with version 2 show "2稿"; one mapping, or a null
            // version, hides the switch.
            val shouldShowSwitch =
                (viewModel.correctDetailState.value?.arrangeMappings?.size ?: 0) > 1 && version != null
            with(viewBind.titleBar) {
                if (shouldShowSwitch) {
                    tvSwitchVersion.text = "${version}稿"
                    viewModel.versionState.value = version
                    ivCorrectDetailVersionSwitchContainer.visibility = View.VISIBLE
                } else {
                    ivCorrectDetailVersionSwitchContainer.visibility = View.GONE
                }
            }
        }.launchIn(lifecycleScope)

        // Keeps the title-bar label in step with any later change to versionState, not only those
        // made by the detail collector above.
        viewModel.versionState.onEach { version ->
            if (version != null) {
                viewBind.titleBar.tvSwitchVersion.text = "${version}稿"
            }
        }.launchIn(lifecycleScope)

        // Collectors started with launchIn(lifecycleScope) are cancelled when the activity is
        // destroyed.
        viewModel.eventChannel.onEach { event ->
            when (event) {
                is CorrectCompositionDetailViewModel.Event.HomeworkIdChanged -> {
                    onHomeworkIdChanged()
                }
                else -> {}
            }
        }.launchIn(lifecycleScope)

        viewModel.actions.onEach { action ->
            when (action) {
                is CompositionAction.DownloadReport -> handleDownloadReport(action)
                else -> {}
            }
        }.launchIn(lifecycleScope)
    }

    private fun setupBackButton() {
        viewBind.titleBar.ivBack.setOnClickListener {
            this.onBackPressed()
        }
    }

    private fun initView() {
        setupBackButton()

        val indicator = viewBind.magicIndicator
        indicator.navigator = CommonNavigator(this@CorrectCompositionDetailActivity).apply {
            adapter = object : CommonNavigatorAdapter() {
                // Fixed at two tabs, matching the pager's item count.
                override fun getCount(): Int = 2
                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return object : ColorTransitionPagerTitleView(context) {
                        /**
                         * The selected tab turns medium weight and a tab being left goes back to
                         * regular, so only the active title looks bold.
                         */
                        override fun onSelected(index: Int, totalCount: Int) {
                            super.onSelected(index, totalCount)
                            FontUtils.setFontWeight(this, FontWeight.Medium)
                        }

                        override fun onLeave(
                            index: Int,
                            totalCount: Int,
                            leavePercent: Float,
                            leftToRight: Boolean
                        ) {
                            super.onLeave(index, totalCount, leavePercent, leftToRight)
                            FontUtils.setFontWeight(this, FontWeight.Regular)
                        }
                    }.apply {

                        // Labels are built when the title view is created; they pick up a new
                        // version only after the navigator is notified, as onHomeworkIdChanged
                        // does. For version 2 the tabs read "2稿结果" and "2稿润色"; for a null version
                        // or version 1 they read "批改结果" and "智能润色".
                        val version = viewModel.versionState.value
                        val hasVersion = version != null && version > 1
                        text = buildString {
                            if (version != null && version > 1) {
                                append(version).append("稿")
                            }
                            append(
                                if (index == 0)
                                    if (hasVersion) "结果" else "批改结果"
                                else
                                    if (hasVersion) "润色" else "智能润色"
                            )
                        }
                        setPadding(
                            DimenUtils.dp(14, context),
                            0,
                            DimenUtils.dp(14, context),
                            DimenUtils.dp(4, context)
                        )
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                        normalColor = 0xFF666666.toInt()
                        selectedColor = 0xFF333333.toInt()
                        // Tapping a title moves the pager to the same index.
                        setOnClickListener {
                            viewBind.viewPager.currentItem = index
                        }
                    }
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    return LinePagerIndicator(context).apply {
                        lineWidth = DimenUtils.dp(24, context).toFloat()
                        lineHeight = DimenUtils.dp(4, context).toFloat()
                        // MODE_EXACTLY draws the line at the fixed lineWidth rather than at the
                        // width of the title.
                        mode = LinePagerIndicator.MODE_EXACTLY
                        setColors(0xFF7230FF.toInt(), 0xFFAF79FF.toInt())
                        roundRadius = DimenUtils.dp(3, context).toFloat()
                    }
                }
            }
            // Titles keep their own width instead of being spread evenly across the navigator.
            isAdjustMode = false
        }
        ShineAnimator.bind(indicator, viewBind.viewPager)

        viewBind.viewPager.apply {
            // Keeps both pages alive while the other one is shown.
            offscreenPageLimit = 2
            adapter = object : FragmentStateAdapter(this@CorrectCompositionDetailActivity) {

                // Decodes the id built by getItemId. An id from an older selectedVersion fails the
                // version check, so the adapter removes that fragment and creates a new one.
                override fun containsItem(itemId: Long): Boolean {
                    val position = (itemId / 1000).toInt()
                    val version = (itemId % 1000).toInt()
                    return position in 0 until itemCount && version == selectedVersion
                }

                override fun getItemCount(): Int = 2

                override fun getItemId(position: Int): Long {
                    // Encodes the page and the generation together. For example, position 1 with
                    // selectedVersion 3 gives 1003, which decodes to position 1 and version 3.
                    return (position * 1000 + selectedVersion).toLong()
                }

                override fun createFragment(position: Int): Fragment {
                    // Page 0 is always the correction detail; page 1 is the student polish page
                    // for homework, or the general polish page otherwise.
                    return if (position == 0) CorrectCompositionDetailFragment() else {
                        if (isHomework) StudentCompositionPolishFragment()
                        else CompositionPolishFragment()
                    }
                }
            }
        }

        setupVersionSwitch()
    }

    private fun openDownloadDialog() {
        val args = Bundle()
        args.putString("homeworkId", viewModel.homeworkId)
        args.putLong("correctId", viewModel.correctId)
        // May store null when the composition or its genre has not loaded yet.
        args.putSerializable(
            "writing_type",
            viewModel.correctComposition.value?.genre?.type
        )
        args.putBoolean("isHomework", isHomework)
        args.putBoolean("is_revised_arrange", viewModel.isMultiVersion())
        // These three flags are added only once the composition is loaded. A missing config leaves
        // the rating star visible.
        viewModel.correctComposition.value?.let {
            args.putBoolean("is_unit_composition", it.isUnitComposition())
            args.putSerializable(
                "result_display_type",
                it.nonnullResultDisplayType
            )
            args.putBoolean(
                "is_rating_star_visible",
                it.config?.ratingStarVisible ?: true
            )
        }
        // Polish content is included only when the pending polish state is a success.
        args.putBoolean(
            "is_show_polish",
            viewModel.pendingAction is ContentPolishState.Success
        )
        args.putBoolean(
            "abtest_use_writing_improvement",
            FeatureConfigHelper.isWritingImprovementEnabled()
        )
        CorrectDetailDownloadDialog.launch(this, args)
    }

    private fun onHomeworkIdChanged() {
        // 刷新 Fragment（通过递增 selectedVersion 来改变 itemId）
        selectedVersion += 1
        // With the new counter every old item id is stale, so both pages are recreated. The
        // navigator is refreshed too, so the tab labels reread versionState.
        viewBind.viewPager.adapter?.notifyDataSetChanged()
        viewBind.magicIndicator.navigator.notifyDataSetChanged()
    }

    private fun setupVersionSwitch() {
        // Opens the revision list with an empty bundle; no homework or version data is passed.
        viewBind.titleBar.ivCorrectDetailVersionSwitchContainer.setOnClickListener {
            // 版本切换
            RevisedListPage.launch(
                this@CorrectCompositionDetailActivity,
                Bundle()
            )
        }
    }

    companion object {
        /**
         * Entry point that puts every argument into the intent as an extra; the nullable arguments
         * are put even when they are null.
         */
        fun start(
            context: Context,
            correctId: Long,
            correctData: CorrectComposition? = null,
            isHomework: Boolean = false,
            homeworkId: String? = null,
            version: Int? = null
        ) {
            val intent = Intent(context, CorrectCompositionDetailActivity::class.java)
            intent.putExtra("correctId", correctId)
            intent.putExtra("correctData", correctData)
            intent.putExtra("isHomework", isHomework)
            intent.putExtra("homeworkId", homeworkId)
            intent.putExtra("version", version)
            context.startActivity(intent)
        }
    }
}
