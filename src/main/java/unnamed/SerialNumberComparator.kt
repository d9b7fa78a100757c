/*
 * Orders sentences by serialNumber, handing the comparison to compareNullable.
 */
package unnamed

class SerialNumberComparator<T> : Comparator<Sentence> {
    override fun compare(o1: Sentence, o2: Sentence) =
            compareNullable(o1.serialNumber, o2.serialNumber)
}
