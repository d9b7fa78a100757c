/*
 * Carries an access key id, key secret, security token and expire time, usable as a checkable list
 * item.
 */
package unnamed

data class OssCredential(
    val ossAccessKeyId: String,
    val ossAccessKeySecret: String,
    val ossSecurityToken: String,
    val expireTime: Long,
) : CheckableItem() {
    override fun toString(): String {
        return "OSSCredential(ossAccessKeyId=$ossAccessKeyId, ossAccessKeySecret=$ossAccessKeySecret, ossSecurityToken=$ossSecurityToken, expireTime=$expireTime)"
    }
}
