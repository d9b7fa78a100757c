package com.vallenix.engine.download;

/**
 * The download strategy handed to the native downloader (FregataNative.setDownloadStrategy).
 */
public class DownloadStrategyImpl {
}
