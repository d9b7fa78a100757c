/*
 * Koin creates a new instance of this holder for each injection, and it exposes only its injected
 * RegionService.
 */
package unnamed

import com.bramenia.android.metis.school.selector.region.data.RegionService
import org.koin.core.annotation.Factory

@Factory
class CityRemoteDataSource(
    val regionService: RegionService,
)
