/*
 * Empty Koin module whose @ComponentScan gathers the annotated definitions for Koin.
 */
package unnamed

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

@ComponentScan
@Module
internal object ComponentScanModule2
