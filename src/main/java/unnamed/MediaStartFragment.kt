/*
 * Registers an activity-result launcher built from the contract stored in the arguments under
 * "RESULT_CONTRACT". launchMedia starts that launcher, and the result reaches the caller's handler
 * through dispatchResult.
 */
package unnamed

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.bramenia.android.metislive.pickmedia.starter.AbstractStartResultContract
import kotlin.Unit

/**
 * 通过参数中的结果协议拉起媒体页面，并把结果回调给调用方
 */
class MediaStartFragment<I, O> : Fragment() {
    private var resultCallback: ((Resource<O>) -> Unit)? = null // 结果回调

    private var launcher: ActivityResultLauncher<I>? = null

    /**
     * A null result is dropped, and nothing happens until launchMedia has stored a callback.
     */
    private fun dispatchResult(result: Resource<O>?) {
        result?.let {
            resultCallback?.let { block ->
                block(it)
            }
        }
    }

    /**
     * The handler is stored before the launch, so it gets both the result and a NOT_SUPPORT report
     * if the launch throws. onStart runs even after a failed launch. With no contract, launcher is
     * null and nothing starts.
     */
    fun launchMedia(input: I, onStart: () -> Unit, chooseResultHandler: (Resource<O>) -> Unit) {
        resultCallback = chooseResultHandler
        try {
            launcher?.launch(input)
        } catch (e: Exception) {
            AppLog.e("MediaStarter", "start media activity failed", e)
            resultCallback?.invoke(Resource(ResultCode.NOT_SUPPORT, null))
        }
        onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contract = arguments?.getParcelable<AbstractStartResultContract<I, O>>("RESULT_CONTRACT") ?: return
        launcher = registerForActivityResult(
            contract
        ) { result ->
            dispatchResult(result)
        }
    }
}
