/*
 * Helpers for failed network calls. One reads an integer "code" field from an HTTP error body. The
 * other two show a toast when a result's code is not "0", using the server message or else the
 * given fallback. Both toast helpers return their receiver, so they can be chained after a call.
 */
package unnamed

import android.content.Context
import androidx.annotation.DrawableRes
import org.json.JSONObject
import retrofit2.HttpException

/**
 * 获取HttpException的错误码
 */
fun HttpException.getHttpErrorCode(): Int? = response()?.errorBody()?.let { error ->
    kotlin.runCatching {
        // A missing body, text that is not JSON, or a missing or non-integer code gives null
        // instead of throwing.
        JSONObject(ResponseReader.read(error)).getInt("code")
    }.getOrNull()
}

/**
 * 网络请求失败默认添加Toast提示
 */
fun <T> ApiResult<T>.showErrorToast(context: Context, defaultMessage: String = ""): ApiResult<T> {
    if (code != "0") {
        // A blank message falls back to defaultMessage; if both are blank, no toast is shown.
        message.ifBlankDefault(defaultMessage).takeIf { it.isNotBlank() }?.let {
            ToastUtils.show(context, it)
        }
    }
    return this
}

/**
 * 网络请求失败默认添加Toast提示
 */
fun <T> ResponseWrapper<T>.showErrorToastWithIcon(
    context: Context,
    defaultMessage: String = "",
    @DrawableRes resId: Int? = null,
): ResponseWrapper<T> {
    if (code != "0") {
        message.ifBlankDefault(defaultMessage).takeIf { it.isNotBlank() }?.let {
            ToastUtils.show(context, it, resId)
        }
    }
    return this
}
