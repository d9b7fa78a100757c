/*
 * Declares an empty Koin module whose components are found by annotation scanning.
 */
package unnamed

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

@ComponentScan
@Module
object ComponentModule
