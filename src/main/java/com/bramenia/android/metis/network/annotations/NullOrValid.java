package com.bramenia.android.metis.network.annotations;

import com.bramenia.android.metis.network.converter.NullOrValidStrategy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 该annotation含义为：API的结果能为null，但如果不为null，必须合法
 */
@CheckResultStrategyAnnotation(NullOrValidStrategy.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface NullOrValid {
}
