/*
 * Builds a Koin module in which single definitions are created once and shared, while viewModel
 * definitions give each screen owner its own instance. Each get() needs a matching definition in
 * this or another loaded module, or resolution fails the first time that object is requested.
 */
package unnamed

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.binds
import org.nordatra.log.data.source.local.LogDao
import org.nordatra.log.data.source.local.LogTables
import org.nordatra.log.data.source.local.TagsStatDao
import org.koin.dsl.module

/**
 * The settings and support screens' presenters and view models, and what they are built from:
 * child settings, diagnostic report, debug notification, error screen, app rating (the debug
 * screen's DialogPresenter is in ScreensModule).
 */
object SettingsModule {
    fun createModule(): Module = module {
        // params.get() takes the first value passed when the view model is requested, so the
        // caller must supply it; the second argument comes from the container.
        viewModel { params -> ErrorScreenViewModel(params.get(), get()) }
        // the diagnostic report: the stored logs, exported as a zipped CSV
        single { LogTables(get()) } binds arrayOf(LogDao::class, TagsStatDao::class)
        single { LogRepository(LogDataMapper(), get(), get()) }
        // The mappers, providers and the false flag are created here rather than resolved, so only
        // the first argument comes from the container.
        single {
            LogExporter(get(), LogModelMapper(), LogCsvModelMapper(), ZipProvider(), CsvProvider(), false, LogExtensionProvider())
        }
        viewModel { DiagnosticPresenter(get(), get(), get()) }
        // child settings: the sound and statistics flags of the signed-in user, the legal pages and the intro video
        single { UserSettingsRepository(get()) }
        single { Links(get()) }
        single { OnboardingPlayer(get()) }
        viewModel { ChildSettingsPresenter(get(), get(), get(), get(), get()) }
        // app rating: the prompt (the store feedback experiment, not in paid builds), its rate and comment sheets and Play's review
        single { AppRatingExperiment(get()) }
        single { ReviewFlow(InAppReviewHelper()) }
        // One presenter instance is served under all three interfaces, so code asking for any of
        // them shares the same state.
        single { AppRatingPresenter(get(), get(), get(), get(), get()) } binds arrayOf(AppRatingPrompt::class, AppRatingScreens::class, RateAppNavigator::class)
        single { AnalyticsLogger(get()) }
        viewModel { RateAppViewModel(get(), get(), get(), get()) }
        // the debug notification screen
        single { Notifier(get()) }
    }
}
