/*
 * An androidx.startup initializer that wires up the upgrade feature at launch. It stores the
 * application context, loads the upgrade Koin module, registers the download-complete receiver and
 * watches activity resumes. KoinStarter is declared as a dependency so that Koin is running before
 * loadKoinModules and get are called.
 */
package com.bramenia.android.metis.upgrade.custom

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.bramenia.android.metis.koin.KoinStarter
import com.bramenia.android.metis.upgrade.core.DownloadCompleteReceiver
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.loadKoinModules
import org.koin.ksp.generated.module
import unnamed.ApkStorageHost
import androidx.startup.Initializer
import unnamed.LoginView
import unnamed.UpgradeModule

class UpgradeInitializer : Initializer<String>, KoinComponent {
    companion object {
        /**
         * Read by the installer intent and the upgrade preferences; reading it before create runs
         * throws UninitializedPropertyAccessException.
         */
        lateinit var context: Context
    }


    override fun create(context: Context): String {
        // Set first so that everything registered below can already rely on it.
        UpgradeInitializer.context = context.applicationContext
        loadKoinModules(UpgradeModule.module)
        DownloadCompleteReceiver.registerReceiver(context)
        registerLifecycleCallbacks()
        return "UpgradeInitializer"
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(KoinStarter::class.java)
    }

    fun registerLifecycleCallbacks() {
        get<Application>().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
            override fun onActivityResumed(activity: Activity) {
                // Each time a login screen that is also a FragmentActivity resumes, the
                // ApkStorageHost bound in Koin is asked to check permissions, so the check repeats
                // on every return to that screen.
                if (activity is LoginView) {
                    (activity as? FragmentActivity)?.let { get<ApkStorageHost>().checkPermission(it) }
                }
            }
        })
    }
}
