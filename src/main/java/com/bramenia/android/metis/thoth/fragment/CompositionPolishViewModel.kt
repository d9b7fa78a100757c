/*
 * All three loaders share one shape: the base method decides whether to proceed, then a polish
 * flow for the chosen endpoint is launched in viewModelScope and kept in pollingJob.
 */
package com.bramenia.android.metis.thoth.fragment

import androidx.lifecycle.viewModelScope
import com.bramenia.android.metis.thoth.api.CorrectCompositionApi
import kotlinx.coroutines.flow.launchIn

/**
 * Polish of a self-submitted correction (CompositionPolishFragment): starts the polish, polls its
 * result and asks for one more round ("still") through the student or teacher polish endpoints.
 */
class CompositionPolishViewModel : PolishViewModel() {

    override val logTag = "SelfCompositionPolishViewModel"

    /** Starts polishing the correction; the answer is handled like a polled result. */
    fun startPolishData(correctId: Long, isShowLoading: Boolean): Boolean {
        // Gates on the base loadPolishData, not this class's override, so only the start request
        // is launched, not getPolishList as well.
        if (!super.loadPolishData(correctId, isShowLoading)) {
            return false
        }
        pollingJob = polishFlow(correctId, isShowLoading) {
            CorrectCompositionApi.startPolish(correctId)
        }.launchIn(viewModelScope)
        return true
    }

    /**
     * Fetches the current polish result of the correction.
     */
    override fun loadPolishData(correctId: Long, isShowLoading: Boolean): Boolean {
        if (!super.loadPolishData(correctId, isShowLoading)) {
            return false
        }
        pollingJob = polishFlow(correctId, isShowLoading) {
            CorrectCompositionApi.getPolishList(correctId)
        }.launchIn(viewModelScope)
        return true
    }

    /**
     * Asks for another polish round, gated by the base check in the same way.
     */
    override fun loadContinuePolishData(correctId: Long, isShowLoading: Boolean): Boolean {
        if (!super.loadContinuePolishData(correctId, isShowLoading)) {
            return false
        }
        pollingJob = polishFlow(correctId, isShowLoading) {
            CorrectCompositionApi.polishStill(correctId)
        }.launchIn(viewModelScope)
        return true
    }
}
