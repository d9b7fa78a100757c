/*
 * Student homework variant of the polish view model. Once the base load check passes, it starts a
 * polling flow that fetches the polish list for the correction id. The flow's job is kept in
 * pollingJob and tied to viewModelScope.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.bramenia.android.metis.thoth.api.CorrectCompositionApi
import com.bramenia.android.metis.thoth.fragment.PolishViewModel
import kotlinx.coroutines.flow.launchIn

class StudentHwPolishViewModel : PolishViewModel() {

    override val logTag = "StudentHWCompositionPolishViewModel"

    override fun loadPolishData(correctId: Long, isShowLoading: Boolean): Boolean {
        if (!super.loadPolishData(correctId, isShowLoading)) {
            return false
        }
        val polishPollingRequest = polishFlow(correctId, isShowLoading) {
            CorrectCompositionApi.getPolishList(correctId)
        }
        pollingJob = polishPollingRequest.launchIn(viewModelScope)
        return true
    }

    override suspend fun pollPolishResult(correctId: Long) {
        emitLoadingState(false)
    }
}
