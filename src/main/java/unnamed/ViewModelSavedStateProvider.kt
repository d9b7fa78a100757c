/*
 * Saved-state provider that hands out per-key restored bundles and writes back current handle
 * states, with the handles kept in a ViewModel-held KeyedLiveDataStore. Restored data is pulled
 * from the registry on the first consumeRestoredState and then given out key by key. saveState
 * merges the leftovers with fresh states and clears the flag, so the next consume asks the
 * registry again.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistry

internal class ViewModelSavedStateProvider(
    private val savedStateRegistry: SavedStateRegistry,
    viewModelStoreOwner: ViewModelStoreProvider
) : SavedStateRegistry.SavedStateProvider {
    // 保证界面进行恢复时只取得一次界面状态数据
    private var isRestored = false

    // 从 SavedStateRegistry 恢复出来、尚未被取走的状态
    private var restoredState: Bundle? = null

    private val viewModelHolder by lazy {
        // NewInstanceFactory needs KeyedLiveDataStore to have a no-argument constructor; the
        // owner's store then returns the same instance on later lookups.
        ViewModelProvider(viewModelStoreOwner.getViewModelStore(), ViewModelProvider.NewInstanceFactory())[KeyedLiveDataStore::class.java]
    }

    fun getSavedStateHandles(): KeyedLiveDataStore {
        return viewModelHolder
    }

    /**
     * 存储界面状态
     */
    override fun saveState(): Bundle {
        val bundle = Bundle()
        // 先放入尚未被取走的恢复状态
        restoredState?.also {
            // Leftovers are copied first, so a fresh state under the same key overwrites them.
            bundle.putAll(it)
        }
        // 获取所有已保存的 SavedStateHandle 的状态
        getSavedStateHandles().entries.entries.forEach {
            val keyForView = it.key
            val savedState = it.value.savedStateProvider().saveState()
            // Bundle does not override equals, so only the shared Bundle.EMPTY instance is
            // skipped; a new empty Bundle is still stored.
            if (savedState != Bundle.EMPTY) {
                bundle.putBundle(keyForView, savedState)
            }
        }
        // 保证状态被正确保存后重置标记
        isRestored = false
        return bundle
    }

    /**
     * 取出 key 对应的恢复状态，每个 key 只能取一次
     */
    fun consumeRestoredState(key: String): Bundle? {
        restoreState()
        //在状态里面拿
        val result = restoredState?.getBundle(key)
        // Example: with restored keys {a,b}, consume("a") returns a's bundle and leaves {b};
        // consume("b") empties the bundle, which becomes null; consuming "a" again returns null.
        restoredState?.remove(key) // 移除(只恢复一次,不能复用)
        if (restoredState?.isEmpty == true) {
            //如果所有状态全部恢复了,就把restoredState直接干掉再返回
            restoredState = null

        }
        return result
    }

    private fun restoreState() {
        if (isRestored) {
            return
        }
        //先把之前的状态取出来

        val saveState = savedStateRegistry.consumeRestoredStateForKey(KEY)
        // A null from the registry keeps existing leftovers instead of wiping them.
        restoredState = saveState ?: restoredState
        isRestored = true
        // 提前初始化 viewModelHolder
        getSavedStateHandles()
    }

    companion object {
        private const val KEY = "androidx.lifecycle.internal.SavedStateHandlesProvider"
    }
}
