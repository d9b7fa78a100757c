package unnamed

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

/**
 * The login Koin module; its definitions (LoginRoleProviderImpl bound as LoginRoleProvider) are in
 * org/koin/ksp/generated/LoginAppModuleGencom_bramenia_android_metislive_login.kt.
 */
@Module
@ComponentScan
object LoginModule {
}
