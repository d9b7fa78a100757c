package com.bramenia.android.metis.ca.live.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

/**
 * 提供 activity 的 ViewModelStore。
 *
 * @param activity 托管 ViewModel 的 ComponentActivity 实例
 */
class ViewModelStoreProvider(
    val activity: ComponentActivity,
) : Function0<ViewModelStore> {
    /** 委托 activity 的 ViewModelStore */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
