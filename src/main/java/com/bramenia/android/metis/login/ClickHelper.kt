/*
 * Three setters with different names but identical bodies, each handing the view and listener
 * straight to ViewOnClickHooker.hookSetOnClickListener, so every call behaves the same whichever
 * name a caller uses.
 */
package com.bramenia.android.metis.login

import android.view.View
import unnamed.ViewOnClickHooker

/**
 * The login screens' click setters: each sets the listener through ViewOnClickHooker, which wraps a
 * non-null listener in ClickListenerWrapper (the app-wide click guard); null clears the listener.
 */
object ClickHelper {

    @JvmStatic
    fun setOnClickListener(view: View, listener: View.OnClickListener?) {
        ViewOnClickHooker.hookSetOnClickListener(view, listener)
    }

    @JvmStatic
    fun setViewClickListener(view: View, listener: View.OnClickListener?) {
        ViewOnClickHooker.hookSetOnClickListener(view, listener)
    }

    @JvmStatic
    fun setClickListener(view: View, listener: View.OnClickListener?) {
        ViewOnClickHooker.hookSetOnClickListener(view, listener)
    }
}
