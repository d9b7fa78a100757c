/*
 * Builds VenHost entries from raw maps and saves them through VirtualEnvConfigStore. Call
 * handleData before updateLocalConfig.
 */
package com.bramenia.android.vgo.virtual.env.kit.model

import androidx.annotation.Keep
import unnamed.VirtualEnvConfigStore

@Keep
class VenLocalConfig(var venList: MutableList<VenHost> = mutableListOf()) {

    fun handleData(listMap: List<Map<String, Any>>?): VenLocalConfig {
        // Clearing first leaves an empty list, not stale entries, when the input is null or empty.
        venList.clear()
        if (listMap.isNullOrEmpty()) {
            return this
        }
        listMap.forEach { map ->
            val baseHosts: List<String> = (map["baseHosts"] as? List<String>) ?: return@forEach
            val virtualHost: String = (map["virtualHost"] as? String) ?: return@forEach
            val path: String? = (map["path"] as? String)
            if (path != null) {
                venList.add(VenHost(baseHosts, path, virtualHost))
            }
        }
        return this
    }

    fun updateLocalConfig() {
        // The store is always cleared, and an empty list is never saved.
        VirtualEnvConfigStore.clearConfig()
        if (venList.isNotEmpty()) {
            VirtualEnvConfigStore.saveConfig(this)
        }
    }

    companion object
}
