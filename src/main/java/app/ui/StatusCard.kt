package app.ui

import androidx.compose.foundation.layout.c
import app.compose.ProvidedLocals
import app.compose2.DrawHost
import kotlin.jvm.internal.AFwS236S0000000_12
import kotlin.jvm.internal.AwS14S0202000_12

fun renderStatusCard(state: ButtonState10, modifier: Modifier2, parentComposer: Composer, changedFlags: Int, defaultFlags: Int) {
    var modifier2: Modifier2 = modifier
    val composer: ComposerImpl = parentComposer.startRestartGroup(1582419179)
    // Record which arguments changed or were left at their defaults
    val stateDirty: Int = changedFlags or (if (defaultFlags and 1 != 0) 6 else if (changedFlags and 6 == 0) (if (composer.changed(state)) 4 else 2) or changedFlags else changedFlags)
    val dirty: Int = if (defaultFlags and 2 != 0) stateDirty or 48 else if (changedFlags and 48 == 0) stateDirty or (if (composer.changed(modifier)) 32 else 16) else stateDirty
    if (dirty and 19 == 18 && composer.skipping()) {
        composer.skipToGroupEnd()
    } else {
        if ((defaultFlags and 2) != 0) {
            modifier2 = Modifier2.Companion
        }
        val sizedModifier: Modifier2 = c.LJI(modifier2, 44)
        composer.startReplaceableGroup(2089406671)
        val backgroundColor: Long = Colorscheme.colors(composer).surfaceColor()
        composer.endReplaceableGroup(false)
        val modifier3: Modifier2 = delayedVisible(composer, paddingModifier(backgroundModifier(sizedModifier, backgroundColor, ButtonShape.rounded(8)), 0.0f, 5, 1), state.statusVisibility)
        val contentAlignment: BoxAlignment = Alignment2.contentAlignment
        val measurePolicy: MeasurePolicy = ProvidedLocals.boxMeasurePolicy(contentAlignment, false)
        val keyHash: Int = CompositeKeyHash.current(composer)
        val localMap: PersistentCompositionLocalMap = composer.currentCompositionLocalMap()
        val modifier4: Modifier2 = ComposedModifier.materialize(composer, modifier3)
        val nodeFactory = DrawHost.Constants.nodeFactory
        if (!(composer.applier is ApplierNode)) {
            CompositeKeyHash.invalidApplier()
            throw null
        }
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        ComposerSetter.set(composer, measurePolicy, DrawHost.Constants.setMeasurePolicy)
        ComposerSetter.set(composer, localMap, DrawHost.Constants.setLocalMap)
        val setKeyHash = DrawHost.Constants.setKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            composer.updateRememberedValue(keyHash)
            composer.setInt(keyHash, setKeyHash)
        }
        ComposerSetter.set(composer, modifier4, DrawHost.Constants.setModifier)
        val boxScope: BoxScope = BoxScope
        val columnAlignment: HorizontalAlignment = Alignment2.columnAlignment
        val arrangement: VerticalArrangement = AlignmentDefaults.spacedBy(6)
        val modifier5: Modifier2 = Modifier2.Companion
        val columnPolicy: ColumnMeasurePolicy = BoxMeasurePolicy.create(arrangement, columnAlignment, composer, 54)
        val columnKeyHash: Int = CompositeKeyHash.current(composer)
        val columnLocalMap: PersistentCompositionLocalMap = composer.currentCompositionLocalMap()
        val modifier6: Modifier2 = ComposedModifier.materialize(composer, modifier5)
        if (!(composer.applier is ApplierNode)) {
            CompositeKeyHash.invalidApplier()
            throw null
        }
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        ComposerSetter.set(composer, columnPolicy, DrawHost.Constants.setMeasurePolicy)
        ComposerSetter.set(composer, columnLocalMap, DrawHost.Constants.setLocalMap)
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            composer.updateRememberedValue(columnKeyHash)
            composer.setInt(columnKeyHash, setKeyHash)
        }
        ComposerSetter.set(composer, modifier6, DrawHost.Constants.setModifier)
        val wrappedModifier: Modifier2 = c.LJIJI(modifier5, null, 3)
        val iconBoxPolicy: MeasurePolicy = ProvidedLocals.boxMeasurePolicy(Alignment2.iconAlignment, false)
        val iconKeyHash: Int = CompositeKeyHash.current(composer)
        val iconLocalMap: PersistentCompositionLocalMap = composer.currentCompositionLocalMap()
        val modifier7: Modifier2 = ComposedModifier.materialize(composer, wrappedModifier)
        if (!(composer.applier is ApplierNode)) {
            CompositeKeyHash.invalidApplier()
            throw null
        }
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        ComposerSetter.set(composer, iconBoxPolicy, DrawHost.Constants.setMeasurePolicy)
        ComposerSetter.set(composer, iconLocalMap, DrawHost.Constants.setLocalMap)
        if (composer.inserting || composer.rememberedValue() != iconKeyHash) {
            composer.updateRememberedValue(iconKeyHash)
            composer.setInt(iconKeyHash, setKeyHash)
        }
        ComposerSetter.set(composer, modifier7, DrawHost.Constants.setModifier)
        if (BadgeSwitch.isEnabled() && state.statusCode == 4) {
            composer.startReplaceableGroup(-1012948478)
            StatusBadge.draw(0, 0, composer, boxScope.align(modifier5, contentAlignment))
            composer.endReplaceableGroup(false)
        } else {
            composer.startReplaceableGroup(-1012821192)
            composer.startReplaceableGroup(1849434622)
            var rememberedValue: Any? = composer.rememberedValue()
            if (rememberedValue === Composer.Empty) {
                rememberedValue = AFwS236S0000000_12.`get$arr$`(404)
                composer.updateRememberedValue(rememberedValue)
            }
            composer.endReplaceableGroup(false)
            IconLoader.render(rememberedValue as Function1<*, *>, boxScope.align(modifier5, contentAlignment), null, composer, 6, 4)
            composer.endReplaceableGroup(false)
        }
        composer.startReplaceableGroup(1849434622)
        var rememberedValue2: Any? = composer.rememberedValue()
        if (rememberedValue2 === Composer.Empty) {
            rememberedValue2 = AFwS236S0000000_12.`get$arr$`(405)
            composer.updateRememberedValue(rememberedValue2)
        }
        composer.endReplaceableGroup(false)
        IconLoader.render(rememberedValue2 as Function1<*, *>, boxScope.align(modifier5, contentAlignment), null, composer, 6, 4)
        composer.endReplaceableGroup(true)
        val str = state.statusText
        val textStyle = Colorscheme.typography(composer).smallTextStyle
        composer.startReplaceableGroup(-581165796)
        val textColor: Long = Colorscheme.colors(composer).textColor()
        composer.endReplaceableGroup(false)
        TextComposable.text(str, null, textColor, textStyle, FontUnits.sp(10), 0, 2, false, 1, null, null, composer, 102260736, 0, 1698)
        composer.endReplaceableGroup(true)
        composer.endReplaceableGroup(true)
    }
    val endRestartGroup: ScopeUpdateScope? = composer.endRestartGroup()
    if (endRestartGroup != null) {
        // Re-run this function with the same arguments when the scope is invalidated
        endRestartGroup.block = AwS14S0202000_12(state, modifier2, changedFlags, defaultFlags, 3)
    }
}
