/*
 * Models each state of the content polish screen as a sealed subtype of BaseState. A `when` over
 * it must therefore handle loading, a general error, a result, and an off-topic or incomplete
 * essay.
 */
package com.bramenia.android.metis.thoth.fragment

import com.bramenia.android.metis.thoth.api.PolishResultWrapper
import unnamed.BaseState

sealed class ContentPolishState : BaseState() {

    data class Loading(val isPageLoading: Boolean = true) : ContentPolishState()

    /**
     * Both fields have defaults, so `ErrorState()` is an error with no polish flag and no cause.
     */
    data class ErrorState(val isStillPolishError: Boolean = false,
                     val exception: Throwable? = null) : ContentPolishState()

    data class Success(val polishResult: PolishResultWrapper) : ContentPolishState()

    // 作文离题或不完整
    data class ContentPolishError(
            val polisErrorState: PolishDisplayState
    ) : ContentPolishState()
}
