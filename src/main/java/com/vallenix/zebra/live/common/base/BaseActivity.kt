/*
 * Base activity that runs a fixed setup order and owns a coroutine scope. onCreate calls
 * onPreCreate before super.onCreate and then init. init finishes the activity if shouldSetup
 * returns false. Otherwise it runs onPrepare, sets the layout when its id is nonzero, stores the
 * decor root view, and calls initViews, initData and onAfterInit in that order. Last, it registers
 * a one-shot layout listener that calls onRootLayout. The scope's job is created lazily and
 * cancelled in onDestroy.
 */
package com.vallenix.zebra.live.common.base

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import unnamed.LiveLog
import kotlin.coroutines.CoroutineContext

abstract class BaseActivity : AppCompatActivity(), CoroutineScope {

    abstract fun getLayoutId(): Int
    open fun initViews() {}
    open fun initData() {}
    open fun onAfterInit() {}
    open fun onRootLayout() {}
    open fun onPreCreate(savedInstanceState: Bundle?) {}
    open fun onPrepare() {}
    open fun shouldSetup(): Boolean = true
    open fun isOrientationLocked(): Boolean = false

    lateinit var rootView: View

    @JvmField
    val scopeDelegate: Lazy<Job> = lazy { SupervisorJob() }

    fun getScope() : Job = scopeDelegate.value

    override val coroutineContext: CoroutineContext
        get() = getScope()

    fun init(savedInstanceState: Bundle?) {
        if (!shouldSetup()) {
            finishSelf()
            return
        }
        onPrepare()
        LiveLog.i("onCreate")
        if (getLayoutId() != 0) {
            setContentView(getLayoutId())
        }
        // rootView must be set before listenRootLayout reads it through getRootView2. When init
        // returns early, rootView is never set, and reading it throws.
        rootView = window.decorView.rootView
        initViews()
        initData()
        onAfterInit()
        listenRootLayout()
    }

    open fun finishWithResult(resultCode: Int, data: Intent?) {
        setResult(resultCode, data)
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        onPreCreate(savedInstanceState)
        super.onCreate(savedInstanceState)
        init(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()

        // 取消协程scope
        getScope().cancel()

        LiveLog.i("onDestroy")
    }

    override fun onPause() {
        // On API 27 and above, a finishing activity that is not orientation-locked is switched to
        // portrait before it pauses.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 && isFinishing && !isOrientationLocked()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        super.onPause()

        LiveLog.i("onPause")
    }

    override fun onResume() {
        super.onResume()
        LiveLog.i("onResume")
    }

    fun listenRootLayout() {
        getRootView2().addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
            ) {
                LiveLog.i("onLayoutChangeListener ($left,$top,$right,$bottom)")
                onRootLayout()
                // The listener removes itself, so onRootLayout runs only on the first layout
                // change.
                getRootView2().removeOnLayoutChangeListener(this)
            }
        })
    }

    fun getRootView2(): View = rootView


    val fragmentActivity: FragmentActivity get() = this

    fun finishSelf() {
        this@BaseActivity.finish()
    }


}
