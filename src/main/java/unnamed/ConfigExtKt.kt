/*
 * Builds a PictureSelectionModel from a PickerConfig. createBuilder creates the model for the
 * config's media type. applyConfig then copies the limits, animations, output names, language,
 * preview flags and crop options onto it. The interceptors it installs call back into the config's
 * filter lists and its optional select interceptor each time the selector invokes them.
 */
package unnamed

import android.content.Context
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia

/**
 * Mutates and returns the same model, so calls can be chained; animation is enabled only when the
 * media type is MediaType5.ALL.
 */
fun PictureSelectionModel.applyConfig(config: PickerConfig): PictureSelectionModel = apply {
    enableAnimation(config.mediaType == MediaType5.ALL)
    setRecyclerAnimationMode(config.recyclerAnimationMode)
    setWindowAnimationResId(config.windowAnimationResId)
    setWindowResultAnimationResId(config.windowResultAnimationResId)
    setOutputCameraImageFileName(config.outputCameraImageFileName)
    setOutputCameraVideoFileName(config.outputCameraVideoFileName)
    setLanguage(config.language)
    setMaxSelectNum(config.maxSelectNum)
    setMinSelectNum(config.minSelectNum)
    setVideoMaxSecond(config.videoMaxSecond)
    setVideoMinSecond(config.videoMinSecond)
    setMaxSelectSize(config.maxSelectSize)
    setMinSelectSize(config.minSelectSize)
    setQuerySourceInterceptor { media -> media.matchesFilters(config) }
    setQueryFilterInterceptor { media -> media.matchesExtraFilters(config) }
    setSelectFilterInterceptor { context, media, w, position ->
        config.checkCustomInterceptor(context, media, w, position)
    }
    isPreviewImage(config.previewImage)
    isPreviewVideo(config.previewVideo)
    uCropOptions(CropOptions().apply {
        setAspectRatioX(config.aspectRatioX)
        setAspectRatioY(config.aspectRatioY)
        setMaxResultSize(config.maxResultSize)
    })
}

/**
 * True when at least one configured query filter accepts the media; an empty filter list yields
 * false.
 */
private fun LocalMedia.matchesFilters(config: PickerConfig): Boolean =
    config.queryFilters.any { interceptor ->
        interceptor.accept(this)
    }

private fun LocalMedia.matchesExtraFilters(config: PickerConfig): Boolean =
    config.extraQueryFilters.any { interceptor ->
        interceptor.accept(this)
    }

/**
 * Yields false when no select interceptor is configured; otherwise the config itself is passed as
 * the third argument instead of the selection state.
 */
private fun PickerConfig.checkCustomInterceptor(
    context: Context,
    media: LocalMedia,
    w: SelectionState,
    position: Int
) = selectInterceptor?.intercept(context, media, this, position) ?: false

fun PictureSelector.createBuilder(config: PickerConfig) =
    PictureSelectionModel(this, config.mediaType.getResourceKey()).applyConfig(config)
