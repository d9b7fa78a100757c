/*
 * Maps the QQ SDK's three UI outcomes onto the share callback; an error becomes a FailureResult
 * whose message carries the code and text, printed as null when the error is null.
 */
package unnamed

import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError

/** Passes the QQ SDK's share answer on to the share callback. */
class QqShareListener(private val shareCallback: ChannelShareCallback) : IUiListener {
    override fun onComplete(response: Any?) {
        shareCallback.onSuccess()
    }

    override fun onError(error: UiError?) {
        shareCallback.onResult(FailureResult(RuntimeException("QQ share failed: ${error?.errorCode} ${error?.errorMessage}")))
    }

    override fun onCancel() {
        shareCallback.onCancel()
    }
}
