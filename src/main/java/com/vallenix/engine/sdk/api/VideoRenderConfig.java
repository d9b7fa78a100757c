/*
 * Holds how one video view is drawn: as a circle, mirrored, or as a rectangle with a scale style
 * and a scissor region. The constructor is private, so instances come only from the nested Build
 * factory, which starts from the defaults and sets the few fields its method needs. Unless a Build
 * method sets them, an instance has no circle, no mirroring, CENTER_INSIDE scaling and a scissor
 * of x 0, y 0, width 1, height 1.
 */
package com.vallenix.engine.sdk.api;

public class VideoRenderConfig {

    private boolean drawCircle = false;
    private boolean mirrored = false;
    private float centerX = 0.5f;
    private float centerY = 0.5f;
    private float radius = 0.5f;
    public static final int CENTER_CROP = 1;
    public static final int CENTER_INSIDE = 2;
    /**
     * Holds CENTER_CROP or CENTER_INSIDE, but the Build overloads store any int they are given
     * without checking it.
     */
    private int scale_style = CENTER_INSIDE;
    /**
     * Starts with the same values the no-argument VideoScissorInfo sets, so a config built without
     * a scissor region still returns a non-null one.
     */
    private VideoScissorInfo videoScissorInfo = new VideoScissorInfo();

    /**
     * Build can still assign the private fields directly, because it is nested inside this class.
     */
    private VideoRenderConfig() {

    }

    public float centerX() {
        return centerX;
    }

    public float centerY() {
        return centerY;
    }

    public boolean drawCircle() {
        return drawCircle;
    }

    public boolean mirrored() {
        return mirrored;
    }

    public float radius() {
        return radius;
    }

    public int scale_style() {
        return scale_style;
    }

    public static class VideoScissorInfo {
        private float x = 0;
        private float y = 0;
        private float width = 1;
        private float height = 1;

        public VideoScissorInfo() {
            x = 0;
            y = 0;
            width = 1;
            height = 1;
        }

        /**
         * Width and height above 1 become 1, and other values are kept. For example, width 1.4 is
         * stored as 1 and width 0.6 stays 0.6. x and y are stored unchanged.
         */
        public VideoScissorInfo(float x, float y, float width, float height) {
            this.x = x;
            this.y = y;
            this.width = width > 1 ? 1 : width;
            this.height = height > 1 ? 1 : height;
        }

        public float height() {
            return height;
        }

        public float width() {
            return width;
        }

        public float x() {
            return x;
        }

        public float y() {
            return y;
        }
    }

    public VideoScissorInfo videoScissorInfo() {
        return videoScissorInfo;
    }

    public static class Build {

        /**
         * Only the circle fields change, so a circle config keeps mirrored false and the default
         * CENTER_INSIDE scale style.
         */
        public VideoRenderConfig createCircleRender(float centerX, float centerY,
                                                    float radius) {
            VideoRenderConfig videoRenderConfig = new VideoRenderConfig();
            videoRenderConfig.drawCircle = true;
            videoRenderConfig.centerX = centerX;
            videoRenderConfig.centerY = centerY;
            videoRenderConfig.radius = radius;
            return videoRenderConfig;
        }

        /**
         * Differs from the defaults only in the mirror flag. It has no circle and keeps the
         * default scale style and scissor.
         */
        public VideoRenderConfig createMirroredRender() {
            VideoRenderConfig videoRenderConfig = new VideoRenderConfig();
            videoRenderConfig.mirrored = true;
            return videoRenderConfig;
        }

        public VideoRenderConfig createRectangleRenderer() {
            return new VideoRenderConfig();
        }

        public VideoRenderConfig createRectangleRenderer(int scale_style) {
            VideoRenderConfig videoRenderConfig = new VideoRenderConfig();
            videoRenderConfig.scale_style = scale_style;
            return videoRenderConfig;
        }

        /**
         * Stores the given scissor object itself. A null argument is kept, so videoScissorInfo()
         * then returns null instead of the full-frame default.
         */
        public VideoRenderConfig createRectangleRenderer(int scale_style,
                                                         VideoScissorInfo videoScissorInfo) {
            VideoRenderConfig videoRenderConfig = new VideoRenderConfig();
            videoRenderConfig.scale_style = scale_style;
            videoRenderConfig.videoScissorInfo = videoScissorInfo;
            return videoRenderConfig;
        }

    }
}
