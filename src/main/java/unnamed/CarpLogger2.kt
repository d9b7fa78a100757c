package unnamed

import android.util.Log

object CarpLogger2 {

    /**
     * All messages are logged under the "Carp" tag.
     */
    fun logError(message: String) {
        Log.e("Carp", message)
    }
}
