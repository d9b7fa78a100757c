/*
 * DSL builder that collects one ViewModelInitializer per addInitializer call and passes them, in
 * the order added, to a ViewModelFactory.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.ViewModelFactoryDsl
import kotlin.reflect.KClass

@ViewModelFactoryDsl
public class ViewModelFactoryBuilder {

    private val initializers = mutableListOf<ViewModelInitializer<*>>()

    public fun <T : ViewModel> addInitializer(
            clazz: KClass<T>,
            initializer: (extras: CreationExtras) -> T,
    ) {
        initializers += ViewModelInitializer(clazz.java, initializer)
    }

    /**
     * toTypedArray copies the list, so later addInitializer calls do not change a factory that is
     * already built.
     */
    public fun build(): ViewModelProvider.Factory = ViewModelFactory(*initializers.toTypedArray())
}
