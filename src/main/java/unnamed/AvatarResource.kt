/*
 * Avatar file resource whose file name is simply its download URL.
 */
package unnamed

data class AvatarResource(
  override var downloadUrl: String,
  override var size: Long
) : FileResource {
  override val fileName: String
    get() = downloadUrl
}
