/*
 * Drives the welcome screen. It builds the initial WelcomeState from resources, config and the
 * build flavor, tracks analytics for each user step, and turns WelcomeEvents into WelcomeActions
 * emitted on actions from viewModelScope coroutines. Start marks the state manager before emitting
 * Proceed. Store clicks emit URLs with a store flag appended, and ActionHandled emits null.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class WelcomeViewModel(
    private val stateManager: WelcomeStateManager,
    private val buildConfigProvider: StoreInfo,
    private val analyticsFacade: AnalyticsFacade,
    private val config: AppConfig,
    resourcesProvider: ResourcesProvider,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    val actions by actionsFlow<WelcomeAction?>()
    val viewState by viewStateHolder(
        savedStateHandle,
        WelcomeState(
            caption = resourcesProvider.getString(WelcomeTexts.caption, config.captionArgument()),
            title = resourcesProvider.getString(WelcomeTexts.title, config.titleArgument()),
            buttonType = if (buildConfigProvider.isAlternativeBuild()) WelcomeImages.alternative else WelcomeImages.regular,
        )
    )
    val obtainEvent by eventHandler(this::handleEvent)

    init {
        // Runs once per instance, so the screen-shown event is tracked at creation.
        analyticsFacade.trackScreenShown()
    }

    private fun handleEvent(event: WelcomeEvent) {
        when (event) {
            WelcomeEvent.StartClick -> onStartClick()
            is WelcomeEvent.CheckChanged -> updateCheckbox(event.isChecked)
            WelcomeEvent.PrimaryStoreClick -> openPrimaryStore()
            WelcomeEvent.SecondaryStoreClick -> openSecondaryStore()
            WelcomeEvent.ActionHandled -> { viewModelScope.launch { actions.emit(null) } }
        }
    }

    /**
     * markStarted and the start tracking finish before Proceed is emitted, as all three run in
     * order inside one coroutine.
     */
    private fun onStartClick(): Job = viewModelScope.launch {
        stateManager.markStarted()
        analyticsFacade.trackStartClick()
        actions.emit(WelcomeAction.Proceed)
    }

    private fun openPrimaryStore() {
        analyticsFacade.trackPrimaryStoreClick()
        sendAction(WelcomeAction.OpenPrimaryStore(appendSamsungStoreParam(config.privacyPolicyUrl())))
    }

    private fun openSecondaryStore() {
        analyticsFacade.trackSecondaryStoreClick()
        sendAction(WelcomeAction.OpenSecondaryStore(appendSamsungStoreParam(config.termsOfUseUrl())))
    }

    private fun updateCheckbox(isChecked: Boolean) {
        // Copies the current state with only isChecked changed.
        viewState.update(viewState.value.copy(isChecked = isChecked))
    }

    private fun appendSamsungStoreParam(initialUrl: String): String {

        val url = initialUrl.run {
            // Picks & if the URL already has a ?, else ? itself.
            plus(if (contains("?")) "&" else "?")
        }
        // For example, a/p?x=1 becomes a/p?x=1&samsung_store=true on the SAMSUNG store and
        // ...=false otherwise.
        return url + "samsung_store=" + (buildConfigProvider.store == StoreInfo.StoreType.SAMSUNG)
    }

    private fun sendAction(action: WelcomeAction?): Job = viewModelScope.launch {
        actions.emit(action)
    }
}
