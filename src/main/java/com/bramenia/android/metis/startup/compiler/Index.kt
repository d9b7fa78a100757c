package com.bramenia.android.metis.startup.compiler

/**
 * 索引标记注解，可标注在类和注解类上
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class Index
