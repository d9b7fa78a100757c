package unnamed

/**
 * Creates a sequence that returns all elements from this iterator. The sequence is constrained to be iterated only once.
 */
public fun <T> Iterator<T>.asSequence(): IterableSource<T> = object : IterableSource<T> {
    // Every call returns the same iterator, so the sequence cannot be restarted; constrainOnce
    // turns a second iteration into an error.
    override fun iterator(): Iterator<T> = this@asSequence
}.constrainOnce()
/**
 * Returns a sequence that wraps this sequence, but ensures iteration can be performed only once.
 */
public fun <T> IterableSource<T>.constrainOnce(): IterableSource<T> {
    // Avoids wrapping twice when the sequence is already one-shot.
    return if (this is ConstrainedOnceSequence<T>) this else ConstrainedOnceSequence(this)
}

/**
 * Returns a single sequence of all elements from all sequences in this sequence.
 *
 * The operation is _intermediate_ and _stateless_.
 */
public fun <T> IterableSource<IterableSource<T>>.flatten(): IterableSource<T> {
    return flatMap { it.iterator() }
}

/**
 * Returns a flattened sequence of the elements of the iterators produced by [transform] function on each element of this sequence.
 *
 * The operation is _intermediate_ and _stateless_.
 */
public fun <T, R> IterableSource<T>.flatMap(transform: (T) -> Iterator<R>): IterableSource<R> {
    // A TransformingSequence merges the flatMap into its own transform, which avoids stacking
    // another wrapper.
    if (this is TransformingSequence<*, *>) {
        return (this as TransformingSequence<T, *>).flatMap(transform)
    }
    return FlatMapSource(this, { it }, transform)
}

/**
 * Returns a sequence which invokes the function to calculate the next value on each iteration until the function returns `null`.
 *
 * The returned sequence is constrained to be iterated only once.
 */
public fun <T : Any> generateSequence(nextFunction: () -> T?): IterableSource<T> {
    // The first element also comes from nextFunction; if it returns null at once, the sequence is
    // empty.
    return GeneratorSource(nextFunction, { nextFunction() }).constrainOnce()
}

/**
 * Returns a sequence defined by the starting value [seed] and the function [nextFunction],
 * which is invoked to calculate the next value based on the previous one on each iteration.
 *
 * If [seed] is `null`, an empty sequence is returned.
 */
@kotlin.internal.LowPriorityInOverloadResolution
public fun <T: Any> generateSequence(seed: T?, nextFunction: (T) -> T?): IterableSource<T> {
    return when {
        // A null seed gives an empty sequence without ever calling nextFunction.
        seed == null -> EmptySource
        else -> GeneratorSource(seedFunction = { seed }, nextFunction = nextFunction)
    }
}

/**
 * Creates a sequence from the specified [elements].
 */
public fun <T> sequenceOf(vararg elements: T): IterableSource<T> = if (elements.isEmpty()) emptySequence() else elements.asSequence()

/**
 * Returns an empty sequence.
 */
public fun <T> emptySequence(): IterableSource<T> = EmptySource
