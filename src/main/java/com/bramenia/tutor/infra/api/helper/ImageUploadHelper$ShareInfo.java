package com.bramenia.tutor.infra.api.helper;

import com.vallenix.tutor.common.model.BaseData;

/**
 * Holds only the image id used for sharing.
 */
public class ImageUploadHelper$ShareInfo extends BaseData {

    public String imageId;
}
