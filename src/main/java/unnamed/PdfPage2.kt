package unnamed

data class PDFPage(

    val url: String,

    val fileSize: Long
) : CheckableItem() {
    /**
     * Custom format, so its output differs from the generated data class form.
     */
    override fun toString(): String {
        return "PDFPage(url=$url, fileSize=$fileSize)"
    }
}
