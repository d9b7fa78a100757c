/*
 * Plain mutable holder for one time range; both fields are public and start at 0.
 */
package com.vallenix.engine.record.compose;

/** The part of the input to keep, in milliseconds. */
public class VideoCutBean {
    public long startTimeMs;
    public long endTimeMs;
}
