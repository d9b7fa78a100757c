/*
 * Adds a CPU value, app CPU time and count to the base sample fields.
 */
package com.bramenia.android.apm.model

class CpuSampleBean(
    var cpu: Float = 0F,
    var appCpuTime: Long = 0L,
    var cpuCount: Int = 0
) : BaseSampleBean()
