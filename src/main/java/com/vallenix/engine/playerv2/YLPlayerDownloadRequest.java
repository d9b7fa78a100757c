/*
 * Describes one resource to fetch and is passed to YLPlayerDownloader.addDownload; length defaults
 * to -1.
 */
package com.vallenix.engine.playerv2;

public class YLPlayerDownloadRequest {

    public String sourceID;
    public String[] pathPrefixes;
    public String path;
    public long position = 0;
    public long length = -1;
}
