/*
 * Mutable holder of everything needed to open one media source: its path and path prefixes, an IO
 * scheme and a preset media type picked from the integer codes below, clip bounds, cache and live
 * flags, and where playback starts.
 */
package com.vallenix.engine.playerv2;

public class YLPlayerDataSource {
    public static final int YLPlayerUndefinedIO = 0;
    public static final int YLPlayerFFurlIO = 1;
    public static final int YLPlayerPocoIO = 2;
    public static final int YLPlayerFregataIO = 3;
    public static final int YLPlayerFregataV2IO = 4;
    public static final int YLPlayerCacheIO = 5;
    public static final int YLPlayerCurlIO = 6;

    public static final int YLPlayerMediaMineUnknown = 0;
    public static final int YLPlayerMediaMineMp3 = 1;
    public static final int YLPlayerMediaMineMp4 = 2;
    public static final int YLPlayerMediaMineHls = 3;

    /**
     * clipEndMS, hlsStartSegmentIndex and hlsPresetStartTimeMS default to -1, while clipStartMS
     * and startAtPositionMS default to 0.
     */
    public long clipStartMS = 0;
    public long clipEndMS = -1;
    public String keyServer;
    public String cacheDir;
    public String[] pathPrefixes;
    public String path;
    public int presetMediaMine = YLPlayerMediaMineUnknown;
    public int ioScheme = YLPlayerUndefinedIO;
    public boolean cache = false;
    public boolean isLive = false;
    public String sourceID;
    public long startAtPositionMS = 0;
    public int hlsStartSegmentIndex = -1;
    public long hlsPresetStartTimeMS = -1;
}
