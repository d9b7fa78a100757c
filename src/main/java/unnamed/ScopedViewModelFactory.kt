/*
 * A Koin factory that builds view models from a scope and hands the SavedStateHandle to the
 * definition as an extra parameter.
 */
package unnamed

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.emptyParametersHolder
import org.koin.core.scope.Scope

/**
 * Construction throws IllegalStateException when parameters has no registryOwner; the initial
 * defaults come from parameters.state when it is given.
 */
@Deprecated("")
@KoinInternalApi
class ScopedViewModelFactory<T : ViewModel>(
    val scope: Scope,
    val parameters: ViewModelParameter<T>
) : AbstractSavedStateViewModelFactory(
    parameters.registryOwner ?: error("Can't create SavedStateViewModelFactory without a proper stateRegistryOwner"),
    parameters.state?.invoke()
) {
    /**
     * Ignores key and modelClass and resolves parameters.clazz with its qualifier from the scope.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T = scope.get(parameters.clazz, parameters.qualifier, createParametersProvider(handle))

    fun createParametersProvider(handle: SavedStateHandle): ParametersDefinition {
        // The defaults are built once here, and the returned lambda appends the handle after them.
        val defaultParameters = parameters.parameters?.invoke() ?: emptyParametersHolder()
        return { defaultParameters.add(handle) }
    }
}
