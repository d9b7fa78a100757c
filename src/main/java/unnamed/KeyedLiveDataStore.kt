/*
 * ViewModel holding a mutable map from string keys to SavedStateHandle instances.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class KeyedLiveDataStore : ViewModel() {

    val entries = mutableMapOf<String, SavedStateHandle>()

}
