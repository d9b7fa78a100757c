/*
 * Builds a footer text row from the type's description; a null type or a null description gives
 * empty text.
 */
package unnamed

import com.bramenia.android.metis.thoth.api.WritingTypeNew

/** Builds the chat row that shows the chat's writing type (genre) above the first question. */
object ChatItemFactory {
    fun create(type: WritingTypeNew?): CheckableItem {
        val item = FooterTextItem(type?.desc.orEmpty(), 12)
        item.textColor = 0x4D000000
        return item
    }
}
