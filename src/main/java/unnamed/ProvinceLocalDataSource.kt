/*
 * Declares an empty class that Koin builds anew for every request, through its Factory annotation.
 */
package unnamed

import org.koin.core.annotation.Factory

@Factory
class ProvinceLocalDataSource
