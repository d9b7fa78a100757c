/*
 * Single-method callback for an appear event, marked deprecated without a stated replacement.
 */
package com.bramenia.android.vgo.webappinterface

@Deprecated("")
interface WebAppApiAppearCallback {
    fun onAppear()
}
