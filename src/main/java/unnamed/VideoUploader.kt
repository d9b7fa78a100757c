/*
 * Turns a finished storage upload into a LocalVideo. It passes on the token, put result and file,
 * and leaves the last field null.
 */
package unnamed

import com.bramenia.android.metis.upload.BaseOssUploader

/** Uploads a video (or audio) file to object storage; the result names it by its token's resourceId. */
class VideoUploader(mediaType: MediaType) : BaseOssUploader<LocalVideo>(mediaType) {
    override suspend fun finishUpload(uploadResult: OssUploadResult): LocalVideo =
        LocalVideo(uploadResult.token, uploadResult.putResult, uploadResult.file, null)
}
