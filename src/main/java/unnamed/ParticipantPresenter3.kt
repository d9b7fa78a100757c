/*
 * Sets up a participant recycler view. It builds a selection presenter over the given memberships
 * and sets the item spacing. On a click of a membership item, it adds a page for that membership's
 * children to the activity-scoped view model. The finish callback is passed on to the selection
 * presenter.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.bramenia.android.metis.participant.MemberShip
import com.bramenia.android.metis.participant.ParticipantViewModel
import com.bramenia.android.metis.participant.view.ParticipantRecyclerView

class ParticipantPresenter3(
    private val recyclerView: ParticipantRecyclerView,
    private val memberData: List<MemberShip>?,
) : DoneCallback {
    private val adapter: ParticipantSelectionPresenter

    /**
     * Created on first access from the activity found from the recycler view, so pages added here
     * go to that activity's shared view model.
     */
    val viewModel: ParticipantViewModel by lazy {
        ViewModelProvider(ActivityUtils.findActivity(getRecyclerView())).get(ParticipantViewModel::class.java)
    }

    init {
        adapter = ParticipantSelectionPresenter(recyclerView, memberData)

        recyclerView.setSpacing(
            DimenUtils.dpToPx(8, recyclerView.context),
            DimenUtils.dpToPx(12, recyclerView.context)
        )

        recyclerView.setOnItemClickListener { position ->
            val item = recyclerView.dataList[position]
            // Clicks on items of any other type do nothing.
            if (item is MemberShipItem) {
                val data = item
                viewModel.addPage(
                    ParticipantPage(
                        data.memberShip.name,
                        data.memberShip.childMembership
                    )
                )
            }
        }
    }

    override fun onFinished() {
        adapter.onFinished()
    }

    fun getRecyclerView() = recyclerView
}
