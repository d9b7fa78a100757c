/*
 * Two outcomes: onSuccess carries no data, and onError carries an int code.
 */
package unnamed

/** Result of a bridge sign-in: onError gets one of LoginRequestBean's 29xx codes. */
interface LoginResultCallback {
    fun onError(errorCode: Int)
    fun onSuccess()
}
