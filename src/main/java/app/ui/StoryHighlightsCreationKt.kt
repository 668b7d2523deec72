/*
 * Builds the story-highlights creation screen from composer calls. The screen entry resolves the
 * view model, collects its state and action flows, and shows a preview chip. A content function
 * starts an effect and wraps the body. Grid cells show a cover image, an optional date label, a
 * badge and a selection toggle, and a header button counts the selected previews. Each function
 * opens a restart group and checks its arguments against the changed bitmask to decide whether to
 * run or skip. On exit it registers a block that reruns it with the same arguments, and click
 * handlers are remembered in slots and rebuilt only when their captured inputs change.
 */
package app.ui

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.c
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import com.bytedance.bddatefmt.BDDateFormat
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM
import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightAwemePreview
import com.ss.android.ugc.tiktok.lite.R
import java.util.Locale
import kotlin.jvm.internal.AwS126S0201000_23
import kotlin.jvm.internal.AwS166S0400000_23
import kotlin.jvm.internal.AwS247S0300000_1
import kotlin.jvm.internal.AwS395S0200000_1
import kotlin.jvm.internal.AwS44S0102000_23
import kotlin.jvm.internal.AwS55S0301000_23
import kotlin.jvm.internal.AwS66S0001000_23
import kotlin.jvm.internal.AwS98S0210000_23
import layout.BoxLayouts
import node.UiNode

fun SelectionHeader(vm: StoryHighlightsCreationVM, aq: StoryHighlightsPreviewUIState, composer: Composer, changed: Int) {
    val zd = composer.startRestartGroup(442962257)
    // When the caller leaves vm's bits at zero, identity is checked here: 4 is ORed in if the
    // instance differs from the last composition, 2 if it is the same.
    val i1: Int = if (changed and 6 == 0) changed or (if (zd.changedInstance(vm)) 4 else 2) else changed
    // The body runs unless both vm and aq are reported unchanged and the composer allows skipping;
    // the skip path reuses the previous output through skipToGroupEnd.
    if (((if (changed and 48 == 0) i1 or (if (zd.changedInstance(aq)) 32 else 16) else i1) and 19) != 18 || !zd.skipping) {
        val context: Context = (zd.consume(LocalContext) as Context)
        // The coroutine scope is created once for this slot with an empty context, and later
        // recompositions reuse it, so every click handler built below launches into the same
        // scope.
        var o = zd.rememberedValue()
        val empty = ComposerDefaults.Empty
        if (o == empty) {
            o = EffectHandler3.createCompositionScope(EmptyCoroutineContext3.INSTANCE, zd)
            zd.updateRememberedValue(o)
        }
        val f: CoroutineContextHolder = (o as CoroutineContextHolder)
        val m = PaddingModifier.padding(c.LJ(Modifier.Companion, 1.0f), 16.0f, 10.0f, 16.0f, 16.0f)
        val textResource: String
        // The two branches use different replace-group keys so their slots never mix. With three
        // selected previews, t0d is formatted with the argument "3"; with none, the unformatted
        // t0c is shown.
        if (aq.previewAwemeList.isEmpty()) {
            zd.startReplaceGroup(-2145415402)
            textResource = StringResources.stringResource(R.string.t0c, zd)
            zd.endReplaceableGroup(false)
        } else {
            zd.startReplaceGroup(-2145318000)
            textResource = StringResources.formattedStringResource(R.string.t0d, arrayOf<Any>(aq.previewAwemeList.size.toString()), zd)
            zd.endReplaceableGroup(false)
        }
        val paddingValues = ButtonDefaults.paddingValues(null, 0.0f, zd, 0, 15)
        val fr: LoadState32 = aq.nextCursor
        // The button stays disabled until paging has moved past its initial, first-loading and
        // first-error states and at least one preview is selected. For example, a non-initial
        // cursor with an empty list still gives false.
        val enabled: Boolean = fr != LoadState32.INITIAL && fr != LoadState32.FIRST_TIME_LOADING && fr != LoadState32.FIRST_TIME_ERROR && !aq.previewAwemeList.isEmpty()
        zd.startReplaceGroup(-1746271574)
        // The handler captures the scope, vm and context, so a change to any of their instances
        // rebuilds it; otherwise the cached lambda is passed and the button sees a stable onClick.
        val z = zd.changedInstance(f) or zd.changedInstance(vm) or zd.changedInstance(context)
        var o2 = zd.rememberedValue()
        if (z || o2 == empty) {
            o2 = AwS247S0300000_1(f, vm, context, 28)
            zd.updateRememberedValue(o2)
        }
        val onClick = o2 as Function0<Unit>
        zd.endReplaceableGroup(false)
        Button2.button(onClick, textResource, m, enabled, 0L, false, null, null, null, paddingValues, null, null, false, zd, 0, 0, 7664)
    } else {
        zd.skipToGroupEnd()
    }
    // endRestartGroup returns a scope only when one is needed; its block reruns SelectionHeader
    // with the same vm, aq and changed.
    val scope = zd.endRestartGroup()
    if (scope != null) {
        scope.block = AwS126S0201000_23(vm, aq, changed, 92)
    }
}

fun PreviewDateLabel(preview: StoryHighlightAwemePreview, o: Modifier, composer: Composer, changed: Int) {
    val zd = composer.startRestartGroup(207162824)
    // Bit 8 of changed picks how preview is compared: equality through changed when it is clear,
    // identity through changedInstance when it is set.
    val i1: Int = if (changed and 6 == 0) changed or (if (if (changed and 8 == 0) zd.changed(preview) else zd.changedInstance(preview)) 4 else 2) else changed
    if (((if (changed and 48 == 0) i1 or (if (zd.changed(o)) 32 else 16) else i1) and 19) != 18 || !zd.skipping) {
        // The stored create time is multiplied by 1000 before formatting, so a stored value of
        // 1,700,000,000 is passed as 1,700,000,000,000.
        val createTime: Long = (preview.getCreateTime() * 1000L)
        val labelModifier = BackgroundModifier.background(
            o,
            ((ThemeProvider.colors(zd).dateLabelBackground as SnapshotState).value as ColorValue2).value,
            Shapes.roundedCorners(0.0f, 0.0f, 8, 0.0f, 11)
        )
        // Outer box node
        val dl = BoxLayouts.measurePolicy(Alignment2.TopStart, false)
        // A layout node is emitted in a fixed order: gather key hash, locals and materialized
        // modifier, check the applier, start the node, then create it when inserting or reuse it
        // otherwise. The setters below then act on that current node.
        val i2 = Composables.currentCompositeKeyHash(zd)
        val ck = zd.currentCompositionLocalMap()
        val o2 = ComposedModifier.materialize(zd, labelModifier)
        val nodeFactory = UiNode.Companion.Constructor
        if (zd.applier !is Applier<*>) {
            Composables.invalidApplier()
        }
        zd.startNode()
        if (zd.inserting) {
            zd.createNode(nodeFactory)
        } else {
            zd.useNode()
        }
        val setMeasurePolicy = UiNode.Companion.SetMeasurePolicy
        ComposerSetter.set(zd, dl, setMeasurePolicy)
        val setLocals = UiNode.Companion.SetResolvedCompositionLocals
        ComposerSetter.set(zd, ck, setLocals)
        val setHash = UiNode.Companion.SetCompositeKeyHash
        // The key hash is kept in a slot and pushed to the node only on insert or when it differs
        // from the stored value, which avoids redundant node updates.
        if (zd.inserting || zd.rememberedValue() != i2) {
            zd.updateRememberedValue(i2)
            zd.apply(i2, setHash)
        }
        val setModifier = UiNode.Companion.SetModifier
        ComposerSetter.set(zd, o2, setModifier)
        // Inner column node holding day and month
        val o3 = Modifier.Companion
        val o4 = c.LIZLLL(o3)
        val lj = Alignment2.CenterHorizontally
        // The inner column centers its children on both axes, so the day text sits above the month
        // text in the middle of the label.
        val m = ColumnLayouts.measurePolicy(Arrangements.Center, lj, zd, 54)
        val i3 = Composables.currentCompositeKeyHash(zd)
        val ck1 = zd.currentCompositionLocalMap()
        val o5 = ComposedModifier.materialize(zd, o4)
        if (zd.applier !is Applier<*>) {
            Composables.invalidApplier()
        }
        zd.startNode()
        if (zd.inserting) {
            zd.createNode(nodeFactory)
        } else {
            zd.useNode()
        }
        ComposerSetter.set(zd, m, setMeasurePolicy)
        ComposerSetter.set(zd, ck1, setLocals)
        if (zd.inserting || zd.rememberedValue() != i3) {
            zd.updateRememberedValue(i3)
            zd.apply(i3, setHash)
        }
        ComposerSetter.set(zd, o5, setModifier)
        val day = BDDateFormat("D").format(createTime, Locale.getDefault())
        val dayStyle = ThemeProvider.typography(zd).largeText
        TextComposable.text(day, null, ThemeProvider.colors(zd).contentColor(), dayStyle, 0L, 0, 0, false, 0, null, null, zd, 0, 0, 2034)
        // The month text is moved up by 3 so it sits closer to the day text above it.
        val monthModifier = OffsetHelper.offset(o3, 0.0f, -3.0f, 1)
        val month = BDDateFormat("MMM").format(createTime, Locale.getDefault())
        val monthStyle = ThemeProvider.typography(zd).smallText
        TextComposable.text(month, monthModifier, ThemeProvider.colors(zd).contentColor(), monthStyle, 0L, 0, 0, false, 0, null, null, zd, 0, 0, 2032)
        // These two calls close the inner column node and then the outer box node, in the reverse
        // order they were opened.
        zd.endReplaceableGroup(true)
        zd.endReplaceableGroup(true)
    } else {
        zd.skipToGroupEnd()
    }
    val scope = zd.endRestartGroup()
    if (scope != null) {
        scope.block = AwS126S0201000_23(preview, o, changed, 93)
    }
}

fun StoryHighlightsCreationScreen(vm: StoryHighlightsCreationVM?, composer: Composer, changed: Int, changed1: Int) {
    var viewModel = vm
    val zd = composer.startRestartGroup(-30758239)
    // Mask 3 keeps the force bit and the vm flag; the body runs unless vm is reported unchanged
    // and skipping is allowed.
    if (((if (changed and 6 == 0) changed or (if (changed1 and 1 == 0 && zd.changedInstance(vm)) 4 else 2) else changed) and 3) != 2 || !zd.skipping) {
        zd.startDefaults()
        // When bit 0 of changed is set and defaults are still valid, the default block is skipped
        // and the vm passed in is kept.
        if (changed and 1 != 0 && !zd.defaultsInvalid) {
            zd.skipToGroupEnd()
        } else if (changed1 and 1 != 0) {
            zd.startReplaceableGroup(1729797275)
            val owner: ViewModelStoreOwner? = CurrentViewModelStoreOwner.current(zd)
            if (owner == null) {
                throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            }
            // The owner's default creation extras are used when it provides a default factory;
            // otherwise empty extras are passed to the factory.
            val oyr = if (owner is HasDefaultViewModelProviderFactory) owner.getDefaultViewModelCreationExtras() else EmptyCreationExtras.INSTANCE
            val model = ViewModelFactoryHelper2.obtain(StoryHighlightsCreationVM::class.java, owner, null, oyr, zd)
            zd.endReplaceableGroup(false)
            viewModel = model as StoryHighlightsCreationVM
        }
        zd.endDefaults()
        // Both flows are collected as state, so a new screen state or a new action list recomposes
        // this function.
        val z = StateFactory2.collectAsState(viewModel!!.stateFlow, zd)
        val uiStateFlow = StateFactory2.collectAsState(viewModel.actionState.actions, zd)
        val ub = zd.consume(LocalContext)
        // If the context is not an Activity, the restart group is closed early with its own rerun
        // block and nothing is drawn. The end-of-function registration below is then not reached.
        if (ub !is Activity) {
            val scope = zd.endRestartGroup()
            if (scope != null) {
                scope.block = AwS44S0102000_23(viewModel, changed, changed1, 16)
            }
            return
        }
        val activity: Activity = ub
        var o = zd.rememberedValue()
        val empty = ComposerDefaults.Empty
        if (o == empty) {
            o = EffectHandler3.createCompositionScope(EmptyCoroutineContext3.INSTANCE, zd)
            zd.updateRememberedValue(o)
        }
        val f: CoroutineContextHolder = (o as CoroutineContextHolder)
        // The chip's first argument is true when the current action list holds PREVIEW, and its
        // second comes from the action state's isEnabled check.
        val contains = (uiStateFlow.getValue() as List<*>).contains(HighlightsCreationAction.PREVIEW)
        val z2 = viewModel.actionState.isEnabled(HighlightsCreationAction.PREVIEW)
        zd.startReplaceGroup(-1633490746)
        val z3 = zd.changedInstance(viewModel) or zd.changedInstance(activity)
        var o2 = zd.rememberedValue()
        if (z3 || o2 == empty) {
            o2 = AwS395S0200000_1(activity, viewModel, 39)
            zd.updateRememberedValue(o2)
        }
        val onClick = o2 as Function0<Unit>
        zd.endReplaceableGroup(false)
        // The chip's content lambda is remembered under a fixed key and captures the view model,
        // activity, scope and collected screen state.
        ChipComposables.chip(contains, z2, onClick, StringResources.stringResource(R.string.t0e, zd), ChipDefaults.Preview, null, null, null, null, ComposeLambdaFactory.rememberLambda(1165392918, AwS166S0400000_23(viewModel, activity, f, z, 5), zd), zd, 805306368, 480)
    } else {
        zd.skipToGroupEnd()
    }
    val scope2 = zd.endRestartGroup()
    if (scope2 != null) {
        scope2.block = AwS44S0102000_23(viewModel, changed, changed1, 15)
    }
}

fun PreviewPlaceholder(composer: Composer, changed: Int) {
    val zd = composer.startRestartGroup(-1449810553)
    // With no arguments, the body is skipped whenever changed is zero and the composer is
    // skipping.
    if (changed == 0 && zd.skipping) {
        zd.skipToGroupEnd()
    } else {
        // Ratio 0.5625 is 9:16 width to height, so a cell 180 wide is drawn 320 tall in the
        // placeholder color.
        BoxLayouts.emptyBox(BackgroundModifier.background(AspectRatioHelper.aspectRatio(c.LJ(Modifier.Companion, 1.0f), 0.5625f), ThemeProvider.colors(zd).placeholderColor(), BackgroundBrush.INSTANCE), zd, 0)
    }
    val scope = zd.endRestartGroup()
    if (scope != null) {
        scope.block = AwS66S0001000_23(changed, 13)
    }
}

fun PreviewGridItem(vm: StoryHighlightsCreationVM, aq: StoryHighlightsPreviewUIState, preview: StoryHighlightAwemePreview, composer: Composer, changed: Int) {
    var i1: Int
    val zd = composer.startRestartGroup(1341422425)
    i1 = if (changed and 6 == 0) changed or (if (zd.changedInstance(vm)) 4 else 2) else changed
    if (changed and 48 == 0) {
        i1 = if (zd.changedInstance(aq)) i1 or 32 else i1 or 16
    }
    // The preview's flags sit in bits 7 to 9. Bit 512 chooses identity over equality, as in
    // PreviewDateLabel, and 256 or 128 marks it changed or unchanged.
    if (changed and 384 == 0) {
        i1 = if (if (changed and 512 == 0) zd.changed(preview) else zd.changedInstance(preview)) i1 or 256 else i1 or 128
    }
    // Mask 147 keeps the force bit and the low flag of each of the three arguments; value 146
    // means all are reported unchanged.
    if ((i1 and 147) != 146 || !zd.skipping) {
        // Selection is tested through the list's contains, so it depends on how previews compare
        // for equality.
        val contains = aq.previewAwemeList.contains(preview)
        val o = Modifier.Companion
        // Unselected previews are dimmed once 100 are selected
        val m = AlphaHelper.alpha(BackgroundModifier.background(AspectRatioHelper.aspectRatio(c.LJ(o, 1.0f), 0.5625f), ThemeProvider.colors(zd).placeholderColor(), BackgroundBrush.INSTANCE), if (aq.previewAwemeList.size >= 100 && !contains) 0.4f else 1.0f)
        zd.startReplaceGroup(-1746271574)
        val z = zd.changedInstance(vm)
        val i3 = i1 and 896
        // The handler is rebuilt when vm changes, when preview is reported changed (i3 equal to
        // 256, or identity-checked and different), or when the selected flag flips.
        val z2 = z or (i3 == 256 || (i1 and 512) != 0 && zd.changedInstance(preview)) or zd.changed(contains)
        var o2 = zd.rememberedValue()
        if (z2 || o2 == ComposerDefaults.Empty) {
            o2 = AwS98S0210000_23(vm, preview, contains, 3)
            zd.updateRememberedValue(o2)
        }
        val onClick = o2 as Function0<Unit>
        zd.endReplaceableGroup(false)
        // The clickable wraps the dimmed background modifier, so a tap anywhere on the cell fires
        // onClick.
        val m2 = Clickable.clickable(m, false, null, onClick, 7)
        val e: Alignment = Alignment2.TopStart
        val dl = BoxLayouts.measurePolicy(e, false)
        val i4 = Composables.currentCompositeKeyHash(zd)
        val q3 = zd.currentCompositionLocalMap()
        val modifier2 = ComposedModifier.materialize(zd, m2)
        val nodeFactory = UiNode.Companion.Constructor
        if (zd.applier !is Applier<*>) {
            Composables.invalidApplier()
        }
        zd.startNode()
        if (zd.inserting) {
            zd.createNode(nodeFactory)
        } else {
            zd.useNode()
        }
        ComposerSetter.set(zd, dl, UiNode.Companion.SetMeasurePolicy)
        ComposerSetter.set(zd, q3, UiNode.Companion.SetResolvedCompositionLocals)
        val operator = UiNode.Companion.SetCompositeKeyHash
        if (zd.inserting || zd.rememberedValue() != i4) {
            zd.updateRememberedValue(i4)
            zd.apply(i4, operator)
        }
        ComposerSetter.set(zd, modifier2, UiNode.Companion.SetModifier)
        val boxScopeInstance = BoxScopeInstances.INSTANCE
        val m3 = AspectRatioHelper.aspectRatio(c.LJ(o, 1.0f), 0.5625f)
        val coverImgUrl: UrlModel? = preview.getCoverImgUrl()
        // A missing cover model gives an empty URL list rather than null.
        val urlList: List<String> = coverImgUrl?.getUrlList() ?: EmptyList2.INSTANCE
        GiftListLazyColumn.render(GiftListAdapterModel(urlList), "", m3, null, null, null, null, null, null, null, zd, 432, 1016)
        zd.startReplaceGroup(-2074828538)
        // The date label is drawn only for the first story of a day, at 36 by 36 in the top-start
        // corner. Shifting i1 right by 6 and masking 14 moves preview's bits 7 to 9 into bits 1 to
        // 3, the slot of PreviewDateLabel's first argument.
        if (preview.isFirstStoryOfDay()) {
            PreviewDateLabel(preview, boxScopeInstance.align(c.LJIILIIL(o, 36.0f, 36.0f), e), zd, i1 shr 6 and 14)
        }
        zd.endReplaceableGroup(false)
        zd.startReplaceGroup(-2074820866)
        // Sub-only previews get a badge in the bottom-start corner, inset by 4.
        if (preview.isSubOnly()) {
            IconComposables.badge(0, 0, zd, PaddingModifier.paddingAll(boxScopeInstance.align(o, Alignment2.BottomStart), 4f))
        }
        zd.endReplaceableGroup(false)
        // The toggle is placed at the top-end corner, inset by 5 and sized 24 by 24.
        val m4 = c.LJIILIIL(PaddingModifier.paddingAll(boxScopeInstance.align(o, Alignment2.TopEnd), 5.0f), 24.0f, 24.0f)
        zd.startReplaceGroup(-1186476565)
        val l = ThemeProvider.colors(zd).accentColor()
        val l2 = ThemeProvider.colors(zd).contentColor()
        val l3 = ((ThemeProvider.colors(zd).uncheckedBorder as SnapshotState).value as ColorValue2).value
        zd.startReplaceGroup(-1746271574)
        // The colors object is remembered and rebuilt only when the accent, content or
        // unchecked-border color value changes.
        val z4 = zd.changed(l) or zd.changed(l2) or zd.changed(l3)
        var o3 = zd.rememberedValue()
        if (z4 || o3 == ComposerDefaults.Empty) {
            o3 = TextStyle7(l, l2, l3)
            zd.updateRememberedValue(o3)
        }
        val colors = o3 as TextStyle7
        zd.endReplaceableGroup(false)
        zd.endReplaceableGroup(false)
        zd.startReplaceGroup(-1746271574)
        // This is a second handler with the same inputs as the cell's onClick, built with tag 4
        // for the toggle.
        val z7 = zd.changedInstance(vm) or (i3 == 256 || (i1 and 512) != 0 && zd.changedInstance(preview)) or zd.changed(contains)
        var o4 = zd.rememberedValue()
        if (z7 || o4 == ComposerDefaults.Empty) {
            o4 = AwS98S0210000_23(vm, preview, contains, 4)
            zd.updateRememberedValue(o4)
        }
        val onCheckedChange = o4 as Function0<Unit>
        zd.endReplaceableGroup(false)
        SwitchComposables.toggle(contains, onCheckedChange, m4, false, null, null, false, null, colors, zd, 0, 248)
        // Closes the box node opened for the cell, after the image, optional label, optional badge
        // and toggle.
        zd.endReplaceableGroup(true)
    } else {
        zd.skipToGroupEnd()
    }
    val scope = zd.endRestartGroup()
    if (scope != null) {
        scope.block = AwS55S0301000_23(vm, aq, preview, changed, 28)
    }
}

fun CreationContent(vm: StoryHighlightsCreationVM, aq: StoryHighlightsPreviewUIState, o: Modifier, composer: Composer, changed: Int) {
    var i1: Int
    val zd = composer.startRestartGroup(789226662)
    i1 = if (changed and 6 == 0) changed or (if (zd.changedInstance(vm)) 4 else 2) else changed
    if (changed and 48 == 0) {
        i1 = if (zd.changedInstance(aq)) i1 or 32 else i1 or 16
    }
    if (((if (changed and 384 == 0) i1 or (if (zd.changed(o)) 256 else 128) else i1) and 147) != 146 || !zd.skipping) {
        // The latest aq is kept in an updated state, so the long-running effect reads current
        // values without being restarted.
        val z = StateFactory3.rememberUpdatedState(aq, zd)
        val p = LocalDataHelper.rememberState(zd)
        val unit: Unit = Unit
        zd.startReplaceGroup(-1746271574)
        val z2 = zd.changed(p) or zd.changed(z) or zd.changedInstance(vm)
        var o3 = zd.rememberedValue()
        if (z2 || o3 == ComposerDefaults.Empty) {
            o3 = BackgroundHelper(p, z, vm, null)
            zd.updateRememberedValue(o3)
        }
        val effect = o3 as Function2<Any?, Any?, Any?>
        zd.endReplaceableGroup(false)
        // The effect is keyed on Unit, so it starts once when this function enters composition and
        // is cancelled only when it leaves.
        EffectHandler3.launchedEffect(unit, effect, zd)
        // The wrapped body lambda is remembered under a fixed key and captures the modifier,
        // remembered state p, aq and vm.
        COWrapped.wrap(ComposeLambdaFactory.rememberLambda(-654516378, AwS166S0400000_23(o, p, aq, vm, 6), zd), zd, 6)
    } else {
        zd.skipToGroupEnd()
    }
    val scope = zd.endRestartGroup()
    if (scope != null) {
        // The rerun block repeats CreationContent with the same vm, aq, modifier and changed.
        scope.block = AwS55S0301000_23(vm, aq, o, changed, 29)
    }
}
