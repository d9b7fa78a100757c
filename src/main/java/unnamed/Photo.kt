package unnamed

/**
 * 照片
 */
data class Photo(
    val photoId: Int,
    val uploaderName: String?,
    val thumbnail: String?,
    val originPhoto: String,
    val alreadyPublicShow: Boolean,
) : CheckableItem()
