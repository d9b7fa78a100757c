/*
 * Holds an optional path prefix, encryption info and chunk lists as a checkable item.
 */
package unnamed

data class RadioMeta(
    val pathPrefix: String? = null,
    val encryptInfo: EncryptInfo? = null,
    val radioChunks: List<Long>? = null,
    val chf: Int = 0,
    val radioChunkCHV: List<String>? = null
) : CheckableItem()
