package unnamed

/** Page state of a photo page (a photo the teacher shows): its id and the original photo's URL. */
data class PhotoPageState(
    val photoId: Int,
    val originPhoto: String
) : CheckableItem()
