/*
 * Uploads to object storage through the base OSS uploader, with no follow-up step.
 */
package unnamed

import com.bramenia.android.metis.upload.BaseOssUploader

/** Puts a file to object storage and hands back the storage's answer with the token used. */
class CloudUploader(mediaType: MediaType) : BaseOssUploader<OssUploadResult>(mediaType) {
    /**
     * Passes the storage result through unchanged, so callers get exactly what the base uploader
     * produced.
     */
    override suspend fun finishUpload(uploadResult: OssUploadResult): OssUploadResult = uploadResult
}
