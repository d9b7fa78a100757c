/*
 * Chooses which video tracks to play. isFormatSupported filters each format by MIME type, an
 * optional HD cap and decoder capability. getFittedSize scales a video to fill a viewport.
 * getSupportedIndices combines the two to keep supported tracks and drop those larger than needed,
 * and selectForDisplay runs that selection against the screen size.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据显示尺寸和解码能力筛选可播放的视频格式
 */
public final class VideoFormatSelector {

    public static Point getFittedSize(boolean orientationMayChange, int viewportWidth, int viewportHeight, int videoWidth, int videoHeight) {
        // 视频与视口方向不一致时交换视口宽高
        if (orientationMayChange && (videoWidth > videoHeight) != (viewportWidth > viewportHeight)) {
            int temp = viewportWidth;
            viewportWidth = viewportHeight;
            viewportHeight = temp;
        }

        // Cross-multiplying compares aspect ratios without division. For a 1920x1080 viewport and
        // a 640x480 video, 691200 < 921600, so the video is relatively taller and the fit is
        // 691200 / 480 = 1440 by 1080. Equal products, as for a 1280x720 video, fill the viewport
        // exactly.
        int scaledWidth = videoWidth * viewportHeight;
        int scaledHeight = videoHeight * viewportWidth;
        return scaledWidth >= scaledHeight ? new Point(viewportWidth, MediaUtil.ceilDivide(scaledHeight, videoWidth)) : new Point(MediaUtil.ceilDivide(scaledWidth, videoHeight), viewportHeight);

    }

    public static boolean isFormatSupported(Format format, String[] allowedMimeTypes, boolean excludeHd, boolean secure) throws MediaCodecUtil.DecoderQueryException {
        if (allowedMimeTypes != null && !MediaUtil.contains(allowedMimeTypes, format.mimeType)) {
            return false;
        } else if (excludeHd && (format.width >= 1280 || format.height >= 720)) {
            return false;
        } else {
            // A format whose width or height is zero or negative passes once the MIME and HD
            // checks have passed.
            int width = format.width;
            if (width > 0) {
                int height = format.height;
                if (height > 0) {
                    if (MediaUtil.SDK_INT >= 21) {
                        // From API 21 the codec is queried directly, using the frame rate only
                        // when one is known; an unrecognised codec string is queried as H.264.
                        String mimeType = MimeTypes.getVideoMediaMimeType(format.codecs);
                        if ("video/x-unknown".equals(mimeType)) {
                            mimeType = "video/avc";
                        }

                        if (format.frameRate > 0.0F) {
                            return MediaCodecUtil.isSizeAndRateSupportedV21(mimeType, secure, format.width, format.height, format.frameRate);
                        } else {
                            return MediaCodecUtil.isSizeSupportedV21(mimeType, secure, format.width, format.height);
                        }
                    }

                    // Before API 21 only the total pixel count is checked, against the largest
                    // decodable H.264 frame.
                    return width * height <= MediaCodecUtil.maxH264DecodableFrameSize();
                }
            }

            return true;
        }
    }

    public static int[] getSupportedIndices(List<? extends TrackInfo> tracks, String[] allowedMimeTypes, boolean excludeHd, boolean orientationMayChange, boolean secure, int viewportWidth, int viewportHeight) throws MediaCodecUtil.DecoderQueryException {
        ArrayList selectedIndices = new ArrayList();
        int trackCount = tracks.size();
        int minPixels = Integer.MAX_VALUE;

        for(int i = 0; i < trackCount; ++i) {
            Format format = ((TrackInfo)tracks.get(i)).getFormat();
            if (isFormatSupported(format, allowedMimeTypes, excludeHd, secure)) {
                selectedIndices.add(i);
                // With a 1920x1080 viewport, a 1920x1080 track and a 3840x2160 track both reach
                // the 98% floor of 1881x1058, so minPixels becomes 2073600, while a 1280x720 track
                // falls short and does not count.
                if (format.width > 0 && format.height > 0 && viewportWidth > 0 && viewportHeight > 0) {
                    Point maxSize = getFittedSize(orientationMayChange, viewportWidth, viewportHeight, format.width, format.height);
                    int width = format.width;
                    int height = format.height;
                    int pixels = width * height;
                    // 允许比适配尺寸小 2%
                    int minWidth = (int)((float)maxSize.x * 0.98F);
                    int minHeight = (int)((float)maxSize.y * 0.98F);
                    if (width >= minWidth && height >= minHeight && pixels < minPixels) {
                        minPixels = pixels;
                    }
                }
            }
        }

        if (minPixels != Integer.MAX_VALUE) {
            // Walking backwards lets removals leave unvisited indices in place. Only tracks larger
            // than minPixels are dropped, so 3840x2160 goes while 1280x720 stays. If no track
            // reached the floor, every supported track is kept.
            for(int i = selectedIndices.size() - 1; i >= 0; --i) {
                Format format = ((TrackInfo)tracks.get((Integer)selectedIndices.get(i))).getFormat();
                int width = format.width;
                if (width > 0) {
                    int height = format.height;
                    if (height > 0 && width * height > minPixels) {
                        selectedIndices.remove(i);
                    }
                }
            }
        }

        return MediaUtil.toIntArray(selectedIndices);
    }

    public static int[] selectForDisplay(Context context, List<? extends TrackInfo> tracks, String[] allowedMimeTypes, boolean excludeHd) throws MediaCodecUtil.DecoderQueryException {
        // Uses the display size, with orientation allowed to change and secure decoding off.
        Point displaySize = MediaUtil.getDisplaySize(context);
        return getSupportedIndices(tracks, allowedMimeTypes, excludeHd, true, false, displaySize.x, displaySize.y);
    }
}
