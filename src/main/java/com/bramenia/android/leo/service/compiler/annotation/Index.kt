/*
 * Declares a marker annotation for classes and annotation classes, stored in class files but not
 * visible to runtime reflection.
 */
package com.bramenia.android.leo.service.compiler.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
annotation class Index
