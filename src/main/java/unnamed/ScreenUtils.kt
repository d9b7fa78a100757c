/*
 * Each call reads the context's display metrics anew. For example, pxToDp with 300 px at density
 * 2.0 gives 150.
 */
package unnamed

import android.content.Context

/** Screen size of the context's display, in pixels unless named otherwise. */
object ScreenUtils {

    @JvmStatic fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /** [px] pixels in density-independent pixels, rounded. */
    @JvmStatic fun pxToDp(context: Context, px: Number): Int = Math.round(px.toFloat() / context.resources.displayMetrics.density)
}
