/*
 * Turns upload results into one list of VideoData and triggers the page callback once with the
 * whole list.
 */
package unnamed

import com.bramenia.android.metis.webapi.impl.metiswebapi.VideoData

object ResultDispatcher {
    /**
     * Sends the page one VideoData per file: successes with the uploaded resource id (empty for a
     * video kept local), failures as UPLOAD_FAILED.
     */
    fun dispatch(
        webApp: WebApp,
        bean: WebApiBean,
        successes: List<ItemUploadResult<LocalVideo>>,
        failures: List<ItemUploadResult<LocalVideo>>
    ) {
        // The list holds all successes first, then all failures, each in input order; every item
        // carries its file path so the page can match it to a file.
        val data = successes.map {
            VideoData(
                filePath = it.path,
                token = it.uploaded?.token?.resourceId ?: "",
                videoStatus = UploadStatus.UPLOAD_SUCCESS.value
            )
        } + failures.map {
            VideoData(filePath = it.path, token = "", videoStatus = UploadStatus.UPLOAD_FAILED.value)
        }
        bean.trigger(webApp, null, data)
    }
}
