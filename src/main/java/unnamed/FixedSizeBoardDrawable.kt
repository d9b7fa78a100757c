package unnamed

/**
 * Both codes are fixed: boardWidth is 1053 and boardHeight is 789.
 */
abstract class FixedSizeBoardDrawable : BoardDrawable {

    companion object {
        const val PRIMARY: Int = 1053
        const val SECONDARY_USER: Int = 789
    }

    override val boardWidth: Int
        get() = PRIMARY

    override val boardHeight: Int
        get() = SECONDARY_USER
}
