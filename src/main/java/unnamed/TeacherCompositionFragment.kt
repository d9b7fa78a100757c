/*
 * Shows a teacher's composition screen: a header card for the current pending arrangement, a
 * horizontal strip of feature cards, and a paged, pull-to-refresh list of homework records. All
 * content comes from view-model flows collected in the view lifecycle scope. Each list update is
 * diffed against the adapter's current items before the new list is installed. Records that carry
 * revised arranges are turned into revised items first. Taps open camera or chat activities, or
 * web pages whose URLs the companion builds. initViews must run before observeViewModel, because
 * the collectors cast adapters that initViews installs.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.bramenia.android.metis.ca.databinding.FragmentTeaAiCompositionBinding
import com.bramenia.android.metis.list.ui.refresh.PullToRefreshBase
import com.bramenia.android.metis.stateview.StateData
import com.bramenia.android.metis.thoth.activity.CompositionChatActivity
import com.bramenia.android.metis.thoth.activity.CorrectCompositionCameraActivity
import com.bramenia.android.metis.thoth.activity.TeacherCompositionCorrectionReviewActivity
import com.bramenia.android.metis.thoth.helper.CompositionUserPhase
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TeacherCompositionFragment : BaseViewBindingFragment<FragmentTeaAiCompositionBinding>() {

    /**
     * Scoped to this fragment, so the flows and paging state survive view recreation but not the
     * fragment itself.
     */
    private val viewModel: TeaAICompositionViewModel by viewModels()

    /**
     * Builds the adapter for the main list, with one binder per item class: state placeholders,
     * plain records, the load-more row and revised records.
     */
    private fun createHomeworkAdapter(): SelectableLoadMoreAdapter<CheckableItem> {
        val multiTypePool = MultiTypePool()
            .register(StateData::class.java, StateViewBinder())
            .register(HomeworkRecord::class.java, TeaHomeworkListDelegate())
            .register(LoadMoreItem::class.java, LoadMoreItemDelegate())
            .register(RevisedHomeworkItem::class.java, ArrangesListAdapter())
        return object : BaseItemAdapter(multiTypePool) {
            // No footer row is added, so every adapter position maps directly to an entry of
            // getItems().
            override fun hasFoot(): Boolean = false
            // Reacts to the item at the given position: a load-failure placeholder reloads the
            // first page, and a record opens its arrangement detail page. A position outside the
            // list gives null and matches no branch.
            override fun onItemBound(v: View, holder: RecyclerView.ViewHolder, position: Int) {
                when (val item = getItems().getOrNull(position)) {
                    is LoadFailStateData -> onRefreshRequested()
                    is HomeworkRecord -> CompositionNavigator.openArrangeDetail(requireContext(), item.id)
                    is RevisedHomeworkItem -> item.revisedArranges
                        ?.maxByOrNull { it.arrangeVersion ?: Int.MIN_VALUE }?.let { last ->
                            CompositionNavigator.openArrangeDetail(
                                requireContext(),
                                last.id,
                                last.arrangeVersion?.toString()
                            )
                        }
                }
            }
        }
    }

    /**
     * Builds the adapter for the horizontal feature strip, which binds only ThothFeatureItemData
     * and ignores positions holding anything else.
     */
    private fun createFeatureAdapter(): SelectableLoadMoreAdapter<CheckableItem> {
        val multiTypePool = MultiTypePool()
            .register(ThothFeatureItemData::class.java, ThothFeatureAdapter())
        return object : BaseItemAdapter(multiTypePool) {
            override fun hasFoot(): Boolean = false
            override fun onItemBound(v: View, holder: RecyclerView.ViewHolder, position: Int) {
                val item = getItems().getOrNull(position) as? ThothFeatureItemData ?: return
                when (item.featureItemState) {
                    // All three correction actions open the camera screen. The primary flag is
                    // true only for the primary action, and the phase id follows the action.
                    PaperActionType.MIDDLE_PHASE_CORRECT,
                    PaperActionType.SENIOR_PHASE_CORRECT,
                    PaperActionType.PRIMARY_PHASE_CORRECT -> {
                        FrogLoggerProvider.createLogger().withValues("/click/Essaycorrection/Essaycorrection")
                        CorrectCompositionCameraActivity.start(
                            requireActivity(),
                            isPrimarySchoolUser = item.featureItemState == PaperActionType.PRIMARY_PHASE_CORRECT,
                            phaseId = when (item.featureItemState) {
                                PaperActionType.PRIMARY_PHASE_CORRECT -> CompositionUserPhase.PRIMARY.value
                                PaperActionType.MIDDLE_PHASE_CORRECT -> CompositionUserPhase.MIDDLE.value
                                PaperActionType.SENIOR_PHASE_CORRECT -> CompositionUserPhase.SENIOR.value
                                else -> null
                            }
                        )
                    }

                    // All three chat actions open the recent chat, with the user phase supplied by
                    // the item.
                    PaperActionType.MIDDLE_PHASE_COMPOSITION_CHAT,
                    PaperActionType.SENIOR_PHASE_COMPOSITION_CHAT,
                    PaperActionType.PRIMARY_PHASE_COMPOSITION_CHAT -> {
                        FrogLoggerProvider.createLogger().withValues("/click/AIComposition/AITutorExperience")
                        CompositionChatActivity.startRecent(requireActivity(), item.specificUserPhase())
                    }
                    PaperActionType.DOWNLOAD_PAPER ->  {
                        val url = CompositionNavigator.buildDownloadPaperUrl()
                        // An empty URL opens nothing, so the tap is silently ignored.
                        if (url.isNotEmpty()) {
                            CorrectionEditRouter.openGeneralShare(requireActivity(), null, url, true, true)
                        }
                    }
                    PaperActionType.MY_STUDENT ->  {
                        val url = FeatureConfigHelper.getMyStudentsUrl()
                        // A null or empty configured URL opens nothing.
                        if (!url.isNullOrEmpty()) {
                            CorrectionEditRouter.openGeneralShare(requireActivity(), null, url, true, true)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Converts a record with revisions into a revised item. The record itself is appended as
     * version 1 after its existing revisions, so the list holds, for example, revisions 2 and 3
     * plus 1. A null revision list yields an empty list without that entry, and a non-record
     * yields a default revised item.
     */
    private fun toRevisedItem(oldItem: CheckableItem): CheckableItem {
        if (oldItem is HomeworkRecord) {
            val revisedArranges = mutableListOf<RevisedArranges>()
            if (oldItem.revisedArranges != null) {
                revisedArranges.addAll(oldItem.revisedArranges)
                revisedArranges.add(createRevisedArrange(oldItem))
            }
            return RevisedHomeworkItem(oldItem.title, arrangeId = oldItem.id, revisedArranges = revisedArranges)
        } else {
            return RevisedHomeworkItem()
        }
    }

    private fun observeViewModel() {
        // Passes 370 dp, converted to pixels for this device's density, as the view model's total
        // count.
        viewModel.setTotalCount(count = DimenUtils.dpToPx(370, requireContext()))

        viewModel.items.onEach { list ->
            val displayItems = buildDisplayList(list)
            // Both the old list (read from the adapter) and the new list are read inside
            // calculateDiff, so the diff must run before setItems replaces the adapter's items.
            val recyclerView = viewBinding.recyclerView.refreshableView
            val adapter = recyclerView.adapter as BaseItemAdapter
            val diffResult = DiffUtil.calculateDiff(
                object : ItemDiffCallback(adapter, displayItems) {
                    override fun areItemsTheSame(
                        oldItemPosition: Int,
                        newItemPosition: Int
                    ): Boolean {
                        val oldItem = adapter.getItems().getOrNull(oldItemPosition)
                        // The diff callback is built with displayItems, and this reads from the
                        // same list, so a record converted to a revised item is seen as such.
                        val newItem = displayItems.getOrNull(newItemPosition)
                        // Records match by id alone, so an edited record is animated as a change,
                        // not as a remove plus an insert.
                        return if (oldItem is HomeworkRecord && newItem is HomeworkRecord) {
                            oldItem.id == newItem.id
                        } else {
                            super.areItemsTheSame(oldItemPosition, newItemPosition)
                        }
                    }

                    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                        val oldItem = adapter.getItems().getOrNull(oldItemPosition)
                        val newItem = displayItems.getOrNull(newItemPosition)
                        // When a record changes, only the first differing field is reported, in
                        // the order homework, title, time. If homework and title both differ, only
                        // HOMEWORK is sent.
                        return if (oldItem is HomeworkRecord && newItem is HomeworkRecord) {
                            when {
                                oldItem.homework != newItem.homework -> HomeworkPayload.HOMEWORK
                                oldItem.title != newItem.title -> HomeworkPayload.TITLE
                                oldItem.arrangedTime != newItem.arrangedTime -> HomeworkPayload.TIME
                                else -> super.getChangePayload(oldItemPosition, newItemPosition)
                            }
                        } else {
                            super.getChangePayload(oldItemPosition, newItemPosition)
                        }
                    }
                }
            )
            // The items are swapped in before dispatching, so the notifications the adapter
            // receives describe the list it now holds.
            adapter.setItems(displayItems)
            diffResult.dispatchUpdatesTo(adapter)
            // A second pass over the same diff result: when items are inserted at the top, the
            // list jumps to position 0 so they are visible. Other updates leave the scroll
            // position alone.
            diffResult.dispatchUpdatesTo(object : ListUpdateCallback {
                override fun onInserted(position: Int, count: Int) {
                    if (position == 0) {
                        recyclerView.scrollToPosition(0)
                    }
                }

                override fun onRemoved(position: Int, count: Int) {}

                override fun onMoved(fromPosition: Int, toPosition: Int) {}

                override fun onChanged(position: Int, count: Int, payload: Any?) {}

            })
            // Spacing decorations are recomputed after the update, so the offsets follow the new
            // positions.
            recyclerView.invalidateItemDecorations()
        }.launchIn(viewLifecycleOwner.lifecycleScope)


        // Any emitted event ends the pull-to-refresh animation, whatever its value.
        viewModel.observedEvent.onEach {
            viewBinding.recyclerView.onRefreshComplete(true)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.terms.onEach {
            // Shows the selected term's year range, or hides the label when no term is selected. A
            // term change also expands the app bar, which brings the header back into view.
            val selected = it.find { it.selected }
            if (selected != null) {
                viewBinding.tvYear.text = selected.yearRange
                viewBinding.tvYear.isVisible = true
            } else viewBinding.tvYear.isVisible = false
            viewBinding.appBarLayout.setExpanded(true, true)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.currentArrangement.onEach {
            updateHeader(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // 观察功能区卡片的数据变化
        viewModel.suggestions.onEach { newData ->
            val adapter = viewBinding.rvThothFeatureArea.adapter as BaseItemAdapter
            // Feature cards are treated as the same item while their clickability is unchanged.
            // Their contents are then compared by the base callback.
            val diff = DiffUtil.calculateDiff(object : ItemDiffCallback(adapter, newData) {
                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    val oldItem = adapter.getItems().getOrNull(oldItemPosition)
                    val newItem = newList.getOrNull(newItemPosition)
                    return if (oldItem is ThothFeatureItemData && newItem is ThothFeatureItemData) {
                        // 比较 isClickable 字段，如果这个字段变了，就认为是不同的 item
                        oldItem.isClickable() == newItem.isClickable()
                    } else {
                        super.areItemsTheSame(oldItemPosition, newItemPosition)
                    }
                }
            })
            adapter.setItems(newData)
            diff.dispatchUpdatesTo(adapter)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun initViews() {
        // The root view is adjusted to fit the status bar.
        WindowHelper.fitStatusBar(requireView())

        viewBinding.rvThothFeatureArea.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = createFeatureAdapter()
            addItemDecoration(ThothDividerDecoration(requireContext()))
            // Animations are turned off so that feature cards update in place without flicker.
            itemAnimator = null
        }

        viewBinding.recyclerView.setOnPullDownListener(object : PullToRefreshBase.OnPullDownListener<RecyclerView> {
            override fun onRefresh(refreshView: PullToRefreshBase<RecyclerView>?) = onPullDown()
            // Pull-to-refresh is allowed only while the view model's placeholder flag is true.
            override fun canRefresh(): Boolean = viewModel.showPlaceholder.value
        })

        viewBinding.recyclerView.refreshableView.apply {
            adapter = createHomeworkAdapter()
            addItemDecoration(
                GridSpacingItemDecoration2(
                    1,
                    DimenUtils.dpToPx(0, context),
                    DimenUtils.dpToPx(12, context)
                )
            )
            // Requests the next page once the last item comes into view. The flag blocks repeats
            // until the end scrolls back out of view. For example, with the first visible position
            // 10, 5 children and 15 items, 15 is not less than 15, so one page is loaded. An empty
            // list never triggers a load.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                var isLoadingNext = false
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val lm = recyclerView.layoutManager as LinearLayoutManager
                    val firstVisible = lm.findFirstVisibleItemPosition()
                    val localVisibleCount = lm.childCount
                    val totalCount = lm.itemCount
                    if ((firstVisible + localVisibleCount < totalCount)) {
                        isLoadingNext = false
                    } else {
                        if (!isLoadingNext && totalCount > 0) {
                            loadNextPage()
                            isLoadingNext = true
                        }
                    }
                }
            })
        }

        // Paging by scroll is enabled only while the app bar is fully expanded, when the offset is
        // 0.
        viewBinding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            onAppBarOffsetChanged(appBarLayout, verticalOffset)
        }

        viewBinding.tvYear.setOnClickListener(::onYearClick)
        viewBinding.clPublishHomework.setOnClickListener(::onPublishHomeworkClick)
        viewBinding.clCorrectHomework.setOnClickListener(::onCorrectHomeworkClick)
    }

    /**
     * Every status view is hidden first, so nothing from an earlier call stays visible when the
     * data changes state.
     */
    private fun refreshHomeworkList(data: PendingHomeworkData?) = with(viewBinding) {
        // 初始化状态
        tvCorrectHomeworkScore.visibility = View.GONE
        tvCorrectHomeworkState.visibility = View.GONE
        tvCorrectHomeworkDisabled.visibility = View.GONE
        ivCorrectHomeworkCardIcon.visibility = View.GONE

        // A null arrangement, or the Empty or Other state, shows only the disabled text and icon;
        // the count and the state line stay hidden.
        if (data == null || data.correctHomeworkState == AssociationState.Empty || data.correctHomeworkState == AssociationState.Other) {
            // 显示无数据状态
            tvCorrectHomeworkDisabled.visibility = View.VISIBLE
            ivCorrectHomeworkCardIcon.visibility = View.VISIBLE
        } else {
            tvCorrectHomeworkScore.visibility = View.VISIBLE
            tvCorrectHomeworkScore.text = data.pendingCount.toString()
            tvCorrectHomeworkScore.setTextColorRes(data.getColorRes())

            tvCorrectHomeworkState.visibility = View.VISIBLE
            tvCorrectHomeworkState.text = data.pendingStateText
            tvCorrectHomeworkState.setTextColorRes(data.getColorRes())
            tvCorrectHomeworkState.setEndDrawable(data.getIconRes())

            val versionBinding = viewBinding.versionTag
            val revisedVersion = data.revisedVersion
            if (revisedVersion == null) {
                versionBinding.root.isVisible = false
                // A null revision hides the version tag and leaves the rest of the card as already
                // set.
                return@with
            }
            versionBinding.versionTagText.text = "${revisedVersion}稿"
            val version = revisedVersion.toIntOrNull()
            // Only a version that parses to exactly 1 gets the grey style. "2" gets blue, and so
            // does a string that is not numeric, because toIntOrNull returns null and null is not
            // 1.
            if (version != 1) {
                versionBinding.versionTagText.setTextColor(Color.parseColor("#1359D2"))
                versionBinding.revisedVersionTag.roundCornerConfig.apply {
                    setSolidColor(Color.parseColor("#E8F3FF"))
                    refresh()
                }
            } else {
                versionBinding.versionTagText.setTextColor(Color.parseColor("#6B6F78"))
                versionBinding.revisedVersionTag.roundCornerConfig.apply {
                    setSolidColor(Color.parseColor("#126B6F78"))
                    refresh()
                }
            }
            versionBinding.root.isVisible = true
        }
    }

    override fun onResume() {
        super.onResume()
        // 刷新所有数据。
        reloadOnResume()
        // The exposure is logged on every resume, not just the first.
        FrogLoggerProvider.createLogger().withValues("/expose/Essaycorrection/Essaycorrection")
    }

    /**
     * Keeps the input order and size, and replaces only records that have a non-empty revision
     * list.
     */
    private fun buildDisplayList(newList: List<CheckableItem>): List<CheckableItem> {
        val displayItems = ArrayList<CheckableItem>(newList.size)
        for (item in newList) {
            displayItems.add(if (hasRevisedArranges(item)) toRevisedItem(item) else item)
        }
        return displayItems
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews comes first because the collectors started in observeViewModel cast the
        // adapters it installs.
        initViews()
        observeViewModel()
    }

    private fun updateHeader(data: PendingHomeworkData?) {
        setHomeworkDesc(data?.title)
        refreshHomeworkList(data)
    }

    /**
     * The original record becomes revision 1, keeping its id, time and homework.
     */
    private fun createRevisedArrange(originData: HomeworkRecord): RevisedArranges {
        return RevisedArranges(
            id = originData.id,
            arrangeVersion = 1,
            arrangedTime = originData.arrangedTime,
            homework = originData.homework
        )
    }

    private fun onPullDown() {
        viewModel.refresh()
    }

    private fun loadNextPage() {
        viewModel.loadNextPage()
    }

    private fun onRefreshRequested() {
        viewModel.reloadFirstPage()
    }

    private fun setHomeworkDesc(content: String?) {
        viewBinding.tvCorrectHomeworkDesc.text = content.orEmpty()
    }

    private fun reloadOnResume() {
        viewModel.refreshAll()
    }

    /**
     * Builds the H5 page URLs on the configured base host and opens them in a share page with
     * navigation and status bar hidden.
     */
    companion object CompositionNavigator {

        /**
         * A blank or null version is left out. For id "a1" and version "2", the URL ends in
         * "arrange-detail?id=a1&arrangeVersion=2"; with a null version it ends at "id=a1".
         */
        fun buildArrangeDetailUrl(arrangeId: String, arrangeVersion: String?): String {
            var url = "${HostConfig.thothBaseUrl}/teacher-h5/#/arrange-detail?id=$arrangeId"
            if(!arrangeVersion.isNullOrBlank()) {
                url += "&arrangeVersion=$arrangeVersion"
            }
            return url
        }

        fun openArrangeDetail(context: Context, arrangeId: String, arrangeVersion: String? = null) {
            CorrectionEditRouter.openGeneralShare(ActivityUtils.getActivity(context), title = null, url = buildArrangeDetailUrl(arrangeId, arrangeVersion), hideNavigation = true, hideStatusBar = true)
        }

        fun openAssignHomework(context: Context) {
            FrogLoggerProvider.createLogger().withValues("/click/AIComposition/AssignComposition")
            CorrectionEditRouter.openGeneralShare(ActivityUtils.getActivity(context), title = null, url = buildAssignHomeworkUrl(), hideNavigation = true, hideStatusBar = true)
        }

        private fun buildDownloadPaperUrl() = "${HostConfig.thothBaseUrl}/teacher-h5/#/download-paper"

        fun buildAssignHomeworkUrl() = "${HostConfig.thothBaseUrl}/teacher-h5/#/assign-homework"
    }

    /**
     * True only for a record whose revision list is neither null nor empty, which is the same test
     * buildDisplayList uses to decide on conversion.
     */
    private fun hasRevisedArranges(item: CheckableItem): Boolean {
        return item is HomeworkRecord && !item.revisedArranges.isNullOrEmpty()
    }

    private fun onAppBarOffsetChanged(
        appBarLayout: AppBarLayout?,
        verticalOffset: Int
    ) {
        viewModel.setLoadMoreEnabled(verticalOffset == 0)
    }

    private fun onYearClick(view: View) {
        // Opens the term picker as a child dialog; the chosen term comes back through the terms
        // flow.
        CalendarSelectionDialog().showInChildFragment(this)
    }

    private fun onPublishHomeworkClick(view: View) {
        CompositionNavigator.openAssignHomework(requireContext())
    }

    private fun onCorrectHomeworkClick(view: View) {
        FrogLoggerProvider.createLogger().withValues("/click/AIComposition/CompositionCorrection")
        // With no current arrangement, or one with an empty homework id, the user gets a toast and
        // no page opens.
        val data = viewModel.currentArrangement.value
        if (data == null || data.homeworkId.isEmpty()) {
            ToastUtils3.showToast(requireContext(), "暂无需要批改的作文")
            return
        }
        // Every state except Other opens the review screen, passing the position and revision from
        // the arrangement.
        when (data.correctHomeworkState) {
            // The Other state opens the arrangement detail page instead of the review screen; in
            // that state homeworkId holds the record's own (arrangement) id.
            AssociationState.Other -> CompositionNavigator.openArrangeDetail(requireActivity(), data.homeworkId)

            else -> TeacherCompositionCorrectionReviewActivity.launch(
                context = requireActivity(), homeworkId = data.homeworkId, position = data.getIntentPosition(),
                arrangeId = data.arrangeId, arrangeVersion = data.revisedVersion,
            )
        }
    }
}
