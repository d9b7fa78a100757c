/*
 * Contract through which a service implementation supplies the login page configuration.
 */
package com.bramenia.android.metis.flavormanager.flavor

import unnamed.BaseLoginPageConfig
import unnamed.ServiceInterface

/**
 * 登录页根据渠道差异的配置项
 */
interface IFlavorStrategyFactory : ServiceInterface {

    fun getStrategy(): BaseLoginPageConfig
}
