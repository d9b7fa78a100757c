/*
 * Memberless marker for types, constructors and methods; CLASS retention keeps it in bytecode but
 * hides it from runtime reflection.
 */
package com.vallenix.tutor.varys.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.CONSTRUCTOR, ElementType.METHOD})
public @interface VarysInclude {
}
