/*
 * A callback pair, and onError may be handed a null throwable.
 */
package unnamed

/** Outcome of a login step: the phone number and tokens on success, or the failure. */
interface LaunchResult {

    fun onSuccess(phoneNumber: String, tokenVO: TokenVo)

    fun onError(e: Throwable?)
}
