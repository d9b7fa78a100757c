/*
 * Extensions that map reflection wrappers to java.lang.reflect members. Constructors and methods
 * come from the callable's caller member through a safe cast, so a member of another kind gives
 * null. Getters and setters reuse javaMethodOf on the accessor.
 */
package unnamed

import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Type

@JvmName("constructorOf")
public fun <T> ValueFlow<T>.javaConstructorOf(): Constructor<T>? =
    toCallableImpl()?.caller?.member as? Constructor<T>

@JvmName("fieldOf")
public fun ReflectProperty<*>.javaFieldOf(): Field? = toPropertyImpl()?.javaField

@JvmName("getterOf")
public fun ReflectProperty<*>.javaGetterOf(): Method? = getter.javaMethodOf()

@JvmName("methodOf")
public fun ValueFlow<*>.javaMethodOf(): Method? = toCallableImpl()?.caller?.member as? Method

@JvmName("setterOf")
public fun ReflectMutableProperty<*>.javaSetterOf(): Method? = setter.javaMethodOf()

/**
 * Uses the cached javaType when present and computes it otherwise. The cast throws
 * ClassCastException for any TypeRef that is not a TypeRefImpl.
 */
@get:JvmName("typeOf")
public val TypeRef.javaTypeOf: Type get() = (this as TypeRefImpl).javaType ?: computeJavaType()
