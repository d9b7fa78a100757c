/*
 * "token@String" matches "token"; "a@b@c" is cut at the last @ to "a@b"; a key without @ is
 * compared whole.
 */
package unnamed

open class StringUtils2 {

    companion object {
        /** Whether the stored key [storedKey] ("name@type", as KvStore writes it) is the key [name]. */
        @JvmStatic
        fun matchesKey(storedKey: String, name: String): Boolean = storedKey.substringBeforeLast('@', storedKey) == name
    }
}
