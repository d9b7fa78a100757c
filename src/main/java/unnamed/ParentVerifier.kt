/*
 * One volatile integer is shared by all callers: requestVerify writes the server's answer,
 * setVerifyResult writes the page's own, and the last write wins.
 */
package unnamed

import com.bramenia.android.metis.parentauth.ParentAuthApi

/**
 * The parent verification state web pages read: fetched from the server on request, or set by the
 * page itself after it ran the verification. 0 until either happens.
 */
object ParentVerifier {
    @Volatile
    private var verifyStatus: Int = 0

    suspend fun requestVerify() {
        // A null answer keeps the previous status.
        ParentAuthApi.fetchParentAuthResult()?.let { verifyStatus = it }
    }

    fun getVerifyStatus(): Int = verifyStatus

    fun setVerifyResult(result: Int) {
        verifyStatus = result
    }
}
