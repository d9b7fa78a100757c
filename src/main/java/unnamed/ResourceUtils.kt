/*
 * Static helpers that resolve resources against the application context from AppContextHolder,
 * except getId, which uses the context it is given.
 */
package unnamed

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * The tutor common library's resource helper: reads the app's strings and colours through the
 * application context, and looks a view id up by its name.
 */
object ResourceUtils {

    @JvmStatic
    fun getString(@StringRes resId: Int): String = AppContextHolder.getContext().getString(resId)

    @JvmStatic
    fun getColor(@ColorRes resId: Int): Int = ContextCompat.getColor(AppContextHolder.getContext(), resId)

    /**
     * The lookup is by name at runtime in the given context's package, and returns 0 when no id
     * has that name.
     */
    @JvmStatic
    fun getId(context: Context, name: String): Int = context.resources.getIdentifier(name, "id", context.packageName)
}
