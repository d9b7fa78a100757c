/*
 * Fills a ParticipantRecyclerView with an optional MyGroupItem entry followed by the institution
 * options held in ParticipantViewModel. A tap on MyGroupItem pushes a class-group page onto the
 * view model, and a tap on an option selects that institution. onFinished, the DoneCallback hook,
 * rebuilds the list from the current view model state and scrolls back to the top.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.bramenia.android.metis.participant.ParticipantViewModel
import com.bramenia.android.metis.participant.view.ParticipantRecyclerView

class ParticipantListController(val recyclerView: ParticipantRecyclerView) : DoneCallback {

    /**
     * Scoped to the activity found from the view, so it is shared with other users of that
     * activity; lazy, so the lookup waits until first use.
     */
    private val viewModel by lazy {
        ViewModelProvider(ActivityUtils.findActivity(recyclerView)).get(ParticipantViewModel::class.java)
    }

    /**
     * Read from the viewModel on each access, so later changes to institutionOptions
     * are picked up, and null becomes an empty list.
     */
    private val participants
        get() = viewModel.getInstitutionOptions() ?: emptyList()

    init {
        recyclerView.apply {
            setSpacing(8.dpToPx(context), 12.dpToPx(context))
            setOnItemClickListener { position ->
                val data = recyclerView.dataList[position]
                if (data is MyGroupItem) {
                    viewModel.addPage(
                        MemberShipGroup(
                            "我的班群",
                            viewModel.getCustomClassOptions()
                        )
                    )
                } else if (data is InstitutionOption) {
                    viewModel.selectInstitution(data.institutionalAccountId)
                }
            }
        }
    }

    override fun onFinished() {
        recyclerView.dataList.apply {
            clear()
            addAll(buildDataList())
        }
        recyclerView.multiTypeAdapter.notifyDataSetChanged()
        recyclerView.scrollToPosition(0)
    }

    private fun buildDataList(): List<CheckableItem> {
        val customEntries: List<CheckableItem> =
            if (viewModel.isCustomVisible()) listOf(MyGroupItem()) else emptyList()
        // When visible, MyGroupItem always sits at position 0, ahead of every institution.
        return customEntries.plus(participants)
    }
}
