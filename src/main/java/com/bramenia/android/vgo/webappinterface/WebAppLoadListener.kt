package com.bramenia.android.vgo.webappinterface

/**
 * Four callbacks for one load: start, progress, then finish or error.
 */
interface WebAppLoadListener {

    /**
     * Called when a webView load starts.
     */
    fun onLoadStart()

    /**
     * Called when a webView load finishes.
     */
    fun onLoadFinish()

    /**
     * Called when a webView load fails.
     */
    fun onLoadError()

    /**
     * Called with the current load progress.
     */
    fun onProgressChanged(progress: Int)

}
