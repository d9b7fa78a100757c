/*
 * Exposes a set of JavaScript-callable methods, each of which turns one Base64-encoded JSON
 * payload from page script into a typed bean and hands it to native code. Every method follows the
 * same path. It looks up the handler registered in the base class's bridgeMap under that method's
 * bean class, then decodes the Base64 text into a UTF-8 string and parses it as a JSON object. It
 * maps the first element of the "arguments" array onto the bean, copies the "callback" value into
 * the bean, and posts a BridgeCallTask to uiThreadHandler. The bean class is both the routing key
 * and the mapping target. Shared state is limited to bridgeMap, gson and uiThreadHandler from
 * BaseJsBridge, and each call builds its own bean.
 */
package com.bramenia.android.common.webview

import android.util.Base64
import android.webkit.JavascriptInterface
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.bramenia.android.common.webview.base.BaseJsBridge
import com.bramenia.android.common.webview.base.BridgeCallTask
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
import unnamed.JsWebView

/**
 * JS 调用入口: 参数为 Base64 编码的 JSON, 解析出 arguments 和 callback 后交给已注册的 handler 在主线程处理
 */
class CommonWebViewInterface(webview: JsWebView) : BaseJsBridge(webview) {

    /**
     * The JavascriptInterface annotation is what makes this method visible to page script on API
     * 17 and later; script calls it by its Kotlin name, and it runs on the WebView's background
     * bridge thread rather than the main thread, which is why the work ends in a post.
     */
    @JavascriptInterface
    fun base64ToLocalPath(base64: String) {
        // The bean class is the lookup key, so this entry can reach only the handler registered
        // under Base64ToLocalPathBean.
        val handler = bridgeMap[Base64ToLocalPathBean::class.java]
        // With no registered handler the call returns before any decoding, so script gets no
        // callback at all and payload errors never surface.
        handler ?: return
        // Bad Base64 input makes decode throw IllegalArgumentException; only JsonSyntaxException
        // is caught further down, so in that case no task is posted.
        val decodeString = Base64.decode(base64, Base64.DEFAULT)
        // Kotlin's String(ByteArray) decodes as UTF-8, so the page must Base64-encode UTF-8 bytes
        // of the JSON text for non-ASCII characters to arrive intact.
        val str = String(decodeString)
        // The decoded text must be a JSON object; malformed text or a top-level array makes this
        // call throw, outside the try below.
        val jsonObject = gson.fromJson(str, JsonObject::class.java)
        // "arguments" is optional and yields null when absent; when present it must be an array,
        // because asJsonArray throws IllegalStateException for any other element type.
        val args: JsonArray? = jsonObject.get("arguments")?.asJsonArray
        // Only the first element of "arguments" is mapped; a missing or empty array falls back to
        // an empty JsonObject, so no bean field is filled from the payload. Example:
        // {"arguments":[{"a":1},{"b":2}],"callback":"cb7"} maps {"a":1} and drops {"b":2}.
        val bridgeBean = try {
            gson.fromJson(
                if (args?.let { it.size() >= 1 } == true) args.get(0) else JsonObject(),
                Base64ToLocalPathBean::class.java
            )
        } catch (ignore: JsonSyntaxException) {
            // A first argument whose shape does not fit the bean becomes a null bean instead of an
            // exception, and the task below is still posted with that null.
            null
        }

        // A missing "callback" key gives an empty string rather than null; when bridgeBean is null
        // the safe-call assignment is skipped entirely, so the callback name is not kept anywhere.
        bridgeBean?.callbackStr = jsonObject.get("callback")?.asString ?: ""
        // Posting hands the work to uiThreadHandler's thread in arrival order; the task also
        // receives this bridge and the original base64 text exactly as the page sent it.
        uiThreadHandler.post(BridgeCallTask(bridgeBean, handler, this, base64))
    }

    /**
     * "camera" is the exact name page script invokes; renaming the Kotlin function renames the
     * JavaScript entry point too, so pages using the old name no longer find it.
     */
    @JavascriptInterface
    fun camera(base64: String) {
        val handler = bridgeMap[CameraBean::class.java]
        handler ?: return
        val decodeString = Base64.decode(base64, Base64.DEFAULT)
        val str = String(decodeString)
        val jsonObject = gson.fromJson(str, JsonObject::class.java)
        val args: JsonArray? = jsonObject.get("arguments")?.asJsonArray
        // Example: {"arguments":[],"callback":"c1"} has size 0, so an empty JsonObject is mapped
        // into CameraBean, no field is filled from the payload, and callbackStr still becomes
        // "c1".
        val bridgeBean = try {
            gson.fromJson(
                if (args?.let { it.size() >= 1 } == true) args.get(0) else JsonObject(),
                CameraBean::class.java
            )
        } catch (ignore: JsonSyntaxException) {
            null
        }

        bridgeBean?.callbackStr = jsonObject.get("callback")?.asString ?: ""
        uiThreadHandler.post(BridgeCallTask(bridgeBean, handler, this, base64))
    }

    @JavascriptInterface
    fun canQuickLogin(base64: String) {
        val handler = bridgeMap[CanQuickLoginBean::class.java]
        handler ?: return
        val decodeString = Base64.decode(base64, Base64.DEFAULT)
        val str = String(decodeString)
        val jsonObject = gson.fromJson(str, JsonObject::class.java)
        // With no "arguments" key, args is null, args?.let returns null, and null == true is
        // false, so the empty-object branch is taken; the explicit == true is needed because let
        // yields a nullable Boolean here.
        val args: JsonArray? = jsonObject.get("arguments")?.asJsonArray
        val bridgeBean = try {
            gson.fromJson(
                if (args?.let { it.size() >= 1 } == true) args.get(0) else JsonObject(),
                CanQuickLoginBean::class.java
            )
        } catch (ignore: JsonSyntaxException) {
            null
        }

        bridgeBean?.callbackStr = jsonObject.get("callback")?.asString ?: ""
        uiThreadHandler.post(BridgeCallTask(bridgeBean, handler, this, base64))
    }

    @JavascriptInterface
    fun capture(base64: String) {
        // CaptureBean appears twice in this method, as the bridgeMap key and as the mapping
        // target; both must name the same class, or the handler registered for one type would
        // receive a bean of another.
        val handler = bridgeMap[CaptureBean::class.java]
        handler ?: return
        val decodeString = Base64.decode(base64, Base64.DEFAULT)
        val str = String(decodeString)
        val jsonObject = gson.fromJson(str, JsonObject::class.java)
        val args: JsonArray? = jsonObject.get("arguments")?.asJsonArray
        val bridgeBean = try {
            gson.fromJson(
                if (args?.let { it.size() >= 1 } == true) args.get(0) else JsonObject(),
                CaptureBean::class.java
            )
        } catch (ignore: JsonSyntaxException) {
            null
        }

        bridgeBean?.callbackStr = jsonObject.get("callback")?.asString ?: ""
        uiThreadHandler.post(BridgeCallTask(bridgeBean, handler, this, base64))
    }

    @JavascriptInterface
    fun chooseImage(base64: String) {
        val handler = bridgeMap[ChooseImageBean::class.java]
        handler ?: return
        val decodeString = Base64.decode(base64, Base64.DEFAULT)
        val str = String(decodeString)
        // Example: the text {"arguments":[{"k":3}],"callback":"pick"} parses to an object with two
        // members; args then holds one element, and that element alone is what ChooseImageBean is
        // built from.
        val jsonObject = gson.fromJson(str, JsonObject::class.java)
        val args: JsonArray? = jsonObject.get("arguments")?.asJsonArray
        val bridgeBean = try {
            gson.fromJson(
                if (args?.let { it.size() >= 1 } == true) args.get(0) else JsonObject(),
                ChooseImageBean::class.java
            )
        } catch (ignore: JsonSyntaxException) {
            null
        }

        bridgeBean?.callbackStr = jsonObject.get("callback")?.asString ?: ""
        uiThreadHandler.post(BridgeCallTask(bridgeBean, handler, this, base64))
    }

    @JavascriptInterface
    fun closeWebView(base64: String) {
        val handler = bridgeMap[CloseWebViewBean::class.java]
        handler ?: return
        val decodeString = Base64.decode(base64, Base64.DEFAULT)
        val str = String(decodeString)
        val jsonObject = gson.fromJson(str, JsonObject::class.java)
        val args: JsonArray? = jsonObject.get("arguments")?.asJsonArray
        // The try covers only the bean mapping; failures in decoding, in the outer parse or from a
        // non-array "arguments" happen before it and leave the method without posting a task.
        val bridgeBean = try {
            gson.fromJson(
                if (args?.let { it.size() >= 1 } == true) args.get(0) else JsonObject(),
                CloseWebViewBean::class.java
            )
        } catch (ignore: JsonSyntaxException) {
            null
        }

        bridgeBean?.callbackStr = jsonObject.get("callback")?.asString ?: ""
        uiThreadHandler.post(BridgeCallTask(bridgeBean, handler, this, base64))
    }

    @JavascriptInterface
    fun copyToClipboard(base64: String) {
        val handler = bridgeMap[CopyToClipboardBean::class.java]
        handler ?: return
        val decodeString = Base64.decode(base64, Base64.DEFAULT)
        val str = String(decodeString)
        val jsonObject = gson.fromJson(str, JsonObject::class.java)
        val args: JsonArray? = jsonObject.get("arguments")?.asJsonArray
        val bridgeBean = try {
            gson.fromJson(
                if (args?.let { it.size() >= 1 } == true) args.get(0) else JsonObject(),
                CopyToClipboardBean::class.java
            )
        } catch (ignore: JsonSyntaxException) {
            null
        }

        // "callback":12 is accepted because asString on a JSON number returns its text, giving
        // callbackStr "12"; an object or JSON null under "callback" makes asString throw, so the
        // value must be a primitive.
        bridgeBean?.callbackStr = jsonObject.get("callback")?.asString ?: ""
        uiThreadHandler.post(BridgeCallTask(bridgeBean, handler, this, base64))
    }

    @JavascriptInterface
    fun doShare(base64: String) {
        val handler = bridgeMap[DoShareBean::class.java]
        handler ?: return
        val decodeString = Base64.decode(base64, Base64.DEFAULT)
        val str = String(decodeString)
        val jsonObject = gson.fromJson(str, JsonObject::class.java)
        val args: JsonArray? = jsonObject.get("arguments")?.asJsonArray
        val bridgeBean = try {
            gson.fromJson(
                if (args?.let { it.size() >= 1 } == true) args.get(0) else JsonObject(),
                DoShareBean::class.java
            )
        } catch (ignore: JsonSyntaxException) {
            null
        }

        bridgeBean?.callbackStr = jsonObject.get("callback")?.asString ?: ""
        // post returns at once and the handler runs later, so this JavaScript call has already
        // returned Unit to the page; no value reaches script through the return itself.
        uiThreadHandler.post(BridgeCallTask(bridgeBean, handler, this, base64))
    }

    @JavascriptInterface
    fun doShareAsFile(base64: String) {
        val handler = bridgeMap[DoShareAsFileBean::class.java]
        handler ?: return
        val decodeString = Base64.decode(base64, Base64.DEFAULT)
        val str = String(decodeString)
        val jsonObject = gson.fromJson(str, JsonObject::class.java)
        val args: JsonArray? = jsonObject.get("arguments")?.asJsonArray
        // Each call maps into a new DoShareAsFileBean, so two rapid calls produce two independent
        // tasks queued in call order rather than one overwriting the other.
        val bridgeBean = try {
            gson.fromJson(
                if (args?.let { it.size() >= 1 } == true) args.get(0) else JsonObject(),
                DoShareAsFileBean::class.java
            )
        } catch (ignore: JsonSyntaxException) {
            null
        }

        bridgeBean?.callbackStr = jsonObject.get("callback")?.asString ?: ""
        uiThreadHandler.post(BridgeCallTask(bridgeBean, handler, this, base64))
    }

    @JavascriptInterface
    fun doShareAsImage(base64: String) {
        val handler = bridgeMap[DoShareAsImageBean::class.java]
        handler ?: return
        val decodeString = Base64.decode(base64, Base64.DEFAULT)
        val str = String(decodeString)
        val jsonObject = gson.fromJson(str, JsonObject::class.java)
        val args: JsonArray? = jsonObject.get("arguments")?.asJsonArray
        val bridgeBean = try {
            gson.fromJson(
                if (args?.let { it.size() >= 1 } == true) args.get(0) else JsonObject(),
                DoShareAsImageBean::class.java
            )
        } catch (ignore: JsonSyntaxException) {
            null
        }

        // With "callback" missing, get returns null and the elvis gives "", so
        // {"arguments":[{"k":1}]} still produces a DoShareAsImageBean, just with an empty
        // callbackStr.
        bridgeBean?.callbackStr = jsonObject.get("callback")?.asString ?: ""
        uiThreadHandler.post(BridgeCallTask(bridgeBean, handler, this, base64))
    }

    @JavascriptInterface
    fun getImmerseStatusBarHeight(base64: String) {
        val handler = bridgeMap[GetImmerseStatusBarHeightBean::class.java]
        handler ?: return
        val decodeString = Base64.decode(base64, Base64.DEFAULT)
        val str = String(decodeString)
        val jsonObject = gson.fromJson(str, JsonObject::class.java)
        val args: JsonArray? = jsonObject.get("arguments")?.asJsonArray
        val bridgeBean = try {
            gson.fromJson(
                if (args?.let { it.size() >= 1 } == true) args.get(0) else JsonObject(),
                GetImmerseStatusBarHeightBean::class.java
            )
        } catch (ignore: JsonSyntaxException) {
            // A null result here does not stop the method; the task is queued carrying a null
            // GetImmerseStatusBarHeightBean.
            null
        }

        bridgeBean?.callbackStr = jsonObject.get("callback")?.asString ?: ""
        uiThreadHandler.post(BridgeCallTask(bridgeBean, handler, this, base64))
    }

    @JavascriptInterface
    fun getNetworkInfo(base64: String) {
        // bridgeMap is read on every call rather than cached, so whether this entry does anything
        // depends on the map's contents at the moment script calls it.
        val handler = bridgeMap[GetNetworkInfoBean::class.java]
        handler ?: return
        val decodeString = Base64.decode(base64, Base64.DEFAULT)
        val str = String(decodeString)
        val jsonObject = gson.fromJson(str, JsonObject::class.java)
        val args: JsonArray? = jsonObject.get("arguments")?.asJsonArray
        val bridgeBean = try {
            gson.fromJson(
                if (args?.let { it.size() >= 1 } == true) args.get(0) else JsonObject(),
                GetNetworkInfoBean::class.java
            )
        } catch (ignore: JsonSyntaxException) {
            null
        }

        bridgeBean?.callbackStr = jsonObject.get("callback")?.asString ?: ""
        uiThreadHandler.post(BridgeCallTask(bridgeBean, handler, this, base64))
    }

    @JavascriptInterface
    fun getShareList(base64: String) {
        val handler = bridgeMap[GetShareListBean::class.java]
        handler ?: return
        // Trace: {"arguments":[{"k":"v"}],"callback":"s1"}, Base64-encoded by the page, is decoded
        // to bytes and a UTF-8 string, then parsed to an object with two keys. args has size 1, so
        // GetShareListBean is mapped from {"k":"v"}, callbackStr becomes "s1", and the task is
        // posted with bean, handler, bridge and the original Base64.
        val decodeString = Base64.decode(base64, Base64.DEFAULT)
        val str = String(decodeString)
        val jsonObject = gson.fromJson(str, JsonObject::class.java)
        val args: JsonArray? = jsonObject.get("arguments")?.asJsonArray
        val bridgeBean = try {
            gson.fromJson(
                if (args?.let { it.size() >= 1 } == true) args.get(0) else JsonObject(),
                GetShareListBean::class.java
            )
        } catch (ignore: JsonSyntaxException) {
            null
        }

        bridgeBean?.callbackStr = jsonObject.get("callback")?.asString ?: ""
        uiThreadHandler.post(BridgeCallTask(bridgeBean, handler, this, base64))
    }

    @JavascriptInterface
    fun getUserInfo(base64: String) {
        val handler = bridgeMap[GetUserInfoBean::class.java]
        handler ?: return
        // The decoded bytes and string are not kept; only the original base64 argument reaches the
        // task, so anything there that needs the raw payload has to decode it again.
        val decodeString = Base64.decode(base64, Base64.DEFAULT)
        val str = String(decodeString)
        val jsonObject = gson.fromJson(str, JsonObject::class.java)
        val args: JsonArray? = jsonObject.get("arguments")?.asJsonArray
        val bridgeBean = try {
            gson.fromJson(
                if (args?.let { it.size() >= 1 } == true) args.get(0) else JsonObject(),
                GetUserInfoBean::class.java
            )
        } catch (ignore: JsonSyntaxException) {
            null
        }

        bridgeBean?.callbackStr = jsonObject.get("callback")?.asString ?: ""
        uiThreadHandler.post(BridgeCallTask(bridgeBean, handler, this, base64))
    }

    @JavascriptInterface
    fun getWebViewInfo(base64: String) {
        val handler = bridgeMap[GetWebViewInfoBean::class.java]
        handler ?: return
        val decodeString = Base64.decode(base64, Base64.DEFAULT)
        val str = String(decodeString)
        // A top-level array such as [1,2] cannot be read as a JsonObject, so this call throws and
        // no task is posted for getWebViewInfo.
        val jsonObject = gson.fromJson(str, JsonObject::class.java)
        val args: JsonArray? = jsonObject.get("arguments")?.asJsonArray
        val bridgeBean = try {
            gson.fromJson(
                if (args?.let { it.size() >= 1 } == true) args.get(0) else JsonObject(),
                GetWebViewInfoBean::class.java
            )
        } catch (ignore: JsonSyntaxException) {
            null
        }

        bridgeBean?.callbackStr = jsonObject.get("callback")?.asString ?: ""
        uiThreadHandler.post(BridgeCallTask(bridgeBean, handler, this, base64))
    }

    @JavascriptInterface
    fun jsLoadComplete(base64: String) {
        val handler = bridgeMap[JsLoadCompleteBean::class.java]
        handler ?: return
        val decodeString = Base64.decode(base64, Base64.DEFAULT)
        val str = String(decodeString)
        val jsonObject = gson.fromJson(str, JsonObject::class.java)
        // Extra arguments are ignored: for {"arguments":[{},{"x":2},3]} the size is 3, the check
        // passes, and only index 0, the empty object, is mapped into JsLoadCompleteBean.
        val args: JsonArray? = jsonObject.get("arguments")?.asJsonArray
        val bridgeBean = try {
            gson.fromJson(
                if (args?.let { it.size() >= 1 } == true) args.get(0) else JsonObject(),
                JsLoadCompleteBean::class.java
            )
        } catch (ignore: JsonSyntaxException) {
            null
        }

        bridgeBean?.callbackStr = jsonObject.get("callback")?.asString ?: ""
        uiThreadHandler.post(BridgeCallTask(bridgeBean, handler, this, base64))
    }

    @JavascriptInterface
    fun localPathToBase64(base64: String) {
        val handler = bridgeMap[LocalPathToBase64Bean::class.java]
        // Returning here means no callback can ever be invoked for a missing LocalPathToBase64Bean
        // handler, since the callback name is read only further down.
        handler ?: return
        val decodeString = Base64.decode(base64, Base64.DEFAULT)
        val str = String(decodeString)
        val jsonObject = gson.fromJson(str, JsonObject::class.java)
        val args: JsonArray? = jsonObject.get("arguments")?.asJsonArray
        val bridgeBean = try {
            gson.fromJson(
                if (args?.let { it.size() >= 1 } == true) args.get(0) else JsonObject(),
                LocalPathToBase64Bean::class.java
            )
        } catch (ignore: JsonSyntaxException) {
            null
        }

        bridgeBean?.callbackStr = jsonObject.get("callback")?.asString ?: ""
        uiThreadHandler.post(BridgeCallTask(bridgeBean, handler, this, base64))
    }

    @JavascriptInterface
    fun login(base64: String) {
        // login and loginRequest are separate entries keyed by LoginBean and LoginRequestBean;
        // registering a handler for one does not make the other respond.
        val handler = bridgeMap[LoginBean::class.java]
        handler ?: return
        val decodeString = Base64.decode(base64, Base64.DEFAULT)
        val str = String(decodeString)
        val jsonObject = gson.fromJson(str, JsonObject::class.java)
        val args: JsonArray? = jsonObject.get("arguments")?.asJsonArray
        val bridgeBean = try {
            gson.fromJson(
                if (args?.let { it.size() >= 1 } == true) args.get(0) else JsonObject(),
                LoginBean::class.java
            )
        } catch (ignore: JsonSyntaxException) {
            null
        }

        bridgeBean?.callbackStr = jsonObject.get("callback")?.asString ?: ""
        uiThreadHandler.post(BridgeCallTask(bridgeBean, handler, this, base64))
    }

    @JavascriptInterface
    fun loginRequest(base64: String) {
        val handler = bridgeMap[LoginRequestBean::class.java]
        handler ?: return
        val decodeString = Base64.decode(base64, Base64.DEFAULT)
        val str = String(decodeString)
        val jsonObject = gson.fromJson(str, JsonObject::class.java)
        val args: JsonArray? = jsonObject.get("arguments")?.asJsonArray
        val bridgeBean = try {
            gson.fromJson(
                if (args?.let { it.size() >= 1 } == true) args.get(0) else JsonObject(),
                LoginRequestBean::class.java
            )
        } catch (ignore: JsonSyntaxException) {
            null
        }

        bridgeBean?.callbackStr = jsonObject.get("callback")?.asString ?: ""
        // The task receives the same base64 string that arrived here, not a re-encoded form, so it
        // matches byte for byte what the page sent.
        uiThreadHandler.post(BridgeCallTask(bridgeBean, handler, this, base64))
    }

    @JavascriptInterface
    fun openSchema(base64: String) {
        val handler = bridgeMap[OpenSchemaBean::class.java]
        handler ?: return
        val decodeString = Base64.decode(base64, Base64.DEFAULT)
        val str = String(decodeString)
        val jsonObject = gson.fromJson(str, JsonObject::class.java)
        // "arguments":{} (an object) makes asJsonArray throw IllegalStateException; even a single
        // argument has to be wrapped, as in "arguments":[{...}].
        val args: JsonArray? = jsonObject.get("arguments")?.asJsonArray
        val bridgeBean = try {
            gson.fromJson(
                if (args?.let { it.size() >= 1 } == true) args.get(0) else JsonObject(),
                OpenSchemaBean::class.java
            )
        } catch (ignore: JsonSyntaxException) {
            null
        }

        bridgeBean?.callbackStr = jsonObject.get("callback")?.asString ?: ""
        uiThreadHandler.post(BridgeCallTask(bridgeBean, handler, this, base64))
    }

    @JavascriptInterface
    fun openWebBrowser(base64: String) {
        val handler = bridgeMap[OpenWebBrowserBean::class.java]
        handler ?: return
        // Decoding and parsing run on the bridge thread before the post, so a large payload is
        // handled off the main thread and only the mapped bean and its companions cross over.
        val decodeString = Base64.decode(base64, Base64.DEFAULT)
        val str = String(decodeString)
        val jsonObject = gson.fromJson(str, JsonObject::class.java)
        val args: JsonArray? = jsonObject.get("arguments")?.asJsonArray
        val bridgeBean = try {
            gson.fromJson(
                if (args?.let { it.size() >= 1 } == true) args.get(0) else JsonObject(),
                OpenWebBrowserBean::class.java
            )
        } catch (ignore: JsonSyntaxException) {
            null
        }

        bridgeBean?.callbackStr = jsonObject.get("callback")?.asString ?: ""
        uiThreadHandler.post(BridgeCallTask(bridgeBean, handler, this, base64))
    }

    @JavascriptInterface
    fun openWebView(base64: String) {
        val handler = bridgeMap[OpenWebViewBean::class.java]
        handler ?: return
        val decodeString = Base64.decode(base64, Base64.DEFAULT)
        val str = String(decodeString)
        val jsonObject = gson.fromJson(str, JsonObject::class.java)
        val args: JsonArray? = jsonObject.get("arguments")?.asJsonArray
        val bridgeBean = try {
            gson.fromJson(
                if (args?.let { it.size() >= 1 } == true) args.get(0) else JsonObject(),
                OpenWebViewBean::class.java
            )
        } catch (ignore: JsonSyntaxException) {
            null
        }

        // Kotlin does not evaluate the right-hand side of a safe-call assignment when the receiver
        // is null, so a non-primitive "callback" throws only when the OpenWebViewBean mapping
        // succeeded.
        bridgeBean?.callbackStr = jsonObject.get("callback")?.asString ?: ""
        uiThreadHandler.post(BridgeCallTask(bridgeBean, handler, this, base64))
    }

    @JavascriptInterface
    fun pay(base64: String) {
        val handler = bridgeMap[PayBean::class.java]
        handler ?: return
        val decodeString = Base64.decode(base64, Base64.DEFAULT)
        val str = String(decodeString)
        val jsonObject = gson.fromJson(str, JsonObject::class.java)
        val args: JsonArray? = jsonObject.get("arguments")?.asJsonArray
        // The first argument is passed to Gson as an already parsed JsonElement tree, so PayBean
        // is mapped straight from that structure without serializing it back to text.
        val bridgeBean = try {
            gson.fromJson(
                if (args?.let { it.size() >= 1 } == true) args.get(0) else JsonObject(),
                PayBean::class.java
            )
        } catch (ignore: JsonSyntaxException) {
            null
        }

        bridgeBean?.callbackStr = jsonObject.get("callback")?.asString ?: ""
        uiThreadHandler.post(BridgeCallTask(bridgeBean, handler, this, base64))
    }

    @JavascriptInterface
    fun previewImage(base64: String) {
        // The handler is passed to the task unchanged and never invoked here, so all work for
        // PreviewImageBean happens inside the posted task on uiThreadHandler's thread.
        val handler = bridgeMap[PreviewImageBean::class.java]
        handler ?: return
        val decodeString = Base64.decode(base64, Base64.DEFAULT)
        val str = String(decodeString)
        val jsonObject = gson.fromJson(str, JsonObject::class.java)
        val args: JsonArray? = jsonObject.get("arguments")?.asJsonArray
        val bridgeBean = try {
            gson.fromJson(
                if (args?.let { it.size() >= 1 } == true) args.get(0) else JsonObject(),
                PreviewImageBean::class.java
            )
        } catch (ignore: JsonSyntaxException) {
            null
        }

        bridgeBean?.callbackStr = jsonObject.get("callback")?.asString ?: ""
        uiThreadHandler.post(BridgeCallTask(bridgeBean, handler, this, base64))
    }

    @JavascriptInterface
    fun readClipboardText(base64: String) {
        val handler = bridgeMap[ReadClipboardTextBean::class.java]
        handler ?: return
        val decodeString = Base64.decode(base64, Base64.DEFAULT)
        val str = String(decodeString)
        // Example: the JSON text {} parses to an empty object; "arguments" and "callback" are both
        // absent, so ReadClipboardTextBean is mapped from an empty object and callbackStr is "".
        val jsonObject = gson.fromJson(str, JsonObject::class.java)
        val args: JsonArray? = jsonObject.get("arguments")?.asJsonArray
        val bridgeBean = try {
            gson.fromJson(
                if (args?.let { it.size() >= 1 } == true) args.get(0) else JsonObject(),
                ReadClipboardTextBean::class.java
            )
        } catch (ignore: JsonSyntaxException) {
            null
        }

        bridgeBean?.callbackStr = jsonObject.get("callback")?.asString ?: ""
        uiThreadHandler.post(BridgeCallTask(bridgeBean, handler, this, base64))
    }

    @JavascriptInterface
    fun saveImageToAlbum(base64: String) {
        val handler = bridgeMap[SaveImageToAlbumBean::class.java]
        handler ?: return
        val decodeString = Base64.decode(base64, Base64.DEFAULT)
        val str = String(decodeString)
        val jsonObject = gson.fromJson(str, JsonObject::class.java)
        val args: JsonArray? = jsonObject.get("arguments")?.asJsonArray
        val bridgeBean = try {
            gson.fromJson(
                if (args?.let { it.size() >= 1 } == true) args.get(0) else JsonObject(),
                SaveImageToAlbumBean::class.java
            )
        } catch (ignore: JsonSyntaxException) {
            // The caught exception is discarded, so the reason a mapping failed is not logged or
            // forwarded; the task sees only a null bean.
            null
        }

        bridgeBean?.callbackStr = jsonObject.get("callback")?.asString ?: ""
        uiThreadHandler.post(BridgeCallTask(bridgeBean, handler, this, base64))
    }

    @JavascriptInterface
    fun setLeftButton(base64: String) {
        val handler = bridgeMap[SetLeftButtonBean::class.java]
        handler ?: return
        val decodeString = Base64.decode(base64, Base64.DEFAULT)
        // Malformed UTF-8 bytes do not throw here; they become replacement characters, so badly
        // encoded text reaches JSON parsing as altered text rather than as an error.
        val str = String(decodeString)
        val jsonObject = gson.fromJson(str, JsonObject::class.java)
        val args: JsonArray? = jsonObject.get("arguments")?.asJsonArray
        val bridgeBean = try {
            gson.fromJson(
                if (args?.let { it.size() >= 1 } == true) args.get(0) else JsonObject(),
                SetLeftButtonBean::class.java
            )
        } catch (ignore: JsonSyntaxException) {
            null
        }

        bridgeBean?.callbackStr = jsonObject.get("callback")?.asString ?: ""
        uiThreadHandler.post(BridgeCallTask(bridgeBean, handler, this, base64))
    }

    @JavascriptInterface
    fun setOnVisibilityChange(base64: String) {
        val handler = bridgeMap[SetOnVisibilityChangeBean::class.java]
        handler ?: return
        val decodeString = Base64.decode(base64, Base64.DEFAULT)
        val str = String(decodeString)
        val jsonObject = gson.fromJson(str, JsonObject::class.java)
        val args: JsonArray? = jsonObject.get("arguments")?.asJsonArray
        val bridgeBean = try {
            gson.fromJson(
                if (args?.let { it.size() >= 1 } == true) args.get(0) else JsonObject(),
                SetOnVisibilityChangeBean::class.java
            )
        } catch (ignore: JsonSyntaxException) {
            null
        }

        bridgeBean?.callbackStr = jsonObject.get("callback")?.asString ?: ""
        // Repeated setOnVisibilityChange calls each queue their own task; this method does not
        // merge or drop repeats.
        uiThreadHandler.post(BridgeCallTask(bridgeBean, handler, this, base64))
    }

    @JavascriptInterface
    fun setRightButton(base64: String) {
        // setLeftButton and setRightButton differ only in their key class; a call through either
        // name goes exclusively to the handler registered under that name's bean.
        val handler = bridgeMap[SetRightButtonBean::class.java]
        handler ?: return
        val decodeString = Base64.decode(base64, Base64.DEFAULT)
        val str = String(decodeString)
        val jsonObject = gson.fromJson(str, JsonObject::class.java)
        val args: JsonArray? = jsonObject.get("arguments")?.asJsonArray
        val bridgeBean = try {
            gson.fromJson(
                if (args?.let { it.size() >= 1 } == true) args.get(0) else JsonObject(),
                SetRightButtonBean::class.java
            )
        } catch (ignore: JsonSyntaxException) {
            null
        }

        bridgeBean?.callbackStr = jsonObject.get("callback")?.asString ?: ""
        uiThreadHandler.post(BridgeCallTask(bridgeBean, handler, this, base64))
    }

    @JavascriptInterface
    fun setStatusBarTextColor(base64: String) {
        val handler = bridgeMap[SetStatusBarTextColorBean::class.java]
        handler ?: return
        val decodeString = Base64.decode(base64, Base64.DEFAULT)
        val str = String(decodeString)
        val jsonObject = gson.fromJson(str, JsonObject::class.java)
        val args: JsonArray? = jsonObject.get("arguments")?.asJsonArray
        val bridgeBean = try {
            gson.fromJson(
                if (args?.let { it.size() >= 1 } == true) args.get(0) else JsonObject(),
                SetStatusBarTextColorBean::class.java
            )
        } catch (ignore: JsonSyntaxException) {
            null
        }

        // A boolean works as well: "callback":true gives callbackStr "true", because asString
        // returns the primitive's text form.
        bridgeBean?.callbackStr = jsonObject.get("callback")?.asString ?: ""
        uiThreadHandler.post(BridgeCallTask(bridgeBean, handler, this, base64))
    }

    @JavascriptInterface
    fun setTitle(base64: String) {
        val handler = bridgeMap[SetTitleBean::class.java]
        handler ?: return
        val decodeString = Base64.decode(base64, Base64.DEFAULT)
        val str = String(decodeString)
        val jsonObject = gson.fromJson(str, JsonObject::class.java)
        // Data for SetTitleBean lives only in the first element of "arguments"; "callback" sits
        // beside "arguments" at the top level, as in {"arguments":[{...}],"callback":"t1"}.
        val args: JsonArray? = jsonObject.get("arguments")?.asJsonArray
        val bridgeBean = try {
            gson.fromJson(
                if (args?.let { it.size() >= 1 } == true) args.get(0) else JsonObject(),
                SetTitleBean::class.java
            )
        } catch (ignore: JsonSyntaxException) {
            null
        }

        bridgeBean?.callbackStr = jsonObject.get("callback")?.asString ?: ""
        uiThreadHandler.post(BridgeCallTask(bridgeBean, handler, this, base64))
    }

    @JavascriptInterface
    fun shareAsImage(base64: String) {
        // shareAsImage and doShareAsImage are separate JavaScript names with separate keys,
        // ShareAsImageBean and DoShareAsImageBean; a handler registered under one never receives
        // calls made through the other.
        val handler = bridgeMap[ShareAsImageBean::class.java]
        handler ?: return
        val decodeString = Base64.decode(base64, Base64.DEFAULT)
        val str = String(decodeString)
        val jsonObject = gson.fromJson(str, JsonObject::class.java)
        val args: JsonArray? = jsonObject.get("arguments")?.asJsonArray
        val bridgeBean = try {
            gson.fromJson(
                if (args?.let { it.size() >= 1 } == true) args.get(0) else JsonObject(),
                ShareAsImageBean::class.java
            )
        } catch (ignore: JsonSyntaxException) {
            null
        }

        bridgeBean?.callbackStr = jsonObject.get("callback")?.asString ?: ""
        uiThreadHandler.post(BridgeCallTask(bridgeBean, handler, this, base64))
    }

    @JavascriptInterface
    fun showShareWindow(base64: String) {
        val handler = bridgeMap[ShowShareWindowBean::class.java]
        handler ?: return
        val decodeString = Base64.decode(base64, Base64.DEFAULT)
        val str = String(decodeString)
        val jsonObject = gson.fromJson(str, JsonObject::class.java)
        val args: JsonArray? = jsonObject.get("arguments")?.asJsonArray
        val bridgeBean = try {
            gson.fromJson(
                if (args?.let { it.size() >= 1 } == true) args.get(0) else JsonObject(),
                ShowShareWindowBean::class.java
            )
        } catch (ignore: JsonSyntaxException) {
            null
        }

        bridgeBean?.callbackStr = jsonObject.get("callback")?.asString ?: ""
        // Handler.post returns false if the target Looper is quitting; the result is not checked
        // here, so in that state the call has no effect.
        uiThreadHandler.post(BridgeCallTask(bridgeBean, handler, this, base64))
    }

    /**
     * All entries run the same steps, so a change to the payload format, such as a different key
     * for the callback name, has to be made in every one of these methods to keep them consistent.
     */
    @JavascriptInterface
    fun toast(base64: String) {
        val handler = bridgeMap[ToastBean::class.java]
        handler ?: return
        val decodeString = Base64.decode(base64, Base64.DEFAULT)
        val str = String(decodeString)
        val jsonObject = gson.fromJson(str, JsonObject::class.java)
        val args: JsonArray? = jsonObject.get("arguments")?.asJsonArray
        val bridgeBean = try {
            gson.fromJson(
                if (args?.let { it.size() >= 1 } == true) args.get(0) else JsonObject(),
                ToastBean::class.java
            )
        } catch (ignore: JsonSyntaxException) {
            null
        }

        bridgeBean?.callbackStr = jsonObject.get("callback")?.asString ?: ""
        uiThreadHandler.post(BridgeCallTask(bridgeBean, handler, this, base64))
    }

    /**
     * Each entry's bean class is fixed in its own method and there is no dispatch by name in this
     * class, so a new JavaScript-callable action needs its own annotated method of this same
     * shape.
     */
    @JavascriptInterface
    fun uploadImage(base64: String) {
        val handler = bridgeMap[UploadImageBean::class.java]
        handler ?: return
        val decodeString = Base64.decode(base64, Base64.DEFAULT)
        val str = String(decodeString)
        val jsonObject = gson.fromJson(str, JsonObject::class.java)
        val args: JsonArray? = jsonObject.get("arguments")?.asJsonArray
        val bridgeBean = try {
            gson.fromJson(
                if (args?.let { it.size() >= 1 } == true) args.get(0) else JsonObject(),
                UploadImageBean::class.java
            )
        } catch (ignore: JsonSyntaxException) {
            null
        }

        bridgeBean?.callbackStr = jsonObject.get("callback")?.asString ?: ""
        uiThreadHandler.post(BridgeCallTask(bridgeBean, handler, this, base64))
    }
}
