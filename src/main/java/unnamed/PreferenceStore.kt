package unnamed

import com.tencent.mmkv.MMKV

/** Key-value preference stores on MMKV: get() is the shared "PreferenceStore" store, PreferenceStore(name) a named one. */
object PreferenceStore {
    private val default by lazy { KvStore(MMKV.mmkvWithID("PreferenceStore")) }

    @JvmStatic fun get(): KvStore = default

    operator fun invoke(name: String): KvStore = KvStore(MMKV.mmkvWithID(name))
}
