/*
 * Runs an upload in three ordered steps: prepareToken gets a token, uploadFile sends the file with
 * it, and finishUpload turns that result into the final value.
 */
package unnamed

/**
 * 上传文件
 *
 */
abstract class Uploader<M, N, T> : BatchUploader<T>() {

    /**
     * 上传文件
     */
    override suspend fun upload(filePath: String): T {
        return prepareToken().let { uploadFile(filePath, it) }.let { finishUpload(it) }
    }

    /**
     * 准备完成
     */
    abstract suspend fun finishUpload(uploadResult: N): T

    /**
     * 上传文件
     */
    abstract suspend fun uploadFile(filePath: String, token: M): N

    /**
     * 准备前的流程
     */
    abstract suspend fun prepareToken(): M

}
