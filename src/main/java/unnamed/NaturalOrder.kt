/*
 * Orders values by their own compareTo, and reversed returns ReverseComparator.
 */
package unnamed

object NaturalOrder : Comparator<Comparable<Any>> {
  override fun compare(a: Comparable<Any>, b: Comparable<Any>) = a.compareTo(b)
  override fun reversed() = ReverseComparator
}
