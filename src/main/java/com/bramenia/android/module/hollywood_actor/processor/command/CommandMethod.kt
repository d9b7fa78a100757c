package com.bramenia.android.module.hollywood_actor.processor.command

/**
 * 指令回调方法
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class CommandMethod
