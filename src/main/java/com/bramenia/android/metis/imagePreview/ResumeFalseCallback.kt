/*
 * Completes a waiting Boolean coroutine with false when invoked, and does nothing if that
 * coroutine is already cancelled.
 */
package com.bramenia.android.metis.imagePreview

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class ResumeFalseCallback(
    private val cont: CancellableContinuation<Boolean>
        ) : () -> Unit {
    override fun invoke() {
        if (cont.isCancelled) return
        cont.resume(false)
    }
}
