/*
 * Exposes resource downloading as static calls that pass straight to FregataNative; only the 4G
 * setting goes to EngineManager instead. Every control method returns 0 without looking at any
 * native result, so that return value carries no error. getStatus is the one call that checks what
 * native returns: it gives back a filled DownloadStatus on 0 and null otherwise.
 */
package com.vallenix.engine.sdk.api;

import com.vallenix.engine.sdk.impl.EngineManager;
import com.vallenix.engine.sdk.impl.FregataNative;

/**
 * Function: resources download manager.
 */

public class Downloader {
    /**
     * 启动下载
     * @param infos 下载项目信息列表
     * @return 0
     */
    public static int start(DownloadInfo []infos)
    {
        // Starts the projects one by one in array order; a null array throws NullPointerException,
        // and an empty one starts nothing.
        for (DownloadInfo info : infos) {
            FregataNative.startProject(info);
        }
        return 0;
    }

    /**
     * 停止下载
     */
    public static int pause()
    {
        FregataNative.cancelAll();
        return 0;
    }

    /**
     * 开始下载
     */
    public static int resume()
    {
        FregataNative.resumeAll();
        return 0;
    }


    /**
     * 删除已下载的文件
     * @param ids 待删除的文件id列表
     * @return 0
     */
    public static int deleteFile(int []ids)
    {
        for (int projectId : ids) {
            FregataNative.deleteProject(projectId);
        }
        return 0;
    }

    /**
     * 删除下载目录下所有文件
     * @return 0
     */
    public static int deleteAllFiles()
    {
        FregataNative.deleteAllProjects();
        return 0;
    }

    /**
     * 返回所有下载资源ID,包括下载中的资源和下载完成的资源。
     */
    public static int[] getAllDownloadResources(){
        return FregataNative.getAllDownloadResources();
    }

    /**
     * Handed whole to FregataNative.startProject; id and roomId stay 0 unless set.
     */
    public static class DownloadInfo
    {

        public int id;
        public int roomId;
    }
    public static class DownloadStatus
    {
        /**
         * 是否正在下载
         */
        public boolean isDownloading;
        /**
         * 已下载的文件字节数
         */
        public long downloadedSizeBytes;
        /**
         * 需要下载的总字节数
         */
        public long totalSizeBytes;
    }

    /**
     * 获取下载状态信息，失败时返回null
     * */
    public static final DownloadStatus getStatus(int id)
    {
        DownloadStatus status = new DownloadStatus();
        // Native fills a fresh DownloadStatus; any nonzero result, say -1, discards it and returns
        // null.
        return 0 == FregataNative.getDownloadStatus(id, status) ? status : null;
    }

    /**
     * 是否允许4G网络自动下载
     * */
    public static void setAllowDownloadFor4G(boolean allow)
    {
        EngineManager.getInstance().setAllowDownloadFor4G(allow);
    }
}
