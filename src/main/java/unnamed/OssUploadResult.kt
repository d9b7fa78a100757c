package unnamed

import java.io.File

/** One file put to object storage: the storage's answer, the token it was put with and the local file. */
data class OssUploadResult(
    val putResult: PutResult,
    val token: UploadToken?,
    val file: File
)
