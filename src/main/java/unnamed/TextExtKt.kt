/*
 * Kotlin helpers around Iconics: building a Spanned from text through a configurable builder,
 * turning hyphens in icon names into underscores, taking a three-character prefix and enabling
 * shadow support on a view.
 */
package unnamed

import android.text.Spanned
import android.view.View
import com.mikepenz.iconics.Iconics
import com.mikepenz.iconics.utils.IconicsUtils
import kotlin.Unit

/**
 * [android.text.Spanned]构建函数
 */
fun CharSequence.buildSpanned(block: Iconics.Builder.() -> Unit = {}): Spanned =
    Iconics.Builder().let { builder ->
        builder.block()
        builder.on(this).build()
    }

val CharSequence.clearedIconName: String
    get() = "-".toRegex().replace(this, "_")

val String.clearedIconName: String
    get() = (this as CharSequence).clearedIconName

/**
 * Throws for strings shorter than three characters.
 */
val String.iconPrefix: String
    get() = substring(0, 3)

fun View.enableShadowSupport() {
    IconicsUtils.enableShadowSupport(this)
}
