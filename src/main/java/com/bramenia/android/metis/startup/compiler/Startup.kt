package com.bramenia.android.metis.startup.compiler

/**
 * Startup初始化器的标记注解
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Startup
