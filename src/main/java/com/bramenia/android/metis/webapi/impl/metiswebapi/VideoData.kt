/*
 * Holds one video's upload state as sent to the page; contentType is looked up from the file's
 * extension once, at construction.
 */
package com.bramenia.android.metis.webapi.impl.metiswebapi

import com.bramenia.android.vgo.data.BaseData
import java.io.File
import unnamed.FileTypeRegistry
import unnamed.UploadStatus

data class VideoData(
    val filePath: String,
    var token: String = "",
    var videoStatus: Int = UploadStatus.UPLOADING.value,
    val contentType: String = FileTypeRegistry.findByExtension(File(filePath).extension).type
) : BaseData()
