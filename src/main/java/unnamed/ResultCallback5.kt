package unnamed

interface ResultCallback5 {

    fun onSuccess()
    fun onCancel()
    /**
     * The error may be null.
     */
    fun onResult(error: FailureMarker?)

}
