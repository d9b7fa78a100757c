/*
 * Pairs a list of config entries with the version string of that set.
 */
package com.bramenia.android.appconfig.data

data class BaseConfigWrap(val appConfigs: List<BaseConfig>,
                          val configsVersion: String)
