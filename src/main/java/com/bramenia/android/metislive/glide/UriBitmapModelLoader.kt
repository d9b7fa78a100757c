/*
 * Serves Uri image loads from bitmaps already held by BitmapCacheKey. Glide asks handles() first
 * and calls buildLoadData only for a Uri that BitmapCacheKey contains. buildLoadData compresses
 * the bitmap to JPEG bytes and passes them to Glide's ByteArrayLoader, together with a converter
 * that reads the bytes back as an InputStream.
 */
package com.bramenia.android.metislive.glide

import android.graphics.Bitmap
import android.net.Uri
import java.io.ByteArrayInputStream
import java.io.InputStream
import unnamed.BitmapCacheKey
import com.bumptech.glide.load.model.ByteArrayLoader
import unnamed.ImageUtils
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.Options

/**
 * 通过 Glide.load(Uri) 加载的图片，直接从 [BitmapCacheKey] 里获取 Bitmap，并压缩为 JPEG 数据
 */
class UriBitmapModelLoader : ModelLoader<Uri, InputStream> {
    override fun buildLoadData(model: Uri, width: Int, height: Int,
            options: Options): ModelLoader.LoadData<InputStream>? {
        val bitmap = BitmapCacheKey[model]
        val data = ImageUtils.compressToBytes(bitmap, Bitmap.CompressFormat .JPEG, 90)
        val loader = ByteArrayLoader<InputStream>(ByteArrayStreamProvider())
        // If compressToBytes returns null, the !! throws a NullPointerException instead of
        // returning no load data.
        return loader.buildLoadData(data!!, width, height, options)
    }

    override fun handles(model: Uri): Boolean {
        return BitmapCacheKey.contains(model)
    }

    class ByteArrayStreamProvider : ByteArrayLoader.Converter<InputStream> {
        /**
         * Wraps the array without copying it, and each call gives a new stream that starts at the
         * first byte.
         */
        override fun convert(model: ByteArray): InputStream {
            return ByteArrayInputStream(model)
        }

        override fun getDataClass(): Class<InputStream> {
            return InputStream::class.java
        }
    }

    class UriModelLoaderFactory : ModelLoaderFactory<Uri, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Uri, InputStream> {
            return UriBitmapModelLoader()
        }

        /**
         * The factory holds no state, so there is nothing to release.
         */
        override fun teardown() {
        }
    }
}
