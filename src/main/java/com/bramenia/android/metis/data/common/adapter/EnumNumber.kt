package com.bramenia.android.metis.data.common.adapter

/**
 * 枚举转换的方式，当value是数字的时候：
 *
 * - 没有这个注解的时候，会根据value中的名称 name 找到对应的枚举项
 * - 有这个注解的时候，会根据value中的数字 mValue 找到对应的枚举项
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class EnumNumber
