/*
 * Reads a view's window insets through the compat root insets, which are null until the view is
 * attached, so every helper then falls back to 0 or false. ViewInsetsUtils combines system bars
 * and the display cutout for the top edge. InsetUtils and the view extensions use only the
 * cutout's safe side insets. NotchUtils reports whether a cutout exists and its deepest safe
 * inset.
 */
package unnamed

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Insets of the window a view is attached to (0 before it is attached). */
object ViewInsetsUtils {
    /**
     * Asking for systemBars or displayCutout gives, on each edge, the larger of the two. For
     * example, a 24 px status bar under a 32 px cutout gives a top of 32.
     */
    private fun insets(view: View) = ViewCompat.getRootWindowInsets(view)
        ?.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())

    /** Top inset: status bar and cutout, in px. */
    @JvmStatic fun getTopInset(view: View): Int = insets(view)?.top ?: 0

    @JvmStatic fun hasTopInset(view: View): Boolean = getTopInset(view) > 0
}

/** The display cutout's safe insets at the sides. */
object InsetUtils {
    private fun cutout(view: View) = ViewCompat.getRootWindowInsets(view)?.displayCutout

    @JvmStatic fun getLeftInset(view: View): Int = cutout(view)?.safeInsetLeft ?: 0

    @JvmStatic fun hasLeftInset(view: View): Boolean = getLeftInset(view) > 0

    /**
     * Takes the larger side, so a notch on either side yields the same padding: left 80 and right
     * 0 give 80.
     */
    @JvmStatic fun getSideInset(view: View): Int = cutout(view)?.let { maxOf(it.safeInsetLeft, it.safeInsetRight) } ?: 0
}

/** The display cutout (notch), if the window has one. */
object NotchUtils {
    /**
     * True only when the attached window reports a cutout; a detached view gives false.
     */
    @JvmStatic fun hasNotch(view: View): Boolean = ViewCompat.getRootWindowInsets(view)?.displayCutout != null

    /** The notch's depth into the screen, whichever edge it is on. */
    @JvmStatic fun notchHeight(view: View): Int = ViewCompat.getRootWindowInsets(view)?.displayCutout
        ?.let { maxOf(it.safeInsetTop, it.safeInsetLeft, it.safeInsetRight, it.safeInsetBottom) } ?: 0
}

/**
 * True when the cutout reserves space on either side.
 */
fun View.hasInset(): Boolean = InsetUtils.getSideInset(this) > 0

fun View.sideInset(): Int = InsetUtils.getSideInset(this)
