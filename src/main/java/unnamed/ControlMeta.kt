/*
 * Immutable value holder extending CheckableItem; every field defaults to null or zero.
 */
package unnamed

data class ControlMeta(
    val pathPrefix: String? = null,
    val encryptInfo: EncryptInfo? = null,
    val userDataChunks: List<Long>? = null,
    val chf: Int = 0,
    val userDataChunkCHV: List<String>? = null
) : CheckableItem()
