/*
 * Sets up a ParticipantRecyclerView with fixed spacing and an item click handler. Clicking a
 * membership row pushes a MemberGroup page onto the activity-scoped ParticipantViewModel.
 * Completion is delegated to a ParticipantSelectionPresenter built from the same view and list.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.bramenia.android.metis.participant.MemberShip
import com.bramenia.android.metis.participant.ParticipantViewModel
import com.bramenia.android.metis.participant.view.ParticipantRecyclerView

class ParticipantPresenter(
	val recyclerView: ParticipantRecyclerView,
	private val dataList: List<MemberShip>?
) : DoneCallback {
	private val adapter = ParticipantSelectionPresenter(recyclerView, dataList)

	/**
	 * Resolved lazily, so the activity lookup from the view happens on first click rather than
	 * during construction.
	 */
	private val viewModel by lazy { ViewModelProvider(ActivityUtils.findActivity(recyclerView)).get(ParticipantViewModel::class.java) }

	init {
		recyclerView.also { recyclerView ->
			recyclerView.setSpacing(DimenUtils.dpToPx(8, recyclerView.context), DimenUtils.dpToPx(12, recyclerView.context))
		}.also { recyclerView ->
			recyclerView.setOnItemClickListener { position ->
				recyclerView.dataList[position].also { dataItem ->
					if (dataItem is MemberShipItem) {
						// Only MemberShipItem rows open a page; clicks on other rows do nothing.
						viewModel.addPage(MemberGroup(dataItem.memberShip.name, dataItem.memberShip.members))
					}
				}
			}
		}
	}

	override fun onFinished() = adapter.onFinished()
}
