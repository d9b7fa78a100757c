/*
 * Carries one memory sample of device, process and JVM figures.
 */
package com.bramenia.android.apm.model

/**
 * All fields are mutable and default to 0f.
 */
class MemSampleBean(
        var deviceTotalMemory: Float = 0f,
        var deviceAvailableMemory: Float = 0f,
        var pss: Float = 0f,
        var uss: Float = 0f,
        var jvmUsedMemory: Float = 0f,
        var jvmMaxMemory: Float = 0f,
        var nativeUsedMemory: Float = 0f
) : BaseSampleBean()
