/*
 * Popup window that places its drop-down by hand on API 24 and newer, showing it with
 * showAtLocation just below the anchor; from API 25 it also cuts a MATCH_PARENT or over-tall
 * height down to the space under the anchor.
 */
package com.bramenia.android.metis.util.ui

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import unnamed.ActivityUtils
import unnamed.StatusBarUtils

class FixedPopupWindow : PopupWindow {
    constructor() : super()

    constructor(contentView: View) : super(contentView)

    constructor(contentView: View, width: Int, height: Int) : super(contentView, width, height)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            super.showAsDropDown(anchor, xoff, yoff)
        } else {
            val location = IntArray(2)
            anchor.getLocationInWindow(location)
            val view = contentView

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && view != null) {
                val activity = ActivityUtils.findActivity(view.context)
                val windowHeight = activity.window.decorView.height
                // Inside apply, height refers to the popup's own property; e.g. window 2000,
                // anchor top 300, anchor height 100 and status bar 60 give 2000-300-100-60 = 1540.
                height.takeIf {
                    (it == ViewGroup.LayoutParams.MATCH_PARENT) || (windowHeight <= it)
                }?.apply {
                    height =
                        windowHeight - location[1] - anchor.height - StatusBarUtils.getStatusBarHeight(activity)
                }
            }
            // Gravity 0, with y at the anchor's bottom edge plus yoff; x uses xoff alone.
            showAtLocation(anchor, 0, xoff, location[1] + anchor.height + yoff)
        }
    }
}
