/*
 * Connects the named JavaScript bridge calls a web page can make to native actions on Android, for
 * a page hosted in a WebApp. registerHandlers builds one WebApiCallback and registers one
 * JsBridgeReporter per bean type on the CommonWebViewHandler. Each reporter checks its bean, then
 * passes the work to a delegate from AppDelegates, to a helper on the handler, or to a system
 * service. It reports the outcome through bean.trigger with a null error on success or an error
 * code on failure. Some handlers, such as login, album saving and URL image loading, reply later
 * from a callback rather than before handle returns.
 */
package unnamed

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Base64
import com.bramenia.android.common.webview.bean.Base64ToLocalPathBean
import com.bramenia.android.common.webview.bean.CameraBean
import com.bramenia.android.common.webview.bean.CanQuickLoginBean
import com.bramenia.android.common.webview.bean.CaptureBean
import com.bramenia.android.common.webview.bean.ChooseImageBean
import com.bramenia.android.common.webview.bean.CloseWebViewBean
import com.bramenia.android.common.webview.bean.CopyToClipboardBean
import com.bramenia.android.common.webview.bean.DoShareAsFileBean
import com.bramenia.android.common.webview.bean.DoShareAsImageBean
import com.bramenia.android.common.webview.bean.DoShareBean
import com.bramenia.android.common.webview.bean.GetImmerseStatusBarHeightBean
import com.bramenia.android.common.webview.bean.GetNetworkInfoBean
import com.bramenia.android.common.webview.bean.GetShareListBean
import com.bramenia.android.common.webview.bean.GetUserInfoBean
import com.bramenia.android.common.webview.bean.GetWebViewInfoBean
import com.bramenia.android.common.webview.bean.JsLoadCompleteBean
import com.bramenia.android.common.webview.bean.LocalPathToBase64Bean
import com.bramenia.android.common.webview.bean.LoginBean
import com.bramenia.android.common.webview.bean.LoginRequestBean
import com.bramenia.android.common.webview.bean.OpenSchemaBean
import com.bramenia.android.common.webview.bean.OpenWebBrowserBean
import com.bramenia.android.common.webview.bean.OpenWebViewBean
import com.bramenia.android.common.webview.bean.PayBean
import com.bramenia.android.common.webview.bean.PreviewImageBean
import com.bramenia.android.common.webview.bean.ReadClipboardTextBean
import com.bramenia.android.common.webview.bean.SaveImageToAlbumBean
import com.bramenia.android.common.webview.bean.SetLeftButtonBean
import com.bramenia.android.common.webview.bean.SetOnVisibilityChangeBean
import com.bramenia.android.common.webview.bean.SetRightButtonBean
import com.bramenia.android.common.webview.bean.SetStatusBarTextColorBean
import com.bramenia.android.common.webview.bean.SetTitleBean
import com.bramenia.android.common.webview.bean.ShareAsImageBean
import com.bramenia.android.common.webview.bean.ShowShareWindowBean
import com.bramenia.android.common.webview.bean.ToastBean
import com.bramenia.android.common.webview.bean.UploadImageBean
import com.bramenia.android.vgo.commonwebapi.webapi.helper.GetNetworkInfoData
import com.bramenia.android.vgo.commonwebapi.webapi.helper.UserInfoForCommonWeb
import com.bramenia.android.vgo.commonwebapi.webapi.helper.WebViewInfoData
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.Unit

/**
 * Stateless holder of the registration logic and its private helpers; everything a handler needs
 * is captured from the registerHandlers arguments.
 */
object CommonWebApiRegistry {

    /**
     * Decodes a file on disk into a Bitmap for the base64 and album handlers. It first calls
     * ImageUtils.loadBitmap with the arguments 1024, 1024 and false. If that throws any Exception,
     * it retries with ImageUtils.getBitmapFromUri on the same file Uri. A null result is passed on
     * to the caller, which turns it into an error callback.
     */
    private fun loadLocalBitmap(context: Context, localPath: String): Bitmap? {
        val uri = Uri.fromFile(File(localPath))
        return try {
            ImageUtils.loadBitmap(context, uri, 1024, 1024, false)
        } catch (e: Exception) {
            ImageUtils.getBitmapFromUri(context, uri)
        }
    }

    /**
     * Registers every bridge handler for one web page; call it once per WebApp/handler pair, since
     * each call adds a fresh set of reporters bound to these three objects.
     */
    fun registerHandlers(
        commonWebApiConfig: AppDelegates,
        webApp: WebApp,
        commonWebAppApi: CommonWebViewHandler
    ) {
        // One callback object is shared by every reporter below, built from the handler's name,
        // the config's call listener and the page's WebView.
        val webApiCallback = WebApiCallback(commonWebAppApi.getName(), commonWebApiConfig.apiFunCallListener, webApp.webView)

        //region 显示提示信息
        commonWebAppApi.registerJsBridge(SetTitleBean::class.java, object : JsBridgeReporter<SetTitleBean>(webApiCallback) {
            // Every handler calls super.handle before its own null check, so the base reporter
            // sees each call, null beans included.
            override fun handle(bean: SetTitleBean?) {
                super.handle(bean)
                if (bean == null) return
                webApp.webAppUiDelegate?.setTitle(bean.title)
            }
        })
        commonWebAppApi.registerJsBridge(
            SetLeftButtonBean::class.java,
            object : JsBridgeReporter<SetLeftButtonBean>(webApiCallback) {
                override fun handle(bean: SetLeftButtonBean?) {
                    super.handle(bean)
                    if (bean == null) return
                    // The bean itself is passed along with its fields so the UI delegate can call
                    // back into the page when the button is used.
                    webApp.webAppUiDelegate?.setLeft(
                        bean.hidden,
                        bean.text,
                        bean.image,
                        bean = bean
                    )
                }
            })
        commonWebAppApi.registerJsBridge(
            SetRightButtonBean::class.java,
            object : JsBridgeReporter<SetRightButtonBean>(webApiCallback) {
                override fun handle(bean: SetRightButtonBean?) {
                    super.handle(bean)
                    if (bean == null) return
                    // The right button is hidden either when the page asks for it or when the bean
                    // has no trigger, so a button with nothing to call back is never shown.
                    webApp.webAppUiDelegate?.setRight(
                        bean.hidden || !bean.hasTrigger(),
                        bean.text,
                        bean.image,
                        bean = bean
                    )
                }
            })
        commonWebAppApi.registerJsBridge(ToastBean::class.java, object : JsBridgeReporter<ToastBean>(webApiCallback) {
            override fun handle(bean: ToastBean?) {
                super.handle(bean)
                if (bean == null) return
                // Toasts are shown against the hosting activity through the configured delegate,
                // not through the system Toast directly.
                commonWebApiConfig.toastDelegate.showToast(webApp.activity, bean.message)
            }
        })
        commonWebAppApi.registerJsBridge(
            ShowShareWindowBean::class.java,
            object : JsBridgeReporter<ShowShareWindowBean>(webApiCallback) {
                override fun handle(bean: ShowShareWindowBean?) {
                    super.handle(bean)
                    if (bean == null) return
                    commonWebApiConfig.shareDelegate.showShareWindow(webApp, bean)
                }
            }
        )
        //endregion

        //region 分享
        commonWebAppApi.registerJsBridge(CaptureBean::class.java, object : JsBridgeReporter<CaptureBean>(webApiCallback) {
            override fun handle(bean: CaptureBean?) {
                super.handle(bean)
                if (bean == null) return
                // The rect from the page is a FloatArray of four fractions of the WebView size;
                // null or empty means the whole view.
                val rect = bean.rect

                // If the WebView cannot be measured, the handler returns without calling the page
                // back at all.
                val webViewSize = ScreenshotUtils.measureWebView(webApp.webView) ?: return
                val width = webViewSize[0]
                val height = webViewSize[1]

                // The rect is validated and clamped first; it is null only when the page sent a
                // malformed rect, which is reported as ERROR_INVALID_RECT.
                val originRect = clampRect(rect)
                if (originRect == null) {
                    bean.trigger(webApp, CaptureBean.ERROR_INVALID_RECT)
                } else {
                    // The fractions become pixels, with left/top rounded down and right/bottom
                    // rounded up so edge pixels are kept. For a 1000 by 500 view and rect [0.1234,
                    // 0.5, 0.9876, 1.2], the rect clamps to [0.1234, 0.5, 0.9876, 1], giving
                    // l=123, t=250, r=988, b=500.
                    val l = Math.floor((originRect[0] * width).toDouble()).toInt() //左区域留多一点
                    val t = Math.floor((originRect[1] * height).toDouble()).toInt() //上区域留多一点
                    val r = Math.ceil((originRect[2] * width).toDouble()).toInt() //右区域留多一点
                    val b = Math.ceil((originRect[3] * height).toDouble()).toInt() //下区域留多一点
                    // The screenshot helper receives the bean and is responsible for answering the
                    // page once the capture is done.
                    commonWebAppApi.shareScreenShotBrowserHelper.capture(
                        l,
                        t,
                        r,
                        b,
                        bean
                    )
                }
            }

            // Returns the full-view rect [0, 0, 1, 1] for null or empty input and null for any
            // rect that fails the checks. Otherwise it caps entries 2 and 3 at 1 and returns the
            // same array, changed in place.
            private fun clampRect(rect: FloatArray?): FloatArray? {
                if (rect == null || rect.size == 0) {
                    return floatArrayOf(0f, 0f, 1f, 1f)
                } else if (rect.size != 4 //参数长度不对
                    || rect[2] <= 0 || rect[3] <= 0 //宽/高<=0
                    || rect[0] < 0 || rect[0] >= 1 //左面的起始位置，已经超出了整个图片的宽度
                    || rect[1] < 0 || rect[1] >= 1 //顶部的起始位置，已经超过了整个图片的高度
                ) {
                    return null
                }

                // Only the right and bottom entries are capped; left and top out of range have
                // already been rejected above.
                if (rect[2] > 1) {
                    rect[2] = 1f
                }

                if (rect[3] > 1) {
                    rect[3] = 1f
                }
                return rect
            }
        })

        commonWebAppApi.registerJsBridge(
            ShareAsImageBean::class.java,
            object : JsBridgeReporter<ShareAsImageBean>(webApiCallback) {
                override fun handle(bean: ShareAsImageBean?) {
                    super.handle(bean)
                    if (bean == null) return
                    commonWebApiConfig.shareDelegate.onShareAsImage(webApp, bean)
                }
            })
        //endregion

        //region 登录模块
        commonWebAppApi.registerJsBridge(LoginBean::class.java, object : JsBridgeReporter<LoginBean>(webApiCallback) {
            override fun handle(bean: LoginBean?) {
                super.handle(bean)
                if (bean == null) return
                // An already logged-in user gets an immediate success; otherwise the login page is
                // opened and the answer waits for the page to come back.
                if (!commonWebApiConfig.userDelegate.isLoggedIn()) {
                    // The page's title, back-button text and source tag are passed to the login
                    // screen as a map under these fixed keys.
                    val map = mutableMapOf(
                        "loginTitle" to bean.loginTitle,
                        "loginBackText" to bean.loginBackText,
                        "loginFrom" to bean.loginFrom
                    )
                    commonWebApiConfig.userDelegate.openLoginPage(webApp.activity, map)
                    // Completion is detected through the WebView lifecycle rather than a result
                    // callback: the next onResume after the login page closes decides the outcome.
                    webApp.addWebViewLifecycleListener(object : LifecycleCallbacks {
                        override fun onResume() {
                            // The listener removes itself first, so it reports exactly once even
                            // if the activity resumes again later.
                            webApp.removeWebViewLifecycleListener(this)
                            // Success or ERROR_LOGIN_CANCEL depends only on login state at that
                            // resume, not on how the login screen was left.
                            if (commonWebApiConfig.userDelegate.isLoggedIn()) {
                                bean.trigger(webApp, null)
                            } else {
                                bean.trigger(webApp, LoginBean.ERROR_LOGIN_CANCEL)
                            }
                        }

                        override fun onPause() {}
                    })
                } else {
                    bean.trigger(webApp, null)
                }
            }
        })
        commonWebAppApi.registerJsBridge(
            GetUserInfoBean::class.java,
            object : JsBridgeReporter<GetUserInfoBean>(webApiCallback) {
                // Unlike the other handlers, this one does not return early on a null bean; it
                // still queries the login service, and only the trigger calls are guarded.
                override fun handle(bean: GetUserInfoBean?) {
                    super.handle(bean)
                    val loginService = commonWebApiConfig.userDelegate
                    if (loginService.isLoggedIn()) {
                        // Missing strings become empty strings and a missing role becomes
                        // WebUserType.STUDENT, so the page always receives every field. The
                        // account id is converted with toInt.
                        val userInfo = UserInfoForCommonWeb(
                            AccountManager.getCurrentAccountId().toInt(),
                            loginService.getNickname() ?: "",
                            loginService.getUserToken() ?: "",
                            loginService.getSessionToken() ?: "",
                            loginService.getUserType(),
                            loginService.getUserName() ?: "",
                            loginService.getUserEmail() ?: "",
                            loginService.getUserRole() ?: WebUserType.STUDENT
                        )
                        if (bean != null) bean.trigger(webApp, null, userInfo)
                    } else if (loginService.isGuest()) {
                        // A guest user is answered with error code 902, and any other logged-out
                        // state with 901.
                        if (bean != null) bean.trigger(webApp, 902)
                    } else {
                        if (bean != null) bean.trigger(webApp, 901)
                    }
                }
            })
        commonWebAppApi.registerJsBridge(PayBean::class.java, object : JsBridgeReporter<PayBean>(webApiCallback) {
            override fun handle(bean: PayBean?) {
                super.handle(bean)
                if (bean == null) return

                // A new pay view is created from the factory for each request, and the bean is
                // handed over so that view can report the payment result. A null type does nothing
                // and sends no callback.
                when (bean.type) {
                    PayChannel.ALIPAY -> commonWebApiConfig.payDelegateFactory.createView(webApp).payByAlipay(
                        bean.payment.toString(),
                        bean = bean
                    )
                    PayChannel.WEIXIN -> commonWebApiConfig.payDelegateFactory.createView(webApp).payByWechat(
                        bean.payment.toString(),
                        bean = bean
                    )
                    null -> Unit
                }
            }
        })
        //endregion

        //region WebView行为
        commonWebAppApi.registerJsBridge(
            CloseWebViewBean::class.java,
            object : JsBridgeReporter<CloseWebViewBean>(webApiCallback) {
                override fun handle(bean: CloseWebViewBean?) {
                    super.handle(bean)
                    if (bean == null) return
                    // Closing the page finishes the whole hosting activity; no trigger is sent
                    // first.
                    webApp.activity.finish()
                }
            })
        commonWebAppApi.registerJsBridge(
            OpenWebViewBean::class.java,
            object : JsBridgeReporter<OpenWebViewBean>(webApiCallback) {
                override fun handle(bean: OpenWebViewBean?) {
                    super.handle(bean)
                    if (bean == null) return
                    val s = StringBuilder("native://openWebView")
                    // Only the url is escaped with Uri.encode; title and the two flags are
                    // appended as they are, and hideStatusBar carries the bean's immerseStatusBar
                    // value.
                    s.append("?url=").append(Uri.encode(bean.url))
                        .append("&title=").append(bean.title)
                        .append("&hideNavigation=").append(bean.hideNavigation)
                        .append("&hideStatusBar=").append(bean.immerseStatusBar)
                    commonWebApiConfig.routerDelegate.open(webApp.activity, listOf(s.toString()))
                    // Success is reported as soon as the link is handed to the router, whatever
                    // the router does with it.
                    bean.trigger(webApp, null)
                }
            })
        commonWebAppApi.registerJsBridge(
            GetImmerseStatusBarHeightBean::class.java,
            object : JsBridgeReporter<GetImmerseStatusBarHeightBean>(webApiCallback) {
                override fun handle(bean: GetImmerseStatusBarHeightBean?) {
                    super.handle(bean)
                    if (bean == null) return
                    // The status bar height is read in pixels and converted to dp before being
                    // sent, since page layout works in CSS-like units.
                    val statusBarHeight = ScreenUtils.pxToDp(
                        webApp.activity,
                        StatusBarUtils.getStatusBarHeight(webApp.activity)
                    )
                    bean.trigger(webApp, null, statusBarHeight)
                }
            })
        commonWebAppApi.registerJsBridge(
            SetOnVisibilityChangeBean::class.java,
            object : JsBridgeReporter<SetOnVisibilityChangeBean>(webApiCallback) {
                override fun handle(bean: SetOnVisibilityChangeBean?) {
                    super.handle(bean)
                    if (bean == null) return

                    // The bean is stored on the WebApp, which keeps it for later visibility
                    // changes; nothing is triggered here.
                    webApp.setOnVisibilityChangeBean(bean)
                }
            }
        )
        commonWebAppApi.registerJsBridge(
            GetWebViewInfoBean::class.java,
            object : JsBridgeReporter<GetWebViewInfoBean>(webApiCallback) {
                override fun handle(bean: GetWebViewInfoBean?) {
                    super.handle(bean)
                    if (bean == null) return
                    // The version reported to the page comes from getVersionName, a fixed string,
                    // not from the installed package.
                    bean.trigger(webApp, null, WebViewInfoData(getVersionName()))
                }
            }
        )
        //endregion

        //region 跳转
        commonWebAppApi.registerJsBridge(OpenSchemaBean::class.java, object : JsBridgeReporter<OpenSchemaBean>(webApiCallback) {
            override fun handle(bean: OpenSchemaBean?) {
                super.handle(bean)
                if (bean == null) return
                // The whole list is checked with the router before anything is opened, so either
                // all schemas are passed on or the page gets ERROR_NO_SCHEMA_MATCHED.
                if (canOpenSchemas(commonWebApiConfig.routerDelegate, bean.schemas)) {
                    openSchemas(commonWebApiConfig.routerDelegate, webApp, bean.schemas)
                    // Success is triggered before the optional finish, so the callback is sent
                    // while the activity is still alive.
                    bean.trigger(webApp, null)
                    if (bean.close) {
                        webApp.activity.finish()
                    }
                } else {
                    bean.trigger(webApp, OpenSchemaBean.ERROR_NO_SCHEMA_MATCHED)
                }
            }
        })
        //endregion

        //region 媒体
        commonWebAppApi.registerJsBridge(PreviewImageBean::class.java, object : JsBridgeReporter<PreviewImageBean>(webApiCallback) {
            override fun handle(bean: PreviewImageBean?) {
                super.handle(bean)
                if (bean == null) return
                // The media handlers below only forward the bean to the handler's media helper,
                // which owns the picker, camera and upload flows and their callbacks.
                commonWebAppApi.mediaWebAppApiHelper.previewImage(bean)
            }
        })
        commonWebAppApi.registerJsBridge(ChooseImageBean::class.java, object : JsBridgeReporter<ChooseImageBean>(webApiCallback) {
            override fun handle(bean: ChooseImageBean?) {
                super.handle(bean)
                if (bean == null) return
                commonWebAppApi.mediaWebAppApiHelper.chooseImage(bean)
            }
        })
        commonWebAppApi.registerJsBridge(CameraBean::class.java, object : JsBridgeReporter<CameraBean>(webApiCallback) {
            override fun handle(bean: CameraBean?) {
                super.handle(bean)
                if (bean == null) return
                commonWebAppApi.mediaWebAppApiHelper.openCamera(bean)
            }
        })
        commonWebAppApi.registerJsBridge(UploadImageBean::class.java, object : JsBridgeReporter<UploadImageBean>(webApiCallback) {
            override fun handle(bean: UploadImageBean?) {
                super.handle(bean)
                if (bean == null) return
                commonWebAppApi.mediaWebAppApiHelper.uploadImage(bean)
            }
        })
        commonWebAppApi.registerJsBridge(JsLoadCompleteBean::class.java,
            object : JsBridgeReporter<JsLoadCompleteBean>(webApiCallback) {
                override fun handle(bean: JsLoadCompleteBean?) {
                    super.handle(bean)
                    if (bean == null) return
                    // The page's load-complete signal is forwarded to the media helper, which may
                    // depend on it before it can answer the page.
                    commonWebAppApi.mediaWebAppApiHelper.onJsLoadComplete()
                }
            })

        commonWebAppApi.registerJsBridge(GetShareListBean::class.java, object : JsBridgeReporter<GetShareListBean>(webApiCallback) {
            override fun handle(bean: GetShareListBean?) {
                super.handle(bean)
                if (bean == null) return
                bean.trigger(
                    webApp,
                    null,
                    ShareTargetResolver.getSharePlatforms(webApp.activity)
                )
            }
        })
        commonWebAppApi.registerJsBridge(DoShareBean::class.java, object : JsBridgeReporter<DoShareBean>(webApiCallback) {
            override fun handle(bean: DoShareBean?) {
                super.handle(bean)
                if (bean == null) return
                commonWebApiConfig.shareDelegate.doShare(webApp, bean)
            }
        })
        commonWebAppApi.registerJsBridge(
            Base64ToLocalPathBean::class.java,
            object : JsBridgeReporter<Base64ToLocalPathBean>(webApiCallback) {
                override fun handle(bean: Base64ToLocalPathBean?) {
                    super.handle(bean)
                    if (bean == null) return
                    // Decoding and writing the file are delegated to a task that uses the bitmap
                    // cache delegate; the task answers the page itself.
                    Base64ToLocalPathTask(commonWebApiConfig.bitmapCacheDelegate, webApp, bean).execute()
                }
            })
        //endregion
        commonWebAppApi.registerJsBridge(LocalPathToBase64Bean::class.java, object : JsBridgeReporter<LocalPathToBase64Bean>(webApiCallback) {
            override fun handle(bean: LocalPathToBase64Bean?) {
                super.handle(bean)
                if (bean == null) return
                // A null bitmap, from a bad path or a failed decode, makes the elvis branch send
                // ERROR_OTHER.
                val bitmap = loadLocalBitmap(webApp.activity, bean.localPath)
                bitmap?.let {
                    val outStream = ByteArrayOutputStream()
                    // The image is always re-encoded as JPEG at quality 100, whatever the source
                    // file's format.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream)
                    // Flag 0 is Base64.DEFAULT, which inserts line breaks into long output.
                    val base64 = Base64.encodeToString(outStream.toByteArray(), 0)
                    // Despite its name this holds the file extension: "/a/b/photo.png" gives
                    // "png", and a path with no dot gives "".
                    val localPath =
                        bean.localPath.substringAfterLast('.', "")
                    bean.trigger(
                        webApp,
                        null,
                        localPath,
                        base64
                    )
                }?: bean.trigger(webApp, LocalPathToBase64Bean.ERROR_OTHER, "localPath is empty")
                // The bitmap is recycled only after it has been compressed and encoded, because
                // the base64 string no longer needs it.
                if (bitmap != null && !bitmap.isRecycled) {
                    bitmap.recycle()
                }
            }
        })
        commonWebAppApi.registerJsBridge(
            DoShareAsImageBean::class.java,
            object : JsBridgeReporter<DoShareAsImageBean>(webApiCallback) {
                override fun handle(bean: DoShareAsImageBean?) {
                    super.handle(bean)
                    if (bean == null) return
                    commonWebApiConfig.shareDelegate.doShareAsImage(webApp, bean)
                }
            })
        commonWebAppApi.registerJsBridge(
            SaveImageToAlbumBean::class.java,
            object : JsBridgeReporter<SaveImageToAlbumBean>(webApiCallback) {
                override fun handle(bean: SaveImageToAlbumBean?) {
                    super.handle(bean)
                    if (bean == null) return
                    // A local path takes priority over a URL; if both are blank the page gets
                    // ERROR_OTHER.
                    if (!bean.imagePath.isBlank()) {
                        // The local file is decoded synchronously here; a null result still goes
                        // through the permission check and is reported as ERROR_OTHER when saving.
                        val bitmap = loadLocalBitmap(webApp.activity, bean.imagePath)
                        val fileName = getFileNameFromPath(bean.imagePath)
                        checkPermissionAndSave(webApp, bean, fileName, bitmap)
                    } else if (!bean.imageUrl.isBlank()) {
                        // For a URL, the image delegate loads the bitmap and calls back later;
                        // load failure is reported as ERROR_DOWNLOAD_FAIL and never reaches the
                        // permission step.
                        val onImageLoaded: (Bitmap) -> Unit =
                            { bitmap -> checkPermissionAndSave(webApp, bean, getFileNameFromPath(bean.imageUrl), bitmap) }
                        commonWebApiConfig.imageDelegate.loadBitmap(
                            webApp.activity, bean.imageUrl, onImageLoaded,
                            { bean.trigger(webApp, SaveImageToAlbumBean.ERROR_DOWNLOAD_FAIL) })
                    } else {
                        bean.trigger(webApp, SaveImageToAlbumBean.ERROR_OTHER)
                    }
                }

                // Writes the bitmap as a JPEG through ImageUtils.saveBitmap and reports the
                // result. A null bitmap is reported as ERROR_OTHER before anything is written.
                private fun saveBitmapToAlbum(
                    bitmap: Bitmap?,
                    bean: SaveImageToAlbumBean,
                    app: WebApp,
                    fileName: String?
                ) {
                    if (null == bitmap) {
                        bean.trigger(app, SaveImageToAlbumBean.ERROR_OTHER)
                        return
                    }
                    // The saved name is the source name without its last extension, for example
                    // "cat.photo.png" becomes "cat.photo". With no usable name, a timestamp such
                    // as 2024_01_31_09_05_07 is used.
                    val saveFileName =
                        if (fileName.isNullOrBlank()) SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.CHINA).format(
                            Date()
                        ) else fileName.substringBeforeLast(".")
                    val result = ImageUtils.saveBitmap(
                        app.activity, saveFileName,
                        bitmap, Bitmap.CompressFormat.JPEG, true
                    )
                    // On a failed save the code depends on whether the storage permission is held:
                    // 2703 when it is, 2701 when it is not.
                    if (result) {
                        bean.trigger(app, null)
                    } else {
                        bean.trigger(
                            app,
                            if (PermissionRequester.hasPermissions(
                                    app.activity,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                )
                            ) 2703 else 2701
                        )
                    }
                }

                // Returns everything after the last slash, so "/x/y/cat.png" gives "cat.png" and a
                // trailing slash gives "". A string with no slash gives null, which leads to the
                // timestamp name.
                private fun getFileNameFromPath(path: String): String? {
                    val i = path.lastIndexOf("/")
                    return if (i >= 0) {
                        path.substring(i + 1)
                    } else null
                }

                // Saving is gated on WRITE_EXTERNAL_STORAGE; with it held the save runs at once,
                // otherwise it runs only from the grant callback of the permission request.
                private fun checkPermissionAndSave(
                    app: WebApp,
                    bean: SaveImageToAlbumBean,
                    fileName: String?,
                    bitmap: Bitmap?
                ) {
                    if (PermissionRequester.hasPermissions(app.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        saveBitmapToAlbum(bitmap, bean, app, fileName)
                    } else {
                        commonWebApiConfig.permissionRequestDelegate
                            .request(app.activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                            .requestPermissions({ saveBitmapToAlbum(bitmap, bean, app, fileName) },
                                {
                                    // On denial the user is told, in a toast that names the app,
                                    // to allow storage in settings, and the permission delegate is
                                    // informed so it can act on the denial.
                                    val appName = app.activity.resources.getString(R.string.app_name)
                                    commonWebApiConfig.toastDelegate.showToast(
                                        app.activity,
                                        "存储权限被禁用啦，请到设置中允许${appName}使用存储"
                                    )
                                    commonWebApiConfig.permissionRequestDelegate.notifyDenied(
                                        app.activity,
                                        listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    )
                                }
                            )
                    }
                }
            })

        //region 剪切板
        commonWebAppApi.registerJsBridge(CopyToClipboardBean::class.java, object : JsBridgeReporter<CopyToClipboardBean>(webApiCallback) {
            override fun handle(bean: CopyToClipboardBean?) {
                super.handle(bean)
                if (bean == null) return
                try {
                    // The system service is cast to ClipboardManager; any failure in the cast or
                    // the clip call falls into the catch and becomes ERROR_OTHER.
                    webApp.activity.getSystemService(Context.CLIPBOARD_SERVICE).let {
                        val clipboard: ClipboardManager = it as ClipboardManager
                        // The clip is plain text with a null label, replacing whatever was on the
                        // clipboard.
                        val clip = ClipData.newPlainText(null, bean.text)
                        clipboard.setPrimaryClip(clip)
                    }

                    bean.trigger(webApp, null)
                } catch (e: Throwable) {
                    bean.trigger(webApp, CopyToClipboardBean.ERROR_OTHER)

                }
            }
        })
        commonWebAppApi.registerJsBridge(ReadClipboardTextBean::class.java, object : JsBridgeReporter<ReadClipboardTextBean>(webApiCallback) {
            override fun handle(bean: ReadClipboardTextBean?) {
                super.handle(bean)
                if (bean == null) return

                try {
                    webApp.activity.getSystemService(Context.CLIPBOARD_SERVICE).let {
                        val clipboard: ClipboardManager = it as ClipboardManager
                        val clip = clipboard.primaryClip
                        // Only the first item is read; a clip item with no text is sent as an
                        // empty string, while an empty or missing clip is ERROR_READ_FAIl.
                        if (null != clip && clip.itemCount >= 1) {
                            bean.trigger(
                                webApp,
                                null,
                                clip.getItemAt(0)?.text?.toString() ?: ""
                            )
                        } else {
                            bean.trigger(webApp, ReadClipboardTextBean.ERROR_READ_FAIl, null)
                        }
                    }


                } catch (e: Throwable) {
                    bean.trigger(webApp, ReadClipboardTextBean.ERROR_OTHER)
                }
            }
        })
        //endregion

        //region 登录
        commonWebAppApi.registerJsBridge(LoginRequestBean::class.java, object : JsBridgeReporter<LoginRequestBean>(webApiCallback) {
            override fun handle(bean: LoginRequestBean?) {
                super.handle(bean)
                if (bean == null) return
                // Code login runs only for a logged-out user; an existing session is answered with
                // ERROR_HAS_AUTHED without contacting the login service.
                if (!commonWebApiConfig.userDelegate.isLoggedIn()) {
                    commonWebApiConfig.userDelegate
                        .loginWithVerifyCode(
                            webApp.activity,
                            bean,
                            object : LoginResultCallback {
                                // The login service's error code is passed to the page unchanged,
                                // so the page sees the same codes the service uses.
                                override fun onError(errorCode: Int) {
                                    bean.trigger(webApp, errorCode)
                                }

                                override fun onSuccess() {
                                    bean.trigger(webApp, null)
                                }
                            })
                } else {
                    bean.trigger(webApp, LoginRequestBean.ERROR_HAS_AUTHED)
                }
            }
        })
        //endregion

        commonWebAppApi.registerJsBridge(GetNetworkInfoBean::class.java, object : JsBridgeReporter<GetNetworkInfoBean>(webApiCallback) {
            override fun handle(bean: GetNetworkInfoBean?) {
                super.handle(bean)
                if (bean == null) return
                // The utility's network type strings are mapped to the page's names: "no_connect"
                // becomes "offline", "mobile" becomes "unknown", and anything else, such as
                // "wifi", passes through as it is.
                var networkType = NetworkUtil.getNetworkType(webApp.activity)
                networkType = when (networkType) {
                    "no_connect" -> {
                        "offline"
                    }
                    "mobile" -> {
                        "unknown"
                    }
                    else -> {
                        networkType
                    }
                }

                // The carrier name is read separately and sent with the mapped type in one
                // GetNetworkInfoData.
                val data =
                    GetNetworkInfoData(
                        networkType,
                        NetworkUtil.getCarrierName(webApp.activity)
                    )
                try {
                    bean.trigger(webApp, null, data)
                } catch (e: Throwable) {
                }
            }
        })
        commonWebAppApi.registerJsBridge(
            CanQuickLoginBean::class.java,
            object : JsBridgeReporter<CanQuickLoginBean>(webApiCallback) {
                override fun handle(bean: CanQuickLoginBean?) {
                    super.handle(bean)
                    if (bean == null) return
                    // The page learns whether quick login is available from the user delegate's
                    // feature flag; this handler never reports an error.
                    bean.trigger(webApp, null, commonWebApiConfig.userDelegate.isFeatureEnabled())
                }
            })
        commonWebAppApi.registerJsBridge(
            SetStatusBarTextColorBean::class.java,
            object : JsBridgeReporter<SetStatusBarTextColorBean>(webApiCallback) {
                override fun handle(bean: SetStatusBarTextColorBean?) {
                    super.handle(bean)
                    if (bean == null) return
                    // The window utility returns whether it could change the status bar text
                    // colour; only a false result is reported, as ERROR_OTHER, and success sends
                    // no trigger.
                    if (!if (bean.isWhite) WindowStyleUtils.applyWhiteTextColor(webApp.activity.window) else WindowStyleUtils.applyBlackTextColor(
                            webApp.activity.window
                        )
                    ) {
                        bean.trigger(webApp, SetStatusBarTextColorBean.ERROR_OTHER)
                    }
                }
            })

        commonWebAppApi.registerJsBridge(
            OpenWebBrowserBean::class.java,
            object : JsBridgeReporter<OpenWebBrowserBean>(webApiCallback) {
                override fun handle(bean: OpenWebBrowserBean?) {
                    super.handle(bean)
                    if (bean == null) return
                    try {
                        // The URL is opened with a plain ACTION_VIEW intent, so the system chooses
                        // the browser or other app that handles it.
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(bean.url)
                        val activity = webApp.activity
                        if (activity is Context) {
                            ActivityLauncher.launchActivity(activity, intent)
                        } else {
                            activity.startActivity(intent)
                        }
                        bean.trigger(webApp, null)
                    } catch (e: Throwable) {
                        bean.trigger(webApp, OpenWebBrowserBean.ERROR_OTHER)
                    }
                }
            })

        commonWebAppApi.registerJsBridge(
            DoShareAsFileBean::class.java,
            object : JsBridgeReporter<DoShareAsFileBean>(webApiCallback) {
                override fun handle(bean: DoShareAsFileBean?) {
                    super.handle(bean)
                    if (bean == null) return
                    // File sharing is delegated entirely to the share delegate, which answers the
                    // page through the bean.
                    commonWebApiConfig.shareDelegate.doShareAsFile(webApp, bean)
                }
            })
    }

    /**
     * Asks the router whether it can handle the given schemas, passed as a list in their original
     * order.
     */
    private fun canOpenSchemas(
        routerDelegate: WebRouterDelegate,
        schemas: Array<String>
    ): Boolean {
        return routerDelegate.canOpen(
            schemas.toList()
        )
    }

    /**
     * Opens the schemas through the router against the WebApp's activity; a null WebApp makes this
     * a no-op.
     */
    private fun openSchemas(
        routerDelegate: WebRouterDelegate,
        webApp: WebApp?,
        schemas: Array<String>
    ) {
        webApp?.apply { routerDelegate.open(activity, schemas.toList()) }
    }

    /**
     * Supplies the version string sent to pages by the web view info handler; it is a constant, so
     * it must be changed here by hand.
     */
    private fun getVersionName(): String {
        return "1.13.0"
    }
}
