/*
 * Function object that copies four shadow values, held as ints, onto an IconicsDrawable.
 */
package unnamed

import com.mikepenz.iconics.IconicsDrawable
import kotlin.Unit

class ShadowStyleApplier(
    private val shadowRadius: Int,
    private val shadowDx: Int,
    private val shadowDy: Int,
    private val shadowColor: Int
): (IconicsDrawable) -> Unit {
    /**
     * Radius and offsets are widened to Float pixel values, and the color int is stored unchanged.
     */
    override fun invoke(iconicsDrawable: IconicsDrawable) {
        iconicsDrawable.shadowRadiusPx = shadowRadius.toFloat()
        iconicsDrawable.shadowDxPx = shadowDx.toFloat()
        iconicsDrawable.shadowDyPx = shadowDy.toFloat()
        iconicsDrawable.shadowColorInt = shadowColor
    }
}
