/*
 * Builds the About screen and wires its taps: the upgrade entry appears only when an upgrade check
 * is possible, and the three agreement rows open their URLs through WebPageRouter. onCreate calls
 * setupViews, which fills the text, sets the version hint, and then binds agreement taps. That
 * binding also starts a comparison of each agreement's remote content against its local HTML
 * cache. Tapping the upgrade row runs the check behind a loading dialog and then refreshes the
 * hint. The cache results update flags in the shared CacheStates object.
 */
package com.bramenia.android.metis.ca.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bramenia.android.metis.activitybase.BaseActivity
import com.bramenia.android.metis.appconfig.AppConfig
import com.bramenia.android.metis.ca.databinding.ActivityAboutBinding
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import unnamed.ActivityLifecycleTracker
import unnamed.AppContainer
import unnamed.ApkUpdater
import unnamed.CacheResultCallback
import unnamed.CacheStates
import unnamed.FileUrlLoader
import unnamed.HtmlFileCache
import unnamed.SwitchableLog
import unnamed.StreamUtils
import unnamed.WebPageRouter
import unnamed.dismissLoadingDialog
import unnamed.showLoadingDialog
import unnamed.showToast

class AboutActivity : BaseActivity() {

    /**
     * Assigned only in initContentView; any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: ActivityAboutBinding

    override fun initContentView() {
        viewBinding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onActivityCreate(this)
        super.onCreate(savedInstanceState)
        // setupViews reads viewBinding, so the binding must already be inflated by the time
        // super.onCreate returns.
        setupViews()
    }

    fun setupViews() {
        // 显示/隐藏更新入口
        viewBinding.layoutUpdate.visibility =
            if (ApkUpdater.canCheckUpgrade()) View.VISIBLE else View.GONE

        // 设置协议名称（带书名号）
        viewBinding.cellUserAgreement.text = "《${AppContainer.userAgreementName()}》"
        viewBinding.cellPrivacy.text = "《${AppContainer.privacyName()}》"
        viewBinding.cellChildPrivacy.text = "《${AppContainer.childPrivacyName()}》"

        // 设置版本信息
        viewBinding.tvVersion.text = "${AppContainer.appName}：${AppConfig.channel}"

        // 设置更新提示
        refreshVersionHint()

        // 绑定点击事件
        viewBinding.cellUpdate.setOnClickListener {
            // The callback re-reads ApkUpdater, so the hint reflects any version found during the
            // check.
            launchUpdateCheck(this) {
                refreshVersionHint()
            }
        }
        bindAgreementClickListeners()
    }

    fun bindAgreementClickListeners() {
        viewBinding.cellUserAgreement.setOnClickListener {
            WebPageRouter.getActivityLauncher()(this, AppContainer.userAgreementUrl())
        }
        viewBinding.cellPrivacy.setOnClickListener {
            WebPageRouter.getActivityLauncher()(this, AppContainer.privacyUrl())
        }
        viewBinding.cellChildPrivacy.setOnClickListener {
            WebPageRouter.getActivityLauncher()(this, AppContainer.childPrivacyUrl())
        }

        // 校验协议本地缓存
        loadCacheStates()
    }

    /**
     * 更新版本提示文案：若有新版本显示版本号，否则显示已是最新
     */
    fun refreshVersionHint() {
        val updater = ApkUpdater
        // With a new version the hint offers an update to getCurrentVersionName(); otherwise it
        // says the channel value is already the latest.
        viewBinding.cellUpdate.setHint(
            if (updater.hasNewVersion()) "点击更新至V${updater.getCurrentVersionName()}"
            else "V${AppConfig.channel}已是最新"
        )
    }

    /** 检查更新期间显示加载框，结束后关闭并回调 [onFinish] */
    fun launchUpdateCheck(activity: FragmentActivity, onFinish: () -> Unit) {
        // Work runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        activity.lifecycleScope.launch {
            flow {
                // A false result means no upgrade was prompted, so a toast says the app is already
                // up to date.
                if (!ApkUpdater.promptUpgrade(activity, true)) {
                    activity.showToast("已是最新版本")
                }
                emit(Unit)
            }.onStart {
                // onStart shows the dialog before the flow body calls promptUpgrade.
                activity.showLoadingDialog("正在检查更新")
            }.buffer()
                .onCompletion {
                    // onCompletion also runs on exception or cancellation, so the dialog is
                    // dismissed on every exit path.
                    activity.dismissLoadingDialog()
                }
                .collect {
                    // Runs only once the single Unit is emitted, which requires promptUpgrade to
                    // return without throwing.
                    onFinish()
                }
        }
    }

    /**
     * 校验三份协议的本地缓存状态，并更新 CacheStates
     */
    fun loadCacheStates() {
        val cacheStates = CacheStates
        cacheStates.isUserAgreementChecked()
        cacheStates.isPrivacyChecked()
        cacheStates.isChildPrivacyChecked()

        checkCacheValid(AppContainer.userAgreementUrl(), object : CacheResultCallback {
            override fun onResult(matches: Boolean) {
                // A changed agreement sets the flag to true, and a flag that is already true stays
                // true. Example: matches=true with the flag false leaves it false.
                if (!matches || CacheStates.isUserAgreementChecked()) {
                    CacheStates.setUserAgreementChecked(true)
                }
            }
        })
        checkCacheValid(AppContainer.privacyUrl(), object : CacheResultCallback {
            override fun onResult(matches: Boolean) {
                if (!matches || CacheStates.isPrivacyChecked()) {
                    CacheStates.setPrivacyChecked(true)
                }
            }
        })
        checkCacheValid(AppContainer.childPrivacyUrl(), object : CacheResultCallback {
            override fun onResult(matches: Boolean) {
                if (!matches || CacheStates.isChildPrivacyChecked()) {
                    CacheStates.setChildPrivacyChecked(true)
                }
            }
        })
    }

    /** 拉取远程内容与本地缓存对比，回调是否一致；不一致时写入新内容 */
    fun checkCacheValid(url: String, callback: CacheResultCallback) {
        FileUrlLoader.fetchFile(url, this, false) { remoteContent ->
            if (remoteContent.isNullOrEmpty()) {
                callback.onResult(true)
                return@fetchFile
            }
            // Falls back to an empty string when nothing is cached or reading fails, so any
            // non-empty remote content becomes a mismatch.
            val localContent = try {
                if (HtmlFileCache.isCached(this, url)) {
                    val cachePath = HtmlFileCache.getFilePath(this, url)
                    StreamUtils.toString(FileInputStream(File(cachePath)))
                } else ""
            } catch (e: IOException) {
                SwitchableLog.e(this, e)
                ""
            }
            val matches = localContent == remoteContent!!
            // The callback fires before saveHtml, so the flag updates even if the save fails.
            callback.onResult(matches)
            if (!matches) {
                // Overwrites the cache, so the next comparison matches unless the remote content
                // changes again.
                HtmlFileCache.saveHtml(this, url, remoteContent)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The tracker is notified after super.onResume, whereas in onCreate it runs before
        // super.onCreate.
        ActivityLifecycleTracker.onActivityResume(this)
    }
}
