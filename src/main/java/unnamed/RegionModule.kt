/*
 * Koin module that includes ComponentModule.module and provides RegionService as a factory, so
 * each injection creates a new service from RetrofitFactory using ApiConfig's base URL at that
 * moment.
 */
package unnamed

import com.bramenia.android.metis.school.selector.region.data.RegionService
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.ksp.generated.module

val regionModule: Module = module {
    includes(ComponentModule.module)
    factory<RegionService> {
        RetrofitFactory.createService(
            service = RegionService::class.java,
            baseUrl = ApiConfig.getBaseUrl()
        )
    } bind RegionService::class
}
