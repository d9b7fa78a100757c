/*
 * Marks fields only with a memberless annotation that stays readable through reflection at
 * runtime.
 */
package com.vallenix.zebra.live.room.annotation

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class RoomInterface
