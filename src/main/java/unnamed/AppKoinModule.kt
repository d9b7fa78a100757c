/*
 * Declares a Koin module that picks up annotated components through component scanning.
 */
package unnamed

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

@ComponentScan
@Module
object AppKoinModule {
}
