/*
 * Encryption type, key and IV, each defaulting to zero or null.
 */
package unnamed

data class EncryptInfo(
    val encryptType: Int = 0,
    val encryptKey: String? = null,
    val iv: String? = null
) : CheckableItem()
