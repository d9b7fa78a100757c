package unnamed

interface ResultCallback4 {

    /**
     * Delivers the result as a ViewHolderCallback.
     */
    fun onResult(callback: ViewHolderCallback)
}
