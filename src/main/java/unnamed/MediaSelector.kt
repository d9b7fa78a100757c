/*
 * A media source that exposes a permission array and a suspending LocalFileRef loader.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

interface MediaSelector {

    val permissions: Array<String>

    // 异步返回文件信息
    suspend fun loadItems(activity: FragmentActivity): List<LocalFileRef>
}
