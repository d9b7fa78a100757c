/*
 * Getters return companion constants, which Java can read as static fields; subclasses supply the
 * rest of BoardDrawable.
 */
package unnamed

/**
 * Both sizes are fixed: boardWidth is 1053 and boardHeight is 789.
 */
abstract class FixedSizeBoardDrawable : BoardDrawable {

    companion object {
        const val BOARD_WIDTH: Int = 1053
        const val BOARD_HEIGHT: Int = 789
    }

    override val boardWidth: Int
        get() = BOARD_WIDTH

    override val boardHeight: Int
        get() = BOARD_HEIGHT
}
