package com.bramenia.tutor.infra.api.helper;

/**
 * Image record extended with share info, creation time and format, on top of the base image
 * fields.
 */
public class ImageUploadHelper$ImageMeta extends ImageUploadHelper$Image {

    public ImageUploadHelper$ShareInfo shareInfo;
    public long createdTime;
    public String format;
}
