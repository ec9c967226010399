/*
 * Builds a Koin module that wires the permissions screen: one view model factory plus singletons
 * for the API service, repository, interactor, fragment launcher, state holder and analytics.
 * Dependencies resolve in a chain from ApiService through PedometerRepositoryImpl to
 * PedometerInteractorImpl, which the PedometerInteractor binding then exposes.
 */
package unnamed

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.core.scope.Scope
import org.koin.dsl.module

public object ChildPermissionsModule {

    public fun buildModule(): Module = module {
        buildViewModelDefinition()
        buildPermissionModelDependencies()
    }

    private fun Module.buildViewModelDefinition() {
        viewModel { createViewModel() }
    }

    private fun Module.buildPermissionModelDependencies() {
        single { createDataSource() }
        single { createRepository() }
        single { createUseCase() }
        // Resolves the interface to the PedometerInteractorImpl singleton registered above, so
        // both types share one instance.
        single<PedometerInteractor> { get<PedometerInteractorImpl>() }
        single { createEmptyState() }
        singleOf(::PermissionsStateHolder)
        singleOf(::PermissionsAnalytics)
    }

    private fun Scope.createViewModel(): PermissionsViewModel {
        return PermissionsViewModel(
            analytics = get(),
            interactor = get(),
            statusNotifier = get(),
        )
    }

    private fun Scope.createDataSource(): ApiService {
        // The id is handed over as a lambda, so IdProvider is queried whenever that lambda runs,
        // not once at registration.
        return get<ApiServiceProvider>().createService(ApiService::class.java, { get<IdProvider>().provide() })
    }

    private fun Scope.createRepository(): PedometerRepository = PedometerRepositoryImpl(source = get())

    private fun Scope.createUseCase(): PedometerInteractorImpl = PedometerInteractorImpl(
        dispatchers = get(),
        repository = get()
    )

    private fun createEmptyState(): FragmentAttacher = PedometerFragmentLauncher()

}
