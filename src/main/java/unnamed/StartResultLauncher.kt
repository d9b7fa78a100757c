/*
 * Starts a screen through a headless fragment and hands back its Resource result, either through
 * callbacks or by suspending. launch asks preCheck first: a non-null result is dispatched right
 * away on the caller's thread. Otherwise the fragment work is posted to the main looper. That
 * fragment is found by the contract's class name or newly added, and its launchMedia callback
 * routes each result by status.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentManager
import com.bramenia.android.metislive.pickmedia.starter.AbstractStartResultContract
import kotlin.Unit
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * 此launcher只用于启动界面、结果返回，preCheck可在启动前拦截并直接返回结果。
 */
class StartResultLauncher<I, O>(
    private val fragmentManager: FragmentManager,
    private val startResultContract: AbstractStartResultContract<I, out O>,
    private val preCheck: (() -> Resource<O>?)?
) {

    /**
     * One callback serves both outcomes, so the coroutine resumes with the Resource whatever its
     * status, unless it was already cancelled.
     */
    internal suspend fun launchSuspend(extra: I, onStart: () -> Unit = {}) = suspendCancellableCoroutine<Resource<O>> { continuation ->
        val onResult: (Resource<O>) -> Unit = { resource ->
            // 不管是否成功都需要告知调用者
            if (continuation.isCancelled.not()) {
                continuation.resume(resource)
            }
        }
        launch(extra, onStart, onResult, onResult)
    }

    internal fun launch(input: I, onStart: () -> Unit, onOther: (Resource<O>) -> Unit, onSuccess: (Resource<O>) -> Unit) {
        preCheck?.invoke()?.let {
            dispatchResult(it, onOther, onSuccess)
            return
        }
        // Fragment lookup and transactions are posted to the main thread, so launch may be called
        // from any thread.
        Handler(Looper.getMainLooper()).post {
            findOrCreateFragment(fragmentManager, startResultContract).launchMedia(input, onStart) { resource ->
                dispatchResult(resource, onOther, onSuccess)
            }
        }
    }

    private fun dispatchResult(resource: Resource<O>, onOther: (Resource<O>) -> Unit, onSuccess: (Resource<O>) -> Unit) {
        when (resource.status) {
            // Only RESULT_OK goes to onSuccess, and every other status goes to onOther.
            ResultCode.RESULT_OK -> {
                onSuccess(resource)
            }

            else -> {
                onOther(resource)
            }
        }
    }

    private fun findOrCreateFragment(
        fm: FragmentManager,
        startResultContract: AbstractStartResultContract<I, out O>
    ): MediaStartFragment<I, O> {
        // One fragment per contract class is kept under this tag, so repeated launches reuse it.
        val tag = startResultContract.javaClass.name
        //find old fragment
        val oldFragment: MediaStartFragment<I, O>? = fm.findFragmentByTag(tag) as MediaStartFragment<I, O>?
        if (oldFragment == null) {
            //not found  create one
            val newFragment = MediaStartFragment<I, O>()
            val extras = Bundle().apply {
                // The contract is passed to the fragment as a Parcelable argument.
                putParcelable("RESULT_CONTRACT", startResultContract)
            }
            newFragment.arguments = extras
            // The commit runs immediately, so the fragment is attached before launchMedia is
            // called on it, even after state has been saved.
            fm.beginTransaction().add(newFragment, tag).commitNowAllowingStateLoss()
            return newFragment
        }
        return oldFragment
    }
}
