/*
 * Receives calls from page JavaScript and turns each into a typed request that runs later as a
 * posted task. Every exposed method follows one path. It looks up the handler registered in
 * bridges for its bean class, Base64-decodes the packet into UTF-8 JSON and parses it into an
 * object. It then converts the first element of "arguments" into the bean, copies "callback" into
 * callbackStr and posts the matching Task. Each task calls the bean's callback with the host's web
 * view, then gives the bean to that handler.
 */
package com.bramenia.android.metis.webapi.impl.metiswebapi

import android.util.Base64
import unnamed.JsBridgeHost
import unnamed.JsWebView

/**
 * Extends JsBridgeHost, which supplies the bridges map, gson, the handler tasks are posted to and
 * the web view that tasks use. The class declares no fields of its own, so every method here only
 * reads those inherited members.
 */
class MetisJsBridge(iWebViewLike: JsWebView) : JsBridgeHost(iWebViewLike) {

    /**
    
     * @param base64 [packet base64]
     */
    @android.webkit.JavascriptInterface
    fun choosePerson(base64: String) {
        // The map is keyed by bean class. With no handler registered for SelectParticipantBean the
        // whole call does nothing and the packet is not even decoded. Inside let, the name handler
        // means the registered WebMessageHandler, which shadows the host's own handler field.
        bridges[SelectParticipantBean::class.java]?.let { handler ->
            val json = Base64.decode(base64, Base64.DEFAULT).toString(Charsets.UTF_8)
            // The decoded text must parse as a JSON object. A Base64 or parse failure here is not
            // caught and leaves this method as an exception before any task is posted.
            val root =
                gson.fromJson(json, com.google.gson.JsonObject::class.java)
            // A missing key yields null and so the fallback below. A present value that is not an
            // array makes asJsonArray throw.
            val arguments = root["arguments"]?.asJsonArray
            val bean: SelectParticipantBean? = try {
                // Only the first argument is used. For
                // {"arguments":[{"x":1},{"y":2}],"callback":"cb"} the bean is built from {"x":1}
                // and {"y":2} is ignored. With no arguments the bean is built from an empty
                // object, so none of its fields come from the page.
                gson.fromJson(
                    if (arguments == null || arguments.size() < 1) com.google.gson.JsonObject() else arguments[0],
                    SelectParticipantBean::class.java
                )
            } catch (e: com.google.gson.JsonSyntaxException) {
                // A JsonSyntaxException, such as a string where the bean expects an object, yields
                // a null bean. The task is still posted, and its handler receives null.
                null
            }

            // Set before posting, so the bean is complete when the task runs on the handler's
            // queue. A missing callback gives an empty string, and a numeric one such as 7 becomes
            // "7".
            bean?.callbackStr = root["callback"]?.asString ?: ""
            // Posting hands the work from the thread that called into the bridge to the host's
            // handler. Here this is the MetisJsBridge, because let does not change the receiver.
            this@MetisJsBridge.handler.post(ChoosePersonTask(bean, this, handler))
        }
    }

    /**
    
     * @param base64 [packet base64]
     */
    @android.webkit.JavascriptInterface
    fun chooseVideo(base64: String) {
        // Keyed by PickVideoAndUploadBean and answered by ChooseVideoTask. chooseVideoV2 uses a
        // different key, so the two versions can have different handlers or only one registered.
        bridges[PickVideoAndUploadBean::class.java]?.let { handler ->
            val json = Base64.decode(base64, Base64.DEFAULT).toString(Charsets.UTF_8)
            val root =
                gson.fromJson(json, com.google.gson.JsonObject::class.java)
            val arguments = root["arguments"]?.asJsonArray
            val bean: PickVideoAndUploadBean? = try {
                gson.fromJson(
                    if (arguments == null || arguments.size() < 1) com.google.gson.JsonObject() else arguments[0],
                    PickVideoAndUploadBean::class.java
                )
            } catch (e: com.google.gson.JsonSyntaxException) {
                null
            }

            bean?.callbackStr = root["callback"]?.asString ?: ""
            // Each call builds a new task with its own bean, so two calls from the page give two
            // separate runs of callback and handler.
            this@MetisJsBridge.handler.post(ChooseVideoTask(bean, this, handler))
        }
    }

    /**
    
     * @param base64 [packet base64]
     */
    @android.webkit.JavascriptInterface
    fun chooseVideoV2(base64: String) {
        // PickVideoAndUploadBeanV2 keys this entry, and its request is carried by
        // ChooseVideoV2Task.
        bridges[PickVideoAndUploadBeanV2::class.java]?.let { handler ->
            val json = Base64.decode(base64, Base64.DEFAULT).toString(Charsets.UTF_8)
            val root =
                gson.fromJson(json, com.google.gson.JsonObject::class.java)
            val arguments = root["arguments"]?.asJsonArray
            // The declared bean type must also be a WebApiBean, because the task constructor takes
            // WebApiBean?. A class outside that hierarchy would not compile here.
            val bean: PickVideoAndUploadBeanV2? = try {
                gson.fromJson(
                    if (arguments == null || arguments.size() < 1) com.google.gson.JsonObject() else arguments[0],
                    PickVideoAndUploadBeanV2::class.java
                )
            } catch (e: com.google.gson.JsonSyntaxException) {
                null
            }

            bean?.callbackStr = root["callback"]?.asString ?: ""
            this@MetisJsBridge.handler.post(ChooseVideoV2Task(bean, this, handler))
        }
    }

    /**
     * 反馈
     * @param base64 [packet base64]
     */
    @android.webkit.JavascriptInterface
    fun feedback(base64: String) {
        bridges[FeedbackBean::class.java]?.let { handler ->
            val json = Base64.decode(base64, Base64.DEFAULT).toString(Charsets.UTF_8)
            val root =
                gson.fromJson(json, com.google.gson.JsonObject::class.java)
            // For {"callback":"f"} with no arguments key, arguments is null, and the FeedbackBean
            // is built from an empty object while callbackStr becomes "f".
            val arguments = root["arguments"]?.asJsonArray
            val bean: FeedbackBean? = try {
                gson.fromJson(
                    if (arguments == null || arguments.size() < 1) com.google.gson.JsonObject() else arguments[0],
                    FeedbackBean::class.java
                )
            } catch (e: com.google.gson.JsonSyntaxException) {
                null
            }

            // With a null bean nothing is stored, so the callback name from the packet is dropped
            // before FeedbackTask runs.
            bean?.callbackStr = root["callback"]?.asString ?: ""
            this@MetisJsBridge.handler.post(FeedbackTask(bean, this, handler))
        }
    }

    /**
     * 获取当前tab
     * @param base64 [packet base64]
     */
    @android.webkit.JavascriptInterface
    fun getCurTab(base64: String) {
        bridges[GetCurTabBean::class.java]?.let { handler ->
            val json = Base64.decode(base64, Base64.DEFAULT).toString(Charsets.UTF_8)
            val root =
                gson.fromJson(json, com.google.gson.JsonObject::class.java)
            // An explicit {"arguments":null} is a JsonNull element rather than a missing key.
            // asJsonArray therefore throws instead of falling back to an empty object.
            val arguments = root["arguments"]?.asJsonArray
            val bean: GetCurTabBean? = try {
                gson.fromJson(
                    if (arguments == null || arguments.size() < 1) com.google.gson.JsonObject() else arguments[0],
                    GetCurTabBean::class.java
                )
            } catch (e: com.google.gson.JsonSyntaxException) {
                null
            }

            bean?.callbackStr = root["callback"]?.asString ?: ""
            // GetCurTabTask receives the handler that was looked up for GetCurTabBean.
            this@MetisJsBridge.handler.post(GetCurTabTask(bean, this, handler))
        }
    }

    /**
     * 返回是否是家长认证
     * @param base64 [packet base64]
     */
    @android.webkit.JavascriptInterface
    fun getParentVerify(base64: String) {
        bridges[GetParentVerifyBean::class.java]?.let { handler ->
            val json = Base64.decode(base64, Base64.DEFAULT).toString(Charsets.UTF_8)
            val root =
                gson.fromJson(json, com.google.gson.JsonObject::class.java)
            val arguments = root["arguments"]?.asJsonArray
            val bean: GetParentVerifyBean? = try {
                // An empty array [] and a missing key are treated alike. Both take the
                // empty-object branch because the size is below 1.
                gson.fromJson(
                    if (arguments == null || arguments.size() < 1) com.google.gson.JsonObject() else arguments[0],
                    GetParentVerifyBean::class.java
                )
            } catch (e: com.google.gson.JsonSyntaxException) {
                null
            }

            bean?.callbackStr = root["callback"]?.asString ?: ""
            // Reads go through GetParentVerifyBean and GetParentVerifyTask, while setParentVerify
            // is keyed by the class SetParentVerify.
            this@MetisJsBridge.handler.post(GetParentVerifyTask(bean, this, handler))
        }
    }

    /**
     * 获取当前选中的学生
     * @param base64 [packet base64]
     */
    @android.webkit.JavascriptInterface
    fun getSelectedStudent(base64: String) {
        bridges[GetSelectedStudentBean::class.java]?.let { handler ->
            val json = Base64.decode(base64, Base64.DEFAULT).toString(Charsets.UTF_8)
            val root =
                gson.fromJson(json, com.google.gson.JsonObject::class.java)
            val arguments = root["arguments"]?.asJsonArray
            val bean: GetSelectedStudentBean? = try {
                gson.fromJson(
                    if (arguments == null || arguments.size() < 1) com.google.gson.JsonObject() else arguments[0],
                    GetSelectedStudentBean::class.java
                )
            } catch (e: com.google.gson.JsonSyntaxException) {
                // After a conversion error the task still runs, so a handler registered for
                // GetSelectedStudentBean must accept a null bean.
                null
            }

            // The callback is read from the root object, not from the argument.
            // {"arguments":[{"callback":"x"}]} leaves callbackStr empty, because the root has no
            // callback key.
            bean?.callbackStr = root["callback"]?.asString ?: ""
            this@MetisJsBridge.handler.post(GetSelectedStudentTask(bean, this, handler))
        }
    }

    /**
     * 返回用户信息
     * @param base64 [packet base64]
     */
    @android.webkit.JavascriptInterface
    fun getUserInfo(base64: String) {
        bridges[GetUserInfoBean::class.java]?.let { handler ->
            val json = Base64.decode(base64, Base64.DEFAULT).toString(Charsets.UTF_8)
            // Decoding and parsing run on the calling thread before anything is posted, so only
            // the finished bean crosses to the handler's queue.
            val root =
                gson.fromJson(json, com.google.gson.JsonObject::class.java)
            val arguments = root["arguments"]?.asJsonArray
            val bean: GetUserInfoBean? = try {
                gson.fromJson(
                    if (arguments == null || arguments.size() < 1) com.google.gson.JsonObject() else arguments[0],
                    GetUserInfoBean::class.java
                )
            } catch (e: com.google.gson.JsonSyntaxException) {
                null
            }

            bean?.callbackStr = root["callback"]?.asString ?: ""
            // GetUserInfoTask runs the callback with the host's web view first and hands the bean
            // to the handler afterwards.
            this@MetisJsBridge.handler.post(GetUserInfoTask(bean, this, handler))
        }
    }

    /**
     * 隐藏全局等待提示
     * @param base64 [packet base64]
     */
    @android.webkit.JavascriptInterface
    fun hidePageLoading(base64: String) {
        // The key is DismissLoadingBean, not a class named after this method. A handler registered
        // under any other class leaves hidePageLoading doing nothing.
        bridges[DismissLoadingBean::class.java]?.let { handler ->
            val json = Base64.decode(base64, Base64.DEFAULT).toString(Charsets.UTF_8)
            val root =
                gson.fromJson(json, com.google.gson.JsonObject::class.java)
            val arguments = root["arguments"]?.asJsonArray
            val bean: DismissLoadingBean? = try {
                gson.fromJson(
                    if (arguments == null || arguments.size() < 1) com.google.gson.JsonObject() else arguments[0],
                    DismissLoadingBean::class.java
                )
            } catch (e: com.google.gson.JsonSyntaxException) {
                null
            }

            bean?.callbackStr = root["callback"]?.asString ?: ""
            // HidePageLoadingTask has its own handler entry, separate from the ShowLoadingBean
            // entry that showPageLoading uses.
            this@MetisJsBridge.handler.post(HidePageLoadingTask(bean, this, handler))
        }
    }

    /**
    
     * @param base64 [packet base64]
     */
    @android.webkit.JavascriptInterface
    fun hideTabBar(base64: String) {
        bridges[HideTabBarBean::class.java]?.let { handler ->
            val json = Base64.decode(base64, Base64.DEFAULT).toString(Charsets.UTF_8)
            val root =
                gson.fromJson(json, com.google.gson.JsonObject::class.java)
            val arguments = root["arguments"]?.asJsonArray
            // Only JsonSyntaxException is caught around this conversion. Any other exception type
            // thrown here is not turned into a null bean.
            val bean: HideTabBarBean? = try {
                gson.fromJson(
                    if (arguments == null || arguments.size() < 1) com.google.gson.JsonObject() else arguments[0],
                    HideTabBarBean::class.java
                )
            } catch (e: com.google.gson.JsonSyntaxException) {
                null
            }

            bean?.callbackStr = root["callback"]?.asString ?: ""
            // HideTabBarTask is posted even when the bean is null, as long as a handler is
            // registered for HideTabBarBean.
            this@MetisJsBridge.handler.post(HideTabBarTask(bean, this, handler))
        }
    }

    /**
     * js踢出方法
     * @param base64 [packet base64]
     */
    @android.webkit.JavascriptInterface
    fun kickout(base64: String) {
        bridges[KickOutBean::class.java]?.let { handler ->
            val json = Base64.decode(base64, Base64.DEFAULT).toString(Charsets.UTF_8)
            val root =
                gson.fromJson(json, com.google.gson.JsonObject::class.java)
            // A packet such as {"arguments":"x"} throws from asJsonArray before any KickOutBean
            // exists, so no KickoutTask is posted.
            val arguments = root["arguments"]?.asJsonArray
            val bean: KickOutBean? = try {
                gson.fromJson(
                    if (arguments == null || arguments.size() < 1) com.google.gson.JsonObject() else arguments[0],
                    KickOutBean::class.java
                )
            } catch (e: com.google.gson.JsonSyntaxException) {
                null
            }

            bean?.callbackStr = root["callback"]?.asString ?: ""
            // KickoutTask gets the handler stored under KickOutBean.
            this@MetisJsBridge.handler.post(KickoutTask(bean, this, handler))
        }
    }

    /**
     *
     * @param base64 [packet base64]
     */
    @android.webkit.JavascriptInterface
    fun onCompositionHomeworkArrange(base64: String) {
        // Looked up by CompositionHomeworkArrangeBean. The method's on prefix does not appear in
        // the bean or task names.
        bridges[CompositionHomeworkArrangeBean::class.java]?.let { handler ->
            val json = Base64.decode(base64, Base64.DEFAULT).toString(Charsets.UTF_8)
            val root =
                gson.fromJson(json, com.google.gson.JsonObject::class.java)
            val arguments = root["arguments"]?.asJsonArray
            val bean: CompositionHomeworkArrangeBean? = try {
                gson.fromJson(
                    if (arguments == null || arguments.size() < 1) com.google.gson.JsonObject() else arguments[0],
                    CompositionHomeworkArrangeBean::class.java
                )
            } catch (e: com.google.gson.JsonSyntaxException) {
                null
            }

            // An explicit {"callback":null} is a JsonNull, so asString throws on it. The elvis
            // fallback to "" covers only a missing key.
            bean?.callbackStr = root["callback"]?.asString ?: ""
            this@MetisJsBridge.handler.post(CompositionHomeworkArrangeTask(bean, this, handler))
        }
    }

    /**
     * 打开微信小程序
     * @param base64 [packet base64]
     */
    @android.webkit.JavascriptInterface
    fun openWxMiniProgram(base64: String) {
        bridges[OpenWxMiniProgramBean::class.java]?.let { handler ->
            val json = Base64.decode(base64, Base64.DEFAULT).toString(Charsets.UTF_8)
            val root =
                gson.fromJson(json, com.google.gson.JsonObject::class.java)
            val arguments = root["arguments"]?.asJsonArray
            val bean: OpenWxMiniProgramBean? = try {
                // The class given to fromJson is the same OpenWxMiniProgramBean used as the map
                // key, so the handler found above matches the bean it receives.
                gson.fromJson(
                    if (arguments == null || arguments.size() < 1) com.google.gson.JsonObject() else arguments[0],
                    OpenWxMiniProgramBean::class.java
                )
            } catch (e: com.google.gson.JsonSyntaxException) {
                null
            }

            bean?.callbackStr = root["callback"]?.asString ?: ""
            // Posting returns at once and the method returns nothing. The page's call ends before
            // OpenWxMiniProgramTask runs.
            this@MetisJsBridge.handler.post(OpenWxMiniProgramTask(bean, this, handler))
        }
    }

    /**
     * 播放音频
     * @param base64 [packet base64]
     */
    @android.webkit.JavascriptInterface
    fun playDisposableAudio(base64: String) {
        bridges[PlayDisposableAudioBean::class.java]?.let { handler ->
            val json = Base64.decode(base64, Base64.DEFAULT).toString(Charsets.UTF_8)
            val root =
                gson.fromJson(json, com.google.gson.JsonObject::class.java)
            val arguments = root["arguments"]?.asJsonArray
            val bean: PlayDisposableAudioBean? = try {
                gson.fromJson(
                    if (arguments == null || arguments.size() < 1) com.google.gson.JsonObject() else arguments[0],
                    PlayDisposableAudioBean::class.java
                )
            } catch (e: com.google.gson.JsonSyntaxException) {
                // A null PlayDisposableAudioBean still reaches the handler through
                // PlayDisposableAudioTask.
                null
            }

            // This is assigned after conversion, so any callbackStr value gson filled from the
            // argument is always replaced by the root's callback or "".
            bean?.callbackStr = root["callback"]?.asString ?: ""
            this@MetisJsBridge.handler.post(PlayDisposableAudioTask(bean, this, handler))
        }
    }

    /**
     * 预览文件
     * @param base64 [packet base64]
     */
    @android.webkit.JavascriptInterface
    fun previewFile(base64: String) {
        bridges[PreviewFileBean::class.java]?.let { handler ->
            val json = Base64.decode(base64, Base64.DEFAULT).toString(Charsets.UTF_8)
            // The decoded bytes are read as UTF-8, so non-ASCII text in the packet comes through
            // intact only if the page Base64-encoded UTF-8 bytes.
            val root =
                gson.fromJson(json, com.google.gson.JsonObject::class.java)
            val arguments = root["arguments"]?.asJsonArray
            val bean: PreviewFileBean? = try {
                gson.fromJson(
                    if (arguments == null || arguments.size() < 1) com.google.gson.JsonObject() else arguments[0],
                    PreviewFileBean::class.java
                )
            } catch (e: com.google.gson.JsonSyntaxException) {
                null
            }

            bean?.callbackStr = root["callback"]?.asString ?: ""
            // PreviewFileTask pairs with the PreviewFileBean key.
            this@MetisJsBridge.handler.post(PreviewFileTask(bean, this, handler))
        }
    }

    /**
     * js监听键盘api
     * @param base64 [packet base64]
     */
    @android.webkit.JavascriptInterface
    fun setOnKeyboardVisibilityChange(base64: String) {
        // Registered under KeyboardVisibilityChangeBean. Nothing in this method keeps a
        // subscription; each call simply posts one KeyboardVisibilityChangeTask.
        bridges[KeyboardVisibilityChangeBean::class.java]?.let { handler ->
            val json = Base64.decode(base64, Base64.DEFAULT).toString(Charsets.UTF_8)
            val root =
                gson.fromJson(json, com.google.gson.JsonObject::class.java)
            val arguments = root["arguments"]?.asJsonArray
            val bean: KeyboardVisibilityChangeBean? = try {
                gson.fromJson(
                    if (arguments == null || arguments.size() < 1) com.google.gson.JsonObject() else arguments[0],
                    KeyboardVisibilityChangeBean::class.java
                )
            } catch (e: com.google.gson.JsonSyntaxException) {
                // A malformed argument yields a null bean, and the task below still delivers it to
                // the handler.
                null
            }

            bean?.callbackStr = root["callback"]?.asString ?: ""
            this@MetisJsBridge.handler.post(KeyboardVisibilityChangeTask(bean, this, handler))
        }
    }

    /**
     * @param base64 [packet base64]
     */
    @android.webkit.JavascriptInterface
    fun setParentVerify(base64: String) {
        // The key is the class SetParentVerify itself, which must also be a WebApiBean because
        // SetParentVerifyTask accepts it as one.
        bridges[SetParentVerify::class.java]?.let { handler ->
            val json = Base64.decode(base64, Base64.DEFAULT).toString(Charsets.UTF_8)
            val root =
                gson.fromJson(json, com.google.gson.JsonObject::class.java)
            val arguments = root["arguments"]?.asJsonArray
            val bean: SetParentVerify? = try {
                gson.fromJson(
                    if (arguments == null || arguments.size() < 1) com.google.gson.JsonObject() else arguments[0],
                    SetParentVerify::class.java
                )
            } catch (e: com.google.gson.JsonSyntaxException) {
                null
            }

            bean?.callbackStr = root["callback"]?.asString ?: ""
            // The task carries the SetParentVerify bean, or null after a conversion error,
            // together with its handler.
            this@MetisJsBridge.handler.post(SetParentVerifyTask(bean, this, handler))
        }
    }

    /**
     * javascript调用 分享微信小程序
     * @param base64 [packet base64]
     */
    @android.webkit.JavascriptInterface
    fun shareToWeChatMiniProgram(base64: String) {
        // WeChatMiniProgramShareData serves as both the map key and the bean type.
        bridges[WeChatMiniProgramShareData::class.java]?.let { handler ->
            val json = Base64.decode(base64, Base64.DEFAULT).toString(Charsets.UTF_8)
            val root =
                gson.fromJson(json, com.google.gson.JsonObject::class.java)
            val arguments = root["arguments"]?.asJsonArray
            val bean: WeChatMiniProgramShareData? = try {
                gson.fromJson(
                    if (arguments == null || arguments.size() < 1) com.google.gson.JsonObject() else arguments[0],
                    WeChatMiniProgramShareData::class.java
                )
            } catch (e: com.google.gson.JsonSyntaxException) {
                null
            }

            // The callback name is stored on the share data before it is handed to another thread
            // by the post below.
            bean?.callbackStr = root["callback"]?.asString ?: ""
            this@MetisJsBridge.handler.post(ShareToWeChatMiniProgramTask(bean, this, handler))
        }
    }

    /**
     * 显示全局等待提示
     * @param base64 [packet base64]
     */
    @android.webkit.JavascriptInterface
    fun showPageLoading(base64: String) {
        // ShowLoadingBean keys this entry. hidePageLoading uses DismissLoadingBean, so showing and
        // hiding may be served by different handlers.
        bridges[ShowLoadingBean::class.java]?.let { handler ->
            val json = Base64.decode(base64, Base64.DEFAULT).toString(Charsets.UTF_8)
            val root =
                gson.fromJson(json, com.google.gson.JsonObject::class.java)
            val arguments = root["arguments"]?.asJsonArray
            val bean: ShowLoadingBean? = try {
                gson.fromJson(
                    if (arguments == null || arguments.size() < 1) com.google.gson.JsonObject() else arguments[0],
                    ShowLoadingBean::class.java
                )
            } catch (e: com.google.gson.JsonSyntaxException) {
                null
            }

            bean?.callbackStr = root["callback"]?.asString ?: ""
            // ShowPageLoadingTask carries the ShowLoadingBean and its handler.
            this@MetisJsBridge.handler.post(ShowPageLoadingTask(bean, this, handler))
        }
    }

    /**
    
     * @param base64 [packet base64]
     */
    @android.webkit.JavascriptInterface
    fun showTabBar(base64: String) {
        // ShowTabBarBean selects the handler, separately from the HideTabBarBean entry used by
        // hideTabBar.
        bridges[ShowTabBarBean::class.java]?.let { handler ->
            val json = Base64.decode(base64, Base64.DEFAULT).toString(Charsets.UTF_8)
            val root =
                gson.fromJson(json, com.google.gson.JsonObject::class.java)
            val arguments = root["arguments"]?.asJsonArray
            val bean: ShowTabBarBean? = try {
                gson.fromJson(
                    if (arguments == null || arguments.size() < 1) com.google.gson.JsonObject() else arguments[0],
                    ShowTabBarBean::class.java
                )
            } catch (e: com.google.gson.JsonSyntaxException) {
                null
            }

            bean?.callbackStr = root["callback"]?.asString ?: ""
            // ShowTabBarTask runs the callback first and then the handler, like every task posted
            // here.
            this@MetisJsBridge.handler.post(ShowTabBarTask(bean, this, handler))
        }
    }

    /**
     * javascript调用，获取录制权限
     * @param base64 [packet base64]
     */
    @android.webkit.JavascriptInterface
    fun takeAudioAuthorization(base64: String) {
        // The four takeAudio methods key their handlers on classes nested in AudioRecord:
        // AudioAuthBean here, then AudioCancelBean, AudioStartBean and AudioStopBean.
        bridges[AudioRecord.AudioAuthBean::class.java]?.let { handler ->
            val json = Base64.decode(base64, Base64.DEFAULT).toString(Charsets.UTF_8)
            val root =
                gson.fromJson(json, com.google.gson.JsonObject::class.java)
            val arguments = root["arguments"]?.asJsonArray
            val bean: AudioRecord.AudioAuthBean? = try {
                gson.fromJson(
                    if (arguments == null || arguments.size() < 1) com.google.gson.JsonObject() else arguments[0],
                    AudioRecord.AudioAuthBean::class.java
                )
            } catch (e: com.google.gson.JsonSyntaxException) {
                null
            }

            bean?.callbackStr = root["callback"]?.asString ?: ""
            // TakeAudioAuthorizationTask is posted once per call, with the bean built from this
            // packet.
            this@MetisJsBridge.handler.post(TakeAudioAuthorizationTask(bean, this, handler))
        }
    }

    /**
     * javascript调用，取消录制
     * @param base64 [packet base64]
     */
    @android.webkit.JavascriptInterface
    fun takeAudioCancel(base64: String) {
        // Keyed by AudioRecord.AudioCancelBean. This method does not check whether a start was
        // posted earlier.
        bridges[AudioRecord.AudioCancelBean::class.java]?.let { handler ->
            val json = Base64.decode(base64, Base64.DEFAULT).toString(Charsets.UTF_8)
            val root =
                gson.fromJson(json, com.google.gson.JsonObject::class.java)
            val arguments = root["arguments"]?.asJsonArray
            val bean: AudioRecord.AudioCancelBean? = try {
                gson.fromJson(
                    if (arguments == null || arguments.size() < 1) com.google.gson.JsonObject() else arguments[0],
                    AudioRecord.AudioCancelBean::class.java
                )
            } catch (e: com.google.gson.JsonSyntaxException) {
                null
            }

            bean?.callbackStr = root["callback"]?.asString ?: ""
            // TakeAudioCancelTask carries the cancel bean to its handler.
            this@MetisJsBridge.handler.post(TakeAudioCancelTask(bean, this, handler))
        }
    }

    /**
     * javascript调用，开始录制
     * @param base64 [packet base64]
     */
    @android.webkit.JavascriptInterface
    fun takeAudioStart(base64: String) {
        // Start and stop are separate calls with separate tasks. Nothing in this class tracks
        // whether recording has begun.
        bridges[AudioRecord.AudioStartBean::class.java]?.let { handler ->
            val json = Base64.decode(base64, Base64.DEFAULT).toString(Charsets.UTF_8)
            val root =
                gson.fromJson(json, com.google.gson.JsonObject::class.java)
            val arguments = root["arguments"]?.asJsonArray
            val bean: AudioRecord.AudioStartBean? = try {
                gson.fromJson(
                    if (arguments == null || arguments.size() < 1) com.google.gson.JsonObject() else arguments[0],
                    AudioRecord.AudioStartBean::class.java
                )
            } catch (e: com.google.gson.JsonSyntaxException) {
                null
            }

            bean?.callbackStr = root["callback"]?.asString ?: ""
            // TakeAudioStartTask receives the handler stored under AudioRecord.AudioStartBean.
            this@MetisJsBridge.handler.post(TakeAudioStartTask(bean, this, handler))
        }
    }

    /**
     * javascript调用，结束录制
     * @param base64 [packet base64]
     */
    @android.webkit.JavascriptInterface
    fun takeAudioStop(base64: String) {
        // Keyed by AudioRecord.AudioStopBean.
        bridges[AudioRecord.AudioStopBean::class.java]?.let { handler ->
            val json = Base64.decode(base64, Base64.DEFAULT).toString(Charsets.UTF_8)
            val root =
                gson.fromJson(json, com.google.gson.JsonObject::class.java)
            val arguments = root["arguments"]?.asJsonArray
            val bean: AudioRecord.AudioStopBean? = try {
                gson.fromJson(
                    if (arguments == null || arguments.size() < 1) com.google.gson.JsonObject() else arguments[0],
                    AudioRecord.AudioStopBean::class.java
                )
            } catch (e: com.google.gson.JsonSyntaxException) {
                null
            }

            bean?.callbackStr = root["callback"]?.asString ?: ""
            // TakeAudioStopTask is posted even when the stop bean failed to convert.
            this@MetisJsBridge.handler.post(TakeAudioStopTask(bean, this, handler))
        }
    }

    /**
     * javascript调用，原生拍照
     * @param base64 [packet base64]
     */
    @android.webkit.JavascriptInterface
    fun takePhoto(base64: String) {
        // TakePhotoBean selects the handler for native photo requests.
        bridges[TakePhotoBean::class.java]?.let { handler ->
            val json = Base64.decode(base64, Base64.DEFAULT).toString(Charsets.UTF_8)
            val root =
                gson.fromJson(json, com.google.gson.JsonObject::class.java)
            val arguments = root["arguments"]?.asJsonArray
            val bean: TakePhotoBean? = try {
                gson.fromJson(
                    if (arguments == null || arguments.size() < 1) com.google.gson.JsonObject() else arguments[0],
                    TakePhotoBean::class.java
                )
            } catch (e: com.google.gson.JsonSyntaxException) {
                null
            }

            bean?.callbackStr = root["callback"]?.asString ?: ""
            // TakePhotoTask carries the bean and handler.
            this@MetisJsBridge.handler.post(TakePhotoTask(bean, this, handler))
        }
    }

    /**
     * 打开相机拍视频
     * @param base64 [packet base64]
     */
    @android.webkit.JavascriptInterface
    fun takeVideo(base64: String) {
        // TakeVideoAndUploadBean and TakeVideoAndUploadBeanV2 are distinct keys, so takeVideo and
        // takeVideoV2 are served independently.
        bridges[TakeVideoAndUploadBean::class.java]?.let { handler ->
            val json = Base64.decode(base64, Base64.DEFAULT).toString(Charsets.UTF_8)
            val root =
                gson.fromJson(json, com.google.gson.JsonObject::class.java)
            val arguments = root["arguments"]?.asJsonArray
            val bean: TakeVideoAndUploadBean? = try {
                gson.fromJson(
                    if (arguments == null || arguments.size() < 1) com.google.gson.JsonObject() else arguments[0],
                    TakeVideoAndUploadBean::class.java
                )
            } catch (e: com.google.gson.JsonSyntaxException) {
                null
            }

            bean?.callbackStr = root["callback"]?.asString ?: ""
            // TakeVideoTask carries the bean and its handler.
            this@MetisJsBridge.handler.post(TakeVideoTask(bean, this, handler))
        }
    }

    /**
     * 打开相机拍视频
     * @param base64 [packet base64]
     */
    @android.webkit.JavascriptInterface
    fun takeVideoV2(base64: String) {
        // Keyed by TakeVideoAndUploadBeanV2.
        bridges[TakeVideoAndUploadBeanV2::class.java]?.let { handler ->
            val json = Base64.decode(base64, Base64.DEFAULT).toString(Charsets.UTF_8)
            val root =
                gson.fromJson(json, com.google.gson.JsonObject::class.java)
            val arguments = root["arguments"]?.asJsonArray
            val bean: TakeVideoAndUploadBeanV2? = try {
                gson.fromJson(
                    if (arguments == null || arguments.size() < 1) com.google.gson.JsonObject() else arguments[0],
                    TakeVideoAndUploadBeanV2::class.java
                )
            } catch (e: com.google.gson.JsonSyntaxException) {
                null
            }

            bean?.callbackStr = root["callback"]?.asString ?: ""
            // TakeVideoV2Task carries the V2 bean and its handler.
            this@MetisJsBridge.handler.post(TakeVideoV2Task(bean, this, handler))
        }
    }

    /**
     * 上传视频文件到oss
     * @param base64 [packet base64]
     */
    @android.webkit.JavascriptInterface
    fun uploadVideoToOSS(base64: String) {
        // Keyed by UploadVideoToOSSBean. If no handler is registered, the upload request is
        // ignored without decoding.
        bridges[UploadVideoToOSSBean::class.java]?.let { handler ->
            val json = Base64.decode(base64, Base64.DEFAULT).toString(Charsets.UTF_8)
            val root =
                gson.fromJson(json, com.google.gson.JsonObject::class.java)
            val arguments = root["arguments"]?.asJsonArray
            val bean: UploadVideoToOSSBean? = try {
                gson.fromJson(
                    if (arguments == null || arguments.size() < 1) com.google.gson.JsonObject() else arguments[0],
                    UploadVideoToOSSBean::class.java
                )
            } catch (e: com.google.gson.JsonSyntaxException) {
                null
            }

            bean?.callbackStr = root["callback"]?.asString ?: ""
            // UploadVideoToOSSTask calls back with the host's web view and then hands the bean to
            // the handler.
            this@MetisJsBridge.handler.post(UploadVideoToOSSTask(bean, this, handler))
        }
    }

}
