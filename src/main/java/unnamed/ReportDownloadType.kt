/*
 * Report download kinds; DOWNLOAD_REPORT is the only constant.
 */
package unnamed

// 下载报告枚举
enum class ReportDownloadType{
    DOWNLOAD_REPORT
}
