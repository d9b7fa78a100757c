package com.vallenix.engine.download;

public class DownloadStrategyImpl {

}
