package unnamed

fun SuccessView(
    state: SuccessState,
    eventHandler: (SuccessEvent) -> Unit,
    vh: UiComposer,
    i: Int
) {
    var i1 = i
    val composer = vh.beginRestartGroup(-2075997251)
    // For state, bit 8 selects instance comparison instead of equality. The result is 4 when
    // changed and 2 when unchanged.
    if ((i and 6) == 0) {
        i1 = (if (if ((i and 8) == 0) composer.hasChanged(state) else composer.hasChangedInstance(state)) 4 else 2) or i
    }
    // eventHandler is compared by instance; 32 means changed and 16 means unchanged.
    if ((i and 48) == 0) {
        i1 = i1 or if (composer.hasChangedInstance(eventHandler)) 32 else 16
    }
    // The mask is 19 = 1 + 2 + 16, and 18 = 2 + 16 means both arguments are unchanged with the
    // lowest bit clear. Only then may the body be skipped.
    if ((i1 and 19) == 18 && composer.isSkipping()) {
        composer.skipGroup()
    } else {
        if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventStart(-2075997251, i1, -1, "org.nordatra.family.child.experimantal.presentation.success.compose.SuccessView (SuccessView.kt:31)")
        }
        val companion = androidx.compose.ui.d.a_4
        val boxModifier = WindowInsetModifiers.applyPrimaryInsets(WindowInsetModifiers.applySecondaryInsets(androidx.compose.foundation.b.d(androidx.compose.foundation.layout.n.f(companion,
            0.0f, 1, null), ResourceColors.colorOf(AppColors.backgroundColor, composer, 0), null, 2, null)))
        val alignment = LayoutAlignment.Companion
        val boxPolicy = androidx.compose.foundation.layout.b.h(alignment.contentAlignment(), false)
        val hash = ComposeNodes.compositeKeyHash(composer, 0)
        val localMap = composer.currentLocalMap()
        val boxMaterialized = androidx.compose.ui.c.e(composer, boxModifier)
        val node = UiNode.Companion
        val factory = node.factory()
        // The node must have a valid applier; otherwise this is reported before any node is
        // created.
        if (composer.applier() == null) {
            ComposeNodes.reportInvalidApplier()
        }
        composer.beginReusableNode()
        // A new node is created only on first insertion. Later passes reuse the existing one.
        if (composer.isInserting()) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val boxUpdater = NodeUpdater.of(composer)
        NodeUpdater.set(boxUpdater, boxPolicy, node.measurePolicySetter())
        NodeUpdater.set(boxUpdater, localMap, node.localMapSetter())
        val hashSetter = node.keyHashSetter()
        // The key hash is written only when inserting or when it differs from the stored value,
        // which avoids redundant node updates.
        if (boxUpdater.isInserting() || boxUpdater.rememberedValue() != hash) {
            boxUpdater.updateRememberedValue(hash)
            boxUpdater.applyValue(hash, hashSetter)
        }
        NodeUpdater.set(boxUpdater, boxMaterialized, node.modifierSetter())
        val boxScope = androidx.compose.foundation.layout.d.a
        // The column repeats the box's fill, background and insets, so it covers the whole box.
        val columnModifier = WindowInsetModifiers.applyPrimaryInsets(WindowInsetModifiers.applySecondaryInsets(androidx.compose.foundation.b.d(androidx.compose.foundation.layout.n.f(companion,
            0.0f, 1, null), ResourceColors.colorOf(AppColors.backgroundColor, composer, 0), null, 2, null)))
        val horizontal = alignment.horizontalAlignment()
        val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.INSTANCE.verticalArrangement(), horizontal, composer, 48)
        val columnHash = ComposeNodes.compositeKeyHash(composer, 0)
        val columnLocalMap = composer.currentLocalMap()
        val columnMaterialized = androidx.compose.ui.c.e(composer, columnModifier)
        val columnFactory = node.factory()
        if (composer.applier() == null) {
            ComposeNodes.reportInvalidApplier()
        }
        composer.beginReusableNode()
        if (composer.isInserting()) {
            composer.createNode(columnFactory)
        } else {
            composer.useNode()
        }
        val columnUpdater = NodeUpdater.of(composer)
        NodeUpdater.set(columnUpdater, columnPolicy, node.measurePolicySetter())
        NodeUpdater.set(columnUpdater, columnLocalMap, node.localMapSetter())
        val columnHashSetter = node.keyHashSetter()
        if (columnUpdater.isInserting() || columnUpdater.rememberedValue() != columnHash) {
            columnUpdater.updateRememberedValue(columnHash)
            columnUpdater.applyValue(columnHash, columnHashSetter)
        }
        NodeUpdater.set(columnUpdater, columnMaterialized, node.modifierSetter())
        val columnScope = ColumnScopeHolder.INSTANCE
        // This gives the illustration an 80 dp top offset with no other padding.
        val imageModifier = androidx.compose.foundation.layout.k.l(companion, 0.0f, DpValues.of(80f), 0.0f, 0.0f, 13,
            null)
        val mode = IllustrationMode.OFF
        val imageRes = state.imageRes
        val size = IllustrationSize.Medium
        Illustrations.draw(mode, imageRes, imageModifier, size, null, composer, 3462, 16)
        val top = DpValues.of(24f)
        val f = 32f
        // The title block gets 32 dp horizontal padding and sits 24 dp below the illustration.
        val textModifier = androidx.compose.foundation.layout.k.l(companion, DpValues.of(f), top, DpValues.of(f), 0.0f, 8, null)
        val s = StringResources.stringOf(AppStrings.successTitle, composer, 0)
        val s2 = StringResources.stringOf(AppStrings.successSubtitle, composer, 0)
        val fontWeight = TextEmphasis.MEDIUM
        TitleBlocks.draw(s, s2, textModifier,
            TextStyleSpec.copyWith(AppTheme.INSTANCE.typography(composer, AppTheme.STABLE_FLAGS).primary(), ResourceColors.colorOf(AppColors.textColor, composer, 0), 0L, null, null, null, null, null, 0L, null, null,
                null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null), null, fontWeight, null,
            0, composer, 196608, 208)
        // A spacer with weight 1 takes all remaining height, which pushes the button panel to the
        // bottom.
        Spacers.space(ColumnScopeWeights.weight(columnScope, companion, 1.0f, false, 2, null), composer, 0)
        ButtonPanels.panel(null, null, null, ComposableLambdaFactory.rememberLambda(-1333817301, true, { composer2: UiComposer, changed: Int ->
            if ((changed and 3) == 2 && composer2.isSkipping()) {
                composer2.skipGroup()
            } else {
                if (ComposeTracing.isTraceInProgress()) {
                    ComposeTracing.traceEventStart(-1333817301, changed, -1, "org.nordatra.family.child.experimantal.presentation.success.compose.SuccessView.<anonymous>.<anonymous>.<anonymous> (SuccessView.kt:63)")
                }
                val label = StringResources.stringOf(AppStrings.successButton, composer2, 0)
                composer2.beginReplaceGroup(1724472758)
                // The click lambda is rebuilt only when eventHandler changes by equality, unlike
                // the instance check in the outer group.
                val z = composer2.hasChanged(eventHandler)
                var value = composer2.rememberedValue()
                if (z || value === UiComposer.Companion.emptyValue()) {
                    value = {
                        eventHandler.invoke(SuccessEvent.ButtonClicked)
                    }
                    composer2.updateRememberedValue(value)
                }
                val onClick = value as () -> Unit
                composer2.endReplaceGroup()
                Buttons.primary(label, null, null, null, false, onClick, composer2, 0, 30)
                if (ComposeTracing.isTraceInProgress()) {
                    ComposeTracing.traceEventEnd()
                }
            }
        }, composer, 54), composer, 3072, 7)
        // The first call closes the column and the second closes the box, in reverse order of
        // opening.
        composer.endNode()
        composer.endNode()
        if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventEnd()
        }
    }

    val scopeUpdater = composer.endRestartGroup()
    if (scopeUpdater != null) {
        // recomposes with the original arguments
        scopeUpdater.updateScope { composer2: UiComposer, changed: Int ->
            SuccessView(state, eventHandler, composer2, ChangedFlags.update(i or 1))
        }
    }
}
