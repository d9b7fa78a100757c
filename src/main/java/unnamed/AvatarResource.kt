package unnamed

data class AvatarResource(
  var downloadUrl: String,
  override var size: Long
) : DownloadableResource {
  /**
   * The full download url doubles as the file name.
   */
  override val fileName: String
    get() = downloadUrl
}
