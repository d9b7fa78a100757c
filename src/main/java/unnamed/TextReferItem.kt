/*
 * A reference item that carries plain text together with its host chat item.
 */
package unnamed

data class TextReferItem(
    override val host: ChatItem,
    val text: String
) : ReferItem(host)
