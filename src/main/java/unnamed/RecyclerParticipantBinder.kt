/*
 * Fills a participant list when onFinished is called and keeps selection in sync with
 * ParticipantViewModel. The list is a select-all header followed by one item per member, or a
 * single empty-state item when members is null or empty. Member changes update the view model and
 * recompute the header; header changes select or clear every listed member and refresh all rows.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.bramenia.android.metis.participant.Member
import com.bramenia.android.metis.participant.ParticipantViewModel
import com.bramenia.android.metis.participant.view.ParticipantRecyclerView
import com.bramenia.android.metis.participant.view.SelectItemState
import kotlin.Unit

class RecyclerParticipantBinder(val recyclerView: ParticipantRecyclerView, val members: List<Member>?) : DoneCallback {
    /**
     * Resolved lazily from the activity hosting the view, so the lookup happens at first selection
     * rather than at construction.
     */
    private val viewModel by lazy {
        ViewModelProvider(ActivityUtils.findActivity(recyclerView)).get(ParticipantViewModel::class.java)
    }

    init {
        // Spacings of 8 and 12 are given in dp and converted with the view's context.
        recyclerView.setSpacing(8.dpToPx(recyclerView.context), 12.dpToPx(recyclerView.context))
    }

    override fun onFinished() {
        recyclerView.dataList.clear()
        recyclerView.dataList.addAll(buildItems())
        recyclerView.multiTypeAdapter.notifyDataSetChanged()
        recyclerView.scrollToPosition(0)
    }

    private fun buildItems(): List<CheckableItem> {
        members ?: return listOf(EmptyStateData(desc = "暂无成员"))
        // Observers for this lifecycle owner are removed before observing, so each item's LiveData
        // keeps a single observer for that owner.
        val memberDataList = members.map { MemberItem(it) }.onEach { itemData ->
            ActivityUtils.getLifecycleOwner(recyclerView).let { lifecycleOwner ->
                itemData.selectItemStateChangedLiveData.removeObservers(lifecycleOwner)
                itemData.selectItemStateChangedLiveData.observe(lifecycleOwner) {
                    onMemberSelectChanged(itemData.member, it)
                }
            }
        }
        return if (memberDataList.isNotEmpty()) {
            val selectAllData = SelectAllItemData(computeSelectState(memberDataList)).also { selectAllItem ->
                ActivityUtils.getLifecycleOwner(recyclerView).let { lifecycleOwner ->
                    selectAllItem.selectItemStateChangedLiveData.removeObservers(lifecycleOwner)
                    selectAllItem.selectItemStateChangedLiveData.observe(lifecycleOwner) {
                        onAllSelectChanged(it)
                    }
                }
            }
            listOf(selectAllData) + memberDataList
        } else {
            listOf(EmptyStateData(desc = "暂无成员"))
        }
    }

    /**
     * The header is Select only when every member already reports Select; e.g. two of three
     * selected gives UnSelect. It reads the member's own state, not the item's.
     */
    private fun computeSelectState(dataList: List<MemberItem>): SelectItemState {
        val allSelect = dataList.all { it.member.selectState() == SelectItemState.Select }
        return if (allSelect) SelectItemState.Select else SelectItemState.UnSelect
    }

    private fun onMemberSelectChanged(member: Member, changedSelectState: SelectItemState) {
        when (changedSelectState) {
            SelectItemState.Select -> viewModel.selectMemberList(listOf(member), true)
            else -> viewModel.selectMemberList(listOf(member), false)
        }
        updateSelectAllItem()
    }

    private fun onAllSelectChanged(changedSelectState: SelectItemState) {
        val memberList = recyclerView.dataList.filterIsInstance<MemberItem>()
        when (changedSelectState) {
            SelectItemState.Select -> viewModel.selectMemberList(memberList.map { it.member }, true)
            SelectItemState.UnSelect -> viewModel.selectMemberList(memberList.map { it.member }, false)
            else -> Unit
        }
        // Passes the selection payload across the whole list, header included since the range
        // starts at 0.
        recyclerView.multiTypeAdapter.notifyItemRangeChanged(0, recyclerView.dataList.size, "ParticipantSelectPayload")
    }

    private fun updateSelectAllItem() {
        // Returns quietly when the list holds the empty-state item and no header.
        val selectAllItem = recyclerView.dataList.filterIsInstance<SelectAllItemData>().firstOrNull() ?: return
        val memberDataList = recyclerView.dataList.filterIsInstance<MemberItem>()
        selectAllItem.selectItemState = computeSelectState(memberDataList)
        recyclerView.multiTypeAdapter.notifyItemChanged(recyclerView.dataList.indexOf(selectAllItem), "ParticipantSelectPayload")
    }
}
