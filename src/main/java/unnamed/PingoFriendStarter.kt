/*
 * Shows the chat screen, built with the given referrer, on each navigator that the holder's flow
 * publishes, collecting on a main-thread scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.nordatra.pingofriend.presentation.ChatWithPingoFragment

class PingoFriendStarter(private val navigatorHolder: ObservableState) {

    private val scope = CoroutineScope(Dispatchers.Main)

    fun start(referrer: String) {
        navigatorHolder.flow
            // Пропускаем первый эмит навигатора
            .drop(1)
            .onEach { navigator ->
                val startScreen = ChatWithPingoFragment.newInstance(referrer)
                // Each emission after the first shows a new screen instance, and null navigators
                // are ignored; calling start again adds another collector.
                navigator?.showScreen(startScreen)
            }.launchIn(scope)
    }

}
