/*
 * Uploads a local file to an OSS bucket inside a coroutine. Each upload builds a fresh client from
 * the caller's credentials and endpoint, using the context that OssStarter saved, so that
 * initializer must have run first. The put runs on the IO dispatcher and forwards progress to an
 * optional callback. Results and failures are logged before the result is returned or the error is
 * rethrown.
 */
package com.bramenia.android.metis.oss

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import unnamed.ClientError
import unnamed.CredentialsProvider
import unnamed.AppLog
import unnamed.OssClient
import unnamed.OssClientImpl
import unnamed.OssCredential
import unnamed.OssProgressCallback
import unnamed.PutRequest
import unnamed.PutResult
import unnamed.ServiceError

/**
 * 封装oss上传
 */
object OssUploader {

    fun createClient(ossCredential: OssCredential, endPoint: String): OssClient {
        val credentials = CredentialsProvider(
            ossCredential.ossAccessKeyId, ossCredential.ossAccessKeySecret, ossCredential.ossSecurityToken
        )
        return try {
            // applicationContext is lateinit, so reading it before OssStarter.create has run
            // throws UninitializedPropertyAccessException.
            OssClientImpl(OssStarter.applicationContext, endPoint, credentials)
        } catch (e: Exception) {
            throw e
        }
    }

    /**
     * 上传文件
     * @param bucket Bucket
     * @param objectPath 上传的路径
     * @param progressCallback 进度回调
     */
    suspend fun uploadFile(
        filePath: String,
        bucket: String,
        objectPath: String,
        ossCredential: OssCredential,
        endPoint: String,
        progressCallback: OssProgressCallback<PutRequest>? = null,
    ): PutResult = withContext(Dispatchers.IO) {
        val client = createClient(ossCredential, endPoint)
        val put = PutRequest(bucket, objectPath, filePath).apply {
            setProgressCallback { request, currentSize, totalSize ->
                if (!isActive) {
                    cancel("uploadFile isActive false")
                    return@setProgressCallback
                }
                if (progressCallback == null) {
                    return@setProgressCallback
                }
                progressCallback.onProgress(request, currentSize, totalSize)
            }
        }
        return@withContext try {
            client.putObject(put).also {
                AppLog.info("OssHelper", "UploadSuccess")
                AppLog.info("OssHelper", "ETag " + it.eTag)
                AppLog.info("OssHelper", "RequestId " + it.requestId)
            }
        } catch (clientException: ClientError) {
            AppLog.error("OssHelper", "ClientError", clientException)
            throw clientException
        } catch (serviceException: ServiceError) {
            AppLog.error("OssHelper", "RequestId " + serviceException.requestId)
            AppLog.error("OssHelper", "ErrorCode " + serviceException.errorCode)
            AppLog.error("OssHelper", "HostId " + serviceException.hostId)
            AppLog.error("OssHelper", "RawMessage " + serviceException.rawMessage)
            throw serviceException
        }
    }
}
