/*
 * Koin-provided ViewModel with two shared flows of item lists, each replaying its latest list to
 * new collectors; nothing here emits.
 */
package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class GradeInfoViewModel(
    val gradeInfoLocalDataSource: KoinFactoryMarker
) : ViewModel() {
    val itemsFlow = MutableSharedFlow<List<Any>>(replay = 1)
    val refreshFlow = MutableSharedFlow<List<Any>>(replay = 1)

}
