/*
 * Encrypts strings with an RSA public key that is built once, on first use of the object, from an
 * embedded Base64 X.509 key. encrypt turns the text into bytes, encrypts them with PKCS#1 padding
 * in the "BC" provider and returns the ciphertext as Base64 without line breaks.
 */
package unnamed

import android.util.Base64 as Base64Utils
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Security
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

import javax.crypto.Cipher

object RsaEncryptor {
    @JvmField
    var publicKey: PublicKey? = null
    /**
     * If the RSA key factory or the key spec fails, the exception is swallowed and publicKey stays
     * null.
     */
    init {
        var keyFactory: KeyFactory? = null
        try {
            keyFactory = KeyFactory.getInstance("RSA")
        } catch (e: NoSuchAlgorithmException) {
        }

        val publicKeyBytes = Base64Utils.decode("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDSovT1rrwzrGoMCFb6z8e+5lzVdAD5o8krGIwdfxrVE2OnMijUZdkQk7etPJvZ2JOVXghthAGUUJkDUE8n2ZMNFKPjMrQJI49ewVzqWOKOvgU6Iu60Sn0xpeietP1wWXBkszdV1WfNBJUo2hhPDnIPMGzzdfLW5rMu+tczeUriJQIDAQAB", Base64Utils.NO_WRAP)
        val pubKeySpec = X509EncodedKeySpec(publicKeyBytes)
        try {
            publicKey = keyFactory?.generatePublic(pubKeySpec)
        } catch (e: InvalidKeySpecException) {
        }
    }

    @JvmStatic
    fun encrypt(plain: String): String {
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING", Security.getProvider("BC"))
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        // toByteArray encodes as UTF-8. Input longer than the key's PKCS#1 size limit makes
        // doFinal throw.
        val bytes = plain.toByteArray()
        val cipherBytes = cipher.doFinal(bytes)
        return Base64Utils.encodeToString(cipherBytes, Base64Utils.NO_WRAP)
    }
}
