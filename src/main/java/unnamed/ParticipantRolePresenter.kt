/*
 * Drives the role step of the participant picker: onFinished fills the list with a student row and
 * a teacher row, and a click on either row tells the activity-scoped ParticipantViewModel which
 * role was picked.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import com.bramenia.android.metis.participant.ParticipantViewModel
import com.bramenia.android.metis.participant.view.ParticipantRecyclerView

class ParticipantRolePresenter(val recyclerView: ParticipantRecyclerView) : DoneCallback {
    /**
     * lazy defers finding the activity and its shared ViewModel until the first click.
     */
    private val viewModel by lazy {
        ViewModelProvider(ActivityUtils.getActivity(recyclerView)).get(
            ParticipantViewModel::class.java
        )
    }

    init {
        recyclerView.apply {
            setSpacing(DimenUtils.dpToPx(24, context))
            setOnItemClickListener { position ->
                val data = dataList[position] as ParticipantRoleData
                // Rows must be ParticipantRoleData; after onFinished, position 0 (built with
                // false) selects Student and position 1 selects Teacher.
                if (data.isTeacher) {
                    viewModel.selectRoleType(RoleType.Teacher)
                } else {
                    viewModel.selectRoleType(RoleType.Student)
                }
            }
        }
    }

    override fun onFinished() {
        recyclerView.apply {
            // Clearing first keeps repeated onFinished calls from duplicating the two rows.
            dataList.clear()
            dataList.add(ParticipantRoleData(false))
            dataList.add(ParticipantRoleData(true))
            // A full refresh, since both rows are replaced at once.
            multiTypeAdapter.notifyDataSetChanged()
            // Returns to the first row after the rebuild.
            scrollToPosition(0)
        }
    }
}
