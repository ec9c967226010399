package unnamed

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The presenters that compiled screens get through `by viewModel()` and that no module of the
 * tree registers (the modules of their areas, FinishTaskModule, SosModule, SosDialogModule, do
 * not compile yet). Each is built from the screen's Dependency, the popup's block from the
 * parameters the screen passes.
 */
object ScreensModule {
    fun createModule(): Module = module {
        viewModel { DialogPresenter(get()) }
        viewModel { SamsungKidsPresenter(get()) }
        viewModel { ListeningStopViewModel(get()) }
        viewModel { CancellationPresenter(get()) }
        viewModel { HelloPresenterImpl(get()) }
        viewModel { StepPopupPresenter(get()) }
        viewModel { params -> PositiveChildPresenter(params.get(), get()) }
    }
}
