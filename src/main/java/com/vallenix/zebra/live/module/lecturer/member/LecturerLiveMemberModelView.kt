/*
 * Builds a lecturer-side member panel with two pages, online and offline members, each a vertical
 * list, switched by a tab strip whose titles show member counts, plus a mute-all button. Call init
 * first: it attaches the inflated layout to the given container, binds the tab strip to the pager
 * and starts collecting the member-data flow from the activity-scoped view model. Each emitted
 * snapshot is split into an online and an offline display list, which are diffed into the two list
 * adapters. The snapshot's mic flag then drives the button label and a toast. A member row opens a
 * popup whose actions hand off to the member view model or the report view model.
 */
package com.vallenix.zebra.live.module.lecturer.member

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.vallenix.zebra.live.common.mvvm.BaseModelView
import com.vallenix.zebra.live.databinding.ConanlivePopupViewMemberActionMenuBinding
import com.vallenix.zebra.live.databinding.ConanliveViewLecturerLiveMemberModelBinding
import com.vallenix.zebra.live.module.lecturer.report.LecturerReportViewModel
import com.vallenix.zebra.live.module.lecturer.studentvideo.LecturerLiveStudentVideoViewModel
import com.bramenia.android.metis.ui.attribute.view.ButtonType
import com.bramenia.android.metis.util.ui.FixedPopupWindow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import unnamed.AlertDialogFragment
import unnamed.BaseItemAdapter
import unnamed.ButtonLists
import unnamed.CheckableItem
import unnamed.DialogButtonModel
import unnamed.ItemDiffCallback
import unnamed.LiveUserBinder
import unnamed.LiveUserShowVo
import unnamed.MemberSectionBinder
import unnamed.MemberSectionData
import unnamed.ColorResourceIds
import unnamed.MultiTypePool
import unnamed.dpToPx
import unnamed.DimenUtils.dpToPxF
import unnamed.setSpacing
import unnamed.showToast

class LecturerLiveMemberModelView : BaseModelView() {
    /**
     * All three view models are obtained from the hosting activity's provider, so any other view
     * of that activity asking for the same classes shares their state; each is resolved on first
     * use.
     */
    private val viewModel: LecturerLiveMemberViewModel by lazy { ViewModelProvider(fragmentActivity).get(LecturerLiveMemberViewModel::class.java) }
    private val reportViewModel: LecturerReportViewModel by lazy { ViewModelProvider(fragmentActivity).get(LecturerReportViewModel::class.java) }
    private val studentVideoViewModel: LecturerLiveStudentVideoViewModel by lazy { ViewModelProvider(fragmentActivity).get(LecturerLiveStudentVideoViewModel::class.java) }

    /**
     * Inflated once on first access; init adds its root to a container, and the popup reads its
     * measured width for sizing.
     */
    private val viewBind: ConanliveViewLecturerLiveMemberModelBinding by lazy { ConanliveViewLecturerLiveMemberModelBinding.inflate(fragmentActivity.layoutInflater) }

    /**
     * Each list is created on first access, seeded from the current snapshot, and stays the single
     * instance the pager adds and removes.
     */
    private val recyclerViewOnline by lazy { buildRecyclerView(true) }
    private val recyclerViewOffline by lazy { buildRecyclerView(false) }

    /**
     * Stays null until the first non-null mic state arrives, which lets updateMuteState treat the
     * initial state differently from later changes.
     */
    private var lastIsMicOpen: Boolean? = null                              // 上次记录的全员开麦状态

    /**
     * isOnline only chooses which display list of the current snapshot seeds the adapter; later
     * data arrives through updateOnline or updateOffline.
     */
    private fun buildRecyclerView(isOnline: Boolean) = RecyclerView(fragmentActivity).apply {
        layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        setSpacing(dpToPx(16, context))
        val itemAdapter = object : BaseItemAdapter(
            MultiTypePool()
                .register(MemberSectionData::class.java, MemberSectionBinder())
                .register(LiveUserShowVo::class.java, LiveUserBinder())
        ) {
            // Only user rows open the action popup; section header rows fail the safe cast and
            // return without effect.
            override fun onItemBound(v: View, viewHolder: RecyclerView.ViewHolder, pos: Int) {
                val item = items[pos] as? LiveUserShowVo ?: return
                showPopupMenu(item)
            }

            override fun hasFoot(): Boolean = false
        }

        // Seeding from lecturerMemberData.value means the list shows the current data before the
        // collector in init delivers its first emission.
        itemAdapter.setItems(
            if (isOnline) {
                viewModel.lecturerMemberData.value.getDisplayOnlineDataList()
            } else {
                viewModel.lecturerMemberData.value.getDisplayOfflineDataList()
            }
        )
        adapter = itemAdapter
    }

    /**
     * The popup covers the whole window and is focusable. Its card width is the panel width minus
     * 68 dp; for example, a 360 px panel at density 2 gives 360 − 136 = 224 px. It is shown
     * centred vertically, with its right edge offset 44 dp from the right.
     */
    private fun showPopupMenu(currentUser: LiveUserShowVo) {
        val inflate = ConanlivePopupViewMemberActionMenuBinding.inflate(fragmentActivity.layoutInflater)
        inflate.roundRoot.layoutParams.width = viewBind.root.measuredWidth - dpToPx(68, fragmentActivity)
        val popupWindow = FixedPopupWindow(inflate.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            isFocusable = true
        }
        inflate.ivClose.setOnClickListener {
            popupWindow.dismiss()
        }
        inflate.tvName.text = currentUser.nickName
        inflate.tvTag.isVisible = currentUser.isTeacher()
        // Offline members get no connect action, so invites are only sent to users who were online
        // when the popup opened.
        inflate.tvVideoConnect.isVisible = currentUser.isOnline                  // 在线才有连麦按钮
        inflate.tvVideoConnect.setOnClickListener {
            // Each action hands the member's id to a view model and then dismisses the popup.
            viewModel.startP2pConnectInvite(currentUser.userId)
            popupWindow.dismiss()
        }
        inflate.tvRemove.setOnClickListener {
            reportViewModel.showKickOutDialog(currentUser.userId, currentUser.nickName)
            popupWindow.dismiss()
        }
        popupWindow.showAtLocation(viewBind.root, Gravity.CENTER_VERTICAL or Gravity.RIGHT, dpToPx(44, fragmentActivity), 0)
    }

    /**
     * Acts only on a non-null value that differs from lastIsMicOpen, so repeated snapshots with
     * the same flag change nothing. Trace: null→false sets the label without a toast, false→true
     * toasts and relabels, and a null input is ignored and keeps the last state.
     */
    internal fun updateMuteState(newIsMicOpen: Boolean?) {
        if (lastIsMicOpen != newIsMicOpen && null != newIsMicOpen) {
            if (lastIsMicOpen != null) {                    // lastIsMicOpen 原值为空时为初始值，不进行这里的特殊处理
                if (newIsMicOpen) {
                    fragmentActivity.showToast("已解除全员静音")
                } else {
                    fragmentActivity.showToast("已全员静音")
                }
            }

            // The label names the action the button will perform next: mute everyone while mics
            // are open, otherwise lift the mute.
            if (newIsMicOpen) {
                viewBind.btnMembersMic.setText("全员静音")
            } else {
                viewBind.btnMembersMic.setText("解除全员静音")
            }

            lastIsMicOpen = newIsMicOpen
        }
    }

    /**
     * The diff is computed against the adapter's current items before setItems replaces them, then
     * dispatched, so the list receives granular insert, remove and move updates instead of a full
     * refresh.
     */
    internal fun updateOffline(data: List<CheckableItem>) {
        viewBind.indicator.navigator.h()
        val adapter = recyclerViewOffline.adapter as BaseItemAdapter
        val oldList = adapter.items
        DiffUtil.calculateDiff(ItemDiffCallback(adapter, data)).also {
            adapter.setItems(data)
            it.dispatchUpdatesTo(adapter)
        }
        // Decorations are recomputed only when the row count changes; an update that keeps the
        // same size skips this step.
        if (oldList.size != data.size) {
            recyclerViewOffline.invalidateItemDecorations()
        }
    }

    internal fun updateOnline(data: List<CheckableItem>) {
        viewBind.indicator.navigator.h()
        val adapter = recyclerViewOnline.adapter as BaseItemAdapter
        val oldList = adapter.items
        // When two user rows differ only in mic level, as judged by isOnlyMicLevelDiff, the change
        // is reported with the marker payload. Every other case falls back to the default payload.
        DiffUtil.calculateDiff(object : ItemDiffCallback(adapter, data) {
            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                val oldItem = oldList.getOrNull(oldItemPosition)
                val newItem = newList.getOrNull(newItemPosition)
                if (oldItem is LiveUserShowVo && newItem is LiveUserShowVo) {
                    if (oldItem.isOnlyMicLevelDiff(newItem)) {
                        return "micChangePayload"
                    }
                }
                return super.getChangePayload(oldItemPosition, newItemPosition)
            }
        }).also {
            adapter.setItems(data)
            it.dispatchUpdatesTo(adapter)
        }
        if (oldList.size != data.size) {
            recyclerViewOnline.invalidateItemDecorations()
        }
    }

    /**
     * Attaches the panel, wires the tabs to the pager, sets up the mute button and starts the data
     * collection.
     */
    fun init(viewContainer: ViewGroup) {
        viewContainer.addView(viewBind.root)

        viewBind.indicator.navigator = CommonNavigator(fragmentActivity).apply {
            adapter = object : CommonNavigatorAdapter() {
                private val normalTextColor = Color.parseColor("#B0B6BF")
                private val selectedTextColor = fragmentActivity.getColor(ColorResourceIds.metis_primary)
                // Tab indices follow subTitles: 0 is online and 1 is offline, matching the pager
                // positions.
                override fun getCount(): Int = subTitles.size

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return ColorTransitionPagerTitleView(context).apply {
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                        normalColor = normalTextColor
                        selectedColor = selectedTextColor
                        setOnClickListener { viewBind.viewPager.currentItem = index }

                        // The count comes from totalCnt, not the display list size; for example,
                        // the online tab with totalCnt 12 shows its subtitle followed by " (12)".
                        val count = if (index == 0) {
                            viewModel.lecturerMemberData.value.onlineMembers.totalCnt
                        } else {
                            viewModel.lecturerMemberData.value.offlineMembers.totalCnt
                        }
                        text = "${subTitles[index]} ($count)"
                    }
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    return LinePagerIndicator(context).apply {
                        lineHeight = dpToPxF(1f, context)
                        mode = LinePagerIndicator.MODE_MATCH_EDGE
                        setColors(selectedTextColor)
                    }
                }
            }
            // Adjust mode spreads the two titles across the full width of the strip.
            isAdjustMode = true
        }
        // Keeps the indicator's selection and scroll position in step with the pager.
        ViewPagerHelper.bind(viewBind.indicator, viewBind.viewPager)

        viewBind.viewPager.adapter = object : PagerAdapter() {
            override fun getCount(): Int {
                return subTitles.size
            }

            // Each page object is the RecyclerView itself, so the identity check is enough.
            override fun isViewFromObject(view: View, obj: Any): Boolean {
                return view == obj
            }

            // Position 0 gets the online list and any other position gets the offline list; the
            // same instances are re-added, so destroyItem must detach them first.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val recyclerView = when (position) {
                    0 -> recyclerViewOnline.also { container.addView(it) }
                    else -> recyclerViewOffline.also { container.addView(it) }
                }
                return recyclerView
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View)
            }
        }

        viewBind.btnMembersMic.setOnClickListener {
            // While a user is connected on video mic, the button only shows a toast and changes
            // nothing.
            if (studentVideoViewModel.onVideoMicUser.value != null) {
                fragmentActivity.showToast("连线中，当前无法取消全员静音")
                return@setOnClickListener
            }
            // Muting everyone goes through a confirmation dialog whose cancel button has no
            // action. Lifting the mute, when isMicOpen is false or null, switches immediately.
            if (viewModel.lecturerMemberData.value.isMicOpen == true) {                 // 已全员开麦
                AlertDialogFragment.AlertDialogFragmentBuilder()
                    .addTextItem("所有成员将被静音，无法自由开麦")
                    .setButtonListData(
                        ButtonLists(
                            listOf(
                                DialogButtonModel(
                                    name = "取消",
                                    buttonType = ButtonType.SecondaryStroke,
                                ),
                                DialogButtonModel(
                                    name = "全员静音",
                                    buttonType = ButtonType.Primary,
                                    onClick = {
                                        viewModel.switchMuteAll()
                                    }
                                )
                            )
                        )
                    ).show(fragmentActivity)
            } else {
                viewModel.switchMuteAll()
            }
        }
        // Runs for the lifetime of the activity's lifecycle scope. Each snapshot updates the
        // online list, then the offline list, then the mute state, in that order.
        fragmentActivity.lifecycleScope.launch {
            viewModel.lecturerMemberData
                .onEach { lecturerMemberData ->
                    updateOnline(lecturerMemberData.getDisplayOnlineDataList())
                    updateOffline(lecturerMemberData.getDisplayOfflineDataList())
                    updateMuteState(lecturerMemberData.isMicOpen)
                }
                .collect()
        }
    }

    companion object {
        /**
         * The order of these titles fixes the tab and page indices used above.
         */
        private val subTitles = listOf("在线", "离线")
    }
}
