/*
 * Extensions for a debounced click listener, a bottom-margin setter, and showing a DialogFragment
 * through FragmentShowHelper with a child or activity fragment manager. Each listener keeps its
 * own LongRef with the last accepted click time, which debounceClick reads and updates.
 */
package unnamed

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlin.Unit
import kotlin.jvm.internal.Ref

fun View.setOnSingleClickListener(invoke: (View) -> Unit) {
    // Clicks arriving within 500 ms of the last handled one are ignored
    val lastClickTime = Ref.LongRef()
    ViewOnClickHooker.hookSetOnClickListener(this) {
        debounceClick(lastClickTime, invoke, this, it)
    }
}

fun debounceClick(lastClickTime: Ref.LongRef, invoke: (View) -> Unit, clickedView: View, view: View) {
    // Times come from elapsedRealtime, so wall-clock changes don't matter: with the last accepted
    // click at 10000 ms, a click at 10300 is dropped, and one at 10500 runs and becomes the new
    // mark.
    if (SystemClock.elapsedRealtime() - lastClickTime.element < 500) {
        return
    }
    lastClickTime.element = SystemClock.elapsedRealtime()
    invoke(clickedView)
}

/**
 * Does nothing when layoutParams aren't MarginLayoutParams.
 */
fun View.setBottomMargin(bottomMargin: Int) {
    val lp = layoutParams
    if (lp is ViewGroup.MarginLayoutParams) {
        lp.bottomMargin = bottomMargin
    }
}

fun DialogFragment.showInChildFragment(fragment: Fragment, allowStateLoss: Boolean = true) {
    val fm = fragment.childFragmentManager

    FragmentShowHelper.show(fm, this, allowStateLoss)
}

fun DialogFragment.showInActivity(activity: FragmentActivity, allowStateLoss: Boolean = true) {
    val fm = activity.supportFragmentManager
    FragmentShowHelper.show(fm, this, allowStateLoss)
}

/** Java-style entry to [showInActivity] for callers that name the helper. */
object ActivityDialogHelper {
    @JvmStatic
    @JvmOverloads
    fun show(dialog: DialogFragment, activity: FragmentActivity, allowStateLoss: Boolean = true) =
        dialog.showInActivity(activity, allowStateLoss)
}
