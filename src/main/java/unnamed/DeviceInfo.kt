package unnamed

import android.content.Context
import android.os.Build

/**
 * The device a quirk check looks at: its SDK level and its manufacturer, in lower case as the
 * predicates compare it ("samsung", "huawei", …).
 */
class DeviceInfo(context: Context) {

    val sdkVersion: Int = Build.VERSION.SDK_INT

    val manufacturer: String = Build.MANUFACTURER.orEmpty().lowercase()
}
