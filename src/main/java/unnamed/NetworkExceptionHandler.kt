/*
 * Turns coroutine failures from network calls into a user message, a log entry and an error
 * category. handleException first lets handleError pick a message and optionally toast it. It then
 * maps the exception with toErrorType and runs the onException callback on the main thread. The
 * companion's helpers can also be called directly, for example with a null callback to log an
 * error without showing anything.
 */
package unnamed

import androidx.annotation.StringRes
import com.bramenia.android.metis.data.common.exception.DataIllegalException
import com.bramenia.android.metis.data.common.exception.ExplicitMsgException
import kotlin.Unit
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.HttpException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * 网络异常或错误统一处理
 *
 * @param isAllowToast 是否在弹出错误时使用 toast 提示
 * @param onException 在 [CoroutineExceptionHandler.handleException] 之后执行回调
 */
open class NetworkExceptionHandler(
    private val isAllowToast: Boolean = true,
    private val onException: (CoroutineContext, Throwable, CoroutineTarget) -> Unit = { _, _, _ -> }
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        handleError(exception) { errorMsg ->
            if (isAllowToast) {
                // When isAllowToast is false the error is still logged; only the message is
                // dropped.
                showToast(errorMsg)
            }
        }
        // The callback runs after the message is shown or dropped, whatever the exception type.
        launchErrorHandling(toErrorType(exception), exception, context)
    }

    private fun launchErrorHandling(
        target: CoroutineTarget,
        exception: Throwable,
        context: CoroutineContext,
    ) {
        // The fresh scope has a no-op handler, so a throw from onException is swallowed there
        // rather than reported.
        CoroutineScope(Dispatchers.Main).launch(CoroutineExceptionHandler { _, _ -> }) {
            onException(context, exception, target)
        }
    }

    companion object NetworkExceptionHelper {

        /**
         * For example, a retrofit HttpException becomes SERVER_ERROR, while any type not listed
         * falls to NET_ERROR.
         */
        fun toErrorType(exception: Throwable): CoroutineTarget = when (exception) {
            is HttpException -> CoroutineTarget.SERVER_ERROR
            is DataIllegalException -> CoroutineTarget.SERVER_ERROR
            is MissingUrlException -> CoroutineTarget.NET_ERROR
            is ExplicitMsgException -> CoroutineTarget.BU_ERROR
            else -> CoroutineTarget.NET_ERROR
        }

        fun handleError(exception: Throwable, errorMsgCallback: ((String) -> Unit)? = { showToast(it) }) {
            when (exception) {
                is HttpException -> {
                    // Logs the request URL when the response still carries it, and null otherwise.
                    logError(exception.response()?.raw()?.request?.url?.toUri()?.toString(), exception)
                    when (exception.code()) {
                        // 维护中
                        519 -> {
                            // When the error body has a message, it wins over the fixed
                            // maintenance text.
                            errorMsgCallback?.invoke(
                                exception.readErrorMsg(getString(R.string.metis_network_tip_server_maintain))
                            )
                        }

                        // 999 不提示
                        999 -> {
                        }
                        else -> {
                            errorMsgCallback?.invoke(getString(R.string.metis_network_tip_server_error))
                        }
                    }
                }

                is ExplicitMsgException -> {
                    logError(exception.url, exception)
                    // Uses the exception's own message, falling back to the generic server error
                    // text when that is null.
                    errorMsgCallback?.invoke(
                        exception.message ?: getString(R.string.metis_network_tip_server_error)
                    )
                }

                is DataIllegalException -> {
                    logError(exception.url, exception)
                    errorMsgCallback?.invoke(
                        getString(R.string.metis_network_tip_server_error)
                    )
                }

                is MissingUrlException -> {
                    logError(exception.url, exception)
                    errorMsgCallback?.invoke(getString(R.string.metis_network_tip_no_net))
                }
                else -> {
                    logError(null, exception)
                    errorMsgCallback?.invoke(getString(R.string.metis_network_tip_default))
                }
            }
        }

        private fun logError(msg: String?, throwable: Throwable) {
            AppLog.e(NAME, msg, throwable)
        }

        private fun getString(@StringRes resId: Int): String {
            // Resolves text through the app context held by OkHttpConfig.
            return OkHttpConfig.getAppContext().getString(resId)
        }

        private fun showToast(msg: String) {
            // Posts to the main thread because this may be called from whatever thread the failing
            // coroutine ran on.
            CoroutineScope(Dispatchers.Main).launch {
                OkHttpConfig.getToastHandler().invoke(msg)
            }
        }

        private const val NAME = "NetworkCoroutineExceptionHandler"
    }
}

/** The error body's "message" (the API's error envelope, as ApiResult reads it), else [default]. */
private fun HttpException.readErrorMsg(default: String): String = response()?.errorBody()?.let { error ->
    kotlin.runCatching {
        // runCatching turns a parse failure into null, and a missing key gives an empty string, so
        // both fall back to default.
        org.json.JSONObject(ResponseReader.read(error)).optString("message")
    }.getOrNull()
}.takeUnless { it.isNullOrBlank() } ?: default
