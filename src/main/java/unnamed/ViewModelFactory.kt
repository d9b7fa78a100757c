/*
 * Builds view models from per-class initializers and passes each one the creation extras.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelFactory(vararg initializers: ViewModelInitializer<*>) : ViewModelProvider.Factory {
    private val initializers = initializers

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The fold keeps the last initializer whose class equals modelClass exactly. A subclass
        // never matches, and a later duplicate overrides an earlier one.
        val initializer = initializers.fold<ViewModelInitializer<*>, ViewModel?>(null) { viewModel, initializer ->
            if (initializer.clazz == modelClass) initializer.initializer.invoke(extras) as? T else viewModel
        }
        // With no match, this throws IllegalArgumentException naming the requested class.
        require(initializer != null) { "No initializer set for given class ${modelClass.name}" }
        return (initializer as T)
    }
}
