package unnamed

/**
 * A correction report: the code from a generate call, and the PDF address once the record is looked up by that code.
 */
data class ReportResult(
    val code: String,
    val pdfUrl: String?,
) : CheckableItem()
