package app.ui

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.c
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import app.collections.PersistentVectors
import app.compose.BoxLayouts
import app.composenode.ComposeNode
import app.listener.StateListenerAdapter
import com.ss.android.ugc.aweme.account.login.auth.SignupViewModel
import com.ss.android.ugc.tiktok.lite.R
import java.util.ArrayList
import kotlin.Pair
import kotlin.jvm.internal.AFwS256S0000000_23
import kotlin.jvm.internal.AwS126S0201000_23
import kotlin.jvm.internal.AwS136S0101000_1
import kotlin.jvm.internal.AwS2S0121000_23
import kotlin.jvm.internal.AwS3S1011000_23
import kotlin.jvm.internal.AwS417S0200000_23
import kotlin.jvm.internal.AwS585S0100000_23

fun SocialLoginList(
    mapper: WeightedColumnScope,
    modelProvider: () -> SignupViewModel,
    isPhone: Boolean,
    scrollState: ListScrollState,
    isAnimating: Boolean,
    scrollIndex: Int,
    listHeight: Int,
    parentComposer: Composer,
    changed: Int
) {
    val ccomposer = parentComposer.startRestartGroup(1822744226)

    val dirty = when {
        changed and 6 == 0 -> changed or (if (ccomposer.changed(mapper)) 4 else 2)
        else -> changed
    }
    val dirty2 = when {
        changed and 0x30 == 0 -> dirty or (if (ccomposer.changedInstance(modelProvider)) 32 else 16)
        else -> dirty
    }
    val dirty3 = when {
        changed and 0x180 == 0 -> dirty2 or (if (ccomposer.changedBoolean(isPhone)) 256 else 128)
        else -> dirty2
    }
    val dirty4 = when {
        changed and 0xC00 == 0 -> dirty3 or (if (ccomposer.changed(scrollState)) 2048 else 1024)
        else -> dirty3
    }
    val dirty5 = when {
        changed and 0x6000 == 0 -> dirty4 or (if (ccomposer.changedBoolean(isAnimating)) 16384 else 8192)
        else -> dirty4
    }
    val dirty6 = when {
        changed and 0x30000 == 0 -> dirty5 or (if (ccomposer.changedInt(scrollIndex)) 131072 else 65536)
        else -> dirty5
    }
    val dirty7 = when {
        changed and 0x180000 == 0 -> dirty6 or (if (ccomposer.changedInt(listHeight)) 1048576 else 524288)
        else -> dirty6
    }

    when {
        dirty7 and 0x92493 == 599186 && ccomposer.skipping -> ccomposer.skipToGroupEnd()
        else -> {

            val viewModel = modelProvider()
            val density = ccomposer.consume(CompositionLocals.localDensity) as PointerDensityScope
            val isRevampShown = viewModel.isRevampPageShown()

            val modifierCompanion = UiModifier.Companion
            val paddedModifier = PaddingKt.paddingSymmetric(modifierCompanion, 28f, 8f)
            val contentModifier = OffsetModifiers.offset(
                c.LJ(if (isAnimating) mapper.weight(paddedModifier, 1.0f, true) else c.LJIJ(paddedModifier, null, 3), 1.0f),
                -density.density
            )

            val boxMeasurePolicy = BoxLayouts.boxMeasurePolicy(Alignments.topStart, false)

            val keyHash = ApplierUtils.compositeKeyHash(ccomposer)
            val compositionLocals = ccomposer.currentCompositionLocalMap()
            val mergedModifier = ModifierMaterializer.materialize(ccomposer, contentModifier)
            val constructor = ComposeNode.Constants.constructor

            if (ccomposer.applier !is ApplierMarker) {
                ApplierUtils.invalidApplier()
            }
            ccomposer.startNode()
            if (ccomposer.inserting) {
                ccomposer.createNode(constructor)
            } else {
                ccomposer.useNode()
            }
            ComposerSetter.set(ccomposer, boxMeasurePolicy, ComposeNode.Constants.scaleFlags)
            ComposerSetter.set(ccomposer, compositionLocals, ComposeNode.Constants.pathFlags)
            val setKeyHash = ComposeNode.Constants.setCompositeKeyHash
            if (ccomposer.inserting || ccomposer.rememberedValue() != keyHash) {
                ccomposer.updateRememberedValue(keyHash)
                ccomposer.apply(keyHash, setKeyHash)
            }
            ComposerSetter.set(ccomposer, mergedModifier, ComposeNode.Constants.setModifier)

            ccomposer.startReplaceableGroup(-122101234)

            val itemListState = when (isPhone) {
                true -> {
                    ccomposer.startReplaceableGroup(-122407267)
                    val state = LiveDataStates.observeAsState(viewModel.phoneItems, ccomposer)
                    ccomposer.endReplaceableGroup(false)
                    state
                }
                false -> {
                    ccomposer.startReplaceableGroup(-122328930)
                    val state = LiveDataStates.observeAsState(viewModel.emailItems, ccomposer)
                    ccomposer.endReplaceableGroup(false)
                    state
                }
            }

            ccomposer.startReplaceableGroup(1849434622)
            var collapsedValue = ccomposer.rememberedValue()
            val empty = ComposerCompanion.EMPTY
            if (collapsedValue == empty) {
                collapsedValue = SnapshotStates.mutableStateOf(true)
                ccomposer.updateRememberedValue(collapsedValue)
            }
            val collapsedState = collapsedValue as MutableValueHolder<*>
            ccomposer.endReplaceableGroup(false)

            val context = ccomposer.consume(LocalContext) as Context

            val items = itemListState.value
            val isCollapsed = collapsedState.value as Boolean

            ccomposer.startReplaceableGroup(-1224400529)
            val isPhoneBits = dirty7 and 0x380
            val itemsChanged = (isPhoneBits == 256) or ccomposer.changed(items) or ccomposer.changed(context) or ccomposer.changedBoolean(isCollapsed)

            var itemsResult = ccomposer.rememberedValue()

            if (itemsChanged || itemsResult == empty) {
                val itemIterable = itemListState.value as Iterable<*>?
                val allItems: ImmutableItemList<*> = if (itemIterable != null) {
                    ImmutableLists.toImmutableList(itemIterable) ?: PersistentVectors.EMPTY
                } else {
                    PersistentVectors.EMPTY
                }
                itemsResult = allItems

                // While collapsed, the list is cut to the configured count and an entry bound to the collapsed state is appended
                if (!allItems.isEmpty() && isPhone && collapsedState.value as Boolean) {
                    val activity = ContextUtils.findActivity(context)
                    val maxCount = when (activity) {
                        is HostActivity -> SignupViewModelHelper.createModel(activity).loginConfig?.maxCount(true) ?: Int.MAX_VALUE
                        else -> Int.MAX_VALUE
                    }

                    if (allItems.size > maxCount) {
                        val list = ArrayList<Any?>(allItems.subList(0, maxCount))
                        val listener = StateListenerAdapter(collapsedState, 7)
                        list.add(if (viewModel.isPhoneOnlyMode()) PhoneOnlyOverflowItem(listener) else OverflowItem(listener))
                        itemsResult = ImmutableLists.toImmutableList(list)
                    }
                }

                ccomposer.updateRememberedValue(itemsResult)
            }

            val resultItems = itemsResult as ImmutableItemList<*>
            ccomposer.endReplaceableGroup(false)

            if (resultItems.isEmpty()) {
                ccomposer.endReplaceableGroup(false)
            } else {

                val spacerHeightPx = density.roundToPx(
                    when {
                        CollectionUtils.first(resultItems) is HeaderItem -> if (viewModel.isSignupFlowFromSplash()) 0f else 15f
                        else -> 36f
                    }
                )

                ccomposer.startReplaceableGroup(5004770)
                val spacerChanged = ccomposer.changedInt(spacerHeightPx)
                var derivedOffsetValue = ccomposer.rememberedValue()
                if (spacerChanged || derivedOffsetValue == empty) {
                    derivedOffsetValue = SnapshotStates.derivedStateOf(AwS136S0101000_1(scrollState, spacerHeightPx, 2))
                    ccomposer.updateRememberedValue(derivedOffsetValue)
                }
                val derivedOffsetState = derivedOffsetValue as ValueHolder<*>
                ccomposer.endReplaceableGroup(false)

                val derivedOffset = (derivedOffsetState.value as Number).toFloat()

                ccomposer.startReplaceableGroup(-1224400529)
                val effectChanged = ((dirty7 and 0x70000) == 131072) or ((dirty7 and 0x380000) == 1048576) or ccomposer.changedInstance(viewModel) or ccomposer.changed(derivedOffsetState)
                var scrollEffectValue = ccomposer.rememberedValue()
                if (effectChanged || scrollEffectValue == empty) {
                    scrollEffectValue = InitialScrollEffect(scrollIndex, listHeight, viewModel, derivedOffsetState, null)
                    ccomposer.updateRememberedValue(scrollEffectValue)
                }
                val scrollEffect = scrollEffectValue as Function2<*, *, *>
                ccomposer.endReplaceableGroup(false)

                Effects.launchedEffectWithKeys(derivedOffset, scrollIndex, listHeight, scrollEffect, ccomposer)

                val isSplashFlow = viewModel.isSignupFlowFromSplash()

                ccomposer.startReplaceableGroup(1849434622)
                var measuredValue = ccomposer.rememberedValue()
                if (measuredValue == empty) {
                    measuredValue = SnapshotStates.mutableStateOf(null)
                    ccomposer.updateRememberedValue(measuredValue)
                }
                val measuredHeight = measuredValue as MutableValueHolder<*>
                ccomposer.endReplaceableGroup(false)

                ccomposer.startReplaceableGroup(-1527867355)
                val baseModifier = c.LJ(modifierCompanion, 1.0f)

                ccomposer.startReplaceableGroup(-1527866687)
                val sizedModifier = when {
                    collapsedState.value as Boolean -> {
                        ccomposer.startReplaceableGroup(5004770)
                        var sizeListener = ccomposer.rememberedValue()
                        if (sizeListener == empty) {
                            sizeListener = AwS585S0100000_23(measuredHeight, 185)
                            ccomposer.updateRememberedValue(sizeListener)
                        }
                        val onSizeChanged = sizeListener as Function1<*, *>
                        ccomposer.endReplaceableGroup(false)

                        val modifierWithListener = SizeModifiers.onSizeChanged(baseModifier, onSizeChanged)

                        when (isAnimating) {
                            true -> c.LIZIZ(modifierWithListener, 1.0f)
                            false -> c.LJIJ(modifierWithListener, null, 3)
                        }
                    }
                    else -> {
                        val heightPx = measuredHeight.value as Int?
                        c.LJI(baseModifier, if (heightPx != null) density.toDp(heightPx) else 0f)
                    }
                }
                ccomposer.endReplaceableGroup(false)
                ccomposer.endReplaceableGroup(false)

                var finalModifier = NestedScrollModifiers.nestedScroll(sizedModifier, NestedScrollInterop.rememberConnection(ccomposer), null)

                if (!isSplashFlow) {
                    finalModifier = PaddingKt.paddingWithDefaults(finalModifier, 0f, 5f, 0f, 0f, 13)
                }

                ccomposer.startReplaceableGroup(1849434622)
                var dpState = ccomposer.rememberedValue()
                if (dpState == empty) {
                    dpState = SnapshotStates.mutableStateOf(Dp(Float.NaN))
                    ccomposer.updateRememberedValue(dpState)
                }
                val listHeightDp = dpState as MutableValueHolder<*>
                ccomposer.endReplaceableGroup(false)

                ccomposer.startReplaceableGroup(-1527837406)
                when {
                    isRevampShown && isAnimating -> {
                        val key = java.lang.Boolean.TRUE
                        ccomposer.startReplaceableGroup(-1224400529)
                        val trackingChanged = ((dirty7 and 0x1C00) == 0x800) or ccomposer.changedInstance(resultItems) or ccomposer.changed(density)
                        var scrollTrackingValue = ccomposer.rememberedValue()
                        if (trackingChanged || scrollTrackingValue == empty) {
                            scrollTrackingValue = ListHeightTracker(scrollState, resultItems, density, listHeightDp, null)
                            ccomposer.updateRememberedValue(scrollTrackingValue)
                        }
                        val scrollLambda = scrollTrackingValue as Function2<*, *, *>
                        ccomposer.endReplaceableGroup(false)
                        Effects.launchedEffect(key, scrollLambda, ccomposer)
                    }
                    else -> Unit
                }
                ccomposer.endReplaceableGroup(false)

                ccomposer.startReplaceableGroup(-1224400529)
                val contentChanged = ccomposer.changedInstance(resultItems) or (isPhoneBits == 256) or ccomposer.changedInstance(viewModel) or ccomposer.changedBoolean(isSplashFlow) or ccomposer.changedBoolean(isRevampShown)

                var composedContent = ccomposer.rememberedValue()
                if (contentChanged || composedContent == empty) {
                    composedContent = SignupItemsContent(resultItems, isPhone, viewModel, isSplashFlow, isRevampShown, listHeightDp)
                    ccomposer.updateRememberedValue(composedContent)
                }
                val contentLambda = composedContent as Function1<*, *>
                ccomposer.endReplaceableGroup(false)

                LazyColumn(finalModifier, scrollState, null, false, null, null, null, false, null, contentLambda, ccomposer, dirty7 shr 6 and 0x70, 508)
                ccomposer.endReplaceableGroup(false)
            }
            ccomposer.endReplaceableGroup(true)
        }
    }

    ccomposer.endRestartGroup()?.let { result ->
        result.block = SocialLoginListRestart(mapper, modelProvider, isPhone, scrollState, isAnimating, scrollIndex, listHeight, changed)
    }
}

fun SectionTitle(title: String, isFirst: Boolean, parentComposer: Composer, changed: Int) {
    val composer = parentComposer.startRestartGroup(1465552341)

    val dirty = when {
        changed and 6 == 0 -> changed or (if (composer.changed(title)) 4 else 2)
        else -> changed
    }
    val dirty2 = when {
        changed and 0x30 == 0 -> dirty or (if (composer.changedBoolean(isFirst)) 32 else 16)
        else -> dirty
    }

    when {
        dirty2 and 0x13 == 18 && composer.skipping -> composer.skipToGroupEnd()
        else -> {
            val topPadding = if (isFirst) 0f else 15f
            val textColor = ThemeProvider.colors(composer).primaryTextColor()
            val textStyle = ThemeProvider.typography(composer).body
            val fontSize = ThemeProvider.typography(composer).headline.spanStyle.fontSize

            val baseModifier = c.LJIJ(c.LJ(UiModifier.Companion, 1.0f), null, 3)

            composer.startReplaceableGroup(1849434622)
            var semanticsValue = composer.rememberedValue()
            if (semanticsValue == ComposerCompanion.EMPTY) {
                semanticsValue = AFwS256S0000000_23.`get$arr$`(167)
                composer.updateRememberedValue(semanticsValue)
            }
            val semanticsBlock = semanticsValue as Function1<*, *>
            composer.endReplaceableGroup(false)

            val titleModifier = SemanticsModifiers.semantics(baseModifier, false, semanticsBlock)
            val horizontalPadding = 15f

            Text(title, PaddingKt.padding(titleModifier, horizontalPadding, topPadding, horizontalPadding, 12f), textColor, textStyle, fontSize, 3, 0, false, 2, null, null, composer, dirty2 and 0xE or 0x6000000, 0, 1728)
        }
    }

    composer.endRestartGroup()?.let { result ->
        result.block = AwS3S1011000_23(title, isFirst, changed, 0)
    }
}

fun LabeledText(
    title: String,
    subtitle: String,
    isClickable: Boolean,
    isSelected: Boolean,
    isChecked: Boolean,
    spacing: Float,
    parentComposer: Composer,
    changed: Int
) {
    val composer = parentComposer.startRestartGroup(106478461)

    val dirty = when {
        changed and 6 == 0 -> changed or (if (composer.changed(title)) 4 else 2)
        else -> changed
    }
    val dirty2 = when {
        changed and 0x30 == 0 -> dirty or (if (composer.changed(subtitle)) 32 else 16)
        else -> dirty
    }
    val dirty3 = when {
        changed and 0x180 == 0 -> dirty2 or (if (composer.changedBoolean(isClickable)) 256 else 128)
        else -> dirty2
    }
    val dirty4 = when {
        changed and 0xC00 == 0 -> dirty3 or (if (composer.changedBoolean(isSelected)) 2048 else 1024)
        else -> dirty3
    }
    val dirty5 = when {
        changed and 0x6000 == 0 -> dirty4 or (if (composer.changedBoolean(isChecked)) 16384 else 8192)
        else -> dirty4
    }
    val dirty6 = when {
        changed and 0x30000 == 0 -> dirty5 or (if (composer.changedFloat(spacing)) 131072 else 65536)
        else -> dirty5
    }

    when {
        dirty6 and 0x12493 == 74898 && composer.skipping -> composer.skipToGroupEnd()
        else -> {

            val mainStyle = when {
                !isSelected && !isChecked -> {
                    composer.startReplaceableGroup(-1880649574)
                    val style = ThemeProvider.typography(composer).body
                    composer.endReplaceableGroup(false)
                    style
                }
                else -> {
                    composer.startReplaceableGroup(-1880706831)
                    val style = ThemeProvider.typography(composer).bodyEmphasized
                    composer.endReplaceableGroup(false)
                    style
                }
            }

            val subStyle = when {
                isChecked -> {
                    composer.startReplaceableGroup(-1880558217)
                    val style = ThemeProvider.typography(composer).captionEmphasized
                    composer.endReplaceableGroup(false)
                    style
                }
                else -> {
                    composer.startReplaceableGroup(-1880506633)
                    val style = ThemeProvider.typography(composer).caption
                    composer.endReplaceableGroup(false)
                    style
                }
            }

            when {
                !Dp.equalTo(spacing, Float.NaN) -> {
                    composer.startReplaceableGroup(-1880387004)
                    val spacerSize = spacing / 2.0f

                    val boxModifier = PaddingKt.paddingWithDefaults(c.LJIJ(c.LJ(UiModifier.Companion, 1.0f), null, 3), 0f, spacerSize, 0f, spacerSize, 5)

                    val boxMeasurePolicy = BoxLayouts.boxMeasurePolicy(Alignments.centerStart, false)

                    val keyHash = ApplierUtils.compositeKeyHash(composer)
                    val compositionLocals = composer.currentCompositionLocalMap()
                    val mergedModifier = ModifierMaterializer.materialize(composer, boxModifier)
                    val constructor = ComposeNode.Constants.constructor

                    if (composer.applier !is ApplierMarker) {
                        ApplierUtils.invalidApplier()
                    }
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposerSetter.set(composer, boxMeasurePolicy, ComposeNode.Constants.scaleFlags)
                    ComposerSetter.set(composer, compositionLocals, ComposeNode.Constants.pathFlags)
                    val setKeyHash = ComposeNode.Constants.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    ComposerSetter.set(composer, mergedModifier, ComposeNode.Constants.setModifier)

                    LabelWithDescription(title, mainStyle, subtitle, subStyle, isClickable, composer, (dirty6 and 0xE) or ((dirty6 shl 3) and 0x380) or ((dirty6 shl 6) and 0xE000))
                    composer.endReplaceableGroup(true)
                    composer.endReplaceableGroup(false)
                }
                else -> {
                    composer.startReplaceableGroup(-1879945068)
                    LabelWithDescription(title, mainStyle, subtitle, subStyle, isClickable, composer, ((dirty6 shl 6) and 0xE000) or ((dirty6 and 0xE) or ((dirty6 shl 3) and 0x380)))
                    composer.endReplaceableGroup(false)
                }
            }
        }
    }

    composer.endRestartGroup()?.let { result ->
        result.block = LabeledTextRestart(title, subtitle, isClickable, isSelected, isChecked, spacing, changed)
    }
}

fun LabelWithDescription(
    title: String,
    titleStyle: TextStyleSpec,
    description: String,
    descriptionStyle: TextStyleSpec,
    isClickable: Boolean,
    parentComposer: Composer,
    changed: Int
) {
    val composer = parentComposer.startRestartGroup(-1892168856)

    val dirty = when {
        changed and 6 == 0 -> changed or (if (composer.changed(title)) 4 else 2)
        else -> changed
    }
    val dirty2 = when {
        changed and 0x30 == 0 -> dirty or (if (composer.changed(titleStyle)) 32 else 16)
        else -> dirty
    }
    val dirty3 = when {
        changed and 0x180 == 0 -> dirty2 or (if (composer.changed(description)) 256 else 128)
        else -> dirty2
    }
    val dirty4 = when {
        changed and 0xC00 == 0 -> dirty3 or (if (composer.changed(descriptionStyle)) 2048 else 1024)
        else -> dirty3
    }
    val dirty5 = when {
        changed and 0x6000 == 0 -> dirty4 or (if (composer.changedBoolean(isClickable)) 16384 else 8192)
        else -> dirty4
    }

    when {
        dirty5 and 0x2493 == 9362 && composer.skipping -> composer.skipToGroupEnd()
        else -> {

            val columnModifier = UiModifier.Companion
            val arrangement = Arrangements.top

            val columnMeasurePolicy = ColumnFactory.measureVerticalPolicy(arrangement, Alignments.start, composer, 0)

            val keyHash = ApplierUtils.compositeKeyHash(composer)
            val compositionLocals = composer.currentCompositionLocalMap()
            val mergedModifier = ModifierMaterializer.materialize(composer, columnModifier)
            val constructor = ComposeNode.Constants.constructor

            if (composer.applier !is ApplierMarker) {
                ApplierUtils.invalidApplier()
            }
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            ComposerSetter.set(composer, columnMeasurePolicy, ComposeNode.Constants.scaleFlags)
            ComposerSetter.set(composer, compositionLocals, ComposeNode.Constants.pathFlags)
            val setKeyHash = ComposeNode.Constants.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setKeyHash)
            }
            ComposerSetter.set(composer, mergedModifier, ComposeNode.Constants.setModifier)

            val hasDescription = description.length > 0

            val titleColor = ThemeProvider.colors(composer).primaryTextColor()
            val titleBaseModifier = c.LJIJ(c.LJ(columnModifier, 1.0f), null, 3)

            composer.startReplaceableGroup(1849434622)
            var semanticsValue = composer.rememberedValue()
            if (semanticsValue == ComposerCompanion.EMPTY) {
                semanticsValue = AFwS256S0000000_23.`get$arr$`(168)
                composer.updateRememberedValue(semanticsValue)
            }
            val semanticsBlock = semanticsValue as Function1<*, *>
            composer.endReplaceableGroup(false)

            val titleModifier = SemanticsModifiers.semantics(titleBaseModifier, false, semanticsBlock)
            val paddedTitleModifier = if (hasDescription) {
                PaddingKt.paddingWithDefaults(titleModifier, 0f, 36f, 0f, 0f, 13)
            } else {
                val horizontalPadding = 8f
                val verticalPadding = 36f
                PaddingKt.padding(titleModifier, horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            }

            Text(title, paddedTitleModifier, titleColor, titleStyle, 0L, 3, 0, false, 0, null, null, composer, (dirty5 and 0xE) or ((dirty5 shl 6) and 0x1C00), 0, 2000)

            composer.startReplaceableGroup(-528749650)
            when {
                hasDescription -> {
                    val descriptionColor = ThemeProvider.colors(composer).secondaryTextColor()
                    val descriptionModifier = c.LJIJ(c.LJ(columnModifier, 1.0f), null, 3)
                    Text(
                        description,
                        if (isClickable) PaddingKt.paddingWithDefaults(descriptionModifier, 0f, 8f, 0f, 12f, 5) else PaddingKt.paddingWithDefaults(descriptionModifier, 0f, 12f, 0f, 28f, 5),
                        descriptionColor, descriptionStyle, 0L, 3, 2, false, 3, null, null, composer,
                        ((dirty5 shr 6) and 0xE) or 0x6180000 or (dirty5 and 0x1C00), 0, 1680
                    )
                }
            }
            composer.endReplaceableGroup(false)
            composer.endReplaceableGroup(true)
        }
    }

    composer.endRestartGroup()?.let { result ->
        result.block = LabelWithDescriptionRestart(title, titleStyle, description, descriptionStyle, isClickable, changed)
    }
}

fun ClickableFooter(
    isText: Boolean,
    isPhone: Boolean,
    clickListener: View.OnClickListener,
    parentComposer: Composer,
    changed: Int
) {
    val composer = parentComposer.startRestartGroup(2124763079)

    val dirty = when {
        changed and 6 == 0 -> changed or (if (composer.changedBoolean(isText)) 4 else 2)
        else -> changed
    }
    val dirty2 = when {
        changed and 0x30 == 0 -> dirty or (if (composer.changedBoolean(isPhone)) 32 else 16)
        else -> dirty
    }
    val dirty3 = when {
        changed and 0x180 == 0 -> dirty2 or (if (composer.changedInstance(clickListener)) 256 else 128)
        else -> dirty2
    }

    when {
        dirty3 and 0x93 == 146 && composer.skipping -> composer.skipToGroupEnd()
        else -> {

            val verticalPadding = when (isPhone) {
                true -> {
                    val padding = 13f
                    Pair(Dp(padding), Dp(padding))
                }
                else -> when (isText) {
                    true -> Pair(Dp(8f), Dp(0f))
                    else -> Pair(Dp(34f), Dp(22f))
                }
            }

            val topPadding = verticalPadding.component1().value
            val bottomPadding = verticalPadding.component2().value
            val iconSize = when (isPhone) {
                true -> 18f
                else -> 12f
            }

            val view = composer.consume(LocalView) as View

            val columnModifier = UiModifier.Companion
            val baseModifier = c.LJIJ(c.LJ(columnModifier, 1.0f), null, 3)

            composer.startReplaceableGroup(-1633490746)
            val listenerChanged = composer.changedInstance(clickListener) or composer.changedInstance(view)
            var onClickValue = composer.rememberedValue()
            if (listenerChanged || onClickValue == ComposerCompanion.EMPTY) {
                onClickValue = AwS417S0200000_23(clickListener, view, 76)
                composer.updateRememberedValue(onClickValue)
            }
            val onClick = onClickValue as Function0<*>
            composer.endReplaceableGroup(false)

            val paddingModifier = PaddingKt.paddingWithDefaults(ClickableModifier.clickable(baseModifier, false, null, onClick, 7), 0f, topPadding, 0f, bottomPadding, 5)

            val horizontalAlignment = Alignments.centerHorizontally
            val columnMeasurePolicy = ColumnFactory.measureVerticalPolicy(Arrangements.top, horizontalAlignment, composer, 48)

            val keyHash = ApplierUtils.compositeKeyHash(composer)
            val compositionLocals = composer.currentCompositionLocalMap()
            val mergedModifier = ModifierMaterializer.materialize(composer, paddingModifier)
            val constructor = ComposeNode.Constants.constructor

            if (composer.applier !is ApplierMarker) {
                ApplierUtils.invalidApplier()
            }
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            ComposerSetter.set(composer, columnMeasurePolicy, ComposeNode.Constants.scaleFlags)
            ComposerSetter.set(composer, compositionLocals, ComposeNode.Constants.pathFlags)
            val setKeyHash = ComposeNode.Constants.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setKeyHash)
            }
            ComposerSetter.set(composer, mergedModifier, ComposeNode.Constants.setModifier)

            val icon = IconSet.chevronDown
            val contentDescription = StringResources.stringResource(R.string.b4d, composer)
            val iconColor = ThemeProvider.colors(composer).primaryTextColor()
            IconComposable.icon(icon, contentDescription, AlignModifiers.align(c.LJIIL(columnModifier, iconSize), horizontalAlignment), iconColor, 0f, 0f, false, composer, 0, 112)
            composer.endReplaceableGroup(true)
        }
    }

    composer.endRestartGroup()?.let { result ->
        result.block = AwS2S0121000_23(isText, isPhone, clickListener, changed, 4)
    }
}

fun DividerWithText(
    topPadding: Int?,
    bottomPadding: Int?,
    parentComposer: Composer,
    changed: Int
) {
    val composer = parentComposer.startRestartGroup(247216547)

    val dirty = when {
        changed and 6 == 0 -> changed or (if (composer.changed(topPadding)) 4 else 2)
        else -> changed
    }
    val dirty2 = when {
        changed and 0x30 == 0 -> dirty or (if (composer.changed(bottomPadding)) 32 else 16)
        else -> dirty
    }

    when {
        dirty2 and 0x13 == 18 && composer.skipping -> composer.skipToGroupEnd()
        else -> {

            val columnModifier = UiModifier.Companion

            val rowModifier = c.LJI(PaddingKt.paddingWithDefaults(c.LJ(columnModifier, 1.0f), 0f, topPadding?.toFloat() ?: 24f, 0f, bottomPadding?.toFloat() ?: 24f, 5), 17f)

            val verticalAlignment = Alignments.centerVertically
            val rowMeasurePolicy = RowFactory.measureHorizontalPolicy(Arrangements.start, verticalAlignment, composer, 48)

            val keyHash = ApplierUtils.compositeKeyHash(composer)
            val compositionLocals = composer.currentCompositionLocalMap()
            val mergedModifier = ModifierMaterializer.materialize(composer, rowModifier)
            val constructor = ComposeNode.Constants.constructor

            if (composer.applier !is ApplierMarker) {
                ApplierUtils.invalidApplier()
            }
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            ComposerSetter.set(composer, rowMeasurePolicy, ComposeNode.Constants.scaleFlags)
            ComposerSetter.set(composer, compositionLocals, ComposeNode.Constants.pathFlags)
            val setKeyHash = ComposeNode.Constants.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setKeyHash)
            }
            ComposerSetter.set(composer, mergedModifier, ComposeNode.Constants.setModifier)

            val rowScope = HorizontalScopeInstance.INSTANCE
            val leftLineModifier = rowScope.weight(columnModifier, 1.0f, true)
            val lineHeight = 1f
            BoxLayouts.box(BackgroundModifiers.background(c.LJI(leftLineModifier, lineHeight), ThemeProvider.colors(composer).dividerColor(), Shapes.RECTANGLE), composer, 0)

            val label = StringResources.stringResource(R.string.knj, composer)
            val labelColor = ThemeProvider.colors(composer).secondaryTextColor()
            val labelStyle = ThemeProvider.typography(composer).caption
            Text(label, PaddingKt.paddingSymmetricWithDefaults(columnModifier, 16f, 0f, 2), labelColor, labelStyle, 0L, 0, 0, false, 0, null, null, composer, 48, 0, 2032)

            BoxLayouts.box(BackgroundModifiers.background(c.LJI(rowScope.weight(columnModifier, 1.0f, true), lineHeight), ThemeProvider.colors(composer).dividerColor(), Shapes.RECTANGLE), composer, 0)

            composer.endReplaceableGroup(true)
        }
    }

    composer.endRestartGroup()?.let { result ->
        result.block = AwS126S0201000_23(changed, topPadding, bottomPadding, 65)
    }
}
