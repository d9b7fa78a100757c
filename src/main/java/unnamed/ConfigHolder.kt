/*
 * Holds one shared SdkCompat as the default SuppressionHelper, exposed as a static field.
 */
package unnamed

import kotlin.jvm.JvmField

@JvmField
val defaultConfig: SuppressionHelper = SdkCompat()
