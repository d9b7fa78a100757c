package com.bramenia.android.metis.network.annotations;

import com.bramenia.android.metis.network.converter.NotNullAndValidStrategy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 该annotation含义为：API的结果不能为null，同时必须合法
 */
@CheckResultStrategyAnnotation(NotNullAndValidStrategy.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface NotNullAndValid {
}
