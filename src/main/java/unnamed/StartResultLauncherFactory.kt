/*
 * Builds a StartResultLauncher bound to the activity's support FragmentManager. The contract may
 * produce any subtype of O, and preCheck is optional and defaults to null.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

import com.bramenia.android.metislive.pickmedia.starter.AbstractStartResultContract

object StartResultLauncherFactory {

    @JvmStatic
    fun <I, O> createLauncher(
        activity: FragmentActivity,
        startResultContract: AbstractStartResultContract<I, out O>,
        preCheck: (() -> Resource<O>?)? = null,
    ): StartResultLauncher<I, O> {
        return StartResultLauncher<I, O>(activity.supportFragmentManager, startResultContract, preCheck)
    }
}
