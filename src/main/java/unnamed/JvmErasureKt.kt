/*
 * Computes the JVM erasure of a classifier or type as a class reference. Classes erase to
 * themselves, type parameters to a chosen upper bound, and types through their classifier.
 * Anything else throws.
 */
package unnamed

fun MarkerInterface2.jvmErasure(): KClassRef<*> = when (this) {
    is KClassRef<*> -> this
    is TypeParameter -> {
        // Prefer the first upper bound whose classifier is a class that is neither an interface nor an annotation class
        val actualErasure = upperBounds
            .firstOrNull { bound ->
                val classDescriptor = (bound as KTypeImpl).type.constructor.declarationDescriptor as? ClassDescriptor
                classDescriptor != null && classDescriptor.kind != ClassKind.INTERFACE && classDescriptor.kind != ClassKind.ANNOTATION_CLASS
            }
            ?: upperBounds.firstOrNull()

        // With no bounds at all, Any is used. For example, <T : Comparable<T>> has no class bound,
        // so it falls back to its first bound, Comparable.
        actualErasure?.jvmErasureOfType()
            ?: JavaClassReference.kotlinClassOf(Any::class.java)
    }

    else -> throw ErrorWithMessage("Cannot calculate JVM erasure for type: $this")
}

fun MemberContainer.jvmErasureOfType(): KClassRef<*> {
    val classifierOfType = this.classifier
        ?: throw ErrorWithMessage("Cannot calculate JVM erasure for type: $this")

    return classifierOfType.jvmErasure()
}
