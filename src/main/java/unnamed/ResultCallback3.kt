package unnamed

interface ResultCallback3 {
    fun onResult(result: OperationResult)
}
