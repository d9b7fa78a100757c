/*
 * Splits the long edge of the window's root view between a side panel (vw) and a second area (vh),
 * using a fixed 0.75 ratio and fixed margins. The root view must already be laid out, because
 * before layout it reports a width and height of 0.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity

import com.vallenix.zebra.live.module.lecturer.tab.LecturerTabBarModelView

import kotlin.jvm.JvmStatic

object VideoLayoutHelper {
    val minSideSize = DimenUtils.dpToPx(166, AppContextHolder.getApplication())
    val margin = AppContextHolder.getApplication().resources.getDimensionPixelSize(R.dimen.conanlive_video_margin)
    val aspectRatio = 0.75f

    /**
     * Example with a 1920x1080 root, a 20 px margin and minSideSize 332: minSide is 1040 and w is
     * 1860. vh is 1040/0.75 = 1386.67. vw is 1860 - 1386 = 473, which lies within 332..680. sca is
     * capped at 1. The result is alignWidth(473) and 1386. When the upper clamp falls below
     * minSideSize, the upper clamp wins.
     */
    @JvmStatic
    fun calculateVideoSize(activity: Activity): Pair2<Int, Int> {
        val maxSide = getMaxSideLength(activity)
        val minSide = getMinSideLength(activity) - margin * 2

        val w = (maxSide - margin * 3).toFloat()
        val h = minSide.toFloat()

        // Side width: at least minSideSize, at most half of the short side (less margin) over the aspect ratio
        val vw = (w - h / aspectRatio).toInt()
            .coerceAtLeast(minSideSize)
            .coerceAtMost(((minSide - margin) / 2 / aspectRatio).toInt())
        val vh = h / aspectRatio

        // Shrink both parts so they fit into the long side, never enlarge
        val sca = (w / (vw + vh)).coerceAtMost(1f)
        val vvw = LecturerTabBarModelView.alignWidth((vw * sca).toInt())
        val vvh = (vh * sca).toInt()
        return Pair2(vvw, vvh)
    }

    fun getMinSideLength(activity: Activity): Int {
        return Math.min(getRootHeight(activity), getRootWidth(activity))
    }

    fun getMaxSideLength(activity: Activity): Int {
        return Math.max(getRootHeight(activity), getRootWidth(activity))
    }

    @SuppressLint("ObsoleteSdkInt")
    fun getRootHeight(activity: Activity): Int {
        return activity.window.decorView.rootView.height
    }

    @SuppressLint("ObsoleteSdkInt")
    fun getRootWidth(activity: Activity): Int {
        return activity.window.decorView.rootView.width
    }
}
