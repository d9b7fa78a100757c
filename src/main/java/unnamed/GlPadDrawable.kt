package unnamed

interface GlPadDrawable {

    /**
     * Delivers the result as a ViewHolderCallback.
     */
    fun draw(callback: ViewHolderCallback)
}
