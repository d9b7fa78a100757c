/*
 * Maps each upload state to the fixed int the page receives.
 */
package unnamed

/** Per-file upload state sent to the page in VideoData.videoStatus. */
enum class UploadStatus(val value: Int) {
    UPLOADING(0),
    UPLOAD_SUCCESS(1),
    UPLOAD_FAILED(2)
}
