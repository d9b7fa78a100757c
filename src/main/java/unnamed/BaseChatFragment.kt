/*
 * Gives plain classes fragment-like access to an activity. attach stores the host and a provider,
 * start triggers observeData, and activity, lifecycle and scope all resolve through the host.
 * attach must come before start or any of those getters, which throw while unattached. Nested
 * parts pass the parent's provider, so they read the same view model instances.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/**
 * Base of the chat screen's model views. It is not an androidx Fragment: each part is bound to the
 * hosting activity and to the activity's view model factory, so all parts share one ChatViewModel.
 */
abstract class BaseChatFragment {

    private var host: FragmentActivity? = null

    lateinit var viewModelProvider: ViewModelProvider
        private set

    fun attach(activity: FragmentActivity, factory: ViewModelProvider.Factory): BaseChatFragment {
        host = activity
        // A new provider over the activity's store still returns instances already created, so
        // parts attached with the same factory share their models.
        viewModelProvider = ViewModelProvider(activity, factory)
        return this
    }

    /** Binds a part that lives inside another model view to the same activity and view models. */
    fun attach(activity: FragmentActivity, provider: ViewModelProvider): BaseChatFragment {
        host = activity
        viewModelProvider = provider
        return this
    }

    /** Starts observing the view models; call after attach. */
    fun start() {
        observeData()
    }

    protected open fun observeData() {}

    fun requireActivity(): FragmentActivity =
        host ?: throw IllegalStateException("${javaClass.simpleName} is not attached to an activity")

    val activity: FragmentActivity
        get() = requireActivity()

    /** A model view follows the hosting activity's lifecycle. */
    val lifecycle: Lifecycle
        get() = requireActivity().lifecycle

    /** Coroutines of a model view live as long as the hosting activity. */
    fun scope(): CoroutineScope = requireActivity().lifecycleScope
}
