/*
 * Koin module whose annotations enable annotation-driven component scanning.
 */
package unnamed

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

@Module
@ComponentScan
object ComponentScanModule
