/*
 * Describes a user-uploaded material as a checkable item; every field except fileSizeInBytes is
 * nullable.
 */
package unnamed

data class SelfUploadMaterial(
        val coverImageUrl: String?,
        val durationInMs: Long?,
        val fileSizeInBytes: Long,
        val fileType: String?,
        val id: String?,
        val materialType: Int?,
        val title: String?,
        val url: String?
) : CheckableItem()
