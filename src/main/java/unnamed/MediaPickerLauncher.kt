/*
 * Builds a launcher for the file-picking contract, which yields picked paths and Uris. The lambda
 * given to createLauncher calls activity.checkPermission for READ_EXTERNAL_STORAGE.
 */
package unnamed

import android.net.Uri
import androidx.annotation.RequiresPermission
import androidx.fragment.app.FragmentActivity
import com.bramenia.android.metislive.pickmedia.pick.custom.pictureSelection.PictureSelectorChooseFileResultContract

/**
 * 选文件
 */
object MediaPickerLauncher {
    @RequiresPermission
    @JvmStatic
    fun pickFilesLauncher(activity: FragmentActivity): StartResultLauncher<PictureSelectorInput, Pair<List<String>, List<Uri>>> {
        return StartResultLauncherFactory.createLauncher(activity, PictureSelectorChooseFileResultContract()) {
            activity.checkPermission("android.permission.READ_EXTERNAL_STORAGE")
        }
    }
}
