/*
 * Maps difficulty labels to levels, each with a numeric rating from 7 down to 0.
 */
package unnamed

/**
 * 习题难度
 */
enum class DifficultyLevel(private val difficult: String, private val rating: Int) {
    SSS("SSS", 7),
    SS("SS", 6),
    S("S", 5),
    A("A", 4),
    B("B", 3),
    C("C", 2),
    D("D", 1),
    NONE("", 0);

    companion object {
        @JvmStatic
        fun parse(value: String): DifficultyLevel {
            // Matching ignores case, so "ss" gives SS; any unmatched label falls back to NONE.
            return values().firstOrNull { it.difficult.equals(value, ignoreCase = true) } ?: NONE
        }
    }

}
