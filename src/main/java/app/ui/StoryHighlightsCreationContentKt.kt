/*
 * Builds the interface pieces of the story highlights creation flow from a
 * StoryHighlightsCreationVM and a HighlightsCreationState: a button row, a thumbnail for each
 * preview, a placeholder tile and a cover editing section. Each function follows the same
 * protocol. It opens a restart group and merges the caller's change bits with its own comparisons.
 * It skips its body when nothing changed; otherwise it remembers derived values in the slot table
 * and emits layout nodes. At the end it registers a restart block that calls it again with the
 * same arguments. Click handlers are remembered lambdas, rebuilt only when a captured input
 * changes.
 */
package app.ui

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.c
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM
import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightAwemePreview
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS124S0400000_1
import kotlin.jvm.internal.AwS126S0201000_23
import kotlin.jvm.internal.AwS143S0400000_23
import kotlin.jvm.internal.AwS174S0101000_23
import kotlin.jvm.internal.AwS300S0300000_23
import kotlin.jvm.internal.AwS382S0200000_23
import kotlin.jvm.internal.AwS395S0200000_1
import kotlin.jvm.internal.AwS44S0102000_23
import kotlin.jvm.internal.AwS528S0100000_1
import kotlin.jvm.internal.AwS55S0301000_23
import layout.BoxPolicies
import node.UiNode

/**
 * Emits one centered box holding a lazy row, whose content comes from a lambda built over
 * creationState and vm. As an example, vm reported unchanged gives 2 and state unchanged gives 16,
 * so the marker is 18, and (18 and 19) == 18 lets a skipping composer jump past the body. A
 * changed vm gives 4 or 16 = 20, and (20 and 19) = 16, so the body runs.
 */
public fun CreationButtonSection(vm: StoryHighlightsCreationVM, creationState: HighlightsCreationState, composer: UiComposer, changedFlags: Int) {
    val impl = composer.startRestartGroup(1956862193)
    // Mask 6 holds what the caller already knows about vm. Only when those bits are zero does the
    // composer compare vm itself, recording 4 for changed or 2 for same.
    var startMarker = if ((changedFlags and 6) == 0) (if (impl.changed(vm)) 4 else 2) or changedFlags else changedFlags
    // Mask 48 does the same for creationState, recording 32 for changed or 16 for same.
    startMarker = if ((changedFlags and 48) == 0) startMarker or (if (impl.changed(creationState)) 32 else 16) else startMarker
    // Mask 19 also covers bit value 1, so that bit set in changedFlags keeps the body from being
    // skipped even when both parameters are unchanged.
    if ((startMarker and 19) == 18 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        val companion = Modifier2.Companion
        val required = c.LJ(companion, 1.0f)
        val measurePolicy = BoxPolicies.measurePolicy(Alignment2.Center, false)
        val intValue = CompositeKeyHash.current(impl)
        val currentCompositionLocalMap = impl.currentCompositionLocalMap()
        val materialized = ComposedModifier.materialize(impl, required)
        val lambda = UiNode.Setters.nodeFactory
        // Emit the layout node and set its policy, locals, key hash and modifier
        if (impl.applier !is ApplierNode) {
            // A node cannot be attached under an applier of another type, so composition stops
            // here with an exception.
            CompositeKeyHash.invalidApplier()
            throw NullPointerException()
        }
        impl.startReusableNode()
        // Inserting means this slot is new and the node must be created; otherwise the node
        // already at this slot is reused and only its properties are refreshed.
        if (impl.inserting) {
            impl.createNode(lambda)
        } else {
            impl.useNode()
        }
        ComposerSetter.set(impl, measurePolicy, UiNode.Setters.setMeasurePolicy)
        ComposerSetter.set(impl, currentCompositionLocalMap, UiNode.Setters.setLocalMap)
        val value = UiNode.Setters.setKeyHash
        // The key hash is written only on first insert or when it differs from the remembered
        // value, so an unchanged hash costs no apply call.
        if (impl.inserting || impl.rememberedValue() != intValue) {
            impl.updateRememberedValue(intValue)
            impl.apply(intValue, value)
        }
        ComposerSetter.set(impl, materialized, UiNode.Setters.setModifier)
        val modifier = PaddingModifier.padding(c.LJI(companion, 102.0f), 0.0f, 20.0f, 0.0f, 20.0f, 5)
        val padding2 = PaddingModifier.paddingValues(16.0f, 0.0f, 2)
        val value2 = AlignmentDefaults.spacedBy(8)
        impl.startReplaceGroup(-1633490746)
        // Uses `or` rather than `||`, so both changed() calls run on every pass and the sequence
        // of compared slots stays the same.
        val invalid = impl.changed(vm) or impl.changed(creationState)
        var rowContent = impl.rememberedValue()
        // The row content is rebuilt when vm or state changed or when nothing has been stored yet;
        // otherwise the lambda from the previous pass is reused.
        if (invalid || rowContent === ComposerEmpty.EMPTY) {
            rowContent = AwS382S0200000_23(creationState, vm, 90)
            impl.updateRememberedValue(rowContent)
        }
        @Suppress("UNCHECKED_CAST")
        val content = rowContent as Function1<Any?, Unit>
        impl.endReplaceableGroup(false)
        Button2.lazyRow(modifier, null, padding2, false, value2, null, null, false, null, content, impl, 24966, 490)
        impl.endReplaceableGroup(true)
    }
    // A non-null scope receives a block that calls this function again with the same vm, state and
    // original changedFlags.
    val endRestartGroup = impl.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.restartBlock = AwS126S0201000_23(vm, creationState, changedFlags, 94)
    }
}

/**
 * Draws one clickable tile for a story preview. The click handler captures a remembered coroutine
 * scope, vm, the Android Context and the preview. The image border takes the accent color only for
 * the selected cover.
 */
public fun AwemeCoverThumbnail(vm: StoryHighlightsCreationVM, creationState: HighlightsCreationState, preview: StoryHighlightAwemePreview, composer: UiComposer, changedFlags: Int) {
    val impl = composer.startRestartGroup(-1901580674)
    var startMarker = if ((changedFlags and 6) == 0) (if (impl.changed(vm)) 4 else 2) or changedFlags else changedFlags
    startMarker = if ((changedFlags and 48) == 0) startMarker or (if (impl.changed(creationState)) 32 else 16) else startMarker
    // Mask 384 is the preview's slot, recording 256 for changed or 128 for same. When bit 512 is
    // set, the preview is compared with changed(); otherwise it is compared by identity with
    // changedInstance().
    startMarker = if ((changedFlags and 384) == 0) {
        val previewChanged = if ((changedFlags and 512) == 0) impl.changedInstance(preview) else impl.changed(preview)
        startMarker or (if (previewChanged) 256 else 128)
    } else {
        startMarker
    }
    // Mask 147 spans all three parameter slots plus bit value 1. The value 146 (2 + 16 + 128)
    // means vm, state and preview were all recorded unchanged.
    if ((startMarker and 147) == 146 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        // The coroutine scope is created only on the first pass and kept in the slot table, so
        // later passes reuse the same scope for click work.
        var rememberedValue = impl.rememberedValue()
        if (rememberedValue === ComposerEmpty.EMPTY) {
            rememberedValue = EffectRunner.createScope(DefaultDispatcher.INSTANCE, impl)
            impl.updateRememberedValue(rememberedValue)
        }
        val scope = rememberedValue as CoroutineScope2
        val context = impl.consume(AndroidCompositionLocals_androidKt.LIZIZ) as Context
        val companion = Modifier2.Companion
        impl.startReplaceGroup(-1224400529)
        val invalid = impl.changed(scope) or impl.changed(vm) or impl.changed(context)
        // The preview counts as changed when its slot holds 256, or when bit 512 is set and
        // changed(preview) now reports a difference. Either way, the handler is rebuilt so it
        // captures the current preview.
        val invalidWithPreview = ((startMarker and 896) == 256 || (startMarker and 512) != 0 && impl.changed(preview)) or invalid
        var onClick = impl.rememberedValue()
        if (invalidWithPreview || onClick === ComposerEmpty.EMPTY) {
            onClick = AwS124S0400000_1(scope, vm, context, preview, 6)
            impl.updateRememberedValue(onClick)
        }
        @Suppress("UNCHECKED_CAST")
        val function = onClick as Function0<Unit>
        impl.endReplaceableGroup(false)
        val clickableModifier = Clickable.clickable(companion, false, null, function, 7)
        val boxPolicy = BoxPolicies.measurePolicy(Alignment2.TopStart, false)
        val intValue = CompositeKeyHash.current(impl)
        val currentCompositionLocalMap = impl.currentCompositionLocalMap()
        val materialized = ComposedModifier.materialize(impl, clickableModifier)
        val lambda = UiNode.Setters.nodeFactory
        // Emit the layout node and set its policy, locals, key hash and modifier
        if (impl.applier !is ApplierNode) {
            CompositeKeyHash.invalidApplier()
            throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(lambda)
        } else {
            impl.useNode()
        }
        ComposerSetter.set(impl, boxPolicy, UiNode.Setters.setMeasurePolicy)
        ComposerSetter.set(impl, currentCompositionLocalMap, UiNode.Setters.setLocalMap)
        val value = UiNode.Setters.setKeyHash
        if (impl.inserting || impl.rememberedValue() != intValue) {
            impl.updateRememberedValue(intValue)
            impl.apply(intValue, value)
        }
        ComposerSetter.set(impl, materialized, UiNode.Setters.setModifier)
        val modifier2 = c.LJIIL(companion, 62.0f)
        // A missing cover URL object or URL list falls back to EmptyItems.INSTANCE, so the image
        // always receives a list.
        val coverUrl = CoverList(preview.coverImgUrl?.urlList ?: EmptyItems.INSTANCE)
        impl.startReplaceGroup(1180015180)
        // The selected cover gets a border in the theme's accent color
        val highlightBorderColor = if (preview.awemeId == creationState.selectedCover?.awemeId) {
            ColorConversions.toArgb(ThemeColors.current(impl).accentColor())
        } else {
            // Every preview other than the selected one gets 0 as its border color. With no
            // selected cover, the compared id is null, so a preview with a non-null id lands here.
            0
        }
        impl.endReplaceableGroup(false)
        val parameters = AsyncImageParams(coverUrl, null, null, 0, highlightBorderColor, 2.5f, false, 0, 0.0f, 974)
        AsyncImageView.render(parameters, modifier2, impl, 56, 0)
        impl.endReplaceableGroup(true)
    }
    val endRestartGroup = impl.endRestartGroup()
    if (endRestartGroup != null) {
        // The restart block captures vm, creationState, preview and the original changedFlags.
        endRestartGroup.restartBlock = AwS55S0301000_23(vm, creationState, preview, changedFlags, 30)
    }
}

/**
 * Draws a clickable placeholder tile. Its click handler needs the hosting Activity as well as vm,
 * a remembered scope and the Context.
 */
public fun EmptyCoverPlaceholder(vm: StoryHighlightsCreationVM, composer: UiComposer, changedFlags: Int) {
    val impl = composer.startRestartGroup(435123293)
    val startMarker = if ((changedFlags and 6) == 0) (if (impl.changed(vm)) 4 else 2) or changedFlags else changedFlags
    // This condition is inverted from the other functions: the body runs unless vm is recorded
    // unchanged (2) with bit value 1 clear and the composer is skipping.
    if ((startMarker and 3) != 2 || !impl.skipping) {
        var rememberedValue = impl.rememberedValue()
        if (rememberedValue === ComposerEmpty.EMPTY) {
            rememberedValue = EffectRunner.createScope(DefaultDispatcher.INSTANCE, impl)
            impl.updateRememberedValue(rememberedValue)
        }
        val scope = rememberedValue as CoroutineScope2
        val localContext = AndroidCompositionLocals_androidKt.LIZIZ
        // The same composition local is read twice: once as a Context, and once with a safe cast
        // that yields null when the value is not an Activity.
        val context = impl.consume(localContext) as Context
        // Without an activity nothing is shown
        val activity = impl.consume(localContext) as? Activity
        if (activity == null) {
            // The early exit closes the restart group itself and still registers a restart block,
            // so the function can run again later with the same vm and flags.
            val endRestartGroup = impl.endRestartGroup()
            if (endRestartGroup != null) {
                endRestartGroup.restartBlock = AwS174S0101000_23(vm, changedFlags, 80)
            }
            return
        }
        val companion = Modifier2.Companion
        impl.startReplaceGroup(-1224400529)
        // A change in any of the four captured values rebuilds the handler; `or` makes every
        // changed() call run on each pass.
        val invalid = impl.changed(activity) or impl.changed(scope) or impl.changed(vm) or impl.changed(context)
        var onClick = impl.rememberedValue()
        if (invalid || onClick === ComposerEmpty.EMPTY) {
            onClick = AwS143S0400000_23(activity, vm, scope, context, 12)
            impl.updateRememberedValue(onClick)
        }
        @Suppress("UNCHECKED_CAST")
        val function = onClick as Function0<Unit>
        impl.endReplaceableGroup(false)
        val clickableModifier = Clickable.clickable(companion, false, null, function, 7)
        val boxPolicy = BoxPolicies.measurePolicy(Alignment2.TopStart, false)
        val intValue = CompositeKeyHash.current(impl)
        val currentCompositionLocalMap = impl.currentCompositionLocalMap()
        val materialized = ComposedModifier.materialize(impl, clickableModifier)
        val lambda = UiNode.Setters.nodeFactory
        // Emit the layout node and set its policy, locals, key hash and modifier
        if (impl.applier !is ApplierNode) {
            CompositeKeyHash.invalidApplier()
            throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(lambda)
        } else {
            impl.useNode()
        }
        ComposerSetter.set(impl, boxPolicy, UiNode.Setters.setMeasurePolicy)
        ComposerSetter.set(impl, currentCompositionLocalMap, UiNode.Setters.setLocalMap)
        val value = UiNode.Setters.setKeyHash
        if (impl.inserting || impl.rememberedValue() != intValue) {
            impl.updateRememberedValue(intValue)
            impl.apply(intValue, value)
        }
        ComposerSetter.set(impl, materialized, UiNode.Setters.setModifier)
        val modifier2 = c.LJIIL(companion, 62.0f)
        // No URL list is passed below, so the image has nothing to load and shows the placeholder
        // built from PLACEHOLDER_ICON and a theme color attribute.
        val placeholder = TextStyleHolder2(ChipDefaults.PLACEHOLDER_ICON, AppContextHolder4.colorAttr(R.attr.a0r))
        val parameters = AsyncImageParams(null, null, placeholder, AppContextHolder4.colorAttr(R.attr.zc), 0, 0.0f, false, 0, 0.0f, 1011)
        AsyncImageView.render(parameters, modifier2, impl, 56, 0)
        impl.endReplaceableGroup(true)
    } else {
        impl.skipToGroupEnd()
    }
    val endRestartGroup2 = impl.endRestartGroup()
    if (endRestartGroup2 != null) {
        endRestartGroup2.restartBlock = AwS174S0101000_23(vm, changedFlags, 79)
    }
}

/**
 * Shows the cover editing chips. It collects the view model's state and action list and wraps the
 * current cover bitmap in a remembered image. It then hands coverChips a visibility flag, an
 * enabled flag, three labelled actions and a content lambda.
 */
public fun CoverEditSection(vm: StoryHighlightsCreationVM?, composer: UiComposer, changedFlags: Int, defaultFlags: Int) {
    var viewModel = vm
    val impl = composer.startRestartGroup(1111075991)
    // Bit value 1 of defaultFlags means vm was omitted. In that case vm is not compared and its
    // slot is recorded as unchanged (2), because the real value is resolved below.
    val startMarker = if ((changedFlags and 6) == 0) (if ((defaultFlags and 1) == 0 && impl.changed(vm)) 4 else 2) or changedFlags else changedFlags
    if ((startMarker and 3) == 2 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        impl.startDefaults()
        // Bit value 1 of changedFlags with valid defaults means the values from the previous pass
        // still hold, so the default evaluation is skipped.
        if ((changedFlags and 1) != 0 && !impl.defaultsInvalid) {
            impl.skipToGroupEnd()
        } else if ((defaultFlags and 1) != 0) {
            // No view model passed: take the one of the current owner
            impl.startReplaceableGroup(1729797275)
            val owner = CurrentViewModelStoreOwner.current(impl)
            if (owner == null) {
                // Without an owner there is nowhere to take the view model from, so composition
                // fails with this message.
                throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            }
            // Owners that provide a default factory also provide their creation extras; all other
            // owners get empty extras.
            val extras = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                EmptyCreationExtras.INSTANCE
            }
            val model = ViewModelFactoryHelper2.viewModel(StoryHighlightsCreationVM::class.java, owner, null, extras, impl)
            impl.endReplaceableGroup(false)
            viewModel = model as StoryHighlightsCreationVM
        }
        impl.endDefaults()
        // Both flows are collected into State holders, so a new emission on either one recomposes
        // this function.
        val creationState = StateFactory2.collectAsState(viewModel!!.state, impl)
        val actionsState = StateFactory2.collectAsState(viewModel.actionState.actions, impl)
        val rememberedValue = impl.rememberedValue()
        // A coroutine scope is created only on the first pass and stored in the slot table.
        if (rememberedValue === ComposerEmpty.EMPTY) {
            impl.updateRememberedValue(EffectRunner.createScope(DefaultDispatcher.INSTANCE, impl))
        }
        impl.consume(AndroidCompositionLocals_androidKt.LIZIZ)
        val bitmap = (creationState.value as HighlightsCreationState).coverBitmap
        impl.startReplaceGroup(-1251889882)
        impl.startReplaceGroup(5004770)
        // changedInstance compares by identity. A new Bitmap object yields a new BitmapImage even
        // if its pixels are equal, while the same object keeps the cached wrapper.
        val bitmapChanged = impl.changedInstance(bitmap)
        var rememberedImage = impl.rememberedValue()
        if (bitmapChanged || rememberedImage === ComposerEmpty.EMPTY) {
            rememberedImage = BitmapImage(bitmap)
            impl.updateRememberedValue(rememberedImage)
        }
        val coverImage = rememberedImage as BitmapImage
        impl.endReplaceableGroup(false)
        impl.endReplaceableGroup(false)
        val actions = actionsState.value as List<*>
        val editCover = HighlightsCreationAction.EDIT_COVER
        // Whether EDIT_COVER is present in the collected list and whether actionState reports it
        // enabled are read separately and passed as two inputs to the chips.
        val contains = actions.contains(editCover)
        val editEnabled = viewModel.actionState.isEnabled(editCover)
        impl.startReplaceGroup(5004770)
        val vmChanged = impl.changed(viewModel)
        var rememberedFirst = impl.rememberedValue()
        // The first and second handlers come from the same holder class with different integer
        // arguments, 461 and 462. Each is rebuilt only when the view model changes.
        if (vmChanged || rememberedFirst === ComposerEmpty.EMPTY) {
            rememberedFirst = AwS528S0100000_1(viewModel, 461)
            impl.updateRememberedValue(rememberedFirst)
        }
        @Suppress("UNCHECKED_CAST")
        val firstAction = rememberedFirst as Function0<Unit>
        impl.endReplaceableGroup(false)
        val firstText = StringResources2.stringResource(R.string.t16, impl)
        val secondText = StringResources2.stringResource(R.string.t15, impl)
        impl.startReplaceGroup(5004770)
        val vmChanged2 = impl.changed(viewModel)
        var rememberedSecond = impl.rememberedValue()
        if (vmChanged2 || rememberedSecond === ComposerEmpty.EMPTY) {
            rememberedSecond = AwS528S0100000_1(viewModel, 462)
            impl.updateRememberedValue(rememberedSecond)
        }
        @Suppress("UNCHECKED_CAST")
        val secondAction = rememberedSecond as Function0<Unit>
        impl.endReplaceableGroup(false)
        val coverText = StringResources2.stringResource(R.string.t14, impl)
        impl.startReplaceGroup(-1633490746)
        // The cover handler also captures the wrapped image, so it is rebuilt when either the
        // image instance or the view model changes.
        val coverChanged = impl.changedInstance(coverImage) or impl.changed(viewModel)
        var rememberedCover = impl.rememberedValue()
        if (coverChanged || rememberedCover === ComposerEmpty.EMPTY) {
            rememberedCover = AwS395S0200000_1(coverImage, viewModel, 43)
            impl.updateRememberedValue(rememberedCover)
        }
        @Suppress("UNCHECKED_CAST")
        val coverAction = rememberedCover as Function0<Unit>
        impl.endReplaceableGroup(false)
        // The content lambda is remembered under its own key. It captures the creationState holder
        // itself rather than a snapshot of its value, together with the image and the view model.
        ChipComposables.coverChips(
            contains, editEnabled, firstAction, firstText, null, secondText, secondAction, coverText, coverAction,
            ComposableLambda2.rememberLambda(1940241292, AwS300S0300000_23(coverImage, viewModel, creationState, 13), impl),
            impl, 805306368, 16
        )
    }
    val endRestartGroup = impl.endRestartGroup()
    if (endRestartGroup != null) {
        // The restart block passes the resolved viewModel together with the original changedFlags
        // and defaultFlags.
        endRestartGroup.restartBlock = AwS44S0102000_23(viewModel, changedFlags, defaultFlags, 17)
    }
}
