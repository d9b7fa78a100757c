package unnamed

/**
 * Contract for reporting a WebApp error; every field except the app is nullable.
 */
interface ErrorReporter {
    fun report(
        app: WebApp,
        type: String?,
        message: String?,
        reportDetail: String?,
        stack: String?,
        custom: String?
    )
}
