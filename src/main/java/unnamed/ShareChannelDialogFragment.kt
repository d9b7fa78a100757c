/*
 * Shows a bottom share panel as a dialog and passes the share itself to a selector from
 * ShareSelectorFactory. onCreateDialog runs buildDialog, which creates the dialog, clears its
 * window background and binds three views. It then starts the enter animation and builds the
 * selector with the data source, the channel names, a ChannelHost over the channel containers and
 * the tracking callback. Share data comes from the arguments: inline "shareInfo" JSON when
 * present, otherwise "url", with an optional "share_type" override. Taps on the backdrop or the
 * cancel text close the panel through dismissWithAnimation and report through the EventReporter
 * set by setListener.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.DialogFragment
import com.bramenia.android.metis.data.common.exception.JsonException
import com.bramenia.android.metis.webapi.impl.commonwebapiimpl.share.ui.BottomShareChannelView

open class ShareChannelDialogFragment : DialogFragment() {

    /**
     * Missing arguments or a missing "share_type" key both read as -1, which the data source
     * treats as "leave the loaded share type unchanged".
     */
    private val shareType by lazy {
        arguments?.getInt("share_type", -1) ?: -1
    }

    /**
     * Each channel's container view id in the layout. mapOf keeps this order, and its keys also
     * make the default list in getShareChannels.
     */
    val channelMap: Map<ShareChannel, Int>
            by lazy {
                mapOf(
                    ShareChannel.WeChat to IdRes2.container_wechat,
                    ShareChannel.WeChatTimeLine to IdRes2.container_timeline,
                    ShareChannel.QQ to IdRes2.container_qq,
                    ShareChannel.QZone to IdRes2.container_qzone,
                    ShareChannel.WeiBo to IdRes2.container_weibo
                )
            }

    /**
     * Built lazily so the listener is created on first use from showWithAnimation or onResume; a
     * success here dismisses the dialog before reporting the exit.
     */
    val shareState: TrackingCallback by lazy { TrackingCallback(object :
        LifecycleChannelListener(this) {
        override fun onShareCancel(channelName: String) {
            listener?.onPageEnter(channelName)
        }

        override fun onShareSuccess(channelName: String) {
            dismiss()
            listener?.onPageExit(channelName)
        }

        override fun onShareFail(channelName: String, failure: FailureMarker?) {
            listener?.onEvent(channelName, failure)
        }

        override fun onChannelClick(channelName: String) {
            listener?.onError(channelName)
        }
    })
    }

    private val url by lazy {
        // An absent url argument becomes the empty string, which is what ShareDataLoader gets when
        // there is also no shareInfo.
        arguments?.getString("url") ?: ""
    }

    /**
     * A blank or unparsable "shareInfo" argument yields null, so the data source falls back to
     * loading share data from url instead.
     */
    private val shareInfo by lazy {
        arguments?.getString("shareInfo")?.takeIf {
            !it.isBlank()
        }?.let {
            try {
                JsonUtils.fromJson(it, JumpData::class.java)
            } catch (e: JsonException) {
                null
            }
        }
    }

    /**
     * Prefers the inline shareInfo; only without it is the url loaded, and requireContext() then
     * demands the fragment be attached when first read.
     */
    val shareDataSource: ShareDataSource<JumpData>
            by lazy {
                val source = shareInfo?.let {
                    ShareInfoHolder(it)
                } ?: ShareDataLoader(requireContext(), url)
                // Overrides the share type only when one was passed and the loaded data is
                // non-null; a null result passes through unchanged.
                ShareDataSource<JumpData>(source) { shareInfo ->
                    if (shareType != -1 && shareInfo != null) {
                        // The override is written into the loaded JumpData object itself, which is
                        // then returned.
                        shareInfo.shareType = shareType
                    }
                    shareInfo
                }
            }

    /**
     * Set by setListener and kept only in memory; while it is null, panel closes and selector
     * events report nothing.
     */
    private var listener: EventReporter? = null

    private lateinit var shareChannelView: BottomShareChannelView
    private lateinit var shareContainer: View
    private lateinit var cancelButton: View

    fun superOnDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    fun setListener(listener: EventReporter?) {
        this.listener = listener
    }

    /**
     * The dialog carries the whole UI, so the three views are found in it rather than in a
     * fragment view.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        buildDialog(savedInstanceState)

    fun createDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), getThemeResId())
        // Inflated without a parent, so the root's XML width and height are ignored and
        // setContentView makes it fill the window.
        val view = LayoutInflater.from(activity).inflate(getLayoutResId(), null)
        dialog.setContentView(view)
        // Being cancelable, Back closes the dialog at once, without the exit animation or flush.
        dialog.setCancelable(true)
        // tapping outside the share panel closes the dialog
        view.setOnClickListener {
            dismissWithAnimation()
            listener?.flush()
        }
        // A null listener still makes the panel clickable, so taps on it don't reach the background.
        dialog.findViewById<View>(IdRes2.container_share).setOnClickListener(null)
        if (shouldAdjustWindow()) {
            WindowHelper.setupWindow(dialog.window)
        }
        return dialog
    }

    /**
     * Goes straight to the base onDismiss through superOnDismiss.
     */
    override fun onDismiss(dialog: DialogInterface) = superOnDismiss(dialog)

    /**
     * Open for subclasses; a replacement layout still needs container_share, text_close and
     * share_channel_view, which bindViews looks up.
     */
    open fun getLayoutResId() = LayoutRes2.dialog_share

    fun getThemeResId() = StyleRes2.MetisDialogTheme_Dialog_HalfBlackBackground

    /**
     * By default the names of every channel, such as "WeChat", in channelMap's order.
     */
    open fun getShareChannels(): List<String> {
        return channelMap.keys.map { it.toChannel() }
    }

    /**
     * Only a JsonException is caught; it is logged and turned into null.
     */
    fun parseShareChannels(): List<AppShortName>? =
        try {
            JsonUtils.fromJsonList(
                arguments?.getString("share_channel_list"),
                AppShortName::class.java
            )
        } catch (e: JsonException) {
            AppLog.d("share", "illegal channel list")
            null
        }

    /**
     * Not open, so it is always true and createDialog always runs WindowHelper.setupWindow.
     */
    fun shouldAdjustWindow() = true

    fun getListener(): EventReporter? = listener

    /**
     * Adds the parsed channel list to the view before wrapping it, so parseShareChannels returning
     * null on bad JSON reaches addChannels as null.
     */
    open fun createSelectionHandler(): ChannelHost {
        shareChannelView.addChannels(parseShareChannels())
        return ShareChannelViewAdapter(
            channelMap,
            shareContainer
        )
    }

    /**
     * Requires bindViews to have run first; shareContainer and cancelButton are lateinit and would
     * throw if unset.
     */
    fun showWithAnimation(dialog: Dialog) {
        val animation = AnimationUtils.loadAnimation(activity, AnimRes.metis_dialog_enter_anim)
        shareContainer.startAnimation(animation)
        cancelButton.let { v ->
            v.setOnClickListener {
                dismissWithAnimation()
                listener?.flush()
            }
        }
        // shareDataSource is lazy, so this is where the share arguments are first read and the
        // data source is chosen.
        ShareSelectorFactory.ShareSelectorBuilder()
            .withActivity(requireActivity())
            .setShareDataSource(shareDataSource)
            .setChannels(getShareChannels())
            .setShareAction(createSelectionHandler())
            .setListener(shareState)
            .build()
    }

    /**
     * Dismisses only when the exit animation ends, so the panel stays visible until the animation
     * finishes.
     */
    fun dismissWithAnimation() {
        val exitAnimation = AnimationUtils.loadAnimation(activity, AnimRes.metis_dialog_out_anim)
        exitAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                dismiss()
            }

            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationStart(animation: Animation?) {}
        })
        shareContainer.startAnimation(exitAnimation)
    }

    /**
     * Order matters: views must be bound before showWithAnimation reads them, and the transparent
     * background lets the layout's own backdrop show.
     */
    fun buildDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = createDialog(savedInstanceState)

        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        bindViews(dialog)
        showWithAnimation(dialog)
        return dialog
    }

    fun bindViews(dialog: Dialog) {
        shareContainer = dialog.findViewById(IdRes2.container_share)
        cancelButton = dialog.findViewById(IdRes2.text_close)
        shareChannelView = dialog.findViewById(IdRes2.share_channel_view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation from saved state the listener is not restored, so the dialog closes
        // instead of running without one.
        if (savedInstanceState != null && listener == null) dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Returning to the fragment after the share flow has been joined closes the dialog.
        if (shareState.isJoined()) dismiss()
    }
}
