/*
 * Narrows the load listener to one abstract method by giving every other callback an empty
 * default.
 */
package unnamed

import com.bramenia.android.vgo.webappinterface.WebAppLoadListener

/**
 * A WebAppWithState load listener that only wants load errors. The web app hands a page's
 * error code on through onProgressChanged (BaseWebApp.onPageError), which this passes to
 * [onLoadError].
 */
interface WebAppLoaderListener : WebAppLoadListener {

    fun onLoadError(errorCode: Int)

    override fun onLoadStart() {}

    override fun onLoadFinish() {}

    override fun onLoadError() {}

    /**
     * The value arrives unchanged as the error code, so every onProgressChanged call reaches
     * onLoadError.
     */
    override fun onProgressChanged(progress: Int) = onLoadError(progress)
}
