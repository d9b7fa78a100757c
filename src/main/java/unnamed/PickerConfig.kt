/*
 * An immutable settings bundle: every field is a val, so a config is fixed once built, and the two
 * fun interfaces let lambdas act as filters and as the selection hook.
 */
package unnamed

import android.content.Context
import com.luck.picture.lib.entity.LocalMedia

/**
 * What the media picker is opened with; ConfigExtKt's applyConfig copies it onto the selection
 * builder (media type, animations, camera file names, counts, durations, sizes, filters, preview
 * and crop settings).
 */
class PickerConfig(
    val mediaType: MediaType5,
    val recyclerAnimationMode: Int,
    val windowAnimationResId: Int,
    val windowResultAnimationResId: Int,
    val outputCameraImageFileName: String?,
    val outputCameraVideoFileName: String?,
    val language: Int,
    val maxSelectNum: Int,
    val minSelectNum: Int,
    val videoMaxSecond: Int,
    val videoMinSecond: Int,
    val maxSelectSize: Long,
    val minSelectSize: Long,
    /** A media item is listed when at least one of these accepts it. */
    val queryFilters: List<MediaFilter>,
    val extraQueryFilters: List<MediaFilter>,
    /** Asked about a media item being selected; without one the answer is false. */
    val selectInterceptor: SelectInterceptor?,
    val previewImage: Boolean,
    val previewVideo: Boolean,
    val aspectRatioX: Float,
    val aspectRatioY: Float,
    val maxResultSize: Int,
) {
    /**
     * Because it is a fun interface, a Kotlin or Java lambda can serve as a filter directly.
     */
    fun interface MediaFilter {
        fun accept(media: LocalMedia): Boolean
    }

    /**
     * Receives the whole config and the item's position as well as the media, so one interceptor
     * can decide by the picker's settings.
     */
    fun interface SelectInterceptor {
        fun intercept(context: Context, media: LocalMedia, config: PickerConfig, position: Int): Boolean
    }
}
