package com.vallenix.zebra.live.service

import java.lang.annotation.Inherited
import kotlin.reflect.KClass

/**
 * @see RoomService
 */
@Target(AnnotationTarget.CLASS)
@Inherited
@Retention(AnnotationRetention.RUNTIME)
annotation class RoomServiceProvider(
        /**
         * 这个 service 所在的类，可能实现的类别
         */
        vararg val value: KClass<*>
)
