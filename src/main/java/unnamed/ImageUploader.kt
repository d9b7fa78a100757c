/*
 * Runs the uploads concurrently through CompositionChatApi and collects the returned urls.
 */
package unnamed

import android.content.Context
import android.net.Uri
import com.bramenia.android.metis.thoth.api.CompositionChatApi
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/** Uploads essay photos to the image service and gives back their urls. */
object ImageUploader {

    /**
     * Uploads all images at once and returns their urls in the order of [uriList], or null when
     * the service gave an empty url for any of them. A failed upload throws.
     */
    suspend fun upload(context: Context, uriList: List<Uri>): List<String>? = coroutineScope {
        // Each Uri gets its own async inside coroutineScope, so all uploads run at once. If one
        // throws, the scope cancels the rest and rethrows. awaitAll keeps the results in input
        // order.
        val urls = uriList.map { uri -> async { CompositionChatApi.uploadImage(context, uri).url } }.awaitAll()
        // An empty uriList gives an empty list, not null, because any() is false on an empty list.
        if (urls.any { it.isEmpty() }) null else urls
    }
}
