/*
 * Checkable select-all item; only selectItemState takes part in equals, hashCode and copy, not the
 * LiveData.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.bramenia.android.metis.participant.view.SelectItemState

data class SelectAllItemData(var selectItemState: SelectItemState) : CheckableItem() {
    val selectItemStateChangedLiveData: MutableLiveData<SelectItemState> = MutableLiveData()
}
