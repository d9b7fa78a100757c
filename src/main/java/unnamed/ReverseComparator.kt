/*
 * Orders comparables in descending order via b.compareTo(a); reversing it yields NaturalOrder.
 */
package unnamed

import java.util.Comparator

object ReverseComparator : Comparator<Comparable<Any>>{
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return b.compareTo(a)
    }

    override fun reversed(): Comparator<Comparable<Any>>{
        return NaturalOrder
    }

}
