/*
 * Adds an average frame rate to the base sample fields, zero by default.
 */
package com.bramenia.android.apm.model

class FpsSampleBean(
    var avgFps: Float = 0F
) : BaseSampleBean()
