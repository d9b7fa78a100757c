/*
 * Groups the endpoint, auth values, encryption settings and disk cache settings used for DNS.
 */
package unnamed

data class DnsConfig(
    val url: String,
    val authId: String,
    val authKey: String,
    val encryptMethod: String,
    val algorithm: String,
    val diskCacheConfig: DiskCacheConfig
)
