/*
 * Holds one upload token's credentials and target; isValid accepts it only when the fields an
 * upload needs are non-empty.
 */
package unnamed

/**
 * Upload token of the teaching-material service
 * (GET /metis-tea-material/android/material/upload/token): temporary OSS credentials valid until
 * expiredTime, the bucket/path (object key) the file is put to on endpoint, and the id the
 * uploaded resource gets.
 */
data class UploadToken(
    val bucket: String,
    val path: String,
    val accessKeyId: String,
    val accessKeySecret: String,
    val securityToken: String,
    val expiredTime: Long,
    val endpoint: String,
    val resourceId: String
) : CheckableItem() {
    /**
     * accessKeySecret, securityToken and resourceId are not checked, and expiredTime is not
     * compared with the clock.
     */
    override fun isValid(): Boolean =
        bucket.isNotEmpty() && path.isNotEmpty() && endpoint.isNotEmpty() && accessKeyId.isNotEmpty()
}
