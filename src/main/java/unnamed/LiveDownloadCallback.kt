/*
 * DownloaderCallback that only logs. The start and end of each download and of each of its slices
 * are written through SwitchableLog under the FD-Live-Event-Download tag.
 */
package unnamed

import com.vallenix.engine.sdk.api.DownloaderCallback

class LiveDownloadCallback : DownloaderCallback {

    companion object {
        private const val EVENT = "FD-Live-Event-Download"
    }


    override fun downloadStart(msgId: Int) {
        SwitchableLog.log(EVENT, "downloadStart:${msgId}")
    }


    /**
     * errMsg is not logged; only the message id and the error code are.
     */
    override fun downloadEnd(msgId: Int, errCode: Int, errMsg: String) {
        SwitchableLog.log(EVENT, "downloadEnd:${msgId} errCode:${errCode}")
    }


    override fun sliceStart(msgId: Int, fileName: String) {
        SwitchableLog.log(EVENT, "sliceStart:${msgId}-${fileName}")
    }


    override fun sliceEnd(msgId: Int, fileName: String, errCode: Int, errMsg: String) {
        SwitchableLog.log(EVENT, "sliceEnd:${msgId}-${fileName} errCode:${errCode}")
    }


}
