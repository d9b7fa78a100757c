/*
 * Shows a two-tab pager whose pages both display the same polish result state, with a tab
 * indicator above it. onViewCreated runs initView, which wires a two-title CommonNavigator to the
 * magic indicator and gives the ViewPager2 a PolishPageAdapter. It then runs initData, which
 * collects the activity-scoped detailViewModel's uiState and hands each state to the subclass's
 * renderDetailState before calling initListeners. Subclasses push a ContentPolishState through
 * renderState, which diffs it onto the pages with PolishPageDiffCallback. The error and empty
 * helpers hide the content and show stateView instead.
 */
package com.bramenia.android.metis.thoth.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bramenia.android.metis.thoth.databinding.MetisThothFragmentCompositionPolishBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import unnamed.ActivityUtils
import unnamed.ItemDiffCallback
import unnamed.BaseViewBindingFragment
import unnamed.DimenUtils
import unnamed.EmptyStateData
import unnamed.FontUtils
import unnamed.FontWeight
import unnamed.FrogLoggerProvider
import unnamed.LoadFailStateData
import unnamed.BaseItemAdapter
import unnamed.MultiTypePool
import unnamed.PolishResultStateItemViewProvider
import unnamed.ShineAnimator
import unnamed.setDebounceClickListener
import unnamed.setSafeClickListener

abstract class CorrectionResultsBasePolishFragment :
    BaseViewBindingFragment<MetisThothFragmentCompositionPolishBinding>() {

    /**
     * Scoped to the host activity through activityViewModels, so fragments of that activity share
     * the same instance and state.
     */
    val detailViewModel: CorrectCompositionDetailViewModel by activityViewModels()

    val exposeLogger by lazy { FrogLoggerProvider.createLogger() }

    open val logTag: String = "CorrectionResultsPolishFragment"

    /**
     * Uses the view's lifecycle, so collectors launched here are cancelled when the view is
     * destroyed; reading it outside the view's lifetime throws.
     */
    val viewLifecycleScope: LifecycleCoroutineScope
        get() = viewLifecycleOwner.lifecycleScope

    private fun onTitleClick(index: Int, it: View) {
        viewBinding.viewPager.currentItem = index
    }

    open fun initView() {
        // Cleared every time the view is built.
        detailViewModel.pendingAction = null
        // 适配tab
        val magicIndicator = viewBinding.magicIndicator
        // The navigator is built with the activity found from the indicator view.
        val commonNavigator = CommonNavigator(ActivityUtils.findActivity(magicIndicator))
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return ColorTitleView(context).apply {
                    // Index 0 gets the polished-essay title and every other index the
                    // original-essay title.
                    text = if (index == 0) {
                        "AI润色作文"
                    } else {
                        "原始作文"
                    }
                    setPadding(
                        0,
                        DimenUtils.dp2px(16, context),
                        0,
                        DimenUtils.dp2px(12, context)
                    )
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                    normalColor = 0xff666666.toInt()
                    selectedColor = 0xff333333.toInt()
                    // Tapping a title moves the pager to that title's page through onTitleClick.
                    setDebounceClickListener {
                        onTitleClick(index, it)
                    }
                }
            }

            override fun getCount(): Int {
                // Fixed at two, matching the two-item list that renderState gives the pager.
                return 2
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    lineWidth = DimenUtils.dp2px(24, context).toFloat()
                    lineHeight = DimenUtils.dp2px(4, context).toFloat()
                    // MODE_EXACTLY draws the line at lineWidth (24dp) instead of matching the
                    // title's width.
                    mode = LinePagerIndicator.MODE_EXACTLY
                    setColors(0xffB381FF.toInt())
                    roundRadius = DimenUtils.dp2px(3, context).toFloat()
                }
            }
        })
        // Adjust mode spreads the two titles evenly across the indicator's width.
        commonNavigator.isAdjustMode = true
        magicIndicator.navigator = commonNavigator
        viewBinding.viewPager.apply {
            ShineAnimator.bind(viewBinding.magicIndicator, viewBinding.viewPager)
            // ContentPolishState is the only type registered in the pool, so every page item must
            // be one.
            adapter = PolishPageAdapter(
                MultiTypePool().register(
                    ContentPolishState::class.java,
                    PolishResultStateItemViewProvider(detailViewModel.hasHomeworkId())
                )
            )
            registerOnPageChangeCallback(PageChangeCallback())
            // Keeps both pages attached, so switching tabs does not rebuild the other page.
            offscreenPageLimit = 2
        }
    }

    abstract fun renderDetailState(detailState: CorrectCompositionDetailViewModel.DetailState)

    abstract fun initListeners()

    /**
     * Runs from onViewCreated after initView, so the pager adapter and navigator already exist
     * when the first state arrives.
     */
    fun initData() {
        // 监听viewModel数据变化
        observeState()
        initListeners()
    }

    private fun observeState() {
        // Each emission is forwarded to renderDetailState for as long as the view exists.
        detailViewModel.uiState
            .onEach {
                renderDetailState(it)
            }
            .launchIn(viewLifecycleScope)
    }

    private var interactionEnabled: Boolean = false

    fun setInteractionEnabled(enabled: Boolean) {
        interactionEnabled = enabled
    }

    private fun onRetryClick(view: View) {
        detailViewModel.reload()
    }

    /**
     * Hides the content and shows the load-fail state; tapping it calls reload on the shared view
     * model.
     */
    fun showCorrectDetailErrorState() {
        viewBinding.apply {
            setContentVisible(false)
            stateView.isVisible = true
            stateView.setStateView(LoadFailStateData())
            stateView.setSafeClickListener(::onRetryClick)
        }
    }

    fun showEmptyContentView(description: String = "暂无内容") {
        viewBinding.apply {
            setContentVisible(false)
            stateView.isVisible = true
            stateView.setStateView(
                EmptyStateData(desc = description)
            )
            // Drops the view's click listener, so the empty state takes no taps.
            stateView.setOnClickListener(null)
        }
    }

    open fun renderState(detailState: ContentPolishState) {
        // One copy per tab: for example, a Success state becomes [Success, Success] at positions 0
        // and 1.
        val displayItems: List<ContentPolishState> = listOf(detailState, detailState)
        viewBinding.apply {
            // The tabs are shown only for a Success state.
            magicIndicator.isVisible = detailState is ContentPolishState.Success
            magicIndicator.navigator.notifyDataSetChanged()
            val polishPageAdapter = viewPager.adapter as BaseItemAdapter
            // The diff is computed before setItems, while the adapter still holds the old pages.
            // It is dispatched afterwards, so the notified changes match the adapter's new list.
            val diffResult = DiffUtil.calculateDiff(
                PolishPageDiffCallback(
                    adapter = polishPageAdapter,
                    list = displayItems
                )
            )
            polishPageAdapter.setItems(displayItems)
            diffResult.dispatchUpdatesTo(polishPageAdapter)
        }
    }

    /**
     * The content and the bottom bar switch together; when hidden, the bottom bar is GONE and
     * takes no space.
     */
    fun setContentVisible(visible: Boolean) {
        viewBinding.apply {
            clContent.isVisible = visible
            flBottom.isGone = !visible
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs an exposure event on every resume, not only on the first.
        exposeLogger.withValues("/expose/Essaycorrection/EssayPolishing")
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        Log.d(logTag, "onViewCreated")
        initView()
        initData()
    }
}

/**
 * A pager adapter whose pages take no clicks: isItemClickable is false and onItemClick does
 * nothing.
 */
class PolishPageAdapter(pool: MultiTypePool) : BaseItemAdapter(pool) {
    override fun isItemClickable(): Boolean {
        return false
    }

    // A pager's pages take no load-more footer (ViewPager2 wants every row to fill it).
    override fun isLoadMoreEnabled(): Boolean = false

    override fun onItemClick(
        v: View,
        holder: RecyclerView.ViewHolder,
        viewType: Int,
    ) {

    }

}

/**
 * Matches pages by position and compares their contents with equals. When both states are Success,
 * the page is rebound with a payload instead of being replaced.
 */
internal class PolishPageDiffCallback(
    adapter: BaseItemAdapter,
    list: List<ContentPolishState>,
) : ItemDiffCallback(adapter, list) {

    override fun getChangePayload(
        oldItemPosition: Int,
        newItemPosition: Int,
    ): Any? {
        val oldItem = oldList[oldItemPosition] as ContentPolishState
        val newItem = newList[newItemPosition] as ContentPolishState
        // Both pages show a result: pass the provider name as payload so the page updates in place
        return if (oldItem is ContentPolishState.Success && newItem is ContentPolishState.Success) {
            "PolishResultStateItemViewProvider"
        } else {
            // Any other pair of states falls back to the base payload.
            super.getChangePayload(oldItemPosition, newItemPosition)
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Equal states leave the page untouched; unequal ones go on to getChangePayload.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // With the two-page list from renderState, page 0 always matches page 0 and page 1 matches
        // page 1, so pages are rebound and never inserted or removed.
        return oldItemPosition == newItemPosition
    }
}

/**
 * A tab title that turns medium weight when selected and goes back to regular as it is left.
 */
internal class ColorTitleView(context: Context) : ColorTransitionPagerTitleView(context) {
    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        FontUtils.setFontWeight(this, FontWeight.Medium)
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        super.onLeave(index, totalCount, leavePercent, leftToRight)
        FontUtils.setFontWeight(this, FontWeight.Regular)
    }
}

internal class PageChangeCallback : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(position: Int) {
    }
}
