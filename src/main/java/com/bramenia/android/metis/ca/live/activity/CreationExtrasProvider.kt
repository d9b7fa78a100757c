package com.bramenia.android.metis.ca.live.activity

import androidx.activity.ComponentActivity
import kotlin.jvm.functions.Function0
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 提供创建 ViewModel 时的额外属性：自定义工厂返回非 null 时使用其结果，否则委托 Activity 默认值。
 *
 * @param creationExtrasFactory 自定义创建额外属性工厂，null 时委托默认
 * @param activity 托管 ViewModel 的 ComponentActivity 实例
 */
class CreationExtrasProvider(
    val creationExtrasFactory: Function0<CreationExtras?>?,
    val activity: ComponentActivity,
) : Function0<CreationExtras> {
    /** 优先返回自定义 CreationExtras，为 null 时委托 Activity 的默认值 */
    override fun invoke(): CreationExtras = creationExtrasFactory?.invoke() ?: activity.defaultViewModelCreationExtras
}
