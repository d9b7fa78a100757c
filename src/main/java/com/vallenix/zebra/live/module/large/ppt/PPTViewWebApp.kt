/*
 * Keynote web app view that keeps touches from its content: it intercepts every event, then
 * declines it, so the event returns to its parents.
 */
package com.vallenix.zebra.live.module.large.ppt

import android.content.Context
import android.view.MotionEvent
import com.bramenia.android.vgo.webapp.ui.view.BaseWebApp
import unnamed.WebAppConfig

class PPTViewWebApp(context: Context, webAppConfig: WebAppConfig) :
    BaseWebApp(context, null, webAppConfig) {
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return false
    }
}
