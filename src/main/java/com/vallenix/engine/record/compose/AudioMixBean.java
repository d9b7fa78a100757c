/*
 * Pairs a file path with its mix settings; both start as null.
 */
package com.vallenix.engine.record.compose;

/** The audio file to mix into a compose job, and how. */
public class AudioMixBean {
    public String audioPath;
    public AudioMixParam audioMixParam;
}
