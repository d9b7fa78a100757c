package com.vallenix.android.solar.webappapi.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 表示这是一个main module(toplevel)
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface MainModule {
}
