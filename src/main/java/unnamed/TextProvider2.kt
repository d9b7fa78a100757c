package unnamed

interface TextProvider2 {
    /**
     * Returns the text shown for this item in the UI.
     */
    fun getDisplayText():String
}
