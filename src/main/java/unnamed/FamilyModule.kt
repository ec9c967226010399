/*
 * Builds the Koin module for the child's family features. Koin creates each single once, on first
 * request, and each viewModel entry once per ViewModel owner. Each get() resolves the constructor
 * parameter at its position by that parameter's type.
 */
package unnamed

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module
import org.nordatra.app.presentation.screens.faq.FaqNavigator
import org.nordatra.family.child.presentation.addParent.AddParentPresenterImpl

/**
 * The child's family: linking a parent by code, the parent list, the screens' presenters and
 * routers, and the FAQ router they read.
 */
object FamilyModule {
    fun createModule(): Module = module {
        // The explicit type makes the service injectable only as FamilyApi, and each API gets its
        // own TokenProvider over this scope.
        single<FamilyApi> { get<ApiServiceProvider>().createService(FamilyApi::class.java, TokenProvider(this)) }
        single<ParentListApi> { get<ApiServiceProvider>().createService(ParentListApi::class.java, TokenProvider(this)) }
        // bind registers this one instance both as ParentRepositoryImpl and as ParentRepository.
        single { ParentRepositoryImpl(get(), get()) } bind ParentRepository::class
        single<ParentListRepository> { ParentListRepositoryImpl(get()) }
        single { ParentAnalyticsTracker(get()) }
        single<LinkSource> { ReferrerLinkHandler(get(), get()) }
        single<ChildFamilyInteractor> { ChildFamilyInteractorImpl(get(), get(), get()) }
        // All three types resolve to the same router instance.
        single { ChildFamilyRouter(get()) } binds arrayOf(ChildFamilyNavigation::class, ChildFamilyStarter::class)
        single<PermissionFlowHandler> { NoOpCodeHandler() }
        single<FaqParamsProvider> { ScreenFaqParams() }
        single<FaqRouter> { FaqNavigator(get(), get(), get()) }
        // params.get() takes the fifth constructor argument from the parameters the caller passes,
        // so the presenter must be requested with parametersOf.
        viewModel { params ->
            AddParentPresenterImpl(get(), get(), get(), get(), params.get(), get(), get(), get(), get(), get())
        }
        viewModel { ConnectParentViewModel(get(), get(), get()) }
        single { ParentListAnalytics(get()) }
        single<ParentListStarter> { ParentListStarterImpl(get(), get()) }
        viewModel { ParentListViewModel(get(), get()) }
        // stopping the parent's live listening
        single { StopNavigator(get(), get()) }
    }
}
