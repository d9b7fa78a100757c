package com.vallenix.zebra.live.module.large.resource

import kotlin.jvm.internal.FunctionAdapter
import unnamed.ValueConsumer

class FunctionObserver<T>(private val function:(T) -> Unit): ValueConsumer<T>, FunctionAdapter {
    override fun accept(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Equality and hash follow the wrapped function, so two wrappers of the same function count as
     * one observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is ValueConsumer<*> && other is FunctionAdapter
                && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
