/*
 * A plain mutable holder whose public fields are read and written directly.
 */
package unnamed;

/**
 * A sticker on a video, as VideoStickerLayout places it: centre and size as fractions of the
 * layout's width and height, and the rotation in degrees.
 */
public class VideoSticker {
    public float xAxis;
    public float yAxis;
    public float width;
    public float height;
    public float rotation;
}
