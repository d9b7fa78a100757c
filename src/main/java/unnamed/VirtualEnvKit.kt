/*
 * Keeps one lazily created kit per process. Its group id is made on first read: a stored value is
 * returned; otherwise a random UUID is generated and saved, so later launches read the same id.
 */
package unnamed

import android.content.Context
import java.util.UUID

/**
 * The virtual environment kit of debug tools: this client's group id, by which the venv tool page
 * lists and sends the environments meant for this install.
 */
class VirtualEnvKit private constructor() {

    /** Made once per install and kept in the kit's own preferences. */
    val clientGroupId: String by lazy {
        val prefs = AppContextHolder.getContext().getSharedPreferences("virtualEnvKitClient", Context.MODE_PRIVATE)
        prefs.getString(KEY_CLIENT_GROUP_ID, null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY_CLIENT_GROUP_ID, it).apply() }
    }

    companion object {
        private const val KEY_CLIENT_GROUP_ID = "client_group_id"
        /**
         * by lazy is synchronised by default, so concurrent first calls to getInstance share one
         * kit.
         */
        private val kit by lazy { VirtualEnvKit() }

        @JvmStatic
        fun getInstance(): VirtualEnvKit = kit
    }
}
