/*
 * Declares a Koin module that wires the chat, speech recognition, emotional-answer and
 * friend-feature classes, taking every constructor argument from the container through get().
 */
package unnamed

import android.content.Context
import android.speech.SpeechRecognizer
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

internal object AppModule2 {

    fun createModule(): Module =
        module {
            factory<AnalyticsTracker2> {
                AnalyticsTracker2(get())
            }
            factory<ChatRepository> {
                ChatRepository(get())
            }
            // As a factory binding, each lookup creates a new recognizer from the Context held in
            // the container.
            factory<SpeechRecognizer> {
                SpeechRecognizer.createSpeechRecognizer(get<Context>())
            }
            factory<SpeechRecognizerWrapper> {
                SpeechRecognizerWrapper(get())
            }
            viewModel<ChatWithPingoViewModel> {
                ChatWithPingoViewModel(
                    get(),
                    get(),
                    get(),
                    get(),
                    get()
                )
            }
            factory<PingoFriendInteractor> {
                PingoFriendInteractor(get(), get(), get())
            }
            factory<EmotionalMonitorOffer> {
                EmotionalMonitorOffer(get(), get())
            }
            // As a singleton, the API service is built once by ApiServiceProvider, with an
            // IdStringProvider that holds this Koin scope so the id is looked up on each provide
            // call.
            single<EmotionalAnswerApi> {
                get<ApiServiceProvider>().createService(
                    EmotionalAnswerApi::class.java,
                    IdStringProvider(this)
                )
            }
            single<PingoFriendStarter> {
                PingoFriendStarter(get())
            }
        }
}
