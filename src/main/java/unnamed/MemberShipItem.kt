/*
 * Pairs a participant MemberShip with live data for its row's select state, plus the wholeClass
 * flag set when the item is built.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.bramenia.android.metis.participant.MemberShip
import com.bramenia.android.metis.participant.view.SelectItemState

/**
 * A selectable class or grade row of the participant picker; a tick is posted to
 * [selectItemStateChangedLiveData]. [wholeClass]: a class picked as a whole (class mode), with no
 * member page behind it.
 */
class MemberShipItem(val memberShip: MemberShip, val wholeClass: Boolean = false) : CheckableItem() {
    /**
     * Holds only the latest posted state.
     */
    val selectItemStateChangedLiveData = MutableLiveData<SelectItemState>()
}
