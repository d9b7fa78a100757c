/*
 * Asks the page to preview a file by url and type. A blank url or type is rejected with code 1000.
 * Otherwise the three FilePreviewer instances are tried in list order, and success triggers a null
 * code. If none accepts the file, code 1001 is triggered and a failure toast is shown.
 */
package com.bramenia.android.metis.webapi.impl.metiswebapi

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bramenia.android.metis.previewdoc.FileOpener
import kotlinx.coroutines.launch
import unnamed.FilePreviewOpener
import unnamed.FilePreviewer
import unnamed.PdfOpener
import unnamed.ToastUtils3
import unnamed.WebApiBean
import unnamed.WebApp

data class PreviewFileBean(
    val url: String?,
    val type: String?,
) : WebApiBean() {

    fun onPreview(webApp: WebApp) {
        val activity = (webApp.activity as FragmentActivity)
        if (type.isNullOrBlank() || url.isNullOrBlank()) {
            trigger(webApp, 1000)
            return
        }
        val openers = listOf<FilePreviewer>(PdfOpener(), FilePreviewOpener(), FileOpener())
        // The coroutine is bound to the activity's lifecycle, so if the activity is destroyed
        // mid-preview, no trigger fires.
        activity.lifecycleScope.launch {
            // Try each opener in turn until one of them handles the file
            for (opener in openers) {
                if (opener.previewFile(activity, url, type, false)) {
                    trigger(webApp, null)
                    return@launch
                }
            }
            trigger(webApp, 1001)
            ToastUtils3.showToast(webApp.activity, "打开文件失败!")
        }
    }
}
