/*
 * Shows a full-window voice input panel that streams microphone audio to a speech recognizer over
 * a websocket and displays the recognized text. The companion show() asks for the record-audio
 * permission, replaces any tagged panel already in the decor view and adds a new one. Construction
 * and attaching start recognition, and attaching plays the enter animation. Recognizer callbacks
 * push text into recognizedFlow, whose collector updates the text view and the send button.
 * Closing, switching to the keyboard and sending all go through dismiss(), which stops the
 * recognizer, animates out and reports the last text through VoiceInputListener.
 */
package com.bramenia.android.metis.thoth.dialog

import android.Manifest
import android.animation.ObjectAnimator
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bramenia.android.metis.thoth.databinding.MetisThothViewCompostionChatVoiceInputBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.setSafeClickListener
import unnamed.ChatLogHelper
import unnamed.HostConfig
import unnamed.ActivityUtils
import unnamed.AnimRes
import unnamed.AppEnvironment
import unnamed.BottomInsetHelper
import unnamed.KeyboardUtils
import unnamed.AppLog
import unnamed.PermissionHelper
import unnamed.AudioSenderCallback
import unnamed.SpeakAudioSender
import unnamed.TimeFormats
import unnamed.ToastUtils
import unnamed.ToastUtils3
import kotlin.math.max

class CompositionChatVoiceInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {

        /**
         * Returns the tagged panel, or null when there is none or it is mid-dismiss, so callers
         * treat a panel that is animating out as already gone.
         */
        fun findVoiceInputView(window: Window): CompositionChatVoiceInputView? {
            val view = window.decorView.findViewWithTag<CompositionChatVoiceInputView>("CompositionChatVoiceInputView")
            if (view?.dismissing == true) return null
            return view
        }

        fun show(
            window: Window,
            tracker: ChatLogHelper?,
            referContent: String = "",
            onClose: (() -> Unit)? = null,
            listener: VoiceInputListener
        ) {
            tracker?.logUrl("/click/CompositionTutorship/VoiceInput")
            val context = window.context
            val activity = ActivityUtils.getActivity(context)
            PermissionHelper.request(
                activity,
                arrayOf(Manifest.permission.RECORD_AUDIO),
                "麦克风权限使用说明",
                "用于完成作文AI辅导或作文AI批改"
            ).onResult({
                // Runs only after the permission is granted; an existing panel with the same tag
                // is removed first, so a new call replaces the previous panel rather than stacking
                // another.
                val rootView = window.decorView as ViewGroup
                val existsView = rootView.findViewWithTag<CompositionChatVoiceInputView>("CompositionChatVoiceInputView")
                if (existsView != null) {
                    rootView.removeView(existsView)
                }
                val voiceInputView = CompositionChatVoiceInputView(activity)
                voiceInputView.listener = listener
                voiceInputView.tracker = tracker
                voiceInputView.referContent = referContent
                voiceInputView.onClose = onClose
                // -1 for both sizes is MATCH_PARENT, so the panel covers the whole window and its
                // root receives taps outside the container.
                voiceInputView.layoutParams = FrameLayout.LayoutParams(-1, -1)
                voiceInputView.tag = "CompositionChatVoiceInputView"
                rootView.addView(voiceInputView)
            }, {
                ToastUtils3.show(activity, "权限被禁用啦\n请到设置中允许使用麦克风")
            })
        }
    }


    /**
     * onStateChanged fires twice per dismiss, with finish false when the exit animation starts and
     * true when it ends; onHeightChanged likewise fires with show false, then true, around the
     * enter animation.
     */
    interface VoiceInputListener {
        fun onStateChanged(manualKeyboard: Boolean, lastResult: String, finish: Boolean)
        fun onHeightChanged(height: Int, show: Boolean)
        fun onSend(text: String)
    }


    /**
     * The cast requires a FragmentActivity context, which show() passes; the lifecycle scope ties
     * the flow collector and the silence timer to that activity.
     */
    private val activity: FragmentActivity get() = context as FragmentActivity
    private val scope get() = activity.lifecycleScope
    /**
     * Each read builds a new callback with its own startTime; startRecognizer reads it once per
     * sender, so each sender has its own timer.
     */
    private val audioSenderCallback: AudioSenderCallback
        get() =
            object : AudioSenderCallback {
                var startTime = SystemClock.elapsedRealtime()
                // Each audio chunk refreshes the elapsed-time label and the volume bars; a
                // buffered count of 90 gives (90 - 30) / 6 = 10 steps, while 30 or less, or no
                // recognizer, gives 0.
                override fun onData(buffer: ByteArray) {
                    viewBind.tvRecordTime.text = "已录制 " + TimeFormats.formatDuration(SystemClock.elapsedRealtime() - startTime)
                    // Level above 30 scaled down for the ten-step volume indicator
                    viewBind.voiceVolume.setVolumeInTen(max(recognizer?.getBufferedCount0()?.minus(30) ?: 0, 0) / 6)
                }

                // A recording failure closes the panel through dismiss(), which also stops the
                // sender, and then shows a toast.
                override fun onError(e: Throwable) {
                    AppLog.error("CompositionChatVoiceInputView", "onFailure", e)
                    this@CompositionChatVoiceInputView.dismiss()
                    context?.let { ToastUtils.show(it, "录音失败") }
                }

                // The elapsed time restarts here, so connection setup is not counted, and the
                // silence timer is measured from this point.
                override fun onReady() {
                    startTime = SystemClock.elapsedRealtime()
                    startSilenceTimer()
                    AppLog.info("CompositionChatVoiceInputView", "onReady")
                }

                // Only string payloads whose type field equals 4 carry text, and their tokens
                // field is itself a JSON string holding text. Each result replaces the flow value
                // rather than appending to it, capped at 1000 characters. The emit runs on the
                // activity scope, so the collector updates views on the main thread.
                override fun onResult(result: Any?) {
                    AppLog.info("CompositionChatVoiceInputView", "onResponseMessage: $result")
                    if (result !is String) return

                    val jsonObject = JSONObject(result)
                    if (jsonObject.opt("type") == 4) {
                        val tokens = jsonObject.optString("tokens")
                        val text = JSONObject(tokens).optString("text")
                        scope.launch {
                            val finalText = if (text.length > 1000) text.take(1000) else text
                            recognizedFlow.emit(finalText)
                        }
                    }
                }
            }

    var tracker: ChatLogHelper? = null
    /**
     * Read when the enter animation ends, so it must be set before the view is attached, as the
     * companion show() does.
     */
    lateinit var referContent: String
    var onClose: (() -> Unit)? = null
    /**
     * True only while the enter animation runs.
     */
    var showing = false
    /**
     * Guards dismiss() against re-entry and hides the panel from findVoiceInputView until the exit
     * animation ends.
     */
    var dismissing = false
    /**
     * Set only by the keyboard button and passed to onStateChanged, so the host can tell a switch
     * to typing apart from a close or a send.
     */
    var manualKeyboard = false
    var recognizer: SpeakAudioSender? = null
    /**
     * Starts empty, and as a StateFlow it skips values equal to the current one, so an identical
     * result does not redraw.
     */
    val recognizedFlow = MutableStateFlow("")
    /**
     * Must be set before attach, because show() and dismiss() call it without a null check.
     */
    lateinit var listener: VoiceInputListener
    var viewBind: MetisThothViewCompostionChatVoiceInputBinding
    /**
     * Strips the listening hint, so the host never receives it as recognized text.
     */
    private val recognizedContent get() = recognizedFlow.value.replace("我正在倾听...", "")
    private val webSocketUrl: String
        get() = HostConfig.apiHost?.let { it.replaceFirst("http", "ws") + "/metis-apeman-cn-voice-input/metis-asr" }
            ?: if (AppEnvironment.instance.isRelease()) {
            "wss://mapi.asr-one.example/metis-apeman-cn-voice-input/metis-asr"
        } else {
            "wss://mapi.asr-two.example/metis-apeman-cn-voice-input/metis-asr"
        }

    /**
     * bindListeners also starts the recognizer, so recognition begins at construction, before the
     * view is attached.
     */
    init {
        viewBind = MetisThothViewCompostionChatVoiceInputBinding.inflate(LayoutInflater.from(context), this)
        bindListeners()
        // The send button stays disabled while the text is blank or is the listening hint, and the
        // scroll view jumps to the bottom to keep new text visible.
        recognizedFlow.onEach {
            val listening = it == "我正在倾听..."
            viewBind.tvSpeechContent.text = it
            viewBind.btnSend.isEnabled = !it.isBlank() && !listening
            viewBind.svSpeechContent.fullScroll(View.FOCUS_DOWN)
        }.launchIn(scope)
    }

    /**
     * Hosts get the current text at the start and at the end of the exit animation; the view is
     * only hidden, not removed.
     */
    fun dismiss() {
        if (dismissing) return
        dismissing = true
        keepScreenOn = false
        recognizer?.stop()
        viewBind.referContainer.visibility = View.GONE
        ObjectAnimator.ofFloat(viewBind.vBg, "alpha", 1f, 0f).setDuration(200).start()
        val animation = AnimationUtils.loadAnimation(activity, AnimRes.metis_dialog_out_anim)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                listener.onStateChanged(manualKeyboard, recognizedContent, false)
            }

            override fun onAnimationEnd(animation: Animation) {
                // From here findVoiceInputView returns this hidden panel again, and the next
                // companion show() removes it.
                visibility = GONE
                dismissing = false
                listener.onStateChanged(manualKeyboard, recognizedContent, true)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        viewBind.container.startAnimation(animation)
    }

    private fun bindListeners() {
        // A tap on the root outside the container acts like the close button.
        viewBind.root.setSafeClickListener {
            viewBind.btnClose.performClick()
        }
        viewBind.btnClose.setSafeClickListener {
            onCloseRequested()
        }
        viewBind.btnKeyboard.setSafeClickListener {
            manualKeyboard = true
            dismiss()
        }
        // Hides only the reference strip and notifies the host, while recognition keeps running.
        viewBind.ivReferClose.setSafeClickListener {
            onClose?.invoke()
            viewBind.referContainer.visibility = View.GONE
        }
        // The button is enabled only for non-blank, non-hint text, so the host receives real
        // recognized text.
        viewBind.btnSend.setSafeClickListener {
            tracker?.logUrl("/click/CompositionTutorship/VoiceSend")
            // accepting = true lets the sender finish rather than discard; the text sent is what
            // is currently shown.
            recognizer?.stopSender(accepting = true)
            listener.onSend(viewBind.tvSpeechContent.text.toString())
            dismiss()
        }
        // Sets the container's bottom margin from BottomInsetHelper's value for this context.
        viewBind.container.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = BottomInsetHelper.instance.getBottomInset(context)
        }
        startRecognizer()
        keepScreenOn = true
    }

    private fun startRecognizer() {
        // The sender is stored only after start(), so the callback's volume reading sees null
        // until then and shows 0.
        val sender = SpeakAudioSender(webSocketUrl, otherParams = mapOf("app" to "MetisCnInput", "audioType" to "aac"))
        sender.setListener(audioSenderCallback)
        sender.start()
        recognizer = sender
    }

    fun show() {
        showing = true
        ObjectAnimator.ofFloat(viewBind.vBg, "alpha", 0f, 1f).setDuration(200).start()
        val enterAnimation = AnimationUtils.loadAnimation(activity, AnimRes.metis_dialog_enter_anim)
        enterAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                listener.onHeightChanged(viewBind.container.height, false)
            }

            override fun onAnimationEnd(animation: Animation?) {
                showing = false
                listener.onHeightChanged(viewBind.container.height, true)
                viewBind.referContainer.visibility = if (referContent.isBlank()) GONE else VISIBLE
                viewBind.tvReferContent.text = referContent
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        enterAnimation.duration = 200
        viewBind.container.startAnimation(enterAnimation)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        KeyboardUtils.attach(context, this)
        // A new sender starts only when none exists, as after onDetachedFromWindow cleared it; on
        // the first attach the one started by bindListeners is reused.
        if (recognizer == null) {
            startRecognizer()
        }
        show()
    }

    /**
     * Stopping and clearing the sender lets a later reattach start a fresh one.
     */
    override fun onDetachedFromWindow() {
        recognizer?.stop()
        recognizer = null
        super.onDetachedFromWindow()
    }

    private fun onCloseRequested() {
        dismiss()
    }

    // Shows the listening hint when nothing has been recognized after three seconds
    private fun startSilenceTimer() {
        // Runs on the activity scope; if text arrived within 3000 ms nothing changes, otherwise
        // the hint is shown, which also keeps send disabled.
        scope.launch {
            delay(3000)
            if (recognizedFlow.value.isBlank()) {
                recognizedFlow.emit("我正在倾听...")
            }
        }
    }

}
