/*
 * A null list returns empty. For [a, null, invalidCheckable] the result is [a].
 */
package unnamed

import com.bramenia.android.metis.data.common.ICheckable

/**
 * Cleans network result lists: drops null entries and checkable entries that are not valid.
 */
object ListUtils {
    fun <T> normalize(list: List<T?>?): List<T> =
        list.orEmpty().filterNotNull().filter { it !is ICheckable || it.isValid() }
}
