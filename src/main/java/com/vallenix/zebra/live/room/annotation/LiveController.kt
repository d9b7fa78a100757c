/*
 * Marks fields or local variables with a memberless annotation that is retained at runtime.
 */
package com.vallenix.zebra.live.room.annotation

@Target(AnnotationTarget.FIELD, AnnotationTarget.LOCAL_VARIABLE)
@Retention(AnnotationRetention.RUNTIME)
annotation class LiveController
