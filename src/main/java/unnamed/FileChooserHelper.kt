/*
 * Connects the web view's file-upload requests to a system document picker. Both entry points turn
 * the page's accept list into MIME types, join them with semicolons and pass them to launchPicker.
 * launchPicker registers a picker on the hosting activity and runs it in that activity's lifecycle
 * coroutine scope. The chosen uris, or null when picking fails or is not ok, go back through the
 * callback the web view supplied.
 */
package unnamed

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.bramenia.android.metislive.pickmedia.pick.sys.MultiTypeDocumentPicker
import kotlin.Unit
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

object FileChooserHelper {

    fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ): Boolean {
        // Blank entries are dropped. Entries already containing a slash pass unchanged, and bare
        // extensions are looked up in FileTypeRegistry.
        val normalizedAcceptedTypes = fileChooserParams.acceptTypes.mapNotNull { normalizeAcceptType(it) }
        val acceptType = normalizedAcceptedTypes.joinToString(";")
        return launchPicker(
            webView = webView,
            // mode 1 allows picking several files
            config = MultiTypeDocumentInput(allowMultiple = fileChooserParams.mode == 1, mimeTypes = acceptType)
        ) { uris ->
            filePathCallback.onReceiveValue(uris)
        }
    }

    fun openFileChooser(webView: WebView, uploadFile: ValueCallback<Uri>, acceptType: String?, capture: String?) {
        // A null acceptType stays null through this chain, and orEmpty below then turns it into an
        // empty mime string.
        val normalizedAcceptedTypes = acceptType?.split(";")?.mapNotNull { normalizeAcceptType(it) }
        val acceptMimes = normalizedAcceptedTypes?.joinToString(";").orEmpty()
        // Only the first uri is delivered because this path never allows multiple selection; a
        // null result is passed on as null.
        launchPicker(webView, MultiTypeDocumentInput(allowMultiple = false, mimeTypes = acceptMimes)) { uris ->
            uploadFile.onReceiveValue(uris?.first())
        }
    }

    private fun normalizeAcceptType(type: String?): String? {
        return when {
            type.isNullOrBlank() -> null
            type.contains("/") -> type
            else -> FileTypeRegistry.findByExtension(type, FileType.ALL).type
        }
    }

    private fun launchPicker(
        webView: WebView,
        config: MultiTypeDocumentInput,
        resultCallback: (uris: Array<Uri>?) -> Unit
    ): Boolean {
        // The web view must be hosted in a FragmentActivity, otherwise this cast throws.
        val activity = webView.activity as FragmentActivity
        val picker = MultiTypeDocumentPicker.register(activity)
        // Any exception thrown while the picker runs still answers the web view, with null, so the
        // page is never left waiting on an error.
        val handler = CoroutineExceptionHandler { _, _ ->
            resultCallback(null)
        }
        // The result arrives asynchronously, and the coroutine is cancelled when the activity's
        // lifecycle is destroyed.
        activity.lifecycleScope.launch(handler) {
            val result = picker.launchSuspend(config)
            if (result.isOk) {
                resultCallback(result.data!!)
            } else {
                resultCallback(null)
            }
        }
        // Returning true tells the web view the chooser was taken over and its callback will be
        // invoked.
        return true
    }
}
