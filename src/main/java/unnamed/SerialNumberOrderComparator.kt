/*
 * Orders sentences by serialNumber and leaves the comparison itself to compareNullable.
 */
package unnamed

class SerialNumberOrderComparator : Comparator<Sentence> {
    override fun compare(o1: Sentence, o2: Sentence): Int {
        return compareNullable(pick(o1), pick(o2))
    }

    private fun pick(a: Sentence) = a.serialNumber
}
