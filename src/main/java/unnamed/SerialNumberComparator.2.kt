package unnamed

/**
 * Orders sentences by serialNumber, ascending through compareValues.
 */
class SerialNumberComparator : Comparator<Sentence> {
    override fun compare(o1: Sentence, o2: Sentence): Int =
        ComparisonUtils.compareValues(selector(o1), selector(o2))

    private fun selector(value: Sentence): Int = value.serialNumber
}
