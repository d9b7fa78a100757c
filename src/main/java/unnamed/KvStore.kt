/*
 * Adapts an optional MMKV instance to both SharedPreferences and Editor, so one object serves
 * reads and writes, and edit() returns the object itself. Each typed get and put first maps the
 * caller's key through PreferenceKeyUtil.typedKey, together with the value's type. contains and
 * remove instead scan all stored keys with StringUtils2.matchesKey. When the MMKV instance is
 * null, writes do nothing, most getters return their default, and commit reports false.
 */
package unnamed

import android.content.SharedPreferences
import android.content.SharedPreferences.Editor
import com.tencent.mmkv.MMKV

class KvStore(@JvmField val mmkv: MMKV?) : SharedPreferences, Editor {
    /**
     * Copying is delegated to PreferenceKeyUtil.copyPrefs. The default filter accepts every key.
     */
    fun copyFrom(source: KvStore, keyFilter: (String) -> Boolean = { true }) {
        PreferenceKeyUtil.copyPrefs(source, this, keyFilter)
    }

    override fun contains(key: String?): Boolean {
        // Compares stored keys with matchesKey rather than exact equality, because the put methods
        // store keys mapped through typedKey. A null key is compared as an empty string.
        return (mmkv?.allKeys() ?: emptyArray()).any { StringUtils2.matchesKey(it, key.orEmpty()) }
    }

    override fun getAll(): Map<String, *> {
        val allKeys = mmkv?.allKeys() ?: emptyArray<String>()
        // All stored keys, or none when MMKV is null, are handed to readTypedPrefs together with
        // this store to build the map.
        return PreferenceKeyUtil.readTypedPrefs(allKeys, this)
    }

    override fun getBoolean(key: String?, defValue: Boolean): Boolean {
        val inner = PreferenceKeyUtil.typedKey(key, Boolean::class)
        return mmkv?.getBoolean(inner, defValue) ?: defValue
    }

    override fun getFloat(key: String?, defValue: Float): Float {
        val inner = PreferenceKeyUtil.typedKey(key, Float::class)
        return mmkv?.getFloat(inner, defValue) ?: defValue
    }

    override fun getInt(key: String?, defValue: Int): Int {
        val inner = PreferenceKeyUtil.typedKey(key, Int::class)
        return mmkv?.getInt(inner, defValue) ?: defValue
    }

    override fun getLong(key: String?, defValue: Long): Long {
        val inner = PreferenceKeyUtil.typedKey(key, Long::class)
        return mmkv?.getLong(inner, defValue) ?: defValue
    }

    override fun getString(key: String?, defValue: String?): String? {
        val inner = PreferenceKeyUtil.typedKey(key, String::class)
        return mmkv?.getString(inner, defValue)
    }

    override fun getStringSet(key: String?, defValues: MutableSet<String>?): MutableSet<String>? {
        val inner = PreferenceKeyUtil.typedKey(key, Set::class)
        // Set::class is the type given to typedKey for string sets, on both the get and the put
        // path.
        return mmkv?.getStringSet(inner, defValues) ?: defValues
    }

    override fun edit(): Editor {
        // No pending edit buffer exists, so each put goes straight to the MMKV instance.
        return this
    }

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        mmkv?.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        mmkv?.unregisterOnSharedPreferenceChangeListener(listener)
    }

    override fun putBoolean(key: String?, value: Boolean): Editor {
        val inner = PreferenceKeyUtil.typedKey(key, Boolean::class)
        mmkv?.putBoolean(inner, value)
        return this
    }

    override fun putFloat(key: String?, value: Float): Editor {
        val inner = PreferenceKeyUtil.typedKey(key, Float::class)
        mmkv?.putFloat(inner, value)
        return this
    }

    override fun putInt(key: String?, value: Int): Editor {
        val inner = PreferenceKeyUtil.typedKey(key, Int::class)
        mmkv?.putInt(inner, value)
        return this
    }

    override fun putLong(key: String?, value: Long): Editor {
        val inner = PreferenceKeyUtil.typedKey(key, Long::class)
        mmkv?.putLong(inner, value)
        return this
    }

    override fun putString(key: String?, value: String?): Editor {
        val inner = PreferenceKeyUtil.typedKey(key, String::class)
        mmkv?.putString(inner, value)
        return this
    }

    override fun putStringSet(key: String?, values: MutableSet<String>?): Editor {
        val inner = PreferenceKeyUtil.typedKey(key, Set::class)
        mmkv?.putStringSet(inner, values)
        return this
    }

    override fun remove(key: String?): Editor {
        val allKeys = mmkv?.allKeys() ?: emptyArray()
        // Only the first stored key that matches is removed. A null key is matched as an empty
        // string.
        allKeys.firstOrNull { StringUtils2.matchesKey(it, key.orEmpty()) }
            ?.also { mmkv?.remove(it) }
        return this
    }

    override fun clear(): Editor {
        mmkv?.clear()
        return this
    }

    override fun commit(): Boolean {
        // Returns false when no MMKV instance exists.
        return mmkv?.commit() ?: false
    }

    override fun apply() {
        mmkv?.apply()
    }
}
