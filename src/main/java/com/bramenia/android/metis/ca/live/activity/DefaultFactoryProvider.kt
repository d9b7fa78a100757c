package com.bramenia.android.metis.ca.live.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

/**
 * 提供 activity 的默认 ViewModelProvider.Factory。
 */
class DefaultFactoryProvider(
    val activity: ComponentActivity,
) : Function0<ViewModelProvider.Factory> {
    /** 委托 activity 的默认 ViewModelProvider.Factory */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
