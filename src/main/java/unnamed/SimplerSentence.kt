/*
 * An immutable chat entry holding content, referContent and a ChatRole, usable as a CheckableItem.
 */
package unnamed

import com.bramenia.android.metis.thoth.api.ChatRole

data class SimplerSentence(
    val content: String,
    val referContent: String,
    val role: ChatRole
) : CheckableItem()
