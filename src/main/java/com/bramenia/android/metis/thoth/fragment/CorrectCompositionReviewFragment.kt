/*
 * Shows the review of one composition, picked by the index argument, as a pager of tabbed child
 * fragments whose set depends on the homework mode held by the shared activity view model. When
 * the view is created, observeState collects two view-model flows. Every non-null review detail
 * rebuilds the tabs through populateTabs, and each correct-state update for this index drives the
 * warning text. populateTabs fills titles, which the page callback and onResume use to keep the
 * selected tab in step with viewModel.tab. The callback is registered in onResume, after any
 * restore of the last tab, and removed in onPause.
 */
package com.bramenia.android.metis.thoth.fragment

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bramenia.android.metis.thoth.R
import com.bramenia.android.metis.thoth.activity.TeacherCompositionCorrectionReviewViewModel
import com.bramenia.android.metis.thoth.api.HomeworkInfoWrapper
import com.bramenia.android.metis.thoth.databinding.MetisThothCorrectCompositionReviewDetailFragmentBinding
import com.bramenia.android.metis.thoth.fragment.teacherreview.CompositionChatSummaryReviewFragment
import com.bramenia.android.metis.thoth.fragment.teacherreview.CompositionPolishReviewFragment
import com.bramenia.android.metis.thoth.fragment.teacherreview.CompositionPostTutorReviewFragment
import com.bramenia.android.metis.thoth.fragment.teacherreview.CorrectCompositionScoreAndSuggestionReviewFragment
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import unnamed.BaseViewBindingFragment
import unnamed.ContextColorUtils
import unnamed.DimenUtils
import unnamed.FontUtils
import unnamed.FontWeight
import unnamed.HomeworkMode
import unnamed.ReviewDisplayState
import unnamed.ShineAnimator
import unnamed.TitleProvider
import unnamed.setSafeClickListener

class CorrectCompositionReviewFragment : BaseViewBindingFragment<MetisThothCorrectCompositionReviewDetailFragmentBinding>() {

    /**
     * Arguments are read lazily on first use and throw IllegalArgumentException when the bundle or
     * key is missing; newInstance writes all three keys.
     */
    private val homeworkId by lazy { arguments?.getString("homeworkId") ?: throw IllegalArgumentException("homeworkId is null") }
    private val homeworkInfo by lazy { arguments?.getParcelable<HomeworkInfoWrapper>("homeworkInfo") ?: throw IllegalArgumentException("homeworkInfoWrapper is null") }
    private val index by lazy { arguments?.getInt("index") ?: throw IllegalArgumentException("index is null") }
    /**
     * Tab titles taken from each page fragment's TitleProvider, in pager order; empty until
     * populateTabs runs, and matched against viewModel.tab in onResume.
     */
    private var titles: List<String> = emptyList()


    /**
     * Scoped to the hosting activity, so every fragment in that activity shares this state,
     * including those for other indexes.
     */
    private val viewModel by activityViewModels<TeacherCompositionCorrectionReviewViewModel>()

    /**
     * Collectors launched here are cancelled when the view is destroyed, and a recreated view
     * starts new ones from onViewCreated.
     */
    private val viewLifecycleScope: LifecycleCoroutineScope
        get() = viewLifecycleOwner.lifecycleScope


    /**
     * Stores the title of the newly selected page in the view model so onResume can return to it;
     * position indexes titles, which holds one entry per tab.
     */
    private val pageChangeListener = object: ViewPager2.OnPageChangeCallback(){
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            viewModel.updateTab(titles[position])
        }
    }

    private fun observeState() {
        /**
         * 给各个tab加载入口display约束
         */
        viewModel.reviewDetail.filterNotNull().onEach {
            // Each emission replaces the navigator and the pager adapter, building new page
            // fragment instances.
            populateTabs()
        }.launchIn(viewLifecycleScope)

        /**
         * 监听批改接口状态，只处理当前fragment对应的index
         * UNRECOGNIZED / UNBOUND_PAPER / ONLY_REVISED -> 展示对应提示，其余隐藏提示
         */
        viewModel.correctState.filterNotNull().filter { it.index == index }.distinctUntilChanged().onEach {
            // The status, correct flag and original-exists flag are resolved with homeworkInfo
            // into a display state; only the three listed states show the warning, and any other
            // state hides it and clears its text.
            val displayState = viewModel.resolveDisplayState(homeworkInfo, it.status, it.correct, it.originalStudentHomeworkExist)
            viewBinding.tvWarning.isVisible = when (displayState) {
                ReviewDisplayState.UNRECOGNIZED -> true
                ReviewDisplayState.UNBOUND_PAPER -> true
                ReviewDisplayState.ONLY_REVISED -> true
                else -> false
            }
            viewBinding.tvWarning.text = when (displayState) {
                ReviewDisplayState.UNRECOGNIZED -> "当前作文内容未识别到学生信息，请到电脑端进行处理"
                ReviewDisplayState.UNBOUND_PAPER -> "学生作文上传不全，请到电脑端进行处理"
                ReviewDisplayState.ONLY_REVISED -> "批改未完成，请上传作文1稿"
                else -> ""
            }
        }.launchIn(viewLifecycleScope)

    }


    private fun populateTabs() {
        viewBinding.apply {
            // ChatOnly yields a single tab, so the indicator is hidden. The other modes list
            // correction, polish and post-tutoring tabs, and Both adds the chat summary tab last.
            val mode = viewModel.getHomeworkMode()
            magicIndicator.isVisible = mode != HomeworkMode.ChatOnly
            val tabs = when (mode) {
                HomeworkMode.ChatOnly -> {
                    listOf(
                        "写前辅导" to CompositionChatSummaryReviewFragment.newInstance(index)
                    )
                }

                HomeworkMode.CorrectOnly -> {
                    listOf(
                        "作文批改" to CorrectCompositionScoreAndSuggestionReviewFragment.newInstance(homeworkId, homeworkInfo, index),
                        "作文润色" to CompositionPolishReviewFragment.newInstance(index),
                        "写后辅导" to CompositionPostTutorReviewFragment.newInstance(index)
                    )
                }

                HomeworkMode.Both -> {
                    listOf(
                        "作文批改" to CorrectCompositionScoreAndSuggestionReviewFragment.newInstance(homeworkId, homeworkInfo, index),
                        "作文润色" to CompositionPolishReviewFragment.newInstance(index),
                        "写后辅导" to CompositionPostTutorReviewFragment.newInstance(index),
                        "写前辅导" to CompositionChatSummaryReviewFragment.newInstance(index)
                    )
                }
            }


            // Every tab fragment must implement TitleProvider, or this cast throws
            // ClassCastException; these titles, not the labels in tabs, are what the view model
            // stores and compares.
            titles = tabs.map {
                (it.second as TitleProvider).getTitle()
            }
            val navigator = CommonNavigator(requireContext())
            navigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount() = tabs.size
                // A fixed 24dp by 4dp line with 3dp corner radius in the theme color, using exact
                // mode so its width does not follow the title width.
                override fun getIndicator(context: Context): IPagerIndicator {
                    return LinePagerIndicator(context).apply {
                        lineWidth = DimenUtils.dpToPx(24, context).toFloat()
                        lineHeight = DimenUtils.dpToPx(4, context).toFloat()
                        this.mode = LinePagerIndicator.MODE_EXACTLY
                        setColors(ContextColorUtils.getColor(requireContext(), R.color.theme_primary1_color))
                        roundRadius = DimenUtils.dpToPx(3, context).toFloat()
                    }
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return object : ColorTransitionPagerTitleView(context) {
                        /**
                         * The selected title turns medium weight and goes back to regular on
                         * leave, on top of the base color transition.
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
                        val version = viewModel.version ?: 0
                        // Version defaults to 0 when null, and only versions above 1 change the
                        // label. For example, version 3 turns the correction label into 3稿
                        // followed by its last two characters, while the post-tutoring label keeps
                        // all four characters behind the prefix.
                        text = replaceLeadingChars(tabs[index].first, "${version}稿", { version > 1 }, "写后辅导" to { "${version}稿${it}" })
                        gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                        setNormalColor(ContextColorUtils.getColor(requireContext(), R.color.common_level2_base_color))
                        setSelectedColor(ContextColorUtils.getColor(requireContext(), R.color.common_level1_base_color))
                        // The lambda captures this title's index, so a tap selects the matching
                        // page.
                        setSafeClickListener {
                            viewPager2.currentItem = index
                        }
                    }
                }
            }
            navigator.isAdjustMode = true
            magicIndicator.navigator = navigator
            ShineAnimator.bind(magicIndicator, viewPager2)
            // Child adapter owned by this fragment; createFragment hands back the instances built
            // in tabs, so each page's arguments come from that list.
            viewBinding.viewPager2.adapter = object :
                FragmentStateAdapter(this@CorrectCompositionReviewFragment) {
                override fun getItemCount(): Int {
                    return tabs.size
                }

                override fun createFragment(position: Int): Fragment {
                    return tabs[position].second
                }
            }
        }
    }

    /**
     * Overwrites the first two characters when condition holds and the string has at least two
     * characters; otherwise the string is returned unchanged. A string equal to specialCase.first
     * goes whole to its function instead. With original 作文批改, newChars 12稿 gives 12批改, and 3稿
     * gives 3稿批改.
     */
    fun replaceLeadingChars(originalStr: String, newChars: String, condition: (String) -> Boolean, specialCase: Pair<String, (String) -> String>?): String {
        var result = originalStr

        if (condition(result) && result.length >= 2) {
            // 处理特殊情况
            if (specialCase != null && result == specialCase.first) {
                return specialCase.second(result)
            }

            // 替换前两个字符，不足两位时用空格补齐
            val replacementChars = buildString {
                if (newChars.length > 2) {
                    append(newChars.substring(0, 2))
                } else if (newChars.length == 1) {
                    append(newChars).append(" ")
                } else {
                    // Covers lengths 0 and 2: an empty string becomes two spaces, and a
                    // two-character string is kept as is.
                    append(newChars.padEnd(2))
                }
            }

            // Exactly two leading characters are dropped, so the result keeps the original length.
            val remainingStr = result.substring(2)
            result = replacementChars + remainingStr
        }

        return result
    }


    override fun onPause() {
        super.onPause()
        // Paired with registration in onResume, so the callback is attached at most once per
        // resumed period.
        viewBinding.viewPager2.unregisterOnPageChangeCallback(pageChangeListener)

    }
    override fun onResume() {
        super.onResume()
        // indexOf gives -1 when nothing matches, for example while titles is still empty before
        // the first review detail arrives; then the current page is left alone.
        val lastTabIndex = titles.indexOf(viewModel.tab)
        if (lastTabIndex != -1 && viewBinding.viewPager2.currentItem != lastTabIndex) {
            // Jumps without animation, and runs before the callback is registered, so this restore
            // is not written back to the view model.
            viewBinding.viewPager2.setCurrentItem(lastTabIndex, false)
        }
        viewBinding.viewPager2.registerOnPageChangeCallback(pageChangeListener)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection is bound to the view lifecycle, so it can only start once the view exists.
        observeState()
    }

    companion object {
        /**
         * Builds the argument bundle under the same keys the lazy properties read.
         */
        fun newInstance(
            homeworkId: String,
            homeworkInfoWrapper: HomeworkInfoWrapper,
            index: Int
        ): CorrectCompositionReviewFragment {
            return CorrectCompositionReviewFragment().apply {
                arguments = Bundle().apply {
                    putString("homeworkId", homeworkId)
                    putParcelable("homeworkInfo", homeworkInfoWrapper)
                    putInt("index", index)
                }
            }
        }
    }


}
