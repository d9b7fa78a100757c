/*
 * A Koin factory-scoped holder for the injected RegionService; each request builds a new instance.
 */
package unnamed

import com.bramenia.android.metis.school.selector.region.data.RegionService
import org.koin.core.annotation.Factory

@Factory
class DistrictRemoteDataSource(
    val regionService: RegionService,
)
