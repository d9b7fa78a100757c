/*
 * A ConstraintLayout that clips itself and its children to an outline built from its
 * RoundCornerConfig. The provider is installed once from init and reads the radii on every outline
 * request. If any single corner radius is positive, it builds a path with separate radii for each
 * corner. Otherwise it uses one round rect with cornerRadius.
 */
package com.bramenia.android.metis.util.ui.view

import android.content.Context
import android.graphics.Outline
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.RoundCornerConfig

class RoundCornerClipConstraintLayout
@JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Kotlin runs property initializers and init blocks in declaration order, so the config exists
    // before applyOutlineClip installs the provider that reads it.
    val roundCornerConfig: RoundCornerConfig = RoundCornerConfig(this, context, attrs)

    init {
        applyOutlineClip()
    }

    fun applyOutlineClip() {
        clipToOutline = true
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                // Example: topLeft 8 with the other three corners 0 takes the path branch, so only
                // the top-left corner is rounded.
                if (roundCornerConfig.topLeftRadius > 0
                        || roundCornerConfig.topRightRadius > 0
                        || roundCornerConfig.bottomLeftRadius > 0
                        || roundCornerConfig.bottomRightRadius > 0) {
                    val path = Path().apply {
                        addRoundRect(
                                RectF(0f, 0f, this@RoundCornerClipConstraintLayout.width.toFloat(), this@RoundCornerClipConstraintLayout.height.toFloat()),
                                floatArrayOf(
                                        // 依次为左上角x,y  右上角x,y   右下角x,y  左下角x,y的半径
                                        roundCornerConfig.topLeftRadius, roundCornerConfig.topLeftRadius,
                                        roundCornerConfig.topRightRadius, roundCornerConfig.topRightRadius,
                                        roundCornerConfig.bottomRightRadius, roundCornerConfig.bottomRightRadius,
                                        roundCornerConfig.bottomLeftRadius, roundCornerConfig.bottomLeftRadius
                                ),
                                Path.Direction.CW)
                    }
                    outline!!.setConvexPath(path)
                } else {
                    // Reached only when all four corner radii are 0 or less; the uniform
                    // cornerRadius then applies to every corner.
                    outline!!.setRoundRect(0, 0, this@RoundCornerClipConstraintLayout.width, this@RoundCornerClipConstraintLayout.height, roundCornerConfig.cornerRadius)
                }
            }
        }
    }
}
