/*
 * Adds an allKeys property to SharedPreferences through a MonitorManager call chain.
 */
package unnamed

import android.content.SharedPreferences

import com.kwai.koom.base.MonitorManager

val SharedPreferences.allKeys: Set<String>
    get() = MonitorManager.c.c().k().invoke(this)
