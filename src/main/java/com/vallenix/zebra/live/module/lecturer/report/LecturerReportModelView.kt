/*
 * Builds a two-tab report panel: the first tab lists unhandled complaint records and the second
 * lists removed users, each in its own RecyclerView that shows state placeholders and complaint
 * records. init must run first, because it inflates the binding that the rest of the class reads.
 * initObserve then collects view-model flows that refresh both lists, ask for kick-out
 * confirmation, toast successful removals and open this panel in the right panel. initView wires
 * the tab indicator and the pager to the two lists.
 */
package com.vallenix.zebra.live.module.lecturer.report

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.vallenix.zebra.live.common.mvvm.BaseModelView
import com.vallenix.zebra.live.databinding.ConanliveViewLecturerReportBinding
import com.vallenix.zebra.live.module.large.rightpanel.RightPanelViewModel
import com.bramenia.android.metis.stateview.StateData
import com.bramenia.android.metis.ui.attribute.view.ButtonType
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import androidx.core.content.ContextCompat
import unnamed.AlertDialogFragment
import unnamed.BaseItemAdapter
import unnamed.ButtonLists
import unnamed.ComplaintRecord
import unnamed.ComplaintRecordBinder
import unnamed.ResourceIdConstants
import unnamed.ConanliveDrawableRes
import unnamed.ContextColorUtils
import unnamed.DialogButtonModel
import unnamed.DiffCallback
import unnamed.DimenUtils
import unnamed.LiveToolType
import unnamed.LoadFailStateData
import unnamed.MultiTypePool
import unnamed.OperateUserRequest
import unnamed.StateViewBinder
import unnamed.TextBlockItem
import unnamed.ToastUtils
import unnamed.TypefaceUtils

class LecturerReportModelView: BaseModelView() {
    /**
     * Lazy, so each list is built once and the same view is reused every time the pager
     * instantiates its page; the flag picks which list a retry reloads.
     */
    private val unHandledRecyclerView by lazy {
        buildRecyclerView(true)
    }
    private val removedRecyclerView by lazy {
        buildRecyclerView(false)
    }

    private lateinit var binding: ConanliveViewLecturerReportBinding
    /**
     * Both view models are scoped to the activity, so any other component that gets them from the
     * same activity receives the same instances.
     */
    private val viewModel by lazy { ViewModelProvider(fragmentActivity).get(LecturerReportViewModel::class.java) }
    private val rightPanelViewModel by lazy { ViewModelProvider(fragmentActivity).get(RightPanelViewModel::class.java) }

    private fun buildRecyclerView(unHandled: Boolean): RecyclerView{
        val recyclerView = RecyclerView(fragmentActivity)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        val multiTypePool = MultiTypePool().register(
            StateData::class.java,
            StateViewBinder()
        ).register(
            ComplaintRecord::class.java,
            ComplaintRecordBinder()
        )
        val adapter = object : BaseItemAdapter(multiTypePool) {
            // Binding a LoadFailStateData row asks the view model to reload this list. Because
            // this runs on bind, each rebinding of that row calls retryLoad again.
            override fun onItemBound(v: View, holder: RecyclerView.ViewHolder, position: Int) {
                if (items[position] is LoadFailStateData) {
                    viewModel.retryLoad(unHandled)
                }
            }

            override fun hasFoot(): Boolean {
                return false
            }
        }
        recyclerView.adapter = adapter
        // Adds a 24dp bottom padding. With clipToPadding off, rows still draw into that padding,
        // and the last row can scroll clear of the bottom edge.
        recyclerView.setPadding(
            recyclerView.paddingLeft,
            recyclerView.paddingTop,
            recyclerView.paddingRight,
            DimenUtils.dp(24, recyclerView.context)
        )
        recyclerView.clipToPadding = false
        return recyclerView
    }

    private fun initObserve(){
        viewModel.showKickOutDialogEvent.onEach {
            // 弹窗
            showKickOutAlert(it)
        }.launchIn(lifecycleScope)

        // Only successful results show a toast; a failed kick-out produces no feedback here.
        viewModel.kickOutResult.onEach {
            if (it.isSuccess) {
                ToastUtils.showToast(
                    fragmentActivity,
                    "${it.name}已移除",
                    ContextCompat.getDrawable(fragmentActivity, ConanliveDrawableRes.conanlive_icon_toast_success)
                )
            }
        }.launchIn(lifecycleScope)

        // Switches to the first tab, then asks the right panel to show the SECURE_REPORT content
        // at the width of this view's root layout params.
        viewModel.showReportPanel.onEach {
            // 打开举报面板
            binding.viewPager.setCurrentItem(0)
            rightPanelViewModel.showRightPanelContent(
                LiveToolType.SECURE_REPORT,
                binding.root.layoutParams.width
            )
        }.launchIn(lifecycleScope)

        // The order matters: the diff is calculated against the adapter's current items before
        // setItems replaces them, and the changes are dispatched last. Without that order, the
        // diff would compare the new list with itself.
        viewModel.unhandledList.onEach {
            val adapter = unHandledRecyclerView.adapter as BaseItemAdapter
            val result = DiffUtil.calculateDiff(DiffCallback(adapter, it))
            adapter.setItems(it)
            result.dispatchUpdatesTo(adapter)
        }.launchIn(lifecycleScope)

        // Same diff, set and dispatch sequence as above, applied to the removed-users list.
        viewModel.removedList.onEach {
            val adapter = removedRecyclerView.adapter as BaseItemAdapter
            val result = DiffUtil.calculateDiff(DiffCallback(adapter, it))
            adapter.setItems(it)
            result.dispatchUpdatesTo(adapter)
        }.launchIn(lifecycleScope)
    }

    private fun initView(){
        val indicator = binding.indicator
        val commonNavigator = CommonNavigator(fragmentActivity)
        // The size of this list sets the tab count, which must match the pager's fixed count of 2.
        val titles = listOf("举报处理", "已移除名单")
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            private val normalColor =
                ContextColorUtils.getColor(fragmentActivity, ResourceIdConstants.common_level1_base_color)
            private val selectedColor =
                ContextColorUtils.getColor(fragmentActivity, ResourceIdConstants.theme_primary1_color)

            override fun getIndicator(context: Context): IPagerIndicator {
                //指示器: 颜色、宽高
                val indicator = LinePagerIndicator(context)
                indicator.lineHeight =
                    DimenUtils.dpF(4f, context)
                indicator.lineWidth =
                    DimenUtils.dpF(24f, context)
                indicator.roundRadius =
                    DimenUtils.dpF(2f, context)
                // MODE_EXACTLY draws the line at the fixed 24dp lineWidth instead of stretching it
                // to the title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.setColors(selectedColor)

                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                simplePagerTitleView.typeface =
                    TypefaceUtils.setWeight(fragmentActivity, simplePagerTitleView.typeface, 500, false)
                simplePagerTitleView.normalColor = normalColor
                simplePagerTitleView.selectedColor = selectedColor
                // Tapping a title moves the pager to that tab. The index is captured per title
                // view.
                ViewClickHook.setOnClickListenerSafe(simplePagerTitleView) {
                    binding.viewPager.currentItem = index
                }
                simplePagerTitleView.setPadding(
                    0, 0, 0, DimenUtils.dp(
                        8, context
                    )
                )
                simplePagerTitleView.text = titles[index]
                return simplePagerTitleView
            }

            override fun getCount(): Int {
                return titles.size
            }
        }
        // Adjust mode spreads the two titles evenly across the indicator's width.
        commonNavigator.isAdjustMode = true
        indicator.navigator = commonNavigator
        // Keeps the indicator's scroll offset and selection in step with the pager's swipes.
        ViewPagerHelper.bind(binding.indicator, binding.viewPager)

        binding.viewPager.adapter = object : PagerAdapter() {
            override fun getCount(): Int {
                return 2
            }

            override fun isViewFromObject(view: View, `object`: Any): Boolean {
                return view == `object`
            }

            // Position 0 always returns the unhandled list and any other position returns the
            // removed list. Each view is added to the container and returned as its own page key.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                return if (position == 0) {
                    container.addView(unHandledRecyclerView)
                    return unHandledRecyclerView
                } else {
                    container.addView(removedRecyclerView)
                    return removedRecyclerView
                }
            }

            // The page view must be removed here. The same lazily built view is added again later,
            // and a view that still has a parent cannot be added to another one.
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }

        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The column headers change with the tab: the first tab shows the operation and
                // reported-user labels, and the second shows the operator and removed-user labels.
                val infoPanelShowing = position == 0
                binding.tvOperator.text = if (infoPanelShowing) "操作" else "操作人"
                binding.tvRemovedUser.text = if (infoPanelShowing) "被举报人" else "被移除人"
            }
        })
    }

    /**
     * The cancel button has no handler and only closes the dialog. Confirm calls kickOutUser, and
     * its outcome comes back later through kickOutResult.
     */
    private fun showKickOutAlert(request: OperateUserRequest){
        AlertDialogFragment.AlertDialogFragmentBuilder().setDialogTag("确认从直播间移除xx吗")
            .setTitleWithGravity("确认从直播间移除${request.defendantName}吗？")
            .setContentItemList(
                listOf(
                    TextBlockItem(
                        description = "被移除参与者无法再次进入本直播",
                        gravity = Gravity.CENTER_HORIZONTAL
                    )
                )
            ).setButtonListData(
                ButtonLists(
                    listOf(
                        DialogButtonModel(
                            name = "取消",
                            buttonType = ButtonType.SecondaryStroke,
                        ),
                        DialogButtonModel(
                            name = "确认",
                            buttonType = ButtonType.Primary,
                            onClick = {
                                viewModel.kickOutUser(request)
                            }
                        )
                    )
                )
            )
            .show(fragmentActivity)
    }

    /**
     * Inflates the layout and attaches it to the container. binding is lateinit, so it is assigned
     * before initObserve and initView read it.
     */
    fun init(container: ViewGroup){
        binding = ConanliveViewLecturerReportBinding.inflate(
            fragmentActivity.layoutInflater,
            container,
            true
        )
        initObserve()
        initView()
    }
}
