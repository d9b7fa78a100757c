/*
 * Turns a chunk's encrypted bytes back into plain bytes using the chunk group's EncryptInfo,
 * picking the cipher from its CryptoType id. It returns the input array itself when there is
 * nothing to decrypt. Base64 or cipher failures surface as exceptions to the caller.
 */
package unnamed

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Decrypts a downloaded replay chunk with the chunk group's EncryptInfo: the encrypt type is a
 * CryptoType id, key and iv are Base64 text. Type NONE or a missing key leaves the bytes as they are.
 */
object ChunkDecryptor {

    @JvmStatic
    @Throws(
        java.security.InvalidKeyException::class, java.security.InvalidAlgorithmParameterException::class,
        javax.crypto.IllegalBlockSizeException::class, javax.crypto.BadPaddingException::class
    )
    fun decrypt(data: ByteArray, encryptInfo: EncryptInfo): ByteArray {
        val type = CryptoType.fromId(encryptInfo.encryptType)
        val key = encryptInfo.encryptKey
        if (type == CryptoType.NONE || key.isNullOrEmpty()) {
            return data
        }
        // The transformation string comes from the type's cipherParam, and the key algorithm comes
        // from CryptoType.getAlgorithm, so a new type needs both.
        val cipher = Cipher.getInstance(type.cipherParam)
        val keySpec = SecretKeySpec(Base64.decode(key, Base64.DEFAULT), CryptoType.getAlgorithm(type))
        val iv = encryptInfo.iv
        // ECB takes no IV, and a missing or empty iv also falls back to key-only init, whatever
        // the type.
        if (type == CryptoType.AES_ECB_PKCS5Padding || iv.isNullOrEmpty()) {
            cipher.init(Cipher.DECRYPT_MODE, keySpec)
        } else {
            cipher.init(Cipher.DECRYPT_MODE, keySpec, IvParameterSpec(Base64.decode(iv, Base64.DEFAULT)))
        }
        // Decrypts the whole chunk in one call; a wrong key or corrupted padding throws
        // BadPaddingException here.
        return cipher.doFinal(data)
    }
}
