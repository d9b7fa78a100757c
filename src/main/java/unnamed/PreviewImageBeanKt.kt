/*
 * Copies a preview bean's URLs onto the builder as URIs resolved with its activity. It also copies
 * the download and share flags and the start index, then returns the builder for chaining.
 */
package unnamed

import com.bramenia.android.common.webview.bean.PreviewImageBean
import com.bramenia.android.metis.imagePreview.ImagePreviewBuilder

fun ImagePreviewBuilder.applyPreviewImageBean(previewImageBean: PreviewImageBean): ImagePreviewBuilder {
    images(FileUriUtils.toUris(activity, previewImageBean.urls.toMutableList()))
        .allowDownload(previewImageBean.needDownload)
        .allowShare(previewImageBean.needShare)
        .index(previewImageBean.active)
    return this
}
