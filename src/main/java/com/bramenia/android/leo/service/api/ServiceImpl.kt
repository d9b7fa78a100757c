/*
 * Marker annotation for classes, kept at runtime so reflection can find it.
 */
package com.bramenia.android.leo.service.api

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ServiceImpl
