/*
 * Groups the upload record classes: Image keeps its upload fields private behind accessors,
 * ImageMeta extends it with public share, time and format fields, and ShareInfo holds an image id.
 * The outer class has no members of its own.
 */
package com.bramenia.tutor.infra.api.helper;

import com.vallenix.tutor.common.model.BaseData;

/**
 * Holder of the image upload records (the nested classes the upload services return).
 */
public class ImageUploadHelper {

    /**
     * Uploaded image record; the getters and setters cover the upload's own fields, while localPath is
     * public and set outside them.
     */
    public static class Image extends BaseData {

        /**
         * Until set, these read 0 or null.
         */
        private int height;
        private String imageId;
        private long size;
        private int width;

        /**
         * No accessor touches localPath; it stays null until code assigns it directly.
         */
        public String localPath;

        public int getHeight() {
            return this.height;
        }

        public String getImageId() {
            return this.imageId;
        }

        public long getSize() {
            return this.size;
        }

        public int getWidth() {
            return this.width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setImageId(String imageId) {
            this.imageId = imageId;
        }

        public void setSize(long size) {
            this.size = size;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    /**
     * Image record extended with share info, creation time and format, on top of the base image
     * fields.
     */
    public static class ImageMeta extends Image {

        /**
         * Unlike the inherited Image fields, these are public and have no accessors.
         */
        public ShareInfo shareInfo;
        public long createdTime;
        public String format;
    }

    /**
     * Holds only the image id used for sharing.
     */
    public static class ShareInfo extends BaseData {

        public String imageId;
    }
}
