/*
 * Extends ImageLoader with a setup step that takes a context and a file cache directory path.
 */
package unnamed

import android.content.Context

interface InitializableImageLoader : ImageLoader {
    fun initialize(context: Context, fileCacheDir: String)
}
