package unnamed

/** A keynote (courseware PDF) to pre-download: its URL (absolute or a CDN path) and size in bytes. */
data class KeynoteResource(var downloadUrl: String, var size: Long = 0) {
    /** The download URL doubles as the file name, as for AvatarResource. */
    val fileName: String get() = downloadUrl
}
