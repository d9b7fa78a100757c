/*
 * Sets up a participant list: it spaces the items and builds a selection presenter over the same
 * list with the given memberships.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.bramenia.android.metis.participant.MemberShip
import com.bramenia.android.metis.participant.ParticipantViewModel
import com.bramenia.android.metis.participant.view.ParticipantRecyclerView

class ParticipantPresenter2(
    val recyclerView: ParticipantRecyclerView,
    private val data: List<MemberShip>?,
) : DoneCallback {
    private val adapter = ParticipantSelectionPresenter(recyclerView, data)

    /**
     * Lazy, so the activity is first looked up on the first click; the model is scoped to that
     * activity.
     */
    private val viewModel: ParticipantViewModel by lazy {
        ViewModelProvider(ActivityUtils.findActivity(recyclerView)).get(ParticipantViewModel::class.java)
    }

    init {
        // The gaps are given in dp, here 8 and 12, and turned into pixels for this view's display.
        recyclerView.setSpacing(
            DimenUtils.dp2px(8, recyclerView.context),
            DimenUtils.dp2px(12, recyclerView.context),
        )
        // Only MemberShipItem rows respond: a click opens a new page listing that membership's
        // name and members; any other row is ignored.
        recyclerView.setOnItemClickListener { position ->
            when (val item = recyclerView.dataList[position]) {
                is MemberShipItem -> {
                    viewModel.addPage(
                        MemberGroup(
                            item.memberShip.name,
                            item.memberShip.members,
                        )
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * The finish signal is only passed on to the selection presenter.
     */
    override fun onFinished() {
        adapter.onFinished()
    }
}
