package unnamed

import java.io.Serializable

/**
 * Serializable holder that keeps only the enum class and rebuilds the enum entries from it on deserialization.
 *
 * @param E enum type of the entries
 */
internal class SerializedEnumValues<E : Enum<E>>(entries: Array<E>) : Serializable {

    /**
     * The array's component type gives the enum class even when the array is empty.
     */
    @Suppress("UNCHECKED_CAST")
    private val enumClass: Class<E> = entries.javaClass.componentType!! as Class<E>

    /**
     * On deserialization this holder is replaced by entries rebuilt from the enum's constants.
     */
    private fun readResolve(): Any = enumClass.enumConstants.toEnumEntries()

    companion object {
        private const val serialVersionUID: Long = 0
    }
}
