package unnamed

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.bramenia.android.metis.thoth.api.CorrectCompositionApi
import com.bramenia.android.metis.thoth.fragment.PolishViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

/**
 * 老师批作文 ViewModel
 */
public class TeacherHwPolishViewModel : PolishViewModel() {

    /**
     * Must be set through init before any load runs, or reading it throws.
     */
    public lateinit var studentHomeworkId: kotlin.String

    /**
     * Whether continuing the polish also goes on for the class's other off-topic or incomplete
     * compositions; the continue dialog's check box sets it through update.
     */
    private var stillPolishOtherHomework: kotlin.Boolean = true

    public fun update(stillPolishOtherHomework: kotlin.Boolean) {
        this.stillPolishOtherHomework = stillPolishOtherHomework
    }
    public override val logTag: kotlin.String
        get() = "TeacherHWCompositionPolishViewModel"
    public override fun loadContinuePolishData(correctId: kotlin.Long, isShowLoading: kotlin.Boolean): kotlin.Boolean {
        // The superclass decides whether a load may start; its refusal is passed on as false.
        if (!super.loadContinuePolishData(correctId, isShowLoading)) {
            return false
        }
        viewModelScope.launch {
            if (isShowLoading) {
                emitIdle()
            }
            // Asks the server to continue polishing for this homework, then reloads the result
            // only on success.
            val isSuccess: Boolean = CorrectCompositionApi.polishStillByHomework(studentHomeworkId, stillPolishOtherHomework)
            Log.d(logTag, "loadContinuePolishData | continuePolishByHomework isSuccess=$isSuccess")
            if (isSuccess) {
                // Reloads without a second loading indicator, since one may already be showing.
                loadPolishData(correctId, false)
            } else {
                emitLoadingState(true)
            }
        }
        return true
    }

    public override fun loadPolishData(correctId: kotlin.Long, isShowLoading: kotlin.Boolean): kotlin.Boolean {
        if (!super.loadPolishData(correctId, isShowLoading)) {
            return false
        }
        // The collection job is kept in pollingJob, which lets the base class track it.
        pollingJob = polishFlow(correctId, isShowLoading) {
            CorrectCompositionApi.getPolishList(correctId)
        }.launchIn(viewModelScope)
        return true
    }

    /**
     * Sets [studentHomeworkId] and loads the data without showing loading.
     */
    public fun init(studentHomeworkId: kotlin.String) {
        this.studentHomeworkId = studentHomeworkId
        loadPolishData(currentCorrectId, false)
    }
}
