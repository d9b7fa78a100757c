/*
 * Hides or shows a view by setting its visibility at once and then playing a 200 ms fade out or
 * fade in.
 */
package unnamed

import android.view.View
import android.view.animation.AlphaAnimation

/**
 * 设置View隐藏以及隐藏动画
 */
fun View.animGone() {
    visibility = View.GONE
    val animation = AlphaAnimation(1f, 0f)
    animation.duration = 200L
    startAnimation(animation)
}

/**
 * 设置View显示以及显示动画
 */
fun View.animShow() {
    visibility = View.VISIBLE
    val animation = AlphaAnimation(0f, 1f)
    animation.duration = 200L
    this.startAnimation(animation)
}
