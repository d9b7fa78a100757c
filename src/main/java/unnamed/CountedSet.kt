/*
 * Abstract mutable set built on AbstractSet that leaves size to subclasses.
 */
package unnamed

import java.util.AbstractSet

abstract class CountedSet<E> : AbstractSet<E>(), MutableSet<E> {
    abstract override val size: Int
}
