/*
 * Supplies the teacher app's login page configuration: each getStrategy call builds a new
 * TeacherAppConfig and returns it as a BaseLoginPageConfig.
 */
package com.bramenia.android.metislive.teacher

import com.bramenia.android.leo.service.api.ServiceImpl
import com.bramenia.android.metis.flavormanager.flavor.IFlavorStrategyFactory

import unnamed.BaseLoginPageConfig
import unnamed.TeacherAppConfig

@ServiceImpl
class FlavorStrategyFactory : IFlavorStrategyFactory {
    override fun getStrategy(): BaseLoginPageConfig = TeacherAppConfig()
}
