package com.vallenix.android.solar.webappapi.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 指定binder应该绑定webapp context的jsbridge字段.
 * */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD})
public @interface BindWebApp {
}
