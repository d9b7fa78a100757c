/*
 * Tags fields and functions with a source-only marker that the compiler discards.
 */
package com.vallenix.zebra.live.service

import java.lang.annotation.Inherited

@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
@Inherited
@Retention(AnnotationRetention.SOURCE)
annotation class RoomService
