/*
 * Search result item for one Member; its selection-state LiveData is not part of data class
 * equality.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.bramenia.android.metis.participant.Member
import com.bramenia.android.metis.participant.view.SelectItemState

/**
 * 搜索参会者的 Item
 */
data class ParticipantSearchItemData(val member: Member) : CheckableItem() {
    val selectItemStateChangedLiveData = MutableLiveData<SelectItemState>()
}
