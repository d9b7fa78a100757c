/*
 * Holds lookups keyed by Java class, each value built by its lambda from that class; the
 * member-container lookups reuse the cached Kotlin class wrapper, once non-null and once nullable.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

private val kClassCache = classLookup {
    KClassImpl(it)
}
internal fun <T> getOrCreateKotlinClass(jClass: Class<T>): KClassImpl<T> {
    // The cast holds because the lambda builds the wrapper from the same class used as key.
    @Suppress("UNCHECKED_CAST")
    return kClassCache.get(jClass) as KClassImpl<T>
}

private val classDataCache = classLookup { ClassDataImpl(it) }
internal fun <T> getOrCreateClassData(jClass: Class<T>): ClassData = classDataCache.get(jClass)

private val nonNullTypeCache = classLookup {
    MemberContainerFactory.create(getOrCreateKotlinClass(it), emptyList(), false, emptyList())
}
private val nullableTypeCache = classLookup {
    MemberContainerFactory.create(getOrCreateKotlinClass(it), emptyList(), true, emptyList())
}
private val parameterizedTypeCache = classLookup { ConcurrentHashMap<Pair<List<TypeArgument>, Boolean>, MemberContainer>() }
