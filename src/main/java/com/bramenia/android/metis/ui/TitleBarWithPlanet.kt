/*
 * Restyles the base title bar into a left-aligned bold title with an image pinned to its top-right
 * corner, plus a custom back icon. All changes run in init after TitleBar's construction has
 * applied the XML attributes, so they override the base centering, text styling and left icon.
 */
package com.bramenia.android.metis.ui

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.RelativeLayout

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView

import unnamed.BarRes
import unnamed.DisplayUtils
import unnamed.Styleables
import unnamed.ViewIds5

class TitleBarWithPlanet
@JvmOverloads
constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : TitleBar(context, attrs, defStyleAttr) {

    init {
        // The titleImg attribute picks the image; without it, BarRes.svg_title_planet_title_image
        // is used.
        val styles: TypedArray = context.obtainStyledAttributes(attrs, Styleables.TitleBarWithPlanet)
        @DrawableRes
        val titleImgRes: Int = styles.getResourceId(Styleables.TitleBarWithPlanet_titleImg,
                BarRes.svg_title_planet_title_image)
        styles.recycle()

        val titleView = titleView
        titleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
        titleView.setTextColor(-0x1b000000)
        // Removing CENTER_HORIZONTAL lets the left margin place the title near the left edge.
        titleView.updateLyParam<RelativeLayout.LayoutParams> {
            leftMargin = DisplayUtils.dpToPx(context, 52)
            removeRule(RelativeLayout.CENTER_HORIZONTAL)
        }
        rightTextView.run {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            setTextColor(-0x1b000000)
        }

        val titleImgView = AppCompatImageView(context)
        titleImgView.setImageResource(titleImgRes)
        // The image is shifted right by the DisplayUtils.dpToPx value for 18, past the title edge
        // it aligns to.
        titleImgView.translationX = DisplayUtils.dpToPx(context, 18).toFloat()
        val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        // These rules pin the image to text_title's right and top edges, so it follows the title
        // as its width changes.
        params.addRule(RelativeLayout.ALIGN_RIGHT, ViewIds5.text_title)
        params.addRule(RelativeLayout.ALIGN_TOP, ViewIds5.text_title)
        addView(titleImgView, params)

        val checkedLeft = leftView
        checkedLeft.updateLyParam<RelativeLayout.LayoutParams> { leftMargin = DisplayUtils.dpToPx(context, 2) }
        // This replaces any leftDrawable from XML and stores the new one, so setView restores it
        // too.
        setLeftDrawable(BarRes.bitmap_title_planet_back)
        setPadding(0, DisplayUtils.dpToPx(context, 12), 0, 0)
    }
}
