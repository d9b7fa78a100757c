/*
 * Shows the student composition screen: a two-page pager, with the composition homework list first
 * and self practice second, under a tab strip. The app bar offset is written into the
 * activity-scoped view model as an expanded flag. That flag flows back to turn pager swiping on or
 * off, so swiping is only possible while the app bar is fully expanded. Each resume also notifies
 * the view model.
 */
package com.bramenia.android.metis.ca.home.composition.stu

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.appbar.AppBarLayout
import com.bramenia.android.metis.ca.databinding.FragmentStuAiCompositionBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import unnamed.BaseViewBindingFragment
import unnamed.CompositionHomeworkListFragment
import unnamed.DimenUtils
import unnamed.FontWeight
import unnamed.SelfPracticeFragment
import unnamed.ShineAnimator
import unnamed.StuAiCompositionViewModel
import unnamed.WindowHelper
import unnamed.setFontWeight

class StuAICompositionFragment : BaseViewBindingFragment<FragmentStuAiCompositionBinding>() {
    /**
     * Scoped to the activity, so other fragments in the same activity that ask for this type get
     * this instance.
     */
    private val viewModel by activityViewModels<StuAiCompositionViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collector is launched before the pager is set up; it only touches
        // viewBinding.viewPager, which exists once the binding is inflated.
        observeSwipeEnabled()
        initView()
    }

    /**
     * The flow is collected in the fragment's lifecycleScope, so the pager follows every expanded
     * value until the fragment is destroyed.
     */
    private fun observeSwipeEnabled() {
        viewModel.appBarExpanded().onEach { enabled ->
            viewBinding.viewPager.isUserInputEnabled = enabled
        }.launchIn(lifecycleScope)
    }

    private fun initView() {
        WindowHelper.fitStatusBar(requireView())
        // An offset of 0 means the bar is fully expanded. Any collapse gives a negative value,
        // such as -40, which sends false and locks swiping.
        viewBinding.appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                viewModel.setAppBarExpanded(verticalOffset == 0)
            })
        viewBinding.magicIndicator.apply {
            navigator = CommonNavigator(activity).apply {
                adapter = object : CommonNavigatorAdapter() {
                    // This must stay equal to PagerAdapter.getItemCount, or tabs and pages go out
                    // of step.
                    override fun getCount(): Int = 2

                    override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                        object : ColorTransitionPagerTitleView(context) {
                            // The selected title is drawn in medium weight.
                            override fun onSelected(index: Int, totalCount: Int) {
                                super.onSelected(index, totalCount)
                                setFontWeight(FontWeight.Medium)
                            }

                            // The title being left drops back to regular weight, so only the
                            // selected tab looks heavier.
                            override fun onLeave(
                                index: Int,
                                totalCount: Int,
                                leavePercent: Float,
                                leftToRight: Boolean
                            ) {
                                super.onLeave(index, totalCount, leavePercent, leftToRight)
                                setFontWeight(FontWeight.Regular)
                            }
                        }.apply {
                            // Index 0 labels the homework list and index 1 labels self practice,
                            // the same order that createFragment uses.
                            text = if (index == 0) "作文作业" else "自主练习"
                            setPadding(
                                DimenUtils.dpToPx(12, context),
                                0,
                                DimenUtils.dpToPx(12, context),
                                DimenUtils.dpToPx(4, context)
                            )
                            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                            setNormalColor(0xFF92959C.toInt())
                            setSelectedColor(0xFF161D29.toInt())
                            // Tapping a title moves the pager to that page.
                            setOnClickListener {
                                viewBinding.viewPager.setCurrentItem(index)
                            }
                        }

                    override fun getIndicator(context: Context): IPagerIndicator =
                        LinePagerIndicator(context).apply {
                            lineWidth = DimenUtils.dpToPx(32, context).toFloat()
                            lineHeight = DimenUtils.dpToPx(4, context).toFloat()
                            // MODE_EXACTLY draws the line at the fixed 32dp lineWidth instead of
                            // the title's width.
                            mode = LinePagerIndicator.MODE_EXACTLY
                            setColors(0xFF1F78FF.toInt())
                            roundRadius = DimenUtils.dpToPx(8, context).toFloat()
                        }
                }
                // With adjust mode off, titles keep their own width instead of sharing the strip
                // evenly.
                isAdjustMode = false
            }
            ShineAnimator.bind(this, viewBinding.viewPager)
        }

        viewBinding.viewPager.apply {
            // With only two pages, a limit of 2 keeps both pages created, so switching tabs does
            // not rebuild either one.
            offscreenPageLimit = 2
            // Adapter is bound to this fragment, so page fragments live in its child fragment
            // manager and follow its lifecycle.
            adapter = PagerAdapter(this@StuAICompositionFragment)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including returns from other screens.
        viewModel.onPageResume()
    }

}


/**
 * Holds pages in the fragment's child fragment manager, and FragmentStateAdapter saves and
 * restores their state.
 */
private class PagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 2

    /**
     * Any position other than 0 gives SelfPracticeFragment. A new instance is made on each call.
     */
    override fun createFragment(position: Int): Fragment = if (position == 0) {
        CompositionHomeworkListFragment()
    } else {
        SelfPracticeFragment()
    }
}
