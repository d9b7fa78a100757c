package unnamed

import org.koin.core.annotation.Single

/**
 * One shared holder of the region repository and its data sources, handed to the region and grade
 * view models.
 */
@Single
class KoinFactoryMarker(
    val regionRepository: RegionRepository,
    val districtRemoteDataSource: DistrictRemoteDataSource,
    val provinceLocalDataSource: ProvinceLocalDataSource,
)
