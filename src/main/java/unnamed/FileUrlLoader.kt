/*
 * Loads a URL's HTML as a local file path by racing a caching download against a timer. One shared
 * loading flag makes resolveFilePath deliver a result once per load and makes loadWithDelay ignore
 * new requests while a load is pending.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.bramenia.android.metis.flavormanager.database.DownloadApi
import kotlin.Unit
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object FileUrlLoader {

    private val scope = ContextScope(SupervisorJob() + Dispatchers.Main)
    private var loading: Boolean = false

    private fun resolveFilePath(context: Context, url: String, callback: (String?) -> Unit) {
        // Whichever of the timer or the download arrives first finds loading set and delivers; the
        // later one finds it cleared and is dropped. For example, with a 500 ms delay and a 200 ms
        // download, the caller gets the freshly cached path.
        if (loading) {
            loading = false
            val path = if (HtmlFileCache.isCached(context, url))
                "file:///" + HtmlFileCache.getFilePath(context, url) else null
            callback(path)
        }
    }

    private fun postDelayedLoad(context: Context, url: String, onLoadFinished: (String?) -> Unit) {
        resolveFilePath(context, url, onLoadFinished)
    }

    fun fetchFile(
        url: String,
        context: Context,
        cache: Boolean = true,
        onFetchFinished: ((String?) -> Unit)
    ) {
        // Network failures are reported as null instead of content.
        val errorCallback = TriFunction {
                contextElement: CoroutineContext,
                throwable: Throwable,
                target: CoroutineTarget ->
            onFetchFinished(null)
        }
        CoroutineBuilders.launch(
            scope,
            NetworkExceptionHandler(false, errorCallback)
        ) {
            // A null response becomes an empty string, which is not cached and is still passed on
            // as empty rather than null.
            val content = DownloadApi.downloadFile(url)?.let(ResponseReader::readString).orEmpty()
            if (content.isNotBlank() && cache) {
                HtmlFileCache.saveHtml(context, url, content)
            }
            onFetchFinished(content)
        }
    }

    fun loadWithDelay(
        context: Context,
        url: String?,
        delayMillis: Long,
        onLoadFinished: (String?) -> Unit
    ) {
        // A call made while another load is pending returns without ever invoking onLoadFinished.
        if (loading) return
        if (url.isNullOrBlank()) {
            onLoadFinished(null)
            return
        }

        loading = true

        Handler(Looper.getMainLooper()).postDelayed({
            postDelayedLoad(context, url, onLoadFinished)
        }, max(0L, delayMillis))

        fetchFile(
            url = url,
            context = context,
            onFetchFinished = { content ->
                resolveFilePath(context, url, onLoadFinished)
            }
        )
    }
}
