package unnamed

import android.content.res.Resources
import android.content.res.TypedArray

import androidx.annotation.RestrictTo
import androidx.annotation.StyleableRes

import com.mikepenz.iconics.Iconics
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.icon
import com.mikepenz.iconics.utils.roundedCornersPx
import com.mikepenz.iconics.utils.sizePx

/**
 * Stores all the resource Ids necessary for
 * creating an [IconicsDrawable] from XML attributes.
 */
@RestrictTo
class IconAttributes(
    private val res: Resources,
    private val theme: Resources.Theme?,
    private val typedArray: TypedArray,
    @StyleableRes private var iconId: Int = 0,
    @StyleableRes private var sizeId: Int = 0,
    @StyleableRes private var colorsId: Int = 0,
    @StyleableRes private var paddingId: Int = 0,
    @StyleableRes private var offsetXId: Int = 0,
    @StyleableRes private var offsetYId: Int = 0,
    @StyleableRes private var contourColorId: Int = 0,
    @StyleableRes private var contourWidthId: Int = 0,
    @StyleableRes private var backgroundColorId: Int = 0,
    @StyleableRes private var cornerRadiusId: Int = 0,
    @StyleableRes private var backgroundContourColorId: Int = 0,
    @StyleableRes private var backgroundContourWidthId: Int = 0,
    @StyleableRes private var shadowRadiusId: Int = 0,
    @StyleableRes private var shadowDxId: Int = 0,
    @StyleableRes private var shadowDyId: Int = 0,
    @StyleableRes private var shadowColorId: Int = 0,
    @StyleableRes private var animationsId: Int = 0,
    @StyleableRes private var autoMirrorId: Int = 0
) {

    /**
     * Generates, from the attributes read, an [IconicsDrawable].
     *
     * @param icon an optional drawable; used as a template
     * @param isTextView whether the offset attributes are applied as well
     * @param viaCopy whether a copy of [icon] is styled instead of [icon] itself
     * @return the constructed drawable
     */
    private fun buildDrawable(
        icon: IconicsDrawable?,
        isTextView: Boolean,
        viaCopy: Boolean
    ): IconicsDrawable? {
        // use the template (or a copy of it), or a new drawable if there is none
        val drawable = (if (viaCopy) icon?.copy() else icon).ensureSafeToMutate(res, theme)

        // apply the attributes relevant within this context,
        // as defined by the resource map.
        drawable.apply {
            // A missing or empty name keeps the template's current icon rather than clearing it.
            val iconName = typedArray.getString(iconId)
            if (!iconName.isNullOrEmpty()) {
                icon(iconName)
            }
            typedArray.getColorStateList(colorsId)?.let { colorList = it }
            // Each optional dimension is applied only when set, so the template keeps its own
            // value otherwise.
            typedArray.readOptionalDimension(sizeId)?.let { sizePx = it }
            typedArray.readOptionalDimension(paddingId)?.let { paddingPx = it }

            // Offsets are read only when isTextView is true.
            if (isTextView) {
                typedArray.readOptionalDimension(offsetXId)?.let { iconOffsetXPx = it }
                typedArray.readOptionalDimension(offsetYId)?.let { iconOffsetYPx = it }
            }

            typedArray.getColorStateList(contourColorId)?.let { contourColorList = it }
            typedArray.readOptionalDimension(contourWidthId)?.let { contourWidthPx = it }

            typedArray.getColorStateList(backgroundColorId)?.let { backgroundColorList = it }
            typedArray.readOptionalDimension(cornerRadiusId)?.let { roundedCornersPx = it.toFloat() }

            typedArray.getColorStateList(backgroundContourColorId)?.let { backgroundContourColorList = it }
            typedArray.readOptionalDimension(backgroundContourWidthId)?.let { backgroundContourWidthPx = it }

            // We need to make sure that all necessary fields for the shadow are filled
            val shadowRadius = typedArray.readOptionalDimension(shadowRadiusId)
            // A shadow needs all four values; if any one is missing, the shadow is left as it was.
            val shadowDx = typedArray.readOptionalDimension(shadowDxId)
            val shadowDy = typedArray.readOptionalDimension(shadowDyId)
            // We use MIN value as "not set" color for the "shadow color" attribute
            val shadowColor = typedArray.getColor(shadowColorId, Int.MIN_VALUE)

            // only update if parameters are complete
            if (shadowRadius != null && shadowDx != null && shadowDy != null && shadowColor != Int.MIN_VALUE) {
                applyShadow(ShadowStyleApplier(shadowRadius, shadowDx, shadowDy, shadowColor))
            }

            // should the drawable be mirrored in RTL mode?
            autoMirroredCompat = typedArray.getBoolean(autoMirrorId, false)
        }

        // some animation effects may have been introduced.
        val animations = typedArray.getString(animationsId)
        // Names are separated by "|". For example, "a|b|" gives ["a", "b"] because trailing empty
        // entries are dropped. Names with no processor are skipped.
        if (!animations.isNullOrBlank()) {
            val processors = animations.split("\\|".toRegex())
                .dropLastWhile { it.isEmpty() }
                .mapNotNull { Iconics.findProcessor(it) }
            // With animations, the result is what withProcessors returns, which may not be
            // drawable itself.
            return drawable.toAnimatedDrawable().processors(*processors.toTypedArray())
        }
        return drawable
    }

    /** @return the drawable as read from the current set of attributes. */
    fun styleDrawable(icon: IconicsDrawable): IconicsDrawable? {
        // The given icon is styled in place, so the caller's instance changes.
        return buildDrawable(icon, isTextView = false, viaCopy = false)
    }

    /** @return a freshly-built drawable from the current set of attributes. */
    fun buildDefaultDrawable(): IconicsDrawable? {
        // With no template, a new drawable is always created.
        return buildDrawable(icon = null, isTextView = false, viaCopy = true)
    }

    fun copyAndStyle(icon: IconicsDrawable?): IconicsDrawable? {
        // The result of icon.copy() is styled instead of icon. A null icon gives a new drawable.
        return buildDrawable(icon = icon, isTextView = false, viaCopy = true)
    }

    fun buildNewDrawable(): IconicsDrawable {
        // Never null: a null result is replaced by a new drawable.
        return buildDrawable(icon = null, isTextView = false, viaCopy = true).ensureSafeToMutate(res, theme)
    }

    /**
     * A null receiver becomes a new drawable built with the given resources and theme.
     */
    private fun IconicsDrawable?.ensureSafeToMutate(res: Resources, theme: Resources.Theme?): IconicsDrawable {
        return this ?: IconicsDrawable(res, theme)
    }

    private fun TypedArray.readOptionalDimension(
        @StyleableRes index: Int
    ): Int? {
        // -1 is the "not set" default, so an attribute whose real value is -1px also reads as
        // null.
        return getDimensionPixelSize(index, -1).takeIf { it != -1 }
    }

    companion object

}
