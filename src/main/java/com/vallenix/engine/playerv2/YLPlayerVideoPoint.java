/*
 * Plain public fields with no logic; fields never set read as 0 or false.
 */
package com.vallenix.engine.playerv2;

/**
 * A point in a segmented video: segment, position, and whether to pause or show video there.
 */
public class YLPlayerVideoPoint {
    public int segmentIndex;
    public long pos;
    public boolean autoPause;
    public boolean useVideo;
}
