/*
 * Declares one getter for each fixed request field, with user id and host product id as numbers
 * and the rest as text, plus a map of extra entries.
 */
package unnamed

/** The user, device and host-app values RequestEncoder puts into a request, plus any extras. */
interface RequestInfo {
    fun userId(): Int
    fun accessToken(): String
    fun hostProductId(): Int
    fun osVersion(): String
    fun hostAppVersion(): String
    fun model(): String
    fun manufacturer(): String
    fun appHubBuildId(): String
    /** Entries added after the fixed ones; a key already present is overwritten. */
    fun extras(): Map<String, String>
}
