/*
 * Exposes native features to web pages through a JavaScript bridge. MetisWebApi builds a
 * MetisJsBridge for its WebApp, hands it out as the JS interface, and at construction maps each
 * request bean class to a handler. Each nested handler casts the incoming bean to its own type,
 * does nothing when it is null, and calls the bean's own action or a shared helper such as the
 * audio recorder or the loading controller. Photo and participant requests finish in another
 * activity, so their handlers store the bean in a pending field first, and onActivityResult later
 * answers and clears it.
 */
package com.bramenia.android.metis.webapi.impl.metiswebapi

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.bramenia.android.metis.feedback.FeedbackConfig
import com.bramenia.android.metis.participant.OutputParticipantRelation
import kotlinx.coroutines.launch
import unnamed.AccountManager
import unnamed.ActivityRouterContext
import unnamed.PageRouter
import unnamed.toRouteUri
import unnamed.AppContainer
import unnamed.FeedbackLauncher
import unnamed.LoadingStateController
import unnamed.OperationResult
import unnamed.ToastUtils3
import unnamed.WebApiBean
import unnamed.WebApp
import unnamed.WebAppLifecycle
import unnamed.WebAppPlugin
import unnamed.WebMessageHandler
import unnamed.asLifecycleOwner

/**
 * 元力提供的Web API实现，包含Jsbridge的实现
 */
class MetisWebApi(val webApp: WebApp) : WebAppLifecycle, WebAppPlugin {
    /**
     * Registry returned by getJsInterface; the handlers registered in init decide which bean type
     * goes to which native action.
     */
    private val bridgeRegistry = MetisJsBridge(webApp)
    /**
     * Each pending slot holds only the latest request of its kind. A second request made before
     * the first result arrives replaces the first, and the first is never answered.
     */
    private var pendingTakePhoto: TakePhotoBean? = null
    private var pendingSelectParticipant: SelectParticipantBean? = null
    private var pendingKeyboardVisibility: KeyboardVisibilityChangeBean? = null
    /**
     * One recorder shared by the start, stop, cancel and permission handlers, so they all act on
     * the same recording.
     */
    private val audioRecord = AudioRecord(webApp)
    private val loadingHelper = LoadingStateController(webApp)

    /**
     * Kotlin runs property initializers and init blocks in source order. This block must stay
     * below bridgeRegistry, or registerHandlers would run before the registry exists.
     */
    init {
        registerHandlers()
    }

    /**
     * Both lifecycle callbacks do nothing; pending requests and the keyboard observer are not
     * touched on pause or resume.
     */
    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun getJsInterface(): Any {
        return bridgeRegistry
    }

    override fun getName() = "MetisWebView"

    /**
     * 元力在JSBridge回调会通过requestCode区分
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Any?) {
        // Results are routed by request code alone. A code that matches neither branch is ignored,
        // and no pending bean is cleared.
        when {
            // Only a successful result carrying an Intent answers the participant request. On
            // cancel nothing is sent to the web page, and the bean stays pending until the next
            // selection replaces it.
            requestCode == 2000 && resultCode == Activity.RESULT_OK && data is Intent -> {
                val member = data.getParcelableArrayListExtra<OutputParticipantRelation>("PARTICIPANT_MEMBER")
                // A missing extra becomes an empty array. For example, two chosen members give a
                // two-element array, which is sent to the web page as the single element of the
                // data array.
                val result = (member ?: emptyList()).toTypedArray()
                pendingSelectParticipant?.trigger(webApp, null, data = arrayOf(result))
                pendingSelectParticipant = null
            }
            // Unlike the participant branch, this one runs for any result code, so a cancelled
            // photo still reaches handlerResult with its resultCode.
            requestCode == 1010 -> {
                // The unchecked cast on the next line is reached only after the safe cast has
                // produced an Intent whose action matched.
                if ((data as? Intent)?.getStringExtra("REQUEST_ACTION") == "TAKE_PHOTO") {
                    pendingTakePhoto?.handlerResult(webApp, resultCode, data as Intent)
                }
                // The pending photo is cleared in every case, including when the action did not
                // match, so a late or mismatched result cannot answer it twice.
                pendingTakePhoto = null
            }
        }
    }

    /**
     * 弹出反馈页面，可自定义类型以及附加信息
     */
    private fun showFeedback(webApp: WebApp, bean: FeedbackBean) {
        (webApp.activity as? FragmentActivity)?.let { activity ->
            activity.lifecycleScope.launch {
                // Runs in the activity's lifecycleScope, so if the activity is destroyed while the
                // dialog is open the coroutine is cancelled and the web page gets no reply. A
                // non-FragmentActivity host skips the dialog and also sends no reply.
                val result = FeedbackLauncher.showFeedbackAwait(
                    activity.supportFragmentManager,
                    FeedbackConfig(
                        bean.tags,
                        bean.biz,
                        bean.extra,
                        bean.bizId
                    )
                )
                // Any outcome other than SUCCESS is reported as code 401; success sends a null
                // code.
                val code = if (result == OperationResult.SUCCESS) null else 401
                bean.trigger(webApp, code, data = arrayOf(null))
            }
        }
    }

    /**
     * 注册各个功能对应的回调
     */
    fun registerHandlers() {
        // Every handler except CompositionHomeworkArrangeHandler receives this instance, which
        // gives it access to webApp, the pending slots and the shared helpers.
        bridgeRegistry.registerBridge(OpenWxMiniProgramBean::class.java, OpenWxMiniProgramHandler(this))
        bridgeRegistry.registerBridge(GetSelectedStudentBean::class.java, GetSelectedStudentHandler(this))
        bridgeRegistry.registerBridge(KickOutBean::class.java, KickOutHandler(this))
        bridgeRegistry.registerBridge(FeedbackBean::class.java, FeedbackHandler(this))
        bridgeRegistry.registerBridge(HideTabBarBean::class.java, HideTabBarHandler(this))
        bridgeRegistry.registerBridge(ShowTabBarBean::class.java, ShowTabBarHandler(this))
        bridgeRegistry.registerBridge(TakeVideoAndUploadBean::class.java, TakeVideoAndUploadHandler(this))
        bridgeRegistry.registerBridge(PickVideoAndUploadBean::class.java, PickVideoAndUploadHandler(this))
        bridgeRegistry.registerBridge(TakeVideoAndUploadBeanV2::class.java, TakeVideoAndUploadV2Handler(this))
        bridgeRegistry.registerBridge(PickVideoAndUploadBeanV2::class.java, PickVideoAndUploadV2Handler(this))
        bridgeRegistry.registerBridge(UploadVideoToOSSBean::class.java, UploadVideoToOssHandler(this))
        bridgeRegistry.registerBridge(GetUserInfoBean::class.java, GetUserInfoHandler(this))
        bridgeRegistry.registerBridge(GetCurTabBean::class.java, GetCurTabHandler(this))
        bridgeRegistry.registerBridge(PreviewFileBean::class.java, PreviewFileHandler(this))
        bridgeRegistry.registerBridge(SelectParticipantBean::class.java, SelectParticipantHandler(this))
        bridgeRegistry.registerBridge(WeChatMiniProgramShareData::class.java, WeChatMiniProgramShareHandler(this))
        bridgeRegistry.registerBridge(AudioRecord.AudioStartBean::class.java, AudioStartHandler(this))
        bridgeRegistry.registerBridge(AudioRecord.AudioStopBean::class.java, AudioStopHandler(this))
        bridgeRegistry.registerBridge(AudioRecord.AudioCancelBean::class.java, AudioCancelHandler(this))
        bridgeRegistry.registerBridge(AudioRecord.AudioAuthBean::class.java, AudioAuthHandler(this))
        bridgeRegistry.registerBridge(GetParentVerifyBean::class.java, GetParentVerifyHandler(this))
        bridgeRegistry.registerBridge(SetParentVerify::class.java, SetParentVerifyHandler(this))
        bridgeRegistry.registerBridge(ShowLoadingBean::class.java, ShowLoadingHandler(this))
        bridgeRegistry.registerBridge(DismissLoadingBean::class.java, DismissLoadingHandler(this))
        bridgeRegistry.registerBridge(TakePhotoBean::class.java, TakePhotoHandler(this))
        bridgeRegistry.registerBridge(PlayDisposableAudioBean::class.java, PlayDisposableAudioHandler(this))
        bridgeRegistry.registerBridge(CompositionHomeworkArrangeBean::class.java, CompositionHomeworkArrangeHandler())
        bridgeRegistry.registerBridge(KeyboardVisibilityChangeBean::class.java, KeyboardVisibilityChangeHandler(this))
    }

    /**
     * 获取已选中学生信息
     */
    class GetSelectedStudentHandler(private val metisWebApi: MetisWebApi) : WebMessageHandler {
        /**
         * Handlers use a nullable cast, so a null bean is a no-op; a bean of another type would
         * throw ClassCastException.
         */
        override fun handle(bean: WebApiBean?) {
            (bean as GetSelectedStudentBean?)?.trigger(metisWebApi.webApp)
        }
    }

    class KickOutHandler(private val metisWebApi: MetisWebApi) : WebMessageHandler {
        /**
         * Logout happens before the reply and before the login page opens, so the web page is told
         * of success only after the session is cleared.
         */
        override fun handle(bean: WebApiBean?) {
            (bean as KickOutBean?)?.run {
                AccountManager.logout()
                this.trigger(metisWebApi.webApp, null, data = arrayOf(null))
                // The signed-out teacher signs in again on the login page.
                PageRouter.open(ActivityRouterContext(metisWebApi.webApp.activity), "/login".toRouteUri())
            }
        }
    }

    /**
     * 打开反馈弹窗
     */
    class FeedbackHandler(private val metisWebApi: MetisWebApi) : WebMessageHandler {
        /**
         * Unlike the other handlers this cast is non-null, so the bean must be a FeedbackBean; a
         * null bean throws here instead of being ignored.
         */
        override fun handle(bean: WebApiBean?) {
            metisWebApi.showFeedback(metisWebApi.webApp, bean as FeedbackBean)
        }
    }

    /**
     * 隐藏TabBar
     */
    class HideTabBarHandler(private val metisWebApi: MetisWebApi) : WebMessageHandler {
        override fun handle(bean: WebApiBean?) {
            (bean as HideTabBarBean?)?.hideTabBar(metisWebApi.webApp)
        }
    }

    /**
     * 展示TabBar
     */
    class ShowTabBarHandler(private val metisWebApi: MetisWebApi) : WebMessageHandler {
        override fun handle(bean: WebApiBean?) {
            (bean as ShowTabBarBean?)?.showTabBar(metisWebApi.webApp)
        }
    }

    /**
     * webView中调用原生拍摄回调到Web端所需要的类型
     */
    class TakeVideoAndUploadHandler(private val metisWebApi: MetisWebApi) : WebMessageHandler {
        override fun handle(bean: WebApiBean?) {
            (bean as TakeVideoAndUploadBean?)?.takeAndUpload(metisWebApi.webApp)
        }
    }

    /**
     * webView中调用原生相册回调到Web端所需要的类型
     */
    class PickVideoAndUploadHandler(private val metisWebApi: MetisWebApi) : WebMessageHandler {
        override fun handle(bean: WebApiBean?) {
            (bean as PickVideoAndUploadBean?)?.pickAndUpload(metisWebApi.webApp)
        }
    }

    /**
     * webView中调用原生拍摄回调到Web端所需要的类型
     */
    class TakeVideoAndUploadV2Handler(private val metisWebApi: MetisWebApi) : WebMessageHandler {
        override fun handle(bean: WebApiBean?) {
            (bean as TakeVideoAndUploadBeanV2?)?.takeAndUpload(metisWebApi.webApp)
        }
    }

    /**
     * webView中调用原生相册回调到Web端所需要的类型
     */
    class PickVideoAndUploadV2Handler(private val metisWebApi: MetisWebApi) : WebMessageHandler {
        override fun handle(bean: WebApiBean?) {
            (bean as PickVideoAndUploadBeanV2?)?.pickAndUpload(metisWebApi.webApp)
        }
    }

    /**
     * webView中调用原生上传视频到OSS
     */
    class UploadVideoToOssHandler(private val metisWebApi: MetisWebApi) : WebMessageHandler {
        override fun handle(bean: WebApiBean?) {
            (bean as UploadVideoToOSSBean?)?.upload(metisWebApi.webApp)
        }
    }

    /**
     * webView中获取个人信息
     */
    class GetUserInfoHandler(private val metisWebApi: MetisWebApi) : WebMessageHandler {
        override fun handle(bean: WebApiBean?) {
            (bean as GetUserInfoBean?)?.getUserInfo(metisWebApi.webApp)
        }
    }

    /**
     * 获取当前Tab
     */
    class GetCurTabHandler(private val metisWebApi: MetisWebApi) : WebMessageHandler {
        override fun handle(bean: WebApiBean?) {
           (bean as GetCurTabBean?)?.getCurTab(metisWebApi.webApp)
        }
    }

    /**
     * 预览文件
     */
    class PreviewFileHandler(private val metisWebApi: MetisWebApi) : WebMessageHandler {
        override fun handle(bean: WebApiBean?) {
            (bean as PreviewFileBean?)?.onPreview(metisWebApi.webApp)
        }
    }

    /**
     * 选择参与者，结果在onActivityResult中回传
     */
    class SelectParticipantHandler(private val metisWebApi: MetisWebApi) : WebMessageHandler {
        override fun handle(bean: WebApiBean?) {
            // The bean is stored before select starts, so it is already pending when
            // onActivityResult arrives. A null bean clears any earlier pending selection. The host
            // activity must be a FragmentActivity or the cast fails.
            val selectBean = bean as SelectParticipantBean?
            metisWebApi.pendingSelectParticipant = selectBean
            selectBean?.select(metisWebApi.webApp.activity as FragmentActivity)
        }
    }

    class WeChatMiniProgramShareHandler(private val metisWebApi: MetisWebApi) : WebMessageHandler {
        override fun handle(bean: WebApiBean?) {
            (bean as WeChatMiniProgramShareData?)?.share(metisWebApi.webApp)
        }
    }

    class AudioStartHandler(private val metisWebApi: MetisWebApi) : WebMessageHandler {
        /**
         * Start runs inside a coroutine on the activity's lifecycle scope, while stop and cancel
         * below are called directly on the same shared recorder.
         */
        override fun handle(bean: WebApiBean?) {
            (bean as AudioRecord.AudioStartBean?)?.let {
                metisWebApi.webApp.activity.asLifecycleOwner().lifecycleScope.launch {
                    metisWebApi.audioRecord.startRecording(it)
                }
            }
        }
    }

    class AudioStopHandler(private val metisWebApi: MetisWebApi) : WebMessageHandler {
        override fun handle(bean: WebApiBean?) {
            (bean as AudioRecord.AudioStopBean?)?.let {
                metisWebApi.audioRecord.stopAndSend(it)
            }
        }
    }

    class AudioCancelHandler(private val metisWebApi: MetisWebApi) : WebMessageHandler {
        override fun handle(bean: WebApiBean?) {
            (bean as AudioRecord.AudioCancelBean?)?.let {
                metisWebApi.audioRecord.stopRecording(it)
            }
        }
    }

    class OpenWxMiniProgramHandler(private val metisWebApi: MetisWebApi) : WebMessageHandler {
        override fun handle(bean: WebApiBean?) {
            (bean as OpenWxMiniProgramBean?)?.let {
                // A new IWXAPI is created for each request, using the application context and the
                // WeChat app id from the share config.
                val wxApi: IWXAPI = WXAPIFactory.createWXAPI(
                    metisWebApi.webApp.activity.application,
                    AppContainer.shareConfig().weChatAppId
                )
                if (wxApi.isWXAppInstalled) {
                    val req = WXLaunchMiniProgram.Req()
                    req.userName = it.userName
                    req.path = it.path
                    req.miniprogramType = it.type
                    wxApi.sendReq(req)
                    // Success is reported right after sendReq returns, not after the mini program
                    // has actually opened.
                    it.trigger(metisWebApi.webApp, null, data = arrayOf(null))
                } else {
                    ToastUtils3.showToast(
                        metisWebApi.webApp.activity,
                        "未安装微信"
                    )
                    // When WeChat is missing, a toast is shown and the web page receives error
                    // code 101.
                    it.trigger(metisWebApi.webApp, 101, data = arrayOf(null))
                }
            }
        }
    }

    class AudioAuthHandler(private val metisWebApi: MetisWebApi) : WebMessageHandler {
        override fun handle(bean: WebApiBean?) {
            (bean as AudioRecord.AudioAuthBean?)?.let {
                metisWebApi.audioRecord.requestPermission(it)
            }
        }
    }

    class GetParentVerifyHandler(private val metisWebApi: MetisWebApi) : WebMessageHandler {
        override fun handle(bean: WebApiBean?) {
            (bean as GetParentVerifyBean?)?.getParentVerify(metisWebApi.webApp)
        }
    }

    class SetParentVerifyHandler(private val metisWebApi: MetisWebApi) : WebMessageHandler {
        override fun handle(bean: WebApiBean?) {
            (bean as SetParentVerify?)?.setParentVerify(metisWebApi.webApp)
        }
    }

    class ShowLoadingHandler(private val metisWebApi: MetisWebApi) : WebMessageHandler {
        override fun handle(bean: WebApiBean?) {
            (bean as com.bramenia.android.metis.webapi.impl.metiswebapi.ShowLoadingBean?)?.let {
                // Show and dismiss both go through the same LoadingStateController, so a dismiss
                // acts on the loading state that an earlier show created.
                metisWebApi.loadingHelper.showLoading(it)
            }
        }
    }

    class DismissLoadingHandler(private val metisWebApi: MetisWebApi) : WebMessageHandler {
        override fun handle(bean: WebApiBean?) {
            (bean as DismissLoadingBean?)?.let {
                metisWebApi.loadingHelper.dismissLoading(it)
            }
        }
    }

    /**
     * 拍照，结果在onActivityResult中回传
     */
    class TakePhotoHandler(private val metisWebApi: MetisWebApi): WebMessageHandler {
        override fun handle(bean: WebApiBean?) {
            val takePhotoBean = bean as TakePhotoBean?
            if (takePhotoBean != null) {
                // Set before takePhoto starts, so the request-code-1010 branch of onActivityResult
                // can find it.
                metisWebApi.pendingTakePhoto = takePhotoBean
                takePhotoBean.takePhoto(metisWebApi.webApp)
            }
        }

    }

    class PlayDisposableAudioHandler(private val metisWebApi: MetisWebApi): WebMessageHandler {
        override fun handle(bean: WebApiBean?) {
            (bean as PlayDisposableAudioBean?)?.play(metisWebApi.webApp)
        }
    }

    /**
     * Holds no reference to MetisWebApi; onComposition is called without the WebApp.
     */
    class CompositionHomeworkArrangeHandler(): WebMessageHandler {
        override fun handle(bean: WebApiBean?) {
            (bean as CompositionHomeworkArrangeBean?)?.onComposition()
        }
    }

    /**
     * 移除旧的监听后注册新的键盘可见性监听
     */
    class KeyboardVisibilityChangeHandler(private val metisWebApi: MetisWebApi): WebMessageHandler {
        override fun handle(bean: WebApiBean?) {
            // The old observer is removed before the new bean is stored, so at most one keyboard
            // observer is registered at a time. A null bean only removes the old observer and
            // clears the slot.
            val newBean = bean as KeyboardVisibilityChangeBean?
            metisWebApi.pendingKeyboardVisibility?.removeObserver(metisWebApi.webApp)
            metisWebApi.pendingKeyboardVisibility = newBean
            newBean?.observeKeyboardVisibility(metisWebApi.webApp)
        }

    }

    companion object
}
