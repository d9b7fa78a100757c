/*
 * Immutable bundle of the values handed in to set up APM; the logger may be null.
 */
package unnamed

import android.app.Application
import com.bramenia.android.apm.ApmRemoteConfig

class ApmConfig(
    val application: Application,
    val category: IdPair,
    val productId: Int,
    val remoteConfig: ApmRemoteConfig,
    val isDebug: Boolean,
    val showFloatingWindow: Boolean,
    val logger: LogFacade.Logger?
)
