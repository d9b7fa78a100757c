/*
 * Maps eight Kotlin primitive classes through ClassNameResolver to names ending in "[]". Heap
 * instances whose class name matches one of these are flagged.
 */
@file:JvmName("PrimitiveArrayNames")

package unnamed

private val PRIMITIVE_ARRAY_NAMES = SetFactory.setOfNotNull(
    Boolean::class,
    Char::class,
    Float::class,
    Double::class,
    Byte::class,
    Short::class,
    Int::class,
    Long::class
).map { "${ClassNameResolver.javaClassOf(it).name}[]" }

val ObjectRecord.Instance.isSkippablePrimitiveWrapperArray: Boolean
    get() = PRIMITIVE_ARRAY_NAMES.contains(className())
