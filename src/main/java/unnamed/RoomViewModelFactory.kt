/*
 * Builds a ViewModel of the class that the caller passes in.
 */
package unnamed

import androidx.lifecycle.ViewModel

/**
 * 按类型创建ViewModel
 */
interface RoomViewModelFactory {
    fun <T : ViewModel> createViewModel(clazz: Class<T>): T
}
