/*
 * Meta-annotation placed on other annotation types to name the CheckNetworkResultStrategy class
 * each one stands for; runtime retention lets that class be read by reflection.
 */
package com.bramenia.android.metis.network.annotations;

import com.bramenia.android.metis.network.converter.CheckNetworkResultStrategy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface CheckResultStrategyAnnotation {
    Class<? extends CheckNetworkResultStrategy> value();
}
