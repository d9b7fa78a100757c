/*
 * Exposes the switch style attribute id to Java as a static field.
 */
package unnamed

import com.bramenia.android.metislive.teacher.R

/** The app's own theme attributes, by name. */
object AttrResources {
    @JvmField
    val MetisSwitchStyle: Int = R.attr.MetisSwitchStyle
}
