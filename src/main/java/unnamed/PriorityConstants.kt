package unnamed

/**
 * Both codes are fixed: primaryCode is 1053 and secondaryCode is 789.
 */
abstract class PriorityConstants : BoardDrawable {

    companion object {
        const val PRIMARY: Int = 1053
        const val SECONDARY_USER: Int = 789
    }

    override val primaryCode: Int
        get() = PRIMARY

    override val secondaryCode: Int
        get() = SECONDARY_USER
}
