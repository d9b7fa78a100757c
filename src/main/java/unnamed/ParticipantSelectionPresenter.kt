/*
 * Fills a participant list with a select-all row followed by one checkable item per membership,
 * and keeps those rows in step with the shared ParticipantViewModel. When onFinished fires, the
 * rows are rebuilt from dataList, and each item's selection LiveData is observed on the view's
 * lifecycle owner. A member toggle updates the view model and then recomputes the select-all row.
 * A select-all toggle pushes the same state to every member row and rebinds all rows with a
 * payload.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.bramenia.android.metis.participant.MemberShip
import com.bramenia.android.metis.participant.ParticipantViewModel
import com.bramenia.android.metis.participant.view.ParticipantRecyclerView
import com.bramenia.android.metis.participant.view.SelectItemState

class ParticipantSelectionPresenter(
        val recyclerView: ParticipantRecyclerView,
        private val dataList: List<MemberShip>?
) : DoneCallback {

    /**
     * The view model is scoped to the activity found from the recycler view and resolved on first
     * use, so selections land in the same ParticipantViewModel that other code gets from that
     * activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(ActivityUtils.findActivity(recyclerView)).get(ParticipantViewModel::class.java)
    }

    /**
     * The rows are replaced wholesale, so a full data-set change is signalled, and then the list
     * returns to the top.
     */
    override fun onFinished() {
        recyclerView.dataList.clear()
        recyclerView.dataList.addAll(buildItems())
        recyclerView.multiTypeAdapter.notifyDataSetChanged()
        recyclerView.scrollToPosition(0)
    }

    private fun buildItems(): List<CheckableItem> {
        return dataList?.let { memberShips ->
            memberShips.map {
                // The flag is true only while the view model's selecting role type is Mix and the
                // membership reports isClass().
                MemberShipItem(it, viewModel.selectingRoleType == RoleType.Mix && it.isClass())
            }.apply {
                forEach {
                    ActivityUtils.getLifecycleOwner(recyclerView).let { lifecycleOwner ->
                        it.selectItemStateChangedLiveData.removeObservers(lifecycleOwner)
                        it.selectItemStateChangedLiveData.observe(lifecycleOwner) { selectState ->
                            onMemberSelectionChanged(it.memberShip, selectState)
                        }
                    }
                }
            }.let { members ->
                if (members.isNotEmpty()) {
                    // The select-all row goes first, and its starting state comes from the
                    // members. For example, two selected members and one unselected member give
                    // UnSelect.
                    listOf<CheckableItem>(SelectAllItemData(computeSelectState(members)).also { selectAllItem ->
                        ActivityUtils.getLifecycleOwner(recyclerView).let { lifecycleOwner ->
                            selectAllItem
                                    .selectItemStateChangedLiveData
                                    .removeObservers(lifecycleOwner)
                            selectAllItem
                                    .selectItemStateChangedLiveData
                                    .observe(lifecycleOwner) {
                                        onSelectAllChanged(it)
                                    }
                        }
                    }) + members
                } else {
                    listOf(EmptyStateData(desc = "暂无成员"))
                }
            }
        } ?: listOf(EmptyStateData(desc = "暂无成员"))
    }

    /**
     * Returns Select only when every member's membership reports Select. An empty list also counts
     * as Select, though buildItems never passes one.
     */
    private fun computeSelectState(dataList: List<MemberShipItem>) = if (dataList.isEmpty()) {
        SelectItemState.Select
    } else {
        if (dataList.all { it.memberShip.selectState() == SelectItemState.Select }) {
            SelectItemState.Select
        } else {
            SelectItemState.UnSelect
        }
    }

    /**
     * Writes the toggle to the view model, where any state other than Select counts as a deselect,
     * then recomputes the select-all row.
     */
    private fun onMemberSelectionChanged(memberShip: MemberShip, selectState: SelectItemState) {
        when (selectState) {
            SelectItemState.Select -> {
                viewModel.selectMemberShip(memberShip, true)
            }
            else -> {
                viewModel.selectMemberShip(memberShip, false)
            }
        }
        refreshSelectAllItem()
    }

    private fun onSelectAllChanged(selectItemState: SelectItemState) {
        // Applies Select or UnSelect to every member row in the view model. Any other state
        // changes nothing before the refresh.
        recyclerView.dataList.filterIsInstance<MemberShipItem>().run {
            when (selectItemState) {
                SelectItemState.Select -> forEach { viewModel.selectMemberShip(it.memberShip, true) }
                SelectItemState.UnSelect -> forEach { viewModel.selectMemberShip(it.memberShip, false) }
                else -> {
                }
            }
        }
        // Rebinds every row, the select-all row included, with a payload instead of a full change.
        recyclerView.multiTypeAdapter.notifyItemRangeChanged(0, recyclerView.dataList.size, "ParticipantSelectPayload")
    }

    private fun refreshSelectAllItem() {
        recyclerView.dataList
                .filterIsInstance<SelectAllItemData>()
                .firstOrNull()
                ?.apply {
                    recyclerView.dataList.filterIsInstance<MemberShipItem>().let {
                        selectItemState = computeSelectState(it)
                    }
                    // indexOf finds the select-all row, normally at position 0, so only that row
                    // is rebound.
                    recyclerView.multiTypeAdapter.notifyItemChanged(recyclerView.dataList.indexOf(this), "ParticipantSelectPayload")
                }

    }
}
