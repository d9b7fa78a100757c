/*
 * Almost every lookup funnels into getActivity(Context), which unwraps ContextWrapper layers. The
 * other names are aliases that return the same FragmentActivity, typed as FragmentActivity or
 * LifecycleOwner. isForeground asks ActivityLifecycleTracker instead.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

/** Finds the activity behind a context or view, and a few activity-level values. */
object ActivityUtils {

    /** The FragmentActivity [context] wraps; fails when there is none. */
    @JvmStatic
    fun getActivity(context: Context): FragmentActivity {
        var c: Context? = context
        // Follows baseContext links until a FragmentActivity appears; a plain Activity or an
        // application context ends the walk and throws.
        while (c != null) {
            if (c is FragmentActivity) return c
            c = (c as? ContextWrapper)?.baseContext
        }
        throw IllegalStateException("no FragmentActivity behind $context")
    }

    /**
     * Every alias throws the same IllegalStateException when no FragmentActivity is found, so none
     * of them returns null.
     */
    @JvmStatic fun getActivity(view: View): FragmentActivity = getActivity(view.context)
    @JvmStatic fun findActivity(context: Context): FragmentActivity = getActivity(context)
    @JvmStatic fun findActivity(view: View): FragmentActivity = getActivity(view.context)
    @JvmStatic fun getFragmentActivity(context: Context): FragmentActivity = getActivity(context)
    @JvmStatic fun asActivity(context: Context): FragmentActivity = getActivity(context)
    @JvmStatic fun activityOf(context: Context): FragmentActivity = getActivity(context)
    @JvmStatic fun toFragmentActivity(activity: Activity): FragmentActivity = getActivity(activity)
    @JvmStatic fun requireActivity(activity: Activity): FragmentActivity = getActivity(activity)
    /**
     * FragmentActivity implements LifecycleOwner, so the found activity is returned as it is.
     */
    @JvmStatic fun toLifecycleOwner(activity: Activity): LifecycleOwner = getActivity(activity)
    @JvmStatic fun getLifecycleOwner(context: Context): LifecycleOwner = getActivity(context)
    @JvmStatic fun getLifecycleOwner(view: View): LifecycleOwner = getActivity(view.context)

    @JvmStatic fun getContext(context: Context): Context = context
    @JvmStatic fun getContext(view: View): Context = view.context

    /**
     * Pixels per dp, for example 2.0 on a 320 dpi screen.
     */
    @JvmStatic fun getDensity(context: Context): Float = context.resources.displayMetrics.density

    /** The drawable at [index] of [attrs], resolved with AppCompat so vector drawables load too. */
    @JvmStatic
    fun getDrawableCompat(attrs: TypedArray, context: Context, index: Int): Drawable? {
        val resId = attrs.getResourceId(index, 0)
        // A resource id goes through AppCompatResources. With no id, for example a raw color
        // value, the TypedArray builds the drawable itself.
        return if (resId != 0) AppCompatResources.getDrawable(context, resId) else attrs.getDrawable(index)
    }

    /** Whether an activity of [type] is open. */
    @JvmStatic
    fun isForeground(type: Class<out Activity>): Boolean = ActivityLifecycleTracker.findActivity(type) != null
}
