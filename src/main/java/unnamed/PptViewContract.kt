package unnamed

import androidx.lifecycle.LiveData

/**
 * What the PPT model view asks of the keynote web view: whether the web app is ready, which
 * keynote it reported ready, opening a keynote and stepping to a page of it.
 */
interface PptViewContract {
    val webAppReadyLiveData: LiveData<Boolean>

    /** Id of the keynote the web app last reported ready. */
    val pptReadyLiveData: LiveData<Int>

    fun openKeynote(keynoteId: Int, pageIndex: Int, stepIndex: Int)

    fun goToKeynotePage(keynoteId: Int, pageIndex: Int, stepIndex: Int)

    fun isX5WebView(): Boolean
}
