package unnamed

import android.content.Context
import com.bramenia.android.method.call.record.lib.MethodRecordSDK

object PackageUtils {
    /** The installed version code of the app, 0 when it can't be read. */
    @JvmStatic
    fun getVersionCode(context: Context): Int = try {
        MethodRecordSDK.getPackageInfo(context.packageManager, context.packageName, 0).versionCode
    } catch (e: Exception) {
        0
    }
}
