/*
 * Declares a Koin module whose factory builds a new LoginRoleProviderImpl on each request, and
 * exposes it through LoginModule's module property.
 */
package org.koin.ksp.generated

import org.koin.dsl.bind
import org.koin.dsl.module

import unnamed.LoginModule
import unnamed.LoginRoleProvider
import unnamed.LoginRoleProviderImpl

val com_bramenia_android_metislive_login_LoginAppModule: org.koin.core.module.Module = module {
	// Because of bind, a request for LoginRoleProvider also receives this implementation.
	factory<LoginRoleProviderImpl> { LoginRoleProviderImpl() } bind LoginRoleProvider::class
}
val unnamed.LoginModule.module: org.koin.core.module.Module
	get() = com_bramenia_android_metislive_login_LoginAppModule
