package unnamed

/** Body of POST /metis-live/android/live-room/{id}/photograph/photo: the uploaded picture's key. */
data class UploadPhotoRequest(
    val pictureKey: Long
) : CheckableItem()
