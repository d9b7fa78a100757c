/*
 * Reports soft-keyboard changes to a web page by watching global layouts of the activity's content
 * view. observeKeyboardVisibility keeps at most one listener, removing the one held in
 * currentListener before adding a new one. Each layout pass estimates the keyboard height, and
 * only a changed height is sent through trigger as KeyboardVisibility. removeObserver detaches the
 * listener and clears the reference.
 */
package com.bramenia.android.metis.webapi.impl.metiswebapi

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import com.bramenia.android.vgo.data.BaseData
import unnamed.WebApiBean
import unnamed.WebApp

class KeyboardVisibilityChangeBean : WebApiBean() {

    private var currentListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Window-height gap measured while the keyboard is judged hidden; it is subtracted from later
     * readings so that gap is not counted.
     */
    private var adjustment = 0

    private fun estimateKeyboardHeight(rootView: View): Pair<Int, Boolean> {
        val screenHeight = rootView.rootView.height
        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)
        val keyboardHeight = screenHeight - rect.height()
        // Example: screen 2000, visible frame 1900 gives a gap of 100, below 300, so it is hidden,
        // adjustment becomes 100 and 0 is returned; a later frame of 1100 gives 900, visible,
        // reported as 800.
        val isVisible = keyboardHeight > screenHeight * 0.15
        if (!isVisible) adjustment =
            keyboardHeight // save the height of invisible status as a baseline for subtraction
        return Pair(keyboardHeight - adjustment, isVisible)
    }

    fun observeKeyboardVisibility(webApp: WebApp) {
        val rootView = webApp.activity.window.decorView.findViewById<View>(android.R.id.content)
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(currentListener)
        // Seeds adjustment before any layout callback, so the first visible reading already has
        // the hidden gap removed.
        estimateKeyboardHeight(rootView)

        val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
            var lastHeight = 0

            override fun onGlobalLayout() {
                val (currentHeight, isVisible) = estimateKeyboardHeight(rootView)
                // lastHeight starts at 0, so a first layout with the keyboard hidden sends
                // nothing; only changes are reported.
                if (currentHeight != lastHeight) {
                    trigger(webApp, null, KeyboardVisibility(isVisible, currentHeight))
                    lastHeight = currentHeight
                }
            }
        }
        rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        currentListener = listener
    }

    fun removeObserver(webApp: WebApp) {
        webApp.activity.window?.decorView?.findViewById<View>(android.R.id.content)
            ?.viewTreeObserver?.removeOnGlobalLayoutListener(currentListener)
        currentListener = null
    }

    data class KeyboardVisibility(val visible: Boolean, val height: Int) : BaseData()
}
