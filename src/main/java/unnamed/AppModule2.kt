package unnamed

import android.content.Context
import android.speech.SpeechRecognizer

internal object AppModule2 {

    fun createModule(): ModuleBuilder =
        module {
            factory<AnalyticsTracker2> {
                AnalyticsTracker2(get())
            }
            factory<ChatRepository> {
                ChatRepository(get())
            }
            // This is a factory, so each request builds a new SpeechRecognizer from the injected
            // Context.
            factory<SpeechRecognizer> {
                SpeechRecognizer.createSpeechRecognizer(get<Context>())
            }
            factory<SpeechRecognitionClient> {
                SpeechRecognitionClient(get())
            }
            // Each of the five constructor arguments is resolved by type from this module's graph.
            viewModel<ChatViewModel> {
                ChatViewModel(
                    get(),
                    get(),
                    get(),
                    get(),
                    get()
                )
            }
            factory<FriendChatInteractor> {
                FriendChatInteractor(get(), get(), get())
            }
            factory<EmotionalMonitorOffer> {
                EmotionalMonitorOffer(get(), get())
            }
            // This is created once. IdStringProvider keeps this scope and resolves IdProvider on
            // each provide call, not when the service is built.
            single<EmotionalAnswerApi> {
                get<ApiServiceProvider>().createService(
                    EmotionalAnswerApi::class.java,
                    IdStringProvider(this)
                )
            }
            single<FriendChatStarter> {
                FriendChatStarter(get())
            }
        }
}
