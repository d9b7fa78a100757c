/*
 * Shows a share dialog whose content is an image, loaded from share data passed in the arguments
 * as JSON. The parsed data feeds both the image load and the share provider, which marks it with
 * share type 1. The loaded bitmap is scaled to nearly screen width. A load failure runs the
 * dismiss callback, shows a toast and closes the dialog. The offered channels can be narrowed by
 * mapping app short names to share channels and keeping only those the base dialog has containers
 * for.
 */
package unnamed

import com.vallenix.engine.common.util.StringUtils
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bramenia.android.metis.data.common.exception.JsonException
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.math.roundToInt

class ShareDialogFragment : ShareImageDialog() {

    private val shareInfo: JumpData? by lazy {
        // Parsed once on first access. A JsonException is reported and gives null, and so does any
        // string the emptiness check rejects.
        arguments?.getString("shareInfo").let {
            if (StringUtils.isNotEmpty(it))
                try {
                    JsonUtils.fromJson(it, JumpData::class.java)
                } catch (e: JsonException) {
                    CrashReportHub.reportThrowable(e)
                    null
                }
            else
                null
        }
    }

    private val platformMap: Map<AppShortName, ShareChannel>  by lazy(DefaultPlatformMap)


    override fun createContentView(): View {
        val relativeLayout = RelativeLayout(context)
        // -1 is MATCH_PARENT for both sides. This image view must stay child 0, since
        // ImageLoadTarget fetches it by that index.
        relativeLayout.addView(AppCompatImageView(relativeLayout.context), -1, -1)
        Glide.with(this).asBitmap().load(shareInfo?.imageUrl).into(ImageLoadTarget(relativeLayout,
                this
        ))
        // Only the top padding is zeroed; left, right and bottom keep their values.
        relativeLayout.setPadding(relativeLayout.paddingLeft, 0, relativeLayout.paddingRight, relativeLayout.paddingBottom)
        return relativeLayout
    }

    override fun createShareDataProvider(): ShareInfoProvider<JumpData> {
        return ShareDataSource(ShareInfoHolder(shareInfo), ShareTypeSetter)
    }

    override fun getShareContainerMap(): Map<ShareChannel, Int> {
        val shareChannels = getShareChannels()
        val shareContainerMap = super.getShareContainerMap()
        // Filters only when getShareChannels gives a non-empty list; null or empty keeps the base
        // map. Example: channels WECHAT and QQ checked against a base map with WeChat, QQ and
        // WeiBo yield just WeChat and QQ, in channel order.
        return if (shareChannels?.isNullOrEmpty() == false) {
            val map = mutableMapOf<ShareChannel, Int>()
            shareChannels.forEach {
                val shareChannel = platformMap[it]
                if (shareContainerMap.containsKey(shareChannel)) {
                    map[shareChannel!!] = checkNotNull(shareContainerMap[shareChannel]) { "" }
                }
            }
            map
        } else
            shareContainerMap
    }

    override fun getTitleText(): CharSequence = "分享"

    override fun showTitleDivider(): Boolean = false

    object DefaultPlatformMap : () -> Map<AppShortName, ShareChannel> {
        override fun invoke() =
            mapOf(
                    AppShortName.WECHAT to ShareChannel.WeChat,
                    AppShortName.QZONE to ShareChannel.QZone,
                    AppShortName.MOMENTS to ShareChannel.WeChatTimeLine,
                    AppShortName.QQ to ShareChannel.QQ,
                    AppShortName.WEIBO to ShareChannel.WeiBo
            )
    }

    object ShareTypeSetter : (JumpData?) -> JumpData? {
        override fun invoke(jumpData: JumpData?): JumpData? {
            jumpData?.shareType = 1
            return jumpData
        }
    }

    private class ImageLoadTarget(private val layout: RelativeLayout,
                                  private val shareDialog: ShareDialogFragment) : CustomTarget<Bitmap>() {

        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            shareDialog.getDismissCallback()?.onDismiss()
            shareDialog.requireContext().toast("加载失败，请稍后再试")
            shareDialog.dismiss()
        }

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            val view = layout.getChildAt(0) as ImageView
            val layoutParams = view.layoutParams
            view.layoutParams = (layoutParams as? RelativeLayout.LayoutParams)?.also {
                it.width = ScreenUtils.getScreenWidth(shareDialog.requireContext()) - 32.dp(shareDialog.requireContext())
                // A zero width would divide by zero below. The return leaves onResourceReady
                // entirely, so the bitmap is never set.
                if (resource.width == 0) {
                    onLoadFailed(null)
                    return
                }
                it.addRule(RelativeLayout.CENTER_IN_PARENT)
                // Keeps the aspect ratio: an 800x1200 bitmap at a target width of 1000 px gets a
                // height of 1500.
                it.height = (resource.height / (resource.width * 1.0) * it.width).roundToInt()
            }
            view.setImageBitmap(resource)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            // The bitmap may be recycled now, so the image view must not keep showing it.
            (layout.getChildAt(0) as ImageView).setImageDrawable(placeholder)
        }
    }
}
