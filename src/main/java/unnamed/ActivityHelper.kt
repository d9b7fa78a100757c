package unnamed

import android.content.Context
import android.content.Intent

object ActivityHelper {

    /** Starts [intent] from [context]. */
    @JvmStatic
    fun startActivity(context: Context, intent: Intent) {
        context.startActivity(intent)
    }
}
