package unnamed

import java.io.File

/**
 * 文件上传Item
 */
class FileUpload(fileName: String?, file: File, fileLengthLimit: Int?) : UploadItem, SerializableTag {
    /**
     * 文件名字
     */
    val fileName: String? = fileName

    /**
     * 文件
     */
    val file: File = file

    /**
     * 文件大小限制
     */
    val fileLengthLimit: Int? = fileLengthLimit
}
