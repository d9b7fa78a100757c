/*
 * Pairs each numeric id with a cipher transformation string; fromId maps stored ids back to
 * constants, and getAlgorithm gives the key algorithm.
 */
package unnamed

import kotlin.jvm.JvmStatic

enum class CryptoType(val id: Int, val cipherParam: String) {
    NONE(0, ""),
    AES_CBC_PKCS5Padding(1, "AES/CBC/PKCS5Padding"),
    AES_ECB_PKCS5Padding(2, "AES/ECB/PKCS5Padding"),
    AES_CFB_NoPadding(3, "AES/CFB/NoPadding"),
    AES_CFB_PKCS5Padding(4, "AES/CFB/PKCS5Padding"),
    AES_CTR_NoPadding(5, "AES/CTR/NoPadding"),
    AES_CTR_PKCS5Padding(6, "AES/CTR/PKCS5Padding");

    companion object {

        @JvmStatic
        fun fromId(id: Int): CryptoType {
            // Linear scan: id 5 returns AES_CTR_NoPadding, while an unmatched id such as 7 throws.
            for (item in values()) {
                if (item.id == id) {
                    return item
                }
            }

            throw IllegalArgumentException("unknown id=$id")
        }

        @JvmStatic
        fun getAlgorithm(cryptoType: CryptoType?): String? = when (cryptoType) {
            // NONE has no cipher, so it yields null; a null argument reaches else and throws.
            NONE -> null
            AES_CFB_NoPadding,
            AES_CTR_NoPadding,
            AES_CBC_PKCS5Padding,
            AES_CFB_PKCS5Padding,
            AES_CTR_PKCS5Padding,
            AES_ECB_PKCS5Padding-> "AES"
            else -> throw IllegalArgumentException("Unknown Algorithm")
        }
    }
}
