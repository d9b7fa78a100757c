/*
 * Empty Koin module whose component scan covers annotated classes in this package.
 */
package unnamed

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

@Module
@ComponentScan
object ScanModule {
}
