/*
 * Base dialog fragment that shows a subclass-supplied content view above share-channel buttons,
 * captures that view as a bitmap when sharing, and reports share results to an optional listener.
 * onCreateDialog builds the dialog from overridable theme, layout and mask hooks, looks up fixed
 * view ids, fills the title and close texts, inserts the content view and then wires the share
 * selector. The lazy share data source saves the captured bitmap under a timestamped file name and
 * points the share entity at it. The lazy tracking callback turns share outcomes into toasts,
 * optional dismissal and listener calls.
 */
package unnamed

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bramenia.android.metis.data.common.exception.JsonException
import com.bramenia.android.metis.webapi.impl.commonwebapiimpl.share.ui.BottomShareChannelView

/**
 * 分享图片类型的弹窗基类
 */
abstract class ShareImageDialog : DialogFragment() {

    /**
     * Cache for the content view, filled by initContentView and reused by getContentView while
     * caching is enabled.
     */
    private var contentView: View?=null

    /**
     * First created when startShare passes it to the builder; onResume later asks it whether it
     * isJoined.
     */
    private val shareStatus: TrackingCallback by lazy {
        TrackingCallback(object : LifecycleChannelListener(this) {
            override fun onShareCancel(channelName: String) {
                shareListener?.onPageEnter(channelName)
            }

            override fun onShareSuccess(channelName: String) {
                // When the share succeeds the dialog closes if auto-dismiss is enabled, and
                // the listener is notified afterwards either way.
                if(shouldAutoDismiss()){
                    dismiss()
                }
                shareListener?.onPageExit(channelName)
            }

            override fun onShareFail(channelName: String, failure: FailureMarker?) {
                // Only NOT_INSTALL gets the app-specific toast; every other failure, including a
                // null one, gets the generic retry toast.
                if (failure == InstallStatus.NOT_INSTALL) {
                    val shareChannel = ShareChannel.fromName(channelName)
                    ToastUtils3.show(
                        requireContext(),
                        tv = "没有安装${shareChannel?.displayName}客户端"
                    )
                } else {
                    ToastUtils3.show(requireContext(), tv = "分享失败，请重试")
                }

                // The listener is told about every failure, after the toast has been shown.
                shareListener?.onEvent(channelName, failure)
            }

            override fun onChannelClick(channelName: String) {
                shareListener?.onError(channelName)
            }
        })
    }

    private var dismissCallback: Callback? = null


    /**
     * Its transform sets imageUrl to fileName, captures the content view, saves the bitmap under
     * that name and recycles it; any exception during capture or saving makes it return null
     * instead of the entity.
     */
    private val shareViewModel: ShareDataSource<JumpData> by lazy {
        ShareDataSource(createShareDataProvider()) { shareEntity ->
            shareEntity?.imageUrl = fileName
            try {
                // With caching on, this is the same view that bindDialogViews added to the dialog,
                // so the image matches what the user sees.
                val bitmap = ScreenCapture.captureFullView(getContentView())
                FileShareHelper.saveBitmap(requireContext(), fileName, bitmap)
                bitmap.recycle()
                shareEntity
            } catch (e: Exception) {
                null
            }
        }
    }

    private var shareListener: EventReporter? = null
    /**
     * Evaluated once per dialog instance, so repeated shares from one dialog reuse the same file
     * name.
     */
    private val fileName: String by lazy {
        "render.share.image.${System.currentTimeMillis()}"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if(savedInstanceState!=null){
            // 重建时直接关闭弹窗
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // With auto-dismiss on, returning to this fragment closes the dialog once the tracking
        // callback reports isJoined.
        if(shouldAutoDismiss()){
            if(shareStatus.isJoined()){
                dismiss()
            }
        }
    }

    /**
     * Order matters: findDialogViews must fill the lateinit view fields before bindDialogViews
     * reads them.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = createDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        findDialogViews(dialog)
        bindDialogViews(dialog)

        return dialog
    }

    /**
     * 创建弹窗
     */
    private fun createDialog(savedInstanceState: Bundle?): Dialog {
        // The layout is inflated with a null parent and its root gets getMaskColor as background,
        // covering the dialog area with the mask.
        val dialog = Dialog(requireContext(), getThemeResId())
        val rootView = LayoutInflater.from(activity).inflate(getLayoutResId(), null)
        if (shouldSetWindowTransparent()) {
            WindowHelper.setupWindow(dialog.window)
        }
        rootView.setBackgroundColor(getMaskColor())
        dialog.setCancelable(true)
        dialog.setContentView(rootView)
        return dialog
    }

    /**
     * 创建内容视图并缓存
     */
    protected open fun initContentView(): View {
        // Always builds a new view and overwrites the cache, even when shouldCacheContentView
        // returns false.
        return createContentView().also {
            contentView = it
        }
    }

    private fun getContentView(): View {
        // When caching is off, every capture builds a fresh view that was never added to the
        // dialog.
        return if (shouldCacheContentView()) {
            if (contentView == null) {
                contentView = createContentView()
            }
            contentView!!
        } else {
            createContentView()
        }
    }

    /**
     * 添加根布局内容
     */
    protected abstract fun createContentView(): View

    /**
     * 主题
     */
    protected open fun getThemeResId() = R.style.MetisDialogTheme_Dialog

    /**
     * 布局文件
     */
    protected open fun getLayoutResId() = R.layout.dialog_share_image

    /**
     * 分享成功后是否直接关闭弹窗，默认分享成功后关闭弹窗
     */
    protected open fun shouldAutoDismiss() = true

    /**
     * 是否设置弹窗背景透明
     */
    protected open fun shouldSetWindowTransparent() = true
    protected open fun shouldCacheContentView() = true

    /**
     * 弹窗标题
     */
    protected open fun getTitleText(): CharSequence? = null

    /**
     * Applied in bindDialogViews whether or not the title itself is shown.
     */
    protected open fun showTitleDivider() = true

    /**
     * 底部取消按钮文字
     */
    protected open fun getCloseText(): CharSequence? = "取消"

    protected open fun showCloseDivider() = true

    /**
     * ARGB background of the inflated root view; the default is semi-transparent black.
     */
    protected open fun getMaskColor() = 0x99000000.toInt()

    /**
     * contentView的布局参数
     */
    protected open fun getContentLayoutParams() = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)

    /**
     * 分享时需要生成的分享数据
     */
    protected abstract fun createShareDataProvider(): ShareInfoProvider<JumpData>

    /**
     * Bound in findDialogViews from fixed ids, so a layout returned by getLayoutResId must contain
     * all seven of them.
     */
    private lateinit var titleText: TextView
    private lateinit var titleDivider: View
    private lateinit var closeText: TextView
    private lateinit var closeDivider: View
    private lateinit var renderViewContainer: ViewGroup
    private lateinit var shareChannelContainer: ViewGroup
    private lateinit var shareChannelView: BottomShareChannelView

    private fun bindDialogViews(dialog: Dialog) {
        // Runs before the title and close setup, so the cache is filled before any share capture
        // can run.
        val contentView = initContentView()
        val title = getTitleText()
        if (title != null) {
            titleText.text = title
        } else {
            titleText.visibility = View.GONE
        }

        // A null close text hides the close button and attaches no click handler to it.
        val closeTitle = getCloseText()
        if (closeTitle != null) {
            closeText.text = closeTitle
            closeText.setOnClickListener {
                shareListener?.flush()
                dismiss()
            }
        } else {
            closeText.visibility = View.GONE
        }
        titleDivider.visibility = if(showTitleDivider()) View.VISIBLE else View.GONE
        closeDivider.visibility = if(showCloseDivider()) View.VISIBLE else View.GONE

        renderViewContainer.addView(contentView, getContentLayoutParams())

        // Runs last, so the content view and the channel containers exist before createShareAction
        // and the builder use them.
        startShare()
    }

    private fun findDialogViews(dialog: Dialog) {
        titleText = dialog.findViewById(R.id.text_title)
        titleDivider = dialog.findViewById(R.id.divider_title)
        closeText = dialog.findViewById(R.id.text_close)
        closeDivider = dialog.findViewById(R.id.divider_close)
        renderViewContainer = dialog.findViewById(R.id.container_render_view)
        shareChannelContainer = dialog.findViewById(R.id.container_share)
        shareChannelView = dialog.findViewById(R.id.share_channel_view)
    }

    private fun startShare() {
        ShareSelectorFactory.ShareSelectorBuilder()
            .withActivity(requireActivity())
            .setShareAction(createShareAction())
            .setShareDataSource(shareViewModel)
            .addChannels(getShareContainerMap().keys.toList())
            .setListener(shareStatus)
            .build()
    }

    /**
     * 创建点击某个选项进行分享的action，一般无需重写
     */
    protected open fun createShareAction(): ChannelHost {
        // The result of getShareChannels, null on a parse failure, is handed to addChannels as is.
        shareChannelView.addChannels(getShareChannels())
        return ShareChannelViewAdapter(getShareContainerMap(), shareChannelContainer)
    }

    /**
     * 分享的channelList，key是分享的渠道，value是相应的选项的视图id
     */
    protected open fun getShareContainerMap(): Map<ShareChannel, Int> {
        // mapOf keeps insertion order, so this is the channel order startShare passes to the share
        // builder.
        return mapOf(
            ShareChannel.WeChat to R.id.container_wechat,
            ShareChannel.WeChatTimeLine to R.id.container_timeline,
            ShareChannel.QQ to R.id.container_qq,
            ShareChannel.QZone to R.id.container_qzone,
            ShareChannel.WeiBo to R.id.container_weibo
        )
    }

    /**
     * 从参数 share_channel_list 中解析分享渠道列表，解析失败时返回 null
     */
    protected fun getShareChannels(): List<AppShortName>? {
        // Only JsonException is caught and reported; any other exception propagates to the caller.
        val json = arguments?.getString("share_channel_list")
        return try {
            JsonUtils.fromJsonList(json, AppShortName::class.java)
        } catch (e: JsonException) {
            CrashReportHub.reportThrowable(e)
            null
        }
    }

    /*
    *设置分享过程的监听器
    */
    fun setShareListener(shareListener: EventReporter?) {
        this.shareListener = shareListener
    }

    /**
     * 设置窗口消失时的监听
     */
    fun setDismissCallback(dismissCallback: Callback?) {
        this.dismissCallback = dismissCallback
    }

    fun getShareListener() = shareListener

    fun getDismissCallback() = dismissCallback

    /**
     * Type of the listener stored by setDismissCallback.
     */
    interface Callback {
        fun onDismiss()
    }
}
