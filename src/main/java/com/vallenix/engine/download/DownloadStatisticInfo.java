package com.vallenix.engine.download;

/**
 * 下载质量统计信息
 */
public class DownloadStatisticInfo {
    // 是否命中CDN资源
    boolean isHitCdn;
    // 下载耗时
    long durationMs;
    // 已下载大小
    long downloadedSizeBytes;
    // 下载文件总大小
    long totalSizeBytes;
    // 网络是否可用
    boolean networkAvailable;
    // 错误码
    int errorCode;
    // 错误描述
    String errorMsg;
    // 资源id
    int resourceId;
    // 文件名
    String fileName;
};
