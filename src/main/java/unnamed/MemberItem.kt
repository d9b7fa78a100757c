/*
 * Pairs a participant Member with live data that MemberItemDelegate sets on every select-state
 * change of its row.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.bramenia.android.metis.participant.Member
import com.bramenia.android.metis.participant.view.SelectItemState

/** A selectable member row of the participant picker; a tick is posted to [selectItemStateChangedLiveData]. */
class MemberItem(val member: Member) : CheckableItem() {
    /**
     * Holds only the latest state, and is written with setValue, which must run on the main
     * thread.
     */
    val selectItemStateChangedLiveData = MutableLiveData<SelectItemState>()
}
