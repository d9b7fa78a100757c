package unnamed

/**
 * How a pick-and-upload ended: the overall status, the (successes, failures) data and the first
 * failure's error.
 */
class UploadOutcome<T>(
    val result: UploadResult,
    val data: T?,
    val throwable: Throwable?
)
