/*
 * Marker annotation for types, recorded in class files but not readable through runtime
 * reflection.
 */
package com.vallenix.android.solar.webappapi.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface WebAppApi {
}
