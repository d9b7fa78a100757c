package unnamed

/** A keynote (courseware PDF) to pre-download: its URL (absolute or a CDN path) and size in bytes. */
data class KeynoteResource(override var downloadUrl: String, override var size: Long = 0) : FileResource {
    /** The download URL doubles as the file name, as for AvatarResource. */
    override val fileName: String get() = downloadUrl
}
