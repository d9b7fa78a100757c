package me.ele.lancet.base.annotations;

import me.ele.lancet.base.Scope;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the class a hook targets (value or className) and how far down its subclasses it reaches
 * (scope, isAllSubClass); retained at runtime.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface TargetClass {
    String value() default "";
    Scope scope() default Scope.SELF;
    String className() default "";
    boolean isAllSubClass() default false;
}
