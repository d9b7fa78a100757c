/*
 * Mutable holder for a crop rectangle, given as float offset and size, plus optional screen pixel
 * dimensions; its getters and setters read and write the fields directly with no range check.
 */
package com.vallenix.engine.sdk.api;

public class ScreenRecordCropConfig {
    private float offsetX, offsetY, width, height;
    private int screenPixelWidth, screenPixelHeight;

    public ScreenRecordCropConfig(float offsetX, float offsetY, float width, float height) {
        // The short form sets both screen pixel sizes to 0, so 0 is what a config built this way
        // reports for them.
        this(offsetX, offsetY, width, height, 0, 0);
    }

    public ScreenRecordCropConfig(float offsetX, float offsetY, float width, float height, int screenPixelWidth, int screenPixelHeight) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.width = width;
        this.height = height;
        this.screenPixelWidth = screenPixelWidth;
        this.screenPixelHeight = screenPixelHeight;
    }

    public float getHeight() {
        return height;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public int getScreenPixelHeight() {
        return screenPixelHeight;
    }

    public int getScreenPixelWidth() {
        return screenPixelWidth;
    }

    public float getWidth() {
        return width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    public void setScreenPixelHeight(int screenPixelHeight) {
        this.screenPixelHeight = screenPixelHeight;
    }

    public void setScreenPixelWidth(int screenPixelWidth) {
        this.screenPixelWidth = screenPixelWidth;
    }

    public void setWidth(float width) {
        this.width = width;
    }
}
