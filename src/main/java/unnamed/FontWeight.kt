/*
 * Maps style attribute integers to weights, both by position and by numeric weight.
 */
package unnamed

/** Text weights of the app's text views; [weight] is the CSS/OpenType weight, the ordinal the view_fontWeightType value. */
enum class FontWeight(val weight: Int) {
    Regular(400), Medium(500), Bold(700);

    /**
     * fromValue checks the index first: 1 gives Medium, 700 gives Bold, and 3 gives null.
     */
    companion object {
        /** view_fontWeightType holds the ordinal (0, 1, 2) or a weight value (400, 500, 700). */
        @JvmStatic
        fun fromValue(value: Int): FontWeight? =
            entries.getOrNull(value) ?: entries.firstOrNull { it.weight == value }
    }
}
