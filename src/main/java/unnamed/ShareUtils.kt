/*
 * Builds share payloads and launches a system share chooser for local files.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.bramenia.android.metis.previewdoc.ActivityLauncher
import java.io.File
import kotlin.jvm.JvmStatic

object ShareUtils {

    private val shareTargets = listOf(
        ShareTarget("QQ", "com.tencent.mobileqq"),
        ShareTarget("QZone", "com.qzone"),
        ShareTarget("WeChat", "com.tencent.mm"),
        ShareTarget("WeChatTimeline", "com.tencent.mm"),
        ShareTarget("SinaWeibo", "com.sina.weibo")
    )

    private val shareActivityNames = listOf(
        //qq
        "com.tencent.mobileqq.activity.JumpActivity",
        //qzone
        "com.qzonex.module.operation.ui.QZonePublishMoodActivity",
        "com.tencent.mm.ui.tools.ShareImgUI",
        "com.tencent.mm.ui.tools.ShareToTimeLineUI",
        //sina weibo
        "com.sina.weibo.ComposerDispatchActivity",
        "com.sina.weibo.composerinde.ComposerDispatchActivity",
        "com.sina.weibo.EditActivity"
    )

    @JvmStatic
    fun createShareInfo(
        context: Context,
        localPhotoPath: String?,
        photoUrl: String?,
        shareText: String?
    ): JumpData {

        // A non-blank local path wins over photoUrl; otherwise photoUrl, possibly null, is
        // returned.
        val photoPath =
            if (localPhotoPath.isNullOrBlank().not()) {
                // Only when no cache file exists for this path and the file itself exists is it
                // passed to saveFromUri; in every case the original local path is returned, not
                // the cache path.
                if (!FileShareHelper.getCacheFile(context, localPhotoPath!!).exists()) {
                    File(localPhotoPath!!).takeIf { it.exists() }
                        ?.let {
                            FileShareHelper.saveFromUri(context, localPhotoPath, Uri.fromFile(it))
                        }
                }
                localPhotoPath
            } else photoUrl
        return JumpData(shareText, imageUrl = photoPath, shareType = 1)
    }

    fun shareFile(context: Context, path: String, mimeType: String?): Boolean {
        val file = File(path)
        // An empty or missing path returns false, and no intent is started.
        if (TextUtils.isEmpty(path) || !file.exists())
            return false
        val share = Intent(Intent.ACTION_SEND)
        share.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val temUri = FileUriProvider.getUriForFile(context, file)
        share.putExtra(Intent.EXTRA_STREAM, temUri)
        // A null mimeType falls back to the wildcard type, so any receiving app may be offered.
        share.type = mimeType ?: "*/*"

        val chooser = Intent.createChooser(share, "分享")
        ActivityLauncher.startActivity(context, chooser)
        return true
    }
}
