/*
 * A Koin singleton that holds the region data sources plus city and district caches keyed by Int
 * id in plain HashMaps.
 */
package unnamed

import org.koin.core.annotation.Single

@Single
class RegionRepository(
    val provinceLocalDataSource: ProvinceLocalDataSource,
    val cityRemoteDataSource: CityRemoteDataSource,
    val districtRemoteDataSource: DistrictRemoteDataSource
) {
    val cityCache = HashMap<Int, List<NamedLevel>>()

    val districtCache = HashMap<Int, List<NamedItem>>()
}
