/*
 * A picker selection made of a position and a value, compared and hashed by both.
 */
package unnamed

class PickerSelectedData<out T>(val position: Int, val value: T) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PickerSelectedData<*>) return false

        if (this.position != other.position) return false
        if (this.value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        // Position 2 with a value hashing to 5 gives 31 * 2 + 5 = 67, and a null value adds 0.
        var result = 31 * position
        result += value?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "PickerSelectedData(position=$position, value=$value)"
    }

}
