/*
 * Reports each stage of a page's load to one listener, with an error code when loading fails.
 */
package unnamed

/** Load progress of a page in a WebView set up by setupWebView. */
interface WebPageListener {
    fun onPageStarted()

    fun onPageFinished()

    fun onReceivedError(errorCode: Int)

    /** The page finished without an error. */
    fun onProgressHidden()
}
