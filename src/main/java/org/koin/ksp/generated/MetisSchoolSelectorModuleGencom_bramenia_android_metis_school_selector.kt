/*
 * Registers the school selector's region data sources, repository and view models with Koin, so
 * that each view model gets its dependencies by resolving this graph. Data sources are factories,
 * while the repository and KoinFactoryMarker are singletons shared across view models.
 */
package org.koin.ksp.generated

import com.bramenia.android.metis.school.selector.region.data.RegionService
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.ProvinceLocalDataSource
import unnamed.ComponentModule
import unnamed.GradeInfoViewModel
import unnamed.KoinFactoryMarker
import unnamed.RegionRepository
import unnamed.CityRemoteDataSource
import unnamed.DistrictRemoteDataSource
import unnamed.RegionViewModel
import unnamed.SchoolSearchViewModel

public val com_bramenia_android_metis_school_selector_MetisSchoolSelectorModule: Module = module {
    // Built once, but the DistrictRemoteDataSource and ProvinceLocalDataSource it gets are fresh
    // factory instances, separate from those held by RegionRepository.
    single<KoinFactoryMarker> {
        KoinFactoryMarker(
            get<RegionRepository>(),
            get<DistrictRemoteDataSource>(),
            get<ProvinceLocalDataSource>()
        )
    }

    // RegionService is not declared in this module, so it must be resolved from another loaded
    // module.
    factory<CityRemoteDataSource> { CityRemoteDataSource(get<RegionService>()) }

    factory<DistrictRemoteDataSource> { DistrictRemoteDataSource(get<RegionService>()) }

    factory<ProvinceLocalDataSource> { ProvinceLocalDataSource() }

    single<RegionRepository> {
        RegionRepository(
            get<ProvinceLocalDataSource>(),
            get<CityRemoteDataSource>(),
            get<DistrictRemoteDataSource>()
        )
    }

    viewModel<GradeInfoViewModel> { GradeInfoViewModel(get<KoinFactoryMarker>()) }

    viewModel<RegionViewModel> { RegionViewModel(get<KoinFactoryMarker>()) }

    viewModel<SchoolSearchViewModel> { SchoolSearchViewModel() }
}

/**
 * Every access returns the same top-level Module instance.
 */
public val ComponentModule.module: Module
    get() = com_bramenia_android_metis_school_selector_MetisSchoolSelectorModule
