/*
 * Checkable item pairing a page with its keynote id, which defaults to -1.
 */
package unnamed

import com.vallenix.zebra.live.engine.conan.Page

data class PageData<T : Page>(
    val keynoteId: Int = -1,
    val page: T,
) : CheckableItem()
