package unnamed

/**
 * desc holds a readable label but is private, so only the enum can read it.
 */
enum class UploadResult(private var desc: String) {
    PERMISSION_DENIED("权限拒绝"),  // 选择文件的权限拒绝
    PICK_FILE_NONE("选择文件无结果"),  // 选择文件无结果
    UPLOAD_SUCCESS("全部上传成功"),  // 全部上传成功
    UPLOAD_FLAWED_SUCCESS("部分上传成功"),  // 部分上传成功
    UPLOAD_FAILED("全部上传失败"),  // 全部上传失败
    ERROR("出现错误");  // 出现错误
}
