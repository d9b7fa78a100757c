/*
 * Submits user feedback and reports progress as FeedbackState events on a shared flow. A
 * submission emits Submitting, calls the API, then emits Submitted. Any failure goes to the
 * exception handler, which emits Error.
 */
package unnamed

import android.text.Editable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramenia.android.metis.data.common.exception.ExplicitMsgException
import com.bramenia.android.metis.feedback.FeedbackConfig
import com.bramenia.android.metis.feedback.data.FeedbackApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class FeedbackViewModel : ViewModel() {
    /**
     * With no replay, states emitted while nothing is collecting are dropped.
     */
    private val events = MutableSharedFlow<FeedbackState>()

    fun getEvents(): MutableSharedFlow<FeedbackState> = events

    /**
     * 处理提交异常
     */
    private val exceptionHandler = NetworkExceptionHandler(false, onException = { _, throwable, _ ->
        viewModelScope.launch {
            // Only an ExplicitMsgException with code "7762" shows its server message as a toast.
            if (throwable is ExplicitMsgException && "7762" == throwable.code){
                events.emit(FeedbackState.Error(toast = true, toastText = throwable.message))
            }else{
                // Any other failure emits a silent Error, then goes to generic error handling.
                events.emit(FeedbackState.Error(toast = false, toastText = null))
                NetworkExceptionHandler.handleError(throwable)
            }
        }
    })

    /**
     * 提交反馈数据
     */
    fun submitFeedback(feedbackConfig: FeedbackConfig, selectedTags: List<Int>, input: Editable?) {
        // 创建提交给后台的反馈数据
        val requestBody = FeedbackPostBean(input?.toString(), feedbackConfig.extra, selectedTags, bizId = feedbackConfig.bizId)

        viewModelScope.launch(exceptionHandler) {
            events.emit(FeedbackState.Submitting)
            // A null biz throws here, after Submitting was emitted, so it is reported as Error.
            FeedbackApi.service.submitFeedback(feedbackConfig.biz!!, requestBody)
            // Reached only if the API call did not throw.
            events.emit(FeedbackState.Submitted)
        }
    }
}
