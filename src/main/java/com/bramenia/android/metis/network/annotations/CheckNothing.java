/*
 * Runtime method marker that carries no values; its CheckResultStrategyAnnotation meta-annotation
 * links it to CheckNothingStrategy for code that reads it by reflection.
 */
package com.bramenia.android.metis.network.annotations;

import com.bramenia.android.metis.network.converter.CheckNothingStrategy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@CheckResultStrategyAnnotation(CheckNothingStrategy.class)
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface CheckNothing {
}
