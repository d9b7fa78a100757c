/*
 * Uploads a local file to object storage in two steps: prepareToken fetches an upload token from
 * the server, and uploadFile turns that token into a bucket, path, credential and endpoint for
 * OssUploader.
 */
package com.bramenia.android.metis.upload

import com.bramenia.android.metis.oss.OssUploader
import java.io.File
import unnamed.MediaType
import unnamed.OssCredential
import unnamed.OssUploadResult
import unnamed.UploadToken
import unnamed.Uploader

abstract class BaseOssUploader<T>(private val uploadType: MediaType) : Uploader<UploadToken, OssUploadResult, T>() {

    override suspend fun prepareToken(): UploadToken {
        // The when has no else branch, so each MediaType value needs its own case; Audio and Video
        // get different app ids.
        val appId = when (uploadType) {
            MediaType.Audio -> "METIS_TEA_MATERIAL_TEACHER_AUDIO"
            MediaType.Video -> "METIS_TEA_MATERIAL_TEACHER"
        }
        return MaterialHomeworkApi.service.getOssUploadToken(appId).result
    }

    override suspend fun uploadFile(filePath: String, token: UploadToken): OssUploadResult {
        val bucket = token.bucket
        val path = token.path
        val credential = OssCredential(
            token.accessKeyId,
            token.accessKeySecret,
            token.securityToken,
            token.expiredTime
        )
        val endpoint = token.endpoint
        // The result pairs OssUploader's return value with the token and a File for the same path.
        return OssUploader.uploadFile(filePath, bucket, path, credential, endpoint).run {
            OssUploadResult(this, token, File(filePath))
        }
    }
}
