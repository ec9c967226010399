/*
 * Registers presenter and view-model factories in one Koin module. Each get() is resolved when a
 * screen first asks for its view model, so a missing definition fails at that point rather than at
 * startup.
 */
package unnamed

import org.koin.androidx.viewmodel.dsl.viewModel
import org.nordatra.app.presentation.screens.taskandgoals.TaskAndGoalsPresenter
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The presenters that compiled screens get through `by viewModel()` and that no module of the
 * tree registers (the modules of their areas, SosModule, SosDialogModule, do not compile yet;
 * FinishTaskModule registers the task screens' presenters). Each is built from the screen's
 * Dependency, the popup's block from the parameters the screen passes (the task list's
 * TaskAndGoalsArgs).
 */
object ScreensModule {
    fun createModule(): Module = module {
        viewModel { DialogPresenter(get()) }
        viewModel { SamsungKidsPresenter(get()) }
        viewModel { ListeningStopViewModel(get()) }
        viewModel { CancellationPresenter(get()) }
        viewModel { HelloPresenterImpl(get()) }
        viewModel { StepPopupPresenter(get()) }
        // params.get() takes the value of the needed type from the parameters the screen passes,
        // so creation fails when the screen passes none.
        viewModel { params -> PositiveChildPresenter(params.get(), get()) }
        // the task screens also read the user session (StateProvider) and the task data
        viewModel { params -> TaskAndGoalsPresenter(params.get(), get(), get(), get()) }
        // Built purely from the graph, so all three of its dependencies must be registered
        // elsewhere.
        viewModel { ApproveTaskPresenter(get(), get(), get()) }
        // the locked-apps countdown (app blocking)
        viewModel { LockedCountDownViewModel(get(), get(), get(), get(), get()) }
        // the no-Google-services notice
        viewModel { ChatViewModel(get()) }
    }
}
