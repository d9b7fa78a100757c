/*
 * Maps each file kind to its MIME type and its dot-prefixed extension, and keeps the description
 * private to the enum. MIME types repeat across constants, so a type alone does not identify one
 * constant. Every non-empty extension belongs to exactly one constant.
 */
package unnamed

/**
 * 文件类型，保存文件后缀和Mime的对应关系
 */
enum class FileType(val type: String, val extension: String, private val desc: String) {
    /**
     * ALL is the wildcard type and, like DEFAULT, has an empty extension.
     */
    ALL("*/*", "", "all"),  //无限制
    DEFAULT("application/octet-stream", "", "二进制流"),
    MP4("video/mp4", ".mp4", "MP4视频"),
    M3U8("application/x-mpegurl", ".m3u8", "HLS索引文件"),
    TS("video/mp2t", ".ts", "HLS视频分片"),
    FLV("video/x-flv", ".flv", "FLASH视频文件"),
    MOV("video/quicktime", ".mov", "QuickTime视频文件"),
    AVI("video/x-msvideo", ".avi", "AVI格式视频"),
    WMV("video/x-ms-wmv", ".wmv", "Windows Media Video"),
    MP3("audio/mpeg", ".mp3", "MP3音频"),
    WAV("audio/wav", ".wav", "WAV音频"),
    M4A("audio/mp4", ".m4a", "MPEG-4音频文件"),
    AAC("audio/aac", ".aac", "高级音频编码"),
    FLAC("audio/flac", ".flac", "无损音频压缩编码"),
    OGG("audio/ogg", ".ogg", "OGGVobis音频编码"),
    GIF("image/gif", ".gif", "GIF图片"),
    PNG("image/png", ".png", "PNG图片"),
    JPG("image/jpeg", ".jpg", "JPEG图片"),
    SVG("image/svg+xml", ".svg", "SVG图片 (矢量图)"),
    EXCEL("application/vnd.ms-excel", ".xls", ""),
    EXCEL_X("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", ".xlsx", "excel文件"),
    PPT("application/vnd.ms-powerpoint", ".ppt", ""),
    PPT_X("application/vnd.openxmlformats-officedocument.presentationml.presentation", ".pptx", "ppt文件"),
    DOC("application/msword", ".doc", "word文件"),
    DOC_X("application/vnd.openxmlformats-officedocument.wordprocessingml.document", ".docx", "word文件"),
    ZIP("application/x-zip-compressed", ".zip", "压缩文件"),
    /**
     * RAR shares ZIP's MIME type, so the two cannot be told apart by type.
     */
    RAR("application/x-zip-compressed", ".rar", "压缩文件"),
    BMP("image/bmp", ".bmp", "位图文件"),
    PSD("application/octet-stream", ".psd", "ps文件"),
    ICO("image/x-icon", ".ico", "图标"),
    /**
     * The leading underscore is needed because Kotlin identifiers cannot start with a digit; the
     * type is the same as DEFAULT's.
     */
    _7Z("application/octet-stream", ".7z", "压缩文件"),
    EXE("application/octet-stream", ".exe", "win可运行文件"),
    RMVB("application/vnd.rn-realmedia-vbr", ".rmvb", "视频"),
    _3GP("application/octet-stream", ".3gp", ""),
    TXT("text/plain", ".txt", "文本文件"),
    PDF("application/pdf", ".pdf", ""),
    CHM("application/octet-stream", ".chm", ""),
    MDB("application/msaccess", ".mdb", ""),
    SQL("application/octet-stream", ".sql", ""),
    /**
     * LOG and TXT share text/plain, and HTML and HTM share text/html.
     */
    LOG("text/plain", ".log", ""),
    HTML("text/html", ".html", ""),
    HTM("text/html", ".htm", ""),
    JS("application/x-javascript", ".js", ""),
    XML("text/xml", ".xml", "");
}
