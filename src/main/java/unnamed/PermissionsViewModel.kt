/*
 * Drives the child permission setup screen by picking the stages to walk through and showing one
 * at a time in viewState. OnNext, and OnConfirm when the experiment allows it, subscribes to the
 * current stage's permission request. Each result either keeps the stage open in compact form or
 * calls refreshState. refreshState then shows a success state, or moves to the next stage after a
 * short delay, or closes the screen when none is left.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.nordatra.childpermissions.presentation.stages.base.StageContract
import org.nordatra.childpermissions.presentation.stages.xiaomi.XiaomiBatteryOptimizationStage
import unnamed.PermissionsViewState.SuccessState.AlmostDoneSuccessState
import unnamed.PermissionsViewState.SuccessState.DoneSuccessState
import unnamed.PermissionsViewState.SuccessState.GeoSuccessState

internal class PermissionsViewModel(
    private val params: PermissionsParams,
    private val stagesQueue: PermissionStagePlanner,
    private val permissionsAnalytics: PermissionsAnalytics,
    private val stagesInteractor: StagesInteractor,
    private val mapper: StageMapper,
    private val childPermissionsInteractor: PermissionChecker2,
    private val dataSource: PermissionScreenState,
    private val stagesFactory: SetUpStageRegistry,
    private val doneProvider: Dismissible,
    private val authenticationInteractor: AuthenticationInteractor,
    private val navigator: PermissionsNavigator,
    private val clickableInstructionExperiment: ClickableInstructionExperiment,
    config: AppConfig,
    savedStateHandle: SavedStateHandle
) : CloseableViewModel() {

    /**
     * In a first session, progress is restored from saved state: stages [A, B, C, D] with saved
     * stage B give [C, D]. Otherwise only the queue's current stage is used.
     */
    private val stages = if (params.isFirstSession) {
        val savedStateViewState = savedStateHandle.get<PermissionsViewState>(SAVED_STATE_HANDLE_KEY)
        val initialStages = stagesQueue.getStagesToShow()
        // Continue after the saved stage, unless it is a default or contacts stage
        val ind = initialStages.map { mapper.toModel(it, stagesQueue.isDefaultOrContactsStage(it)) }
            .indexOf(savedStateViewState?.stage)
        // indexOf gives -1 when nothing was saved or the saved model matches no stage, and then
        // the full list is kept.
        val shouldSkipSeenStages = ind != -1 && !stagesQueue.isDefaultOrContactsStage(initialStages[ind])
        if (shouldSkipSeenStages) {
            Logger2.log("initialStages savedStated ${initialStages[ind]}")
            initialStages.subList(fromIndex = ind + 1, toIndex = initialStages.size)
        } else {
            initialStages
        }
    } else {
        listOf(stagesQueue.getCurrentStage())
    }

    private var currentStage: StageContract? = null
    private var stageJob: Cancellable? = null

    /**
     * stagesCount is taken after skipping, so it counts only the remaining stages.
     */
    val viewState by savedStateHandle.savedStateFlow(PermissionsViewState(
        stagesCount = stages.size,
        isFirstSession = params.isFirstSession,
        childAppName = config.getAppName(),
    ))

    val obtainEvent by eventChannel<ViewEvent>(::handleEvent)

    init {
        permissionsAnalytics.sendScreenOpened()
        // With no stages, refreshState runs with a null currentStage and closes the screen unless
        // a success state applies.
        stages.firstOrNull()?.let { showStage(it) } ?: refreshState()
    }

    /**
     * Branches are checked in order, so at most one success state results, and each branch records
     * in dataSource that it was shown.
     */
    private fun computeState(): PermissionsViewState.SuccessState? = if (params.isFirstSession) {
        val visibleStages = stagesQueue.getVisibleStages()
        when {
            // An empty visible list also passes this test, so geo success can come before Done.
            visibleStages.none { isExcludedStage(it) || stagesQueue.isDefaultStage(it) } && dataSource.shouldShowGeoSuccess() -> {
                permissionsAnalytics.trackGeoSuccessShown()
                dataSource.isGeoSuccessShown = true
                GeoSuccessState()
            }
            stagesQueue.getVisibleStages().size == 3 && dataSource.shouldShowAlmostDone() -> {
                permissionsAnalytics.trackAlmostDoneShown()
                dataSource.isAlmostDoneShown = true
                AlmostDoneSuccessState()
            }
            stagesQueue.getVisibleStages().isEmpty() && !dataSource.isDoneShown -> {
                permissionsAnalytics.trackDoneShown()
                dataSource.isDoneShown = true
                // The setting is written on its own scope, not viewModelScope, so clearing the
                // view model does not cancel it.
                CoroutineScope(Dispatchers.Default).launch {
                    authenticationInteractor.setSetting("child_is_finished_pingo_setup", "1")
                }
                doneProvider.dismiss()
                DoneSuccessState()
            }
            else -> null
        }
    } else {
        null
    }

    private fun refreshState() {
        currentStage?.let(stagesInteractor::refreshStage)
        val state = computeState()

        if (state != null) {
            viewState.value = viewState.value.copy(successState = state)
        } else {
            goToNextStage(currentStage)
        }
    }

    private fun goToNextStage(passedStage: StageContract?) {
        // The screen closes when there is no current stage or the queue has no next stage;
        // otherwise the next stage appears after 300 ms.
        passedStage?.let(stagesQueue::getNextStage)?.let { nextStage ->
            viewModelScope.launch {
                delay(300L)
                showStage(nextStage)
            }
        } ?: closeScreen()
    }

    private fun showStage(stage: StageContract) {
        permissionsAnalytics.trackStageShown(stage)
        this.currentStage = stage
        val stageModel = mapper.toModel(stage, stagesQueue.isDefaultOrContactsStage(stage))
        // Default and contacts stages keep the previous activeStageIndex and successState. Other
        // stages clear successState and take their index from stages, which is -1 if the stage is
        // not in that list.
        viewState.value = if (stagesQueue.isDefaultOrContactsStage(stage)) {
            viewState.value.copy(
                stage = stageModel,
            )
        } else {
            viewState.value.copy(
                stage = stageModel,
                activeStageIndex = stages.indexOf(stage),
                successState = null,
            )
        }
    }

    private fun isExcludedStage(stage: StageContract): Boolean =
        stage in stagesFactory.getLocationStages() ||
            stage in stagesFactory.getAndroid10LocationStages() ||
            stage in stagesFactory.getAndroidGT10LocationStages()

    private fun isBlockingStage(stage: StageContract): Boolean {
        return stage.image is StageIcon.Active || stage.image is StageIcon.Pending
    }

    private fun closeScreen() {
        if (params.isFirstSession) {
            navigator.openNextScreen()
        } else {
            navigator.close()
        }
    }

    private fun handleEvent(event: ViewEvent) {
        when (event) {
            ViewEvent.OnNext -> observeStage()
            ViewEvent.OnRefresh -> onRefreshEvent()
            ViewEvent.OnBack -> onBackEvent()
            ViewEvent.OnClose -> close()
            ViewEvent.OnConfirm -> onConfirmEvent()
        }
    }

    private fun close() {
        navigator.close()
    }

    private fun onConfirmEvent() {
        permissionsAnalytics.trackConfirm()
        // Confirm is always tracked, but it requests permissions only when the experiment is
        // enabled.
        if (!clickableInstructionExperiment.isEnabled()) return
        observeStage()
    }

    private fun observeStage() {
        // Cancelling first keeps at most one permission request subscription alive.
        stageJob?.cancel()
        stageJob = currentStage?.requestPermissions()?.subscribe(
            ::onStageChanged,
            ::onStageError
        )
    }

    private fun onStageChanged() {
        val stage = currentStage ?: return
        // The stage stays open only when it is blocking, is not a location or Xiaomi battery
        // stage, and lacks some permission; otherwise refreshState moves on.
        if (!isExcludedStage(stage) && isBlockingStage(stage) && stage !is XiaomiBatteryOptimizationStage &&
            !childPermissionsInteractor.hasPermissionSet(stage.permissionTypes.toSet())
        ) {
            viewState.value = viewState.value.copy(
                stage = viewState.value.stage?.copy(isCompact = !stagesQueue.isDefaultOrContactsStage(stage)),
            )
        } else {
            refreshState()
        }
    }

    private fun onStageError(e: Throwable) {
        // Errors are ignored
    }

    private fun onRefreshEvent() {
        refreshState()
    }

    private fun onBackEvent() {
        // Back confirms any shown success state in analytics and then advances to the next stage
        // rather than returning.
        when (viewState.value.successState) {
            is GeoSuccessState -> permissionsAnalytics.trackGeoSuccessConfirmed()
            is AlmostDoneSuccessState -> permissionsAnalytics.trackAlmostDoneConfirmed()
            is DoneSuccessState -> permissionsAnalytics.trackDoneConfirmed()
            else -> Unit
        }
        goToNextStage(currentStage)
    }

    override fun onCleared() {
        // Stops observing the stage's permission request once the view model is cleared.
        stageJob?.cancel()
        stageJob = null
    }

    private companion object {
        const val SAVED_STATE_HANDLE_KEY = "SAVED_STATE_HANDLE_KEY"
    }
}
