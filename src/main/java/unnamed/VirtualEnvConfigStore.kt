/*
 * Stores a VenLocalConfig as JSON under venv_config in the private virtualEnvKit preferences,
 * writing synchronously with commit.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context

import com.bramenia.android.vgo.virtual.env.kit.model.VenLocalConfig

@SuppressLint("ApplySharedPref")
object VirtualEnvConfigStore {
    private val prefs = AppContextHolder.getContext().getSharedPreferences("virtualEnvKit", Context.MODE_PRIVATE)

    fun saveConfig(config: VenLocalConfig) {
        prefs.edit()
            .putString("venv_config", GsonHelper2.toJson(config))
            .commit()
    }

    fun clearConfig() {
        // Wipes every key in this preferences file, not only venv_config.
        prefs.edit().clear().commit()
    }
}
