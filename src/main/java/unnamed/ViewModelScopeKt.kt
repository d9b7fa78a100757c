/*
 * Gives each ViewModel one cached coroutine scope on the immediate main dispatcher with a
 * supervisor job, stored under a fixed tag key so that repeated reads return the same scope.
 */
package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

val ViewModel.viewModelScope: CoroutineScope
    get() {
        val tag = "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY"
        val scope: CoroutineScope? = this.getTag(tag)
        if (scope != null) {
            return scope
        }
        return this.setTagIfAbsent(
            tag,
            CloseableCoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        )
    }
