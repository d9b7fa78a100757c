package unnamed

/**
 * Orders sentences by serialNumber, ascending through compareNullable.
 */
class SerialNumberComparator : Comparator<Sentence> {
    override fun compare(o1: Sentence, o2: Sentence): Int =
        compareNullable(selector(o1), selector(o2))

    private fun selector(value: Sentence): Int = value.serialNumber
}
