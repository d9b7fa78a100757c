package unnamed

/** A photo or image page to pre-download: its URL and size in bytes (0 when unknown). */
data class PhotoResource(override var downloadUrl: String, override var size: Long = 0) : FileResource {
    /** The download URL doubles as the file name, as for KeynoteResource. */
    override val fileName: String get() = downloadUrl
}
