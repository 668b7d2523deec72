package app.ui

import androidx.compose.foundation.layout.c
import boxlayout.BoxPolicies
import kotlin.jvm.internal.AFwS256S0000000_23
import lambdas.DensityBoundLambda
import lambdas.DensityBoundProvider
import lambdas.SheetContentLambda
import lambdas.StatePairLambda
import node.UiNode

// --- 布局与高度计算 ---
const val headerHeight = 56f
const val collapsedHeight = 166f
const val footerHeight = 125f

fun SheetChrome(
    sheetState: AnchoredState<SheetState>,
    shape: AnchorParams,
    scrimVisible: Boolean,
    topBackdrop: Boolean?,
    showCloseButton: Boolean,
    progress: Float,
    backdrop: Long,
    closeTintColor: Long,
    closeIcon: () -> Unit,
    content: (UiComposer, Int) -> Unit,
    composer: UiComposer,
    changed: Int,
) {
    val composerImpl = composer.startRestartGroup(-1171581072)
    // Each argument owns a bit group in the mask telling whether it may have changed
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.changed(sheetState)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (if ((changed and 0x40) == 0) composerImpl.changed(shape) else composerImpl.changedInstance(shape)) 32 else 16
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composerImpl.changed(topBackdrop)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composerImpl.changedBoolean(showCloseButton)) 16384 else 8192
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or if (composerImpl.changedFloat(progress)) 131072 else 65536
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or if (composerImpl.changedLong(backdrop)) 1048576 else 524288
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or if (composerImpl.changedLong(closeTintColor)) 8388608 else 4194304
    }
    if ((0x6000000 and changed) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(closeIcon)) 67108864 else 33554432
    }
    if ((0x30000000 and changed) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(content)) 536870912 else 268435456
    }
    if ((0x12492413 and dirty) == 306783250 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        val modifier = UiModifier.Companion
        val boxModifier = c.LJIJ(c.LJ(modifier, 1.0f), null, 3)
        val measurePolicy = BoxPolicies.measurePolicy(Alignments.boxContent, false)
        val keyHash = CompositionSupport.currentKeyHash(composerImpl)
        val locals = composerImpl.currentLocals()
        val materialized = ModifierMaterializer.materialize(composerImpl, boxModifier)
        val factory = UiNode.Constructor
        if (composerImpl.applier !is NodeApplier) {
            CompositionSupport.invalidApplier()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        NodeUpdater.set(composerImpl, measurePolicy, UiNode.SetMeasurePolicy)
        NodeUpdater.set(composerImpl, locals, UiNode.SetLocals)
        val setKeyHash = UiNode.SetKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            composerImpl.updateRememberedValue(keyHash)
            composerImpl.apply(keyHash, setKeyHash)
        }
        NodeUpdater.set(composerImpl, materialized, UiNode.SetModifier)
        val boxScope = StackScope.Instance
        content(composerImpl, (dirty shr 27) and 0xe)

        val shouldShowTopBackdrop: Boolean
        if (topBackdrop != null) {
            shouldShowTopBackdrop = topBackdrop
        } else if (shape is SheetShape) {
            if (DpValues.areEqual(0.0f, Float.NaN)) {
                shouldShowTopBackdrop = false
            } else {
                shouldShowTopBackdrop = true
            }
        } else if (shape !is SheetState7Params || sheetState.anchors().positionOf(SheetState.Expanded) == sheetState.currentOffset()) {
            shouldShowTopBackdrop = false
        } else {
            shouldShowTopBackdrop = true
        }

        composerImpl.startReplaceGroup(-817377519)
        if (shouldShowTopBackdrop) {
            SheetScrim.render(sheetState, boxScope.align(modifier, Alignments.scrim), composerImpl, dirty and 0xe, 0)
        }
        composerImpl.end(false)

        composerImpl.startReplaceGroup(-817369826)
        if (showCloseButton) {
            val edgePadding = 12f
            var additionalTopPadding = 0f
            composerImpl.startReplaceGroup(-817366970)
            if (shape is SheetState7Params) {
                val densityKey = UiLocals.densityKey
                val density = (composerImpl.consume(densityKey) as ScreenDensity).density
                val progressPx = DensityValues(density, 1.0f).toPx(progress)
                val mode = ThemeProvider2.current(composerImpl).mode
                val minHeight = SheetSizeMeasure(mode, composerImpl.consume(densityKey) as ScreenDensity).minHeight()
                if (progressPx.compareTo(minHeight) <= 0) {
                    additionalTopPadding = minHeight - progressPx
                }
            }
            composerImpl.end(false)

            val closeModifier = Paddings.padding(
                boxScope.align(modifier, Alignments.closeButton),
                edgePadding,
                additionalTopPadding + edgePadding,
                edgePadding,
                edgePadding
            )
            val shifted = dirty shr 18
            LiveCloseButton.render(
                backdrop,
                closeTintColor,
                closeModifier,
                null,
                closeIcon,
                composerImpl,
                (shifted and 0x70) or (shifted and 0xe) or (0xe000 and (dirty shr 12)),
                8
            )
        }
        composerImpl.end(false)
        composerImpl.end(true)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope = SheetChromeRestart(
            sheetState, shape, scrimVisible, topBackdrop, showCloseButton, progress,
            backdrop, closeTintColor, closeIcon, content, changed
        )
    }
}

fun SheetContent(
    shape: AnchorParams?,
    allowDragging: Boolean,
    swipeToDismiss: Boolean,
    cornerRadius: Boolean,
    dragHandle: Boolean,
    scrimVisible: Boolean,
    forcedMinHeight: Int?,
    lifecycleHeight: Long,
    sheetState: SheetStateHolder?,
    contentOffset: (() -> Unit)?,
    compactMode: Boolean,
    headerHeight: Long,
    forcedMaxYOffset: Long,
    initialMaxYOffset: Boolean?,
    content: (UiComposer, Int) -> Unit,
    composer: UiComposer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    var resolvedSheetState = sheetState
    var resolvedMinHeight = forcedMinHeight
    var resolvedContentOffset = contentOffset
    var resolvedShape = shape
    var allowDragging = allowDragging
    var swipeToDismiss = swipeToDismiss
    var cornerRadius = cornerRadius
    var dragHandle = dragHandle
    var scrimVisible = scrimVisible
    var lifecycleHeight = lifecycleHeight
    var compactMode = compactMode
    var headerHeight = headerHeight
    var forcedMaxYOffset = forcedMaxYOffset
    val composerImpl = composer.startRestartGroup(-1205976129)

    // Each argument owns a bit group in the masks; bits in defaults mark arguments left at their default
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if ((defaults and 1) == 0 && (if ((changed and 8) == 0) composerImpl.changed(shape) else composerImpl.changedInstance(shape))) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val allowDraggingDefault = defaults and 2
    if (allowDraggingDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or if (composerImpl.changedBoolean(allowDragging)) 32 else 16
    }
    val swipeToDismissDefault = defaults and 4
    if (swipeToDismissDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or if (composerImpl.changedBoolean(swipeToDismiss)) 256 else 128
    }
    val cornerRadiusDefault = defaults and 8
    if (cornerRadiusDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composerImpl.changedBoolean(cornerRadius)) 2048 else 1024
    }
    val dragHandleDefault = defaults and 0x10
    if (dragHandleDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composerImpl.changedBoolean(dragHandle)) 16384 else 8192
    }
    val scrimVisibleDefault = defaults and 0x20
    if (scrimVisibleDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((0x30000 and changed) == 0) {
        dirty = dirty or if (composerImpl.changedBoolean(scrimVisible)) 131072 else 65536
    }
    val minHeightDefault = defaults and 0x40
    if (minHeightDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((0x180000 and changed) == 0) {
        dirty = dirty or if (composerImpl.changed(forcedMinHeight)) 1048576 else 524288
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or if ((defaults and 0x80) == 0 && composerImpl.changedLong(lifecycleHeight)) 8388608 else 4194304
    }
    if ((0x6000000 and changed) == 0) {
        dirty = dirty or if ((defaults and 0x100) == 0 && composerImpl.changed(sheetState)) 67108864 else 33554432
    }
    val contentOffsetDefault = defaults and 0x200
    if (contentOffsetDefault != 0) {
        dirty = dirty or 0x30000000
    } else if ((0x30000000 and changed) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(contentOffset)) 536870912 else 268435456
    }
    val compactModeDefault = defaults and 0x400
    var dirty1: Int
    if (compactModeDefault != 0) {
        dirty1 = changed1 or 6
    } else if ((changed1 and 6) == 0) {
        dirty1 = changed1 or if (composerImpl.changedBoolean(compactMode)) 4 else 2
    } else {
        dirty1 = changed1
    }
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or if ((defaults and 0x800) == 0 && composerImpl.changedLong(headerHeight)) 32 else 16
    }
    if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or if ((defaults and 0x1000) == 0 && composerImpl.changedLong(forcedMaxYOffset)) 256 else 128
    }
    val backdropDefault = defaults and 0x2000
    val backdrop = initialMaxYOffset
    if (backdropDefault != 0) {
        dirty1 = dirty1 or 0xc00
    } else if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or if (composerImpl.changed(initialMaxYOffset)) 2048 else 1024
    }
    if ((defaults and 0x4000) != 0) {
        dirty1 = dirty1 or 0x6000
    } else if ((changed1 and 0x6000) == 0) {
        dirty1 = dirty1 or if (composerImpl.changedInstance(content)) 16384 else 8192
    }

    var resolvedBackdrop: Boolean?
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x2493) == 9362 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
        resolvedBackdrop = backdrop
    } else {
        composerImpl.startDefaults()
        if ((changed and 1) != 0 && !composerImpl.isDefaultsInvalid()) {
            composerImpl.skipToGroupEnd()
            resolvedBackdrop = backdrop
        } else {
            if ((defaults and 1) != 0) {
                resolvedShape = DefaultAnchorParams()
            }
            if (allowDraggingDefault != 0) {
                allowDragging = true
            }
            if (swipeToDismissDefault != 0) {
                swipeToDismiss = true
            }
            if (cornerRadiusDefault != 0) {
                cornerRadius = true
            }
            if (dragHandleDefault != 0) {
                dragHandle = true
            }
            if (scrimVisibleDefault != 0) {
                scrimVisible = true
            }
            resolvedBackdrop = null
            if (minHeightDefault != 0) {
                resolvedMinHeight = null
            }
            if ((defaults and 0x80) != 0) {
                lifecycleHeight = SheetTheme.colors(composerImpl).container()
            }
            if ((defaults and 0x100) != 0) {
                resolvedSheetState = rememberSheetState(composerImpl)
            }
            if (contentOffsetDefault != 0) {
                resolvedContentOffset = null
            }
            if (compactModeDefault != 0) {
                compactMode = false
            }
            if ((defaults and 0x800) != 0) {
                headerHeight = SheetTheme.colors(composerImpl).closeButtonBackground()
            }
            if ((defaults and 0x1000) != 0) {
                forcedMaxYOffset = SheetTheme.colors(composerImpl).closeButtonIcon()
            }
            if (backdropDefault == 0) {
                resolvedBackdrop = backdrop
            }
        }
        composerImpl.endDefaults()

        var scopeValue = composerImpl.rememberedValue()
        val empty = UiComposer.Empty
        if (scopeValue === empty) {
            scopeValue = EffectScopes.createCompositionScope(EmptyContext, composerImpl)
            composerImpl.updateRememberedValue(scopeValue)
        }
        val coroutineScope = scopeValue as TaskScope
        val density = composerImpl.consume(UiLocals.densityKey) as ScreenDensity
        val state = resolvedSheetState!!.anchoredState

        composerImpl.startReplaceGroup(1849434622)
        var derivedValue = composerImpl.rememberedValue()
        if (derivedValue === empty) {
            derivedValue = DerivedStates.derivedOf(StatePairLambda(resolvedShape, state, 3))
            composerImpl.updateRememberedValue(derivedValue)
        }
        val sheetOffsetState = derivedValue as DerivedValue
        composerImpl.end(false)

        composerImpl.startReplaceGroup(-1633490746)
        val invalid = composerImpl.changedInstance(coroutineScope) or composerImpl.changed(state)
        var dismissValue = composerImpl.rememberedValue()
        if (invalid || dismissValue === empty) {
            dismissValue = StatePairLambda(coroutineScope, state, 4)
            composerImpl.updateRememberedValue(dismissValue)
        }
        @Suppress("UNCHECKED_CAST")
        val onDismiss = dismissValue as () -> Unit
        composerImpl.end(false)

        SheetWindow.show(
            onDismiss,
            SheetWindowProperties(dragHandle, cornerRadius, true, 4),
            ComposableLambdas.rememberLambda(
                1652773226,
                SheetContentLambda(
                    allowDragging, lifecycleHeight, resolvedMinHeight, state, resolvedShape, cornerRadius,
                    resolvedContentOffset, coroutineScope, swipeToDismiss, scrimVisible, density, resolvedBackdrop,
                    compactMode, headerHeight, forcedMaxYOffset, content, sheetOffsetState, 1
                ),
                composerImpl
            ),
            composerImpl,
            384
        )
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope = SheetContentRestart(
            resolvedShape, allowDragging, swipeToDismiss, cornerRadius, dragHandle, scrimVisible,
            resolvedMinHeight, lifecycleHeight, resolvedSheetState, resolvedContentOffset, compactMode,
            headerHeight, forcedMaxYOffset, resolvedBackdrop, content, changed, changed1, defaults
        )
    }
}

fun rememberSheetState(composer: UiComposer): SheetStateHolder {
    composer.startReplaceGroup(1931030650)
    val density = composer.consume(UiLocals.densityKey) as ScreenDensity
    val easing = SheetTheme.motion(composer).easing
    composer.startReplaceGroup(1849434622)
    var stateValue = composer.rememberedValue()
    val empty = UiComposer.Empty
    if (stateValue === empty) {
        val initialValue = SheetState.Hidden
        val distanceThreshold = DensityBoundLambda(density, 8)
        val velocityThreshold = DensityBoundProvider(density, 9)
        val animationSpec = AnimationSpecs.tween(300, 0, easing, 2)
        val decayCurve = DecayCurve(1.0f, 0.1f)
        val decaySpec = DecaySpec(decayCurve)
        val confirmChange = AFwS256S0000000_23.`get$arr$`(194)
        val state = AnchoredState(confirmChange, initialValue)
        stateValue = state
        state.distanceThreshold = distanceThreshold
        state.velocityThreshold = velocityThreshold
        state.animationSpec = animationSpec
        state.decaySpec = decaySpec
        composer.updateRememberedValue(stateValue)
    }
    @Suppress("UNCHECKED_CAST")
    val state = stateValue as AnchoredState<SheetState>
    composer.endReplaceGroup()

    composer.startReplaceGroup(5004770)
    var holderValue = composer.rememberedValue()
    if (holderValue === empty) {
        holderValue = SheetStateHolder(state)
        composer.updateRememberedValue(holderValue)
    }
    val holder = holderValue as SheetStateHolder
    composer.endReplaceGroup()
    composer.endReplaceGroup()
    return holder
}
