/*
 * Koin annotation module whose components are found by scanning a package.
 */
package unnamed

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

@Module
@ComponentScan("com.bramenia.android.metis.upgrade")
object UpgradeModule
