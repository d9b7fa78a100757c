/*
 * Applies the transformer lazily, to one element at a time, as the wrapped sequence is iterated.
 */
package unnamed

class TransformingSequence<T, R>(
    private val sequence: ASequence<T>,
    private val transformer: (T) -> R
) : ASequence<R> {

    override fun iterator(): Iterator<R> = object : Iterator<R> {

        private val iterator = sequence.iterator()

        override fun hasNext(): Boolean = iterator.hasNext()

        override fun next(): R = transformer(iterator.next())
    }

    /**
     * Passes on the wrapped sequence and the transformer, not this sequence itself.
     */
    fun <E> flatMap(iterator: (R) -> Iterator<E>): ASequence<E> =
        FlatteningSequence(sequence, transformer, iterator)
}
