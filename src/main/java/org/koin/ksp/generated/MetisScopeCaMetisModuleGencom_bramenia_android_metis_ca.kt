/*
 * Declares a Koin module of three factory definitions, each building a new instance per request;
 * PagedListViewModel takes its LiveListRepository from the same container, and
 * ComponentScanModule's module property exposes the module.
 */
package org.koin.ksp.generated

import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.bind
import org.koin.dsl.module

import unnamed.ComponentScanModule
import unnamed.LiveListRepository
import unnamed.PagedListViewModel
import unnamed.SchoolRepository
import unnamed.SchoolRepositoryImpl

val com_bramenia_android_metis_ca_MetisScopeCaMetisModule: org.koin.core.module.Module = module {
	factory<LiveListRepository> { LiveListRepository() }
	// Lookups of SchoolRepositoryImpl or SchoolRepository must pass the metis_school_rep
	// qualifier; an unqualified get won't match this definition.
	factory<SchoolRepositoryImpl>(qualifier = StringQualifier("metis_school_rep")) { SchoolRepositoryImpl() } bind SchoolRepository::class
	// Because LiveListRepository is a factory, each view model gets its own repository instance.
	factory<PagedListViewModel> { PagedListViewModel(get<LiveListRepository>()) }
}
val unnamed.ComponentScanModule.module: org.koin.core.module.Module
	get() = com_bramenia_android_metis_ca_MetisScopeCaMetisModule
