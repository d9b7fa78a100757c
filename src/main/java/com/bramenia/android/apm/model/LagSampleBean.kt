/*
 * Lag sample whose four constructor fields have no defaults, so callers must supply each one.
 */
package com.bramenia.android.apm.model

class LagSampleBean(
    var threshold: Int,
    var duration: Long,
    var stacktrace: List<String>,
    var stacktraceCount: Int
) : BaseSampleBean()
