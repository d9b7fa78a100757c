/*
 * Stores the Context that androidx.startup passes in as a static field that other code can read.
 */
package com.bramenia.android.metislive.pickmedia

import android.annotation.SuppressLint
import android.content.Context
import androidx.startup.Initializer

@SuppressLint("StaticFieldLeak")
class PickMediaInitializer : Initializer<String> {

    companion object {
        /**
         * Reading this before create() has run throws UninitializedPropertyAccessException.
         */
        lateinit var context: Context
    }

    override fun create(context: Context): String {
        initContext(context)
        return "PickMediaInitializer"
    }

    fun initContext(context: Context) {
        PickMediaInitializer.context = context
    }

    /**
     * It declares no dependencies, so startup does not need to run any other initializer first.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf()
    }
}
