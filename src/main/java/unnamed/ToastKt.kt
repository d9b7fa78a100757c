/*
 * Maps chat errors to toast icons and shows a response's error toast with the matching icon, if
 * any.
 */
package unnamed

import android.content.Context

fun ChatError.iconFor(): Int? {
    return when (this) {
        ChatError.InputInvalid -> VoiceIconResources.metis_thoth_svg_icon_toast_warning
        else -> null
    }
}

fun ResponseWrapper<*>.showErrorToast(context: Context) {
    showErrorToastWithIcon(
        context = context,
        resId = resultToErrorCode()?.iconFor()
    )
}
