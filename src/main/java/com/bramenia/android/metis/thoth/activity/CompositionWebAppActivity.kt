/*
 * A web page screen that plugs a CompositionWebViewPlugin into webApp after init and removes it on
 * destroy. When the plugin reports FinishEditHomeworkBean, the activity returns result code 100
 * with its launching intent and finishes.
 */
package com.bramenia.android.metis.thoth.activity

import android.content.Intent
import android.os.Bundle
import com.bramenia.android.metis.webapi.impl.activity.GeneralShareWebAppActivityProxy
import unnamed.WebApiBean
import unnamed.ActivityLifecycleTracker
import unnamed.BrowserStatsCollector
import unnamed.CompositionWebViewPlugin

class CompositionWebAppActivity : GeneralShareWebAppActivityProxy() {
    /**
     * The lazy holder makes sure the same plugin instance is added and later removed.
     */
    private val bridgeHandler = lazy {
        CompositionWebViewPlugin(webApp, ::onJsBridgeBean)
    }

    override fun onAfterInit() {
        super.onAfterInit()
        webApp.addWebAppApi(bridgeHandler.value)
        BrowserStatsCollector.reportEvent("/event/BrowserStatsCollector/CompositionWebAppActivity")
    }

    override fun onDestroy() {
        webApp.removeWebAppApi(bridgeHandler.value)
        super.onDestroy()
    }

    fun onJsBridgeBean(bean: WebApiBean?) {
        with(intent) {
            // A null bean or any other bean type is ignored.
            when (bean) {
                is FinishEditHomeworkBean -> {
                    val intent = Intent().apply {
                        // this@with is the activity's own launching intent, nested in the result
                        // under originIntent.
                        putExtra("originIntent", this@with)
                    }
                    setResult(100, intent)
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onActivityCreate(this)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        ActivityLifecycleTracker.onActivityResume(this)
    }

    companion object
}
