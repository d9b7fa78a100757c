/*
 * Gives Java and Kotlin callers a launcher that runs the custom crop contract on an image Uri and
 * yields the cropped Uri or null.
 */
package unnamed

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.bramenia.android.metislive.pickmedia.crop.custom.CustomCropContract

/**
 * 图片裁剪
 */
object ImageCropper {
    @JvmStatic
    fun cropImageLauncher(activity: FragmentActivity): StartResultLauncher<Uri, Uri?> {
        return StartResultLauncherFactory.createLauncher(activity, CustomCropContract())
    }
}
