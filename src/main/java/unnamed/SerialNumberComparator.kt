package unnamed

/**
 * Orders sentences by serial number, with nulls handled by compareValues.
 */
class SerialNumberComparator<T> : Comparator<Sentence> {
    override fun compare(o1: Sentence, o2: Sentence) =
            ComparisonUtils.compareValues(o1.serialNumber, o2.serialNumber)
}
