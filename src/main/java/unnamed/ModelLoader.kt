/*
 * Subclasses receive the Context at construction, and load suspends, so it must run inside a
 * coroutine.
 */
package unnamed

import android.content.Context

/**
 * Loads a model file for the on-device recognizers; null when no model can be had.
 */
abstract class ModelLoader(val context: Context) {
    abstract suspend fun load(): ModelCacheEntry?
}
