package unnamed

interface GlPadDrawable {

    /**
     * Delivers the result as a ViewHolderCallback.
     */
    fun onResult(callback: ViewHolderCallback)
}
