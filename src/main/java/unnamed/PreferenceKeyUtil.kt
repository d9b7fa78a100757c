/*
 * Stores each preference's value type in its key as "name@qualifiedClassName", built by typedKey,
 * so copyPrefs and readTypedPrefs can pick the matching typed put or get without other metadata.
 * Both skip a key whose last "@" segment is not one of the six handled types.
 */
package unnamed

import android.content.SharedPreferences
import kotlin.reflect.KClass

object PreferenceKeyUtil {

    /**
     * Copies only keys of the form "name@type"; the filter sees the key name before the last
     * "@", and keys without "@" are skipped.
     */
    fun copyPrefs(source: KvStore, target: KvStore, keyFilter: (String) -> Boolean) {
        source.all.forEach { (key, value) ->
            if (key.contains("@")) {
                val parts = key.split("@")
                if (keyFilter.invoke(key.substringBeforeLast("@"))) {
                    // The type is the text after the last "@"; a stored value that doesn't match
                    // that type throws ClassCastException on the cast.
                    val type = parts[parts.size - 1]
                    when (type) {
                        Int::class.qualifiedName -> target.putInt(key, value as Int)
                        Float::class.qualifiedName -> target.putFloat(key, value as Float)
                        String::class.qualifiedName -> target.putString(key, value as String)
                        Long::class.qualifiedName -> target.putLong(key, value as Long)
                        Boolean::class.qualifiedName -> target.putBoolean(
                            key,
                            value as Boolean
                        )
                        // Set::class.qualifiedName is "kotlin.collections.Set", so only keys built
                        // with Set::class reach this branch.
                        Set::class.qualifiedName -> target.putStringSet(key, value as MutableSet<String>)
                    }
                }
            }
        }
    }

    /**
     * Missing keys come back as the type's default (0, 0f, "", 0L, false, empty set), so absence can't be
     * told apart from a stored default.
     */
    fun readTypedPrefs(keys: Array<String>, sp: SharedPreferences): Map<String, *> {
        val data = mutableMapOf<String, Any>()
        // Keys without "@" are left out of the returned map rather than mapped to a default.
        keys.forEach { key ->
            if (key.contains("@")) {
                val parts = key.split("@")
                val type = parts[parts.size - 1]
                when (type) {
                    Int::class.qualifiedName -> data[key] = sp.getInt(key, 0)
                    Float::class.qualifiedName -> data[key] = sp.getFloat(key, 0f)
                    String::class.qualifiedName -> data[key] = sp.getString(key, "") ?: ""
                    Long::class.qualifiedName -> data[key] = sp.getLong(key, 0L)
                    Boolean::class.qualifiedName -> data[key] = sp.getBoolean(key, false)
                    Set::class.qualifiedName -> data[key] = sp.getStringSet(key, mutableSetOf()) ?: mutableSetOf<String>()
                }
            }
        }
        return data
    }

    fun <T : Any> typedKey(key: String?, clazz: KClass<T>): String {
        val suffix = "@${clazz.qualifiedName}"
        return if (key != null && key.contains(suffix)) key else key + suffix
    }
}
