package unnamed

class EmptyText : TextProvider {
    /**
     * Always empty, whichever caller asks for it.
     */
    val value: String = ""
}
