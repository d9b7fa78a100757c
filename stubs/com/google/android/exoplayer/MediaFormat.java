// Stand-in for ExoPlayer v1's com.google.android.exoplayer.MediaFormat (not the library): a track's MIME type
// and the largest video size it may need.
package com.google.android.exoplayer;

public class MediaFormat {
    public final String mimeType;
    public final int maxWidth;
    public final int maxHeight;

    public MediaFormat(String mimeType, int maxWidth, int maxHeight) {
        this.mimeType = mimeType;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    public MediaFormat copyWithMaxVideoDimensions(int maxWidth, int maxHeight) { return new MediaFormat(mimeType, maxWidth, maxHeight); }
}
