/*
 * Declares a property annotation that is kept at runtime so reflection can read it.
 */
package com.bramenia.android.metis.list

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.PROPERTY)
annotation class UniqueId
