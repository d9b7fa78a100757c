/*
 * A WebApiBean subtype with no fields and one no-argument method.
 */
package com.bramenia.android.metis.webapi.impl.metiswebapi

import unnamed.WebApiBean

class CompositionHomeworkArrangeBean : WebApiBean() {
    fun onComposition() {

    }
}
