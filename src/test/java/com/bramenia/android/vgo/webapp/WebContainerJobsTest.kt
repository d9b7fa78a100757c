/*
 * Boots the app against a local backend server before each test, signs in a teacher account, marks
 * privacy and startup as done, and opens the help centre through the app's router. Most tests then
 * call a command on the CommonWebView or MetisWebView object taken from a platform WebView's
 * shadow, passing base64 JSON, and decode the answer from the last
 * javascript:window.<trigger>(...) URL loaded. awaitAnswer and started poll: idle the main looper,
 * check, sleep 20 ms, retry until a deadline, because results arrive after work the looper has not
 * yet been given. Screens the app opens, such as permission dialogs, camera, document picker or
 * payment, are answered by hand through allow, started, record and receiveResult.
 */
package com.bramenia.android.vgo.webapp

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import appstart.AppDriver
import backend.BackendServer
import backend.FeedbackReportApi
import backend.FilesState
import com.bramenia.android.common.webview.CommonWebViewInterface
import com.bramenia.android.metis.ui.WebAppWithState
import com.bramenia.android.metis.ca.home.HomeActivity
import com.bramenia.android.metis.login.activity.LoginActivity
import com.bramenia.android.metis.webapi.impl.metiswebapi.MetisJsBridge
import com.bramenia.android.metislive.teacher.R
import com.bramenia.android.vgo.webappinterface.WebAppLoadListener
import com.vallenix.payment.PaymentActivity
import com.vallenix.payment.PaymentListeners
import com.vallenix.tutor.qqwalletapi.QQWalletPayEntryActivity
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import unnamed.AccountManager
import unnamed.ActivityRouter
import unnamed.AppContainer
import unnamed.FeatureConfigHelper
import unnamed.FeedbackDialog
import unnamed.HomeworkTab
import unnamed.LoadingDialogFragment
import unnamed.MaterialDetailDialog
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import unnamed.PdfOpener
import unnamed.PrivacySettings
import unnamed.ShareChannelDialogFragment
import unnamed.StartupManager
import unnamed.TeacherTenant
import unnamed.TokenVo
import unnamed.UserVO
import unnamed.VirtualFrontendEnvManager
import unnamed.WebViewReplaceRule

/**
 * The web container as a signed-in teacher reaches it after the start (help centre from the settings' router), against
 * the backend replacement; each page command is called on the bridge object the app registered on the real web view,
 * as the page would, and the answer the page gets is read back.
 */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own: the app start it runs stays in static state.
@Config(instrumentedPackages = ["com.bramenia.android.vgo.webapp"])
class WebContainerJobsTest {

    private lateinit var server: BackendServer
    /**
     * A getter, not a stored value, so each use reads the application of the current test's
     * sandbox.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // The app's start on a device: the backend replacement, the manifest's providers (startup before the privacy
        // gate, routes), a signed-in teacher, then the start the gates hand on to once passed.
        server = AppDriver.boot()
        // Account id 1001 set here is the userId getUserInfo answers and the account that
        // videoCommandsUploadToObjectStorage maps its session token to.
        AccountManager.accountInfo = UserVO(accountId = 1001L, nickname = "王老师", phone = "13800001234")
        AccountManager.userInfoFlow.value = TeacherTenant(1L, "示例学校")
        // Privacy agreed and startup finished are set before any screen opens, so screens opened
        // later pass the start gates.
        PrivacySettings.setPrivacyAgreed(true)
        StartupManager.markInitFinished(app)
        idle()
    }

    @After
    fun stop() = server.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The help centre as the settings page opens it: through the app's router into the web container. */
    private fun openHelpCenter(): GeneralShareWebAppActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ActivityRouter.openHelpCenter(host)
        val intent = shadowOf(host).nextStartedActivity
        // visible() attaches the window, so views are laid out and the heights and screen
        // positions checked later are real.
        val activity = Robolectric.buildActivity(GeneralShareWebAppActivity::class.java, intent).setup().visible().get()
        idle()
        return activity
    }

    private fun systemView(activity: GeneralShareWebAppActivity) = activity.webView.view as android.webkit.WebView

    private fun b64(json: String) = Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)

    /** The page's last answer through window.[fn], decoded. */
    private fun answer(activity: GeneralShareWebAppActivity, fn: String): JSONArray {
        val url = shadowOf(systemView(activity)).lastLoadedUrl
        // For fn onUser the prefix is javascript:window.onUser(" and the last two characters ")
        // are dropped, leaving the base64 payload; it decodes to a JSON array whose first element
        // is null on success or an error code.
        val prefix = "javascript:window.$fn(\""
        // The URL is the failure message, so a wrong or missing answer shows what was loaded
        // instead.
        assertTrue(url, url.startsWith(prefix))
        return JSONArray(String(Base64.decode(url.substring(prefix.length, url.length - 2), Base64.DEFAULT)))
    }

    private fun common(activity: GeneralShareWebAppActivity) =
        shadowOf(systemView(activity)).getJavascriptInterface("CommonWebView") as CommonWebViewInterface

    private fun metis(activity: GeneralShareWebAppActivity) =
        shadowOf(systemView(activity)).getJavascriptInterface("MetisWebView") as MetisJsBridge

    @Test
    fun helpCentreShowsUnderItsTitleBarThroughTheVenvRule() {
        val url = AppContainer.config.helpCenterUrl
        val path = url.substringAfter("://").substringAfter('/').substringBefore('/')
        // The rule the virtual-env list saves when the user checks it.
        VirtualFrontendEnvManager.saveConfigs(listOf(WebViewReplaceRule(true, "venv", "/$path/", "/$path-venv/")))

        val activity = openHelpCenter()

        // The loaded URL carries the rewritten segment, so the saved rule was applied to the
        // router's URL before loading.
        assertEquals(url.replace("/$path/", "/$path-venv/"), shadowOf(systemView(activity)).lastLoadedUrl)
        assertEquals("帮助中心", activity.titleBar.getTitleView().text.toString())
        val web = activity.webApp
        // The title is compared with the fixed string the container is expected to show; the bar
        // must have a height and be shorter than the page.
        assertTrue("bar ${activity.titleBar.height} page ${web.height}", activity.titleBar.height > 0 && activity.titleBar.height < web.height)
        val bar = IntArray(2).also { activity.titleBar.getLocationOnScreen(it) }
        val page = IntArray(2).also { web.getLocationOnScreen(it) }
        // The page's top equals the bar's top plus its height, so the page starts right under the
        // bar with no overlap or gap.
        assertEquals(bar[1] + activity.titleBar.height, page[1])
    }

    @Test
    fun loadingLayerCoversThePageOnlyWhileItLoads() {
        val activity = openHelpCenter()
        val heard = mutableListOf<String>()
        // Delegating to the activity keeps every listener method not overridden; the overrides
        // record the call and then forward it, so the state layer still changes.
        activity.webApp.setWebAppLoadListener(object : WebAppLoadListener by activity {
            override fun onLoadStart() { heard += "start"; activity.onLoadStart() }
            override fun onLoadFinish() { heard += "finish"; activity.onLoadFinish() }
            override fun onLoadError() { heard += "error"; activity.onLoadError() }
        })
        val view = systemView(activity)
        val client = shadowOf(view).webViewClient
        val url = shadowOf(view).lastLoadedUrl
        // Calling the client directly plays a load with no network: the layer shows on start and
        // hides once finished.
        client.onPageStarted(view, url, null)
        assertEquals(View.VISIBLE, activity.stateViewContainer.visibility)
        client.onPageFinished(view, url)
        idle()
        assertEquals(listOf("start", "finish"), heard)
        assertEquals(View.GONE, activity.stateViewContainer.visibility)
        // A load that fails ends on the error state, not on the page.
        client.onPageStarted(view, url, null)
        // -2 is WebViewClient.ERROR_HOST_LOOKUP; after an error the following onPageFinished
        // reports no finish, so heard ends with error and the layer stays visible.
        client.onReceivedError(view, -2, "net::ERR_NAME_NOT_RESOLVED", url)
        client.onPageFinished(view, url)
        idle()
        assertEquals(listOf("start", "finish", "start", "error"), heard)
        assertEquals(View.VISIBLE, activity.stateViewContainer.visibility)
    }

    @Test
    fun getUserInfoAnswersTheSignedInTeacher() {
        val activity = openHelpCenter()
        common(activity).getUserInfo(b64("""{"arguments":[{"trigger":"onUser"}],"callback":"cb"}"""))
        idle()
        val info = answer(activity, "onUser")
        // Element 0 null means success; userId 1001 is the account set in start, and the type is
        // TEACHER.
        assertTrue(info.isNull(0))
        assertEquals(1001, info.getJSONObject(1).getInt("userId"))
        assertEquals("TEACHER", info.getJSONObject(1).getString("userType"))
    }

    @Test
    fun shareWindowChannelFailsAsTheStandInSays() {
        val activity = openHelpCenter()
        common(activity).showShareWindow(b64(
            """{"arguments":[{"shareInfoJson":{"title":"帮助中心","jumpUrl":"https://example.org"},"platform":["WECHAT"],"trigger":"onShare"}],"callback":"cb"}"""))
        idle()
        // single() fails if the command opened no share sheet or more than one.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ShareChannelDialogFragment>().single().requireDialog()
        dialog.findViewById<View>(R.id.container_wechat).performClick()
        idle()
        // WeChat is not installed here: the channel fails, and the page hears 500 for it.
        val result = answer(activity, "onShare")
        assertEquals(500, result.getInt(0))
    }

    @Test
    fun saveImageToAlbumContinuesOnceThePermissionIsAllowed() {
        val activity = openHelpCenter()
        val image = File(app.filesDir, "essay.png")
        // An 8 by 8 PNG gives the command a real image file to decode and save.
        image.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        common(activity).saveImageToAlbum(b64("""{"arguments":[{"imagePath":"${image.path}","trigger":"onSaved"}],"callback":"cb"}"""))
        idle()
        allow(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        // The command goes on once allowed and the page hears that the image is saved.
        assertEquals("[null]", answer(activity, "onSaved").toString())
    }

    @Test
    fun base64ToLocalPathOfADataUrlAnswersAnError() {
        val activity = openHelpCenter()
        // A page passes the whole data URL, not only its base64 part.
        common(activity).base64ToLocalPath(b64("""{"arguments":[{"data":"data:image/png;base64,iVBORw0KGgo=","trigger":"onPath"}],"callback":"cb"}"""))
        assertEquals(2300, awaitAnswer(activity, "onPath").getInt(0))
    }

    @Test
    fun doShareAsFileOfAMissingFileAnswersAnErrorAndClosesTheLoadingDialog() {
        val activity = openHelpCenter()
        common(activity).doShareAsFile(b64(
            """{"arguments":[{"fileUrl":"${server.baseUrl}/files/missing.pdf","fileName":"a","extension":"pdf","systemShare":true,"trigger":"onFile"}],"callback":"cb"}"""))
        // A file the server does not have answers 3500, and the loading dialog shown for the
        // download must be gone once the answer is in.
        assertEquals(3500, awaitAnswer(activity, "onFile").getInt(0))
        idle()
        assertTrue(activity.supportFragmentManager.fragments.none { it is LoadingDialogFragment })
    }

    @Test
    fun materialDetailSheetsPageHearsNoHiddenEventOnRegistering() {
        val activity = openHelpCenter()
        MaterialDetailDialog.show(activity.supportFragmentManager, "m1")
        idle()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<MaterialDetailDialog>().single().requireDialog()
        // The sheet hosts its own web app inside WebAppWithState, apart from the container's, so
        // its bridge object is read from that view's shadow.
        val web = sheet.findViewById<WebAppWithState>(R.id.web_view_with_state).webApp
        val view = web.view as android.webkit.WebView
        (shadowOf(view).getJavascriptInterface("CommonWebView") as CommonWebViewInterface)
            .setOnVisibilityChange(b64("""{"arguments":[{"trigger":"onVisible"}],"callback":"cb"}"""))
        idle()
        // The sheet is shown and nothing has changed its visibility: the page is told nothing.
        assertTrue(web.visible)
        val url = shadowOf(view).lastLoadedUrl
        // The sheet is visible from the start; registering the listener must not answer with that
        // state, so the last URL is either null or not an onVisible call.
        assertTrue(url, url == null || !url.startsWith("javascript:window.onVisible("))
    }

    /** The app explains the permission; the user goes on, and the system grants it. */
    private fun allow(activity: Activity, permission: String) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // The system request exists only after the positive click and idle, so it is read here.
        val request = shadowOf(activity).lastRequestedPermission
        // The permission is granted before the result callback, so a check made from the callback
        // finds it held; the results array has one entry, so this serves requests for one
        // permission.
        shadowOf(app).grantPermissions(permission)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
    }

    @Test
    fun kickoutSignsOutAndOpensTheLoginPage() {
        val activity = openHelpCenter()
        metis(activity).kickout(b64("""{"arguments":[{"trigger":"onKicked"}],"callback":"cb"}"""))
        idle()
        assertTrue(answer(activity, "onKicked").isNull(0))
        // kickout answers success and the account info is already cleared before any navigation is
        // followed.
        assertTrue(!AccountManager.hasAccountInfo())
        // settle waits up to 3 000 ms and gives the next started intent or null, and null ends the
        // loop and fails the assertion below.
        var next = AppDriver.settle(3_000)
        val seen = mutableListOf<String>()
        // The route may pass through the app's router pages on its way to the login page.
        while (next != null && next.component?.className != LoginActivity::class.java.name) {
            seen += next.component?.className ?: next.toString()
            val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            // Each router page is only created, and the intent it starts is taken by the next
            // settle; the class names passed are kept for the failure message.
            val hop = Robolectric.buildActivity(cls, next).create().get()
            idle()
            next = AppDriver.settle(3_000)
        }
        assertEquals(seen.toString(), LoginActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun feedbackWithoutTriggerIsRecordedAndThePageGoesOn() {
        val activity = openHelpCenter()
        // An exception that reaches the main thread's handler is a crash on a device; here it is kept to be asserted.
        val crashes = mutableListOf<Throwable>()
        val main = Thread.currentThread()
        val device = main.uncaughtExceptionHandler
        // The handler is replaced before the command and put back before the assertions, so a
        // failed assertion leaves the previous handler in place.
        main.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> crashes += e }
        metis(activity).feedback(b64("""{"arguments":[{"tags":[{"id":3,"name":"卡顿"}],"biz":"help","bizId":"7"}],"callback":"cb"}"""))
        idle()
        // The dialog is found by its fragment tag; the first tag chip, some content and submit
        // make up one report.
        val dialog = (activity.supportFragmentManager.findFragmentByTag("TAG_FEEDBACK_FRAGMENT") as FeedbackDialog).requireDialog()
        (dialog.findViewById<android.view.ViewGroup>(R.id.flex).getChildAt(0) as TextView).performClick()
        dialog.findViewById<EditText>(R.id.content).setText("页面打不开")
        dialog.findViewById<TextView>(R.id.submit).performClick()
        // The loop waits up to 10 s for the tagged fragment to go, so the server holds the report
        // before it is checked.
        val deadline = System.currentTimeMillis() + 10_000
        while (activity.supportFragmentManager.findFragmentByTag("TAG_FEEDBACK_FRAGMENT") != null && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(20)
        }
        idle()
        main.uncaughtExceptionHandler = device
        // Exactly one report reached the server, with the biz value the command passed.
        assertEquals("help", FeedbackReportApi.reports(server.state).single().biz)
        // No trigger: nothing is answered, and the app goes on.
        assertEquals(emptyList<Throwable>(), crashes)
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun qqWalletPayAnswersUnpaidThroughItsEntry() {
        // QQ is on the device; its wallet (the stand-in) answers through the app's callback scheme.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mobileqq" })
        // Only appId comes from the app's payment config; the other fields are fixed values.
        val params = """{"appId":"${PaymentListeners.getPaymentConfig().getQqAppId()}","bargainorId":"b1","tokenId":"t1","pubAcc":"",
            "pubAccHint":"","nonce":"n1","timestamp":1700000000,"sig":"s1","sigType":"HMAC-SHA1"}"""
        // The channel extra is keyed by the PayChannel class name.
        val pay = Robolectric.buildActivity(PaymentActivity::class.java, android.content.Intent(app, PaymentActivity::class.java)
            .putExtra(PaymentListeners.PayChannel::class.java.name, "qqwallet").putExtra("parameters_json", params)).setup().get()
        val callback = shadowOf(pay).nextStartedActivity
        // Resolving the callback intent shows which manifest activity receives the wallet's
        // answer; it must be the entry activity.
        val entry = app.packageManager.resolveActivity(callback, 0)!!.activityInfo.name
        assertEquals(QQWalletPayEntryActivity::class.java.name, entry)
        val qq = Robolectric.buildActivity(QQWalletPayEntryActivity::class.java, callback).setup().get()

        assertTrue(qq.isFinishing)
        assertTrue(pay.isFinishing)
        // Starting the entry with that callback finishes both screens, and the payment screen
        // reports 503.
        assertEquals(503, shadowOf(pay).resultCode)
    }

    @Test
    fun webPayRunsThroughThePaymentScreenAndHearsItsUnpaidResult() {
        val activity = openHelpCenter()
        // Alipay's SDK (no Alipay app, its gateway out of reach) fails the payment with 400; WeChat is not installed: 302.
        val payments = listOf(
            Triple("alipay", """{"partner":"2088001","out_trade_no":"o1","total_fee":"1.00","sign":"a+b"}""", 400 to 1301),
            Triple("weixin", """{"appid":"wx1","partnerid":"p1","prepayid":"pp1","noncestr":"n1","timestamp":"1700000000","package":"Sign=WXPay","sign":"s1"}""", 302 to 1303))
        // Each triple is channel, payment JSON and a pair of codes: the payment screen's result
        // code first, then the code the page hears, 400 then 1301 for the first channel and 302
        // then 1303 for the second.
        for ((channel, payment, codes) in payments) {
            common(activity).pay(b64("""{"arguments":[{"type":"$channel","payment":$payment,"trigger":"onPay"}],"callback":"cb"}"""))
            val intent = started(activity)
            assertEquals(PaymentActivity::class.java.name, intent.component?.className)
            val pay = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get()
            val deadline = System.currentTimeMillis() + 15_000
            // The payment screen finishes by itself once the channel fails; the loop gives it up
            // to 15 s.
            while (!pay.isFinishing && System.currentTimeMillis() < deadline) { idle(); Thread.sleep(20) }
            assertEquals(channel, codes.first, shadowOf(pay).resultCode)
            // The result is handed back to the container by hand, as the system would deliver it,
            // and the page's answer follows after idle.
            shadowOf(activity).receiveResult(intent, shadowOf(pay).resultCode, shadowOf(pay).resultIntent)
            idle()
            assertEquals(channel, "[${codes.second}]", answer(activity, "onPay").toString())
        }
    }

    @Test
    fun previewFileOfADocumentFallsBackToAnotherApp() {
        val activity = openHelpCenter()
        // The file is under the local backend's files path, so the download reaches the test
        // server.
        val url = "${server.baseUrl}/teacher-h5/files/plan.docx"
        metis(activity).previewFile(b64("""{"arguments":[{"url":"$url","type":"docx","trigger":"onPreview"}],"callback":"cb"}"""))
        var opened: Intent? = null
        val deadline = System.currentTimeMillis() + 10_000
        while (opened == null && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(20)
            // The start is read after each idle and sleep because the viewer is opened only once
            // the download is done.
            opened = shadowOf(activity).nextStartedActivity
        }
        // No X5 core here: the file is downloaded and handed to an app that views .docx.
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        assertTrue(opened.data.toString(), opened.data.toString().endsWith(".docx"))
        idle()
        assertTrue(answer(activity, "onPreview").isNull(0))
    }

    @Test
    fun previewOfAFileThatFailsToDownloadEnds() {
        val activity = openHelpCenter()
        // No such report on the server: the download fails (404).
        val preview = activity.lifecycleScope.launch {
            PdfOpener().previewFile(activity, "${server.baseUrl}/metis-thoth/android/pdf/files/none.pdf", "pdf", false)
        }
        val deadline = System.currentTimeMillis() + 10_000
        while (!preview.isCompleted && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(20)
        }
        // Completing is the assertion: a failed download must end the call rather than leave it
        // waiting.
        assertTrue(preview.isCompleted)
    }

    @Test
    fun homeworkTabHearsItsTakePhotoResult() {
        val deadline = System.currentTimeMillis() + 10_000
        // The home tab flow is waited on for up to 10 s until it holds tabs, so the pager has its
        // pages when HomeActivity is built.
        while (FeatureConfigHelper.homeTabFlow.value.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        // Each page index is selected in turn until a resumed HomeworkTab exists; first throws if
        // no page shows one, and the pager stays on the page found.
        val tab = (0 until home.viewBind.viewPager.adapter!!.count).first {
            home.viewBind.viewPager.currentItem = it
            idle()
            home.supportFragmentManager.fragments.any { f -> f is HomeworkTab && f.isResumed }
        }
        assertEquals(tab, home.viewBind.viewPager.currentItem)
        val homework = home.supportFragmentManager.fragments.filterIsInstance<HomeworkTab>().single()
        val view = homework.webApp.view as android.webkit.WebView
        (shadowOf(view).getJavascriptInterface("MetisWebView") as MetisJsBridge)
            .takePhoto(b64("""{"arguments":[{"count":1,"trigger":"onPhoto"}],"callback":"cb"}"""))
        idle()
        val camera = shadowOf(home).nextStartedActivity
        // The teacher leaves the camera without a photo: the home page hands the result to the tab's page.
        shadowOf(home).receiveResult(camera, Activity.RESULT_CANCELED, Intent().putExtra("REQUEST_ACTION", "TAKE_PHOTO"))
        idle()
        val url = shadowOf(view).lastLoadedUrl
        assertTrue(url, url.startsWith("javascript:window.onPhoto("))
        // The payload is cut out between (" and ") here rather than by answer, which reads only
        // the container's web view.
        assertEquals("[1702,null]", String(Base64.decode(url.substringAfter("(\"").substringBefore("\")"), Base64.DEFAULT)))
    }

    /** Runs the main looper until the page got an answer through window.[fn]. */
    private fun awaitAnswer(activity: GeneralShareWebAppActivity, fn: String, done: (JSONArray) -> Boolean = { true }): JSONArray {
        // Idles, checks the last loaded URL, accepts an answer through fn that done agrees with,
        // else sleeps 20 ms, for up to 15 s; done lets a caller pass over interim answers. Callers
        // within one test use distinct trigger names, so an earlier command's answer cannot match.
        val deadline = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < deadline) {
            idle()
            val url = shadowOf(systemView(activity)).lastLoadedUrl
            if (url != null && url.startsWith("javascript:window.$fn(")) answer(activity, fn).let { if (done(it)) return it }
            Thread.sleep(20)
        }
        throw AssertionError("no answer through $fn")
    }

    private fun png(name: String) = File(app.filesDir, name).apply {
        // A small PNG in the files directory, used as the photo the camera hands back.
        outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    // A sandbox of its own: the web bridge's image delegate keeps the application of the sandbox's first test.
    @Config(instrumentedPackages = ["webapp.camera"])
    fun cameraPhotoUploadsAndAnswersTheStoredImagesId() {
        // The device's camera app.
        val cameraApp = ComponentName("com.android.camera", "com.android.camera.Camera")
        // Registering an activity with an IMAGE_CAPTURE filter and the default category lets the
        // capture intent resolve to it.
        shadowOf(app.packageManager).addActivityIfNotPresent(cameraApp)
        shadowOf(app.packageManager).addIntentFilterForActivity(cameraApp, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        val activity = openHelpCenter()
        common(activity).camera(b64("""{"arguments":[{"trigger":"onPhoto"}],"callback":"cb"}"""))
        // The camera writes its photo where the app's file provider points it and hands it back.
        val camera = started(activity)
        // The PNG is copied into the EXTRA_OUTPUT URI the app put in the intent, which is why the
        // result intent can be empty.
        app.contentResolver.openOutputStream(camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!)!!.use { out -> png("board.png").inputStream().use { it.copyTo(out) } }
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, Intent())
        val photo = awaitAnswer(activity, "onPhoto")
        assertTrue(photo.toString(), photo.isNull(0))
        // The photo answer's second element is the local path, passed on to the upload with
        // progress tips off.
        common(activity).uploadImage(b64("""{"arguments":[{"localPath":"${photo.getString(1)}","isShowProgressTips":false,"trigger":"onUp"}],"callback":"cb"}"""))
        val meta = awaitAnswer(activity, "onUp")
        assertTrue(meta.toString(), meta.isNull(0))
        val id = meta.getJSONObject(1).getString("imageId")
        val stored = URL("${server.baseUrl}/android/ape/images/$id").openConnection() as HttpURLConnection
        // A 200 for the returned image id shows the upload was stored on the server, not only
        // answered.
        assertEquals(200, stored.responseCode)
    }

    /** The next screen the app starts, once its launch (posted to the main thread) has run. */
    private fun started(activity: Activity): Intent {
        // Retries for up to 10 s, then fails with nothing started.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing started")
    }

    /** The system camera records into the file the app named and hands it back. */
    private fun record(activity: Activity, clip: ByteArray) {
        val camera = started(activity)
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.action)
        // the size limit the camera reads lets it record the clip
        assertTrue(camera.getLongExtra(MediaStore.EXTRA_SIZE_LIMIT, 0) >= clip.size)
        // The clip is written into the URI the app named, and RESULT_OK with an empty intent hands
        // it back.
        app.contentResolver.openOutputStream(camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!)!!.use { it.write(clip) }
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, Intent())
    }

    @Test
    fun videoCommandsUploadToObjectStorage() {
        // The backend maps token t-1001 to account 1001, and the same token is set as the app's
        // auth token for its requests.
        server.state.sessions["t-1001"] = 1001L
        AccountManager.setAuthToken(TokenVo("t-1001", "r-1001"))
        // Uploads land in this files state of the server, which stored reads below.
        val files = server.state.part(FilesState::class) { FilesState() }
        // stored requires videoStatus 1, finds the single upload token whose resourceId is the
        // answer's token, and returns the bytes at bucket/path; single fails on zero or several
        // tokens.
        fun stored(video: JSONObject): ByteArray {
            assertEquals(video.toString(), 1, video.getInt("videoStatus"))
            val token = files.tokens.values.single { it.resourceId == video.getString("token") }
            return files.objects.getValue("${token.bucket}/${token.path}").bytes
        }
        // The bytes vary, so a reversed copy differs: byte 40 is 40 × 7 = 280, kept as 24 after
        // toByte.
        val clip = ByteArray(4096) { (it * 7).toByte() }
        val activity = openHelpCenter()

        // A video the page already has.
        val video = File(app.filesDir, "lesson.mp4").apply { writeBytes(clip) }
        metis(activity).uploadVideoToOSS(b64("""{"arguments":[{"filePaths":["${video.path}"],"trigger":"onVideo"}],"callback":"cb"}"""))
        // An answer whose first video still has videoStatus 0 is passed over and waiting goes on;
        // stored then requires 1.
        val list = awaitAnswer(activity, "onVideo") { it.getJSONArray(1).getJSONObject(0).getInt("videoStatus") != 0 }
        assertTrue(stored(list.getJSONArray(1).getJSONObject(0)).contentEquals(clip))

        metis(activity).takeVideo(b64("""{"arguments":[{"duration":10,"trigger":"onTake"}],"callback":"cb"}"""))
        idle()
        // CAMERA is granted here, so takeVideoV2 below goes straight to the camera with no dialog
        // to answer.
        allow(activity, Manifest.permission.CAMERA)
        record(activity, clip)
        assertTrue(stored(awaitAnswer(activity, "onTake").getJSONArray(1).getJSONObject(0)).contentEquals(clip))

        metis(activity).takeVideoV2(b64("""{"arguments":[{"duration":10,"trigger":"onTakeV2"}],"callback":"cb"}"""))
        record(activity, clip)
        val v2 = awaitAnswer(activity, "onTakeV2") { it.getJSONArray(1).getJSONObject(0).getInt("videoStatus") != 0 }
        assertTrue(stored(v2.getJSONArray(1).getJSONObject(0)).contentEquals(clip))

        // The document picker hands back a video the user chose.
        val chosen = File(app.cacheDir, "chosen.mp4").apply { writeBytes(clip.reversedArray()) }
        // The chosen file holds the reversed clip, so its check compares against its own bytes,
        // not the recorded clip.
        metis(activity).chooseVideo(b64("""{"arguments":[{"count":1,"trigger":"onChoose"}],"callback":"cb"}"""))
        val picker = started(activity)
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.action)
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
            Intent().setData(FileProvider.getUriForFile(app, "${app.packageName}.pick.fileprovider", chosen)))
        assertTrue(stored(awaitAnswer(activity, "onChoose").getJSONArray(1).getJSONObject(0)).contentEquals(chosen.readBytes()))
    }

    @Test
    fun audioRecordingStartsOnceAllowedAndReachesThePageOnStop() {
        val activity = openHelpCenter()
        metis(activity).takeAudioStart(b64("""{"arguments":[{"trigger":"onAudio"}],"callback":"cb"}"""))
        idle()
        // Recording starts only after RECORD_AUDIO is allowed; the final answer goes to the start
        // command's trigger.
        allow(activity, Manifest.permission.RECORD_AUDIO)
        // The page stops the recording (no answer asked for the stop itself) and hears where the recording is.
        metis(activity).takeAudioStop(b64("""{"arguments":[{}],"callback":"cb"}"""))
        val url = awaitAnswer(activity, "onAudio")
        assertTrue(url.toString(), url.isNull(0) && url.getString(1).endsWith(".mp3"))
    }
}
