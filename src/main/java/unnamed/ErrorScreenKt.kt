package unnamed

fun ErrorScreen(params: ErrorScreenArgs, composer: UiComposer, i1: Int) {
    ErrorScreenContent(params, composer, i1)
}

private fun ErrorScreenContent(params: ErrorScreenArgs, composer: UiComposer, i1: Int) {
    var i = i1
    val p = composer.beginRestartGroup(-309019908)
    // When the caller passed no change bits for params (lowest two bits zero), they are computed
    // here: 4 means changed and 2 means unchanged.
    if ((i1 and 6) == 0) {
        i = (if (p.hasChanged(params)) 4 else 2) or i1
    }
    // The body is skipped only when params is known unchanged (2) and the composer allows
    // skipping. Otherwise it runs in full.
    if ((i and 3) == 2 && p.isSkipping()) {
        p.skipGroup()
    } else {
        if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventStart(-309019908, i, -1, "org.nordatra.support.errorsscreen.presentation.fragment.ErrorScreen (ErrorFragment.kt:47)")
        }
        p.beginReplaceGroup(1405437306)
        // The parameter lambda is rebuilt only when params changed, so the resolved view model
        // always gets the current arguments.
        val z = (i and 14) == 4
        var value = p.rememberedValue()
        if (z || value === UiComposer.Companion.emptyValue()) {
            value = { createErrorParams(params) }
            p.updateRememberedValue(value)
        }
        val parameters = value as () -> ParameterHolder
        p.endReplaceGroup()
        p.beginReplaceableGroup(667488325)
        // Resolution cannot proceed without a ViewModelStoreOwner in scope, so its absence fails
        // immediately.
        val owner = ViewModelOwnerLocal.INSTANCE.current(p, ViewModelOwnerLocal.STABLE_FLAGS)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val extras = ViewModelExtrasProvider.defaultExtras(owner, p, 8)
        val scope = DiScopes.currentScope(p, 0)
        p.beginReplaceableGroup(-1614864554)
        val resolved = ViewModelResolver.resolve(ErrorScreenViewModel::class, owner.viewModelStore(), null, extras, null, scope, parameters)
        p.endReplaceableGroup()
        p.endReplaceableGroup()
        val screenModel = resolved as ErrorScreenViewModel
        val viewState = StateSnapshots.collectState(screenModel.viewState, null, p, 0, 1)
        p.beginReplaceGroup(1405440550)
        var value2 = p.rememberedValue()
        // The flag is created once as false and kept across recompositions. Nothing shown ever
        // resets it to false.
        if (value2 === UiComposer.Companion.emptyValue()) {
            value2 = StateSnapshots.createMutableState(false, null, 2, null)
            p.updateRememberedValue(value2)
        }
        val errorShown = value2 as MutableValueState<Boolean>
        p.endReplaceGroup()
        p.beginReplaceGroup(1405442240)
        // The back callback is recreated only when the view model instance changes. It marks the
        // error as shown before forwarding BackPressed.
        val k = p.hasChangedInstance(screenModel)
        var value3 = p.rememberedValue()
        if (k || value3 === UiComposer.Companion.emptyValue()) {
            value3 = {
                setErrorShown(errorShown, true)
                screenModel.eventHandler.invoke(ErrorScreenEvent.BackPressed)
            }
            p.updateRememberedValue(value3)
        }
        val onBack = value3 as () -> Unit
        p.endReplaceGroup()
        BackHandling.handleBack(false, onBack, p, 0, 1)
        val modifier = WindowInsetModifiers.applyPrimaryInsets(androidx.compose.ui.d.a_4)
        // This is read during composition, so setting the flag triggers recomposition of this
        // group.
        val shown = isErrorShown(errorShown)
        ScreenContainer.show(
            modifier,
            ContainerStates.rememberState(null, false, false, false, false, p, 384, 27),
            shown,
            null,
            null,
            null,
            ComposableLambdaFactory.rememberLambda(-430888044, true, { composer2: UiComposer, changed: Int ->
                if ((changed and 3) == 2 && composer2.isSkipping()) {
                    composer2.skipGroup()
                } else {
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventStart(-430888044, changed, -1, "org.nordatra.support.errorsscreen.presentation.fragment.ErrorScreen.<anonymous> (ErrorFragment.kt:60)")
                    }
                    val state = viewState.value
                    composer2.beginReplaceGroup(646597813)
                    val changedModel = composer2.hasChangedInstance(screenModel)
                    var handler = composer2.rememberedValue()
                    if (changedModel || handler === UiComposer.Companion.emptyValue()) {
                        // Every event from the content, not just back, marks the error as shown
                        // before it reaches the view model.
                        handler = { event: ErrorScreenEvent ->
                            setErrorShownState(errorShown, true)
                            screenModel.eventHandler.invoke(event)
                        }
                        composer2.updateRememberedValue(handler)
                    }
                    val onEvent = handler as (ErrorScreenEvent) -> Unit
                    composer2.endReplaceGroup()
                    ErrorContent.render(state, onEvent, composer2, 0)
                    if (ComposeTracing.isTraceInProgress()) {
                        ComposeTracing.traceEventEnd()
                    }
                }
            }, p, 54),
            p,
            (ContainerState.STABLE_FLAGS shl 3) or 0x180000,
            56
        )
        if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventEnd()
        }
    }
    val scopeUpdater = p.endRestartGroup()
    if (scopeUpdater != null) {
        // recomposes with the original arguments
        scopeUpdater.updateScope { composer2: UiComposer, changed: Int ->
            ErrorScreenContent(params, composer2, ChangedFlags.update(i1 or 1))
        }
    }
}

private fun createErrorParams(params: ErrorScreenArgs): ParameterHolder {
    return ParameterHolders.holderOf(params)
}

private fun isErrorShown(state: MutableValueState<Boolean>): Boolean {
    return state.value
}

private fun setErrorShown(state: MutableValueState<Boolean>, shown: Boolean) {
    state.value = shown
}

fun setErrorShownState(errorShown: MutableValueState<Boolean>, shown: Boolean) {
    setErrorShown(errorShown, shown)
}
