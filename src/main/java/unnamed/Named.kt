package unnamed

/** A value that has a name of its own (HomeTabType: the enum constant's name). */
interface Named {
    fun getName(): String
}
