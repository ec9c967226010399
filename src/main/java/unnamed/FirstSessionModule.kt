/*
 * Registers the first session's dependencies in Koin. Shared state goes in singles, date helpers
 * in factories so each injection gets a fresh one, and screen logic in view models scoped to their
 * owner.
 */
package unnamed

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The first session's screens (policy 75, age 76, done 82) and the family flow that routes them,
 * and the view models of the Compose first session.
 */
object FirstSessionModule {
    fun createModule(): Module = module {
        // The same ConsentStore is also injectable as ObserveFirstSessionAfterProfileUseCase.
        single { ConsentStore(androidContext()) } bind ObserveFirstSessionAfterProfileUseCase::class
        single { AnalyticsFacade(get()) }
        single<ExternalNavigator> { HomeScreenExit(get()) }
        // bind makes this one starter instance available as ChildPermissionsStarter too.
        single { PermissionWizardStarter(get()) } bind ChildPermissionsStarter::class
        single { FamilyFlowPresenter(get(), get(), get(), get(), get(), get()) }
        factory { ChildDateOfBirthChecker(get()) }
        factory { DateOrderProvider(androidContext()) }
        viewModel { ChildAgeViewModel(get(), get(), get(), get(), get(), get(), get()) }
        viewModel { DonePresenter(get(), get(), get(), get()) }
        // the Compose first session
        factory { WelcomeStateManager(androidContext()) }
        viewModel { WelcomeViewModel(get(), get(), get(), get(), get(), get()) }
        // SuccessViewModel takes no dependencies, so Koin builds it without any lookups.
        viewModel { SuccessViewModel() }
    }
}
