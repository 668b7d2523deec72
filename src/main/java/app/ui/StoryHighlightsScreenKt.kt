/*
 * Assembles the story highlights screen. It resolves a StoryHighlightsCreationVM, emits one box
 * node and then, depending on the view model's mode, composes the selection header, the creation
 * screen and the cover edit section in one of three arrangements. Each child receives a null view
 * model with default bit value 1 set, so it looks up its own instance from the current
 * ViewModelStoreOwner.
 */
package app.ui

import androidx.compose.foundation.layout.c
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM
import kotlin.jvm.internal.AwS44S0102000_23
import layout.BoxPolicies
import node.UiNode

/**
 * Uses the same skip, default-resolution and node-emission steps as the creation content
 * functions; only the mode checks decide which children appear.
 */
public fun StoryHighlightsScreen(vm: StoryHighlightsCreationVM?, composer: UiComposer, changedFlags: Int, defaultFlags: Int) {
    var viewModel = vm
    val impl = composer.startRestartGroup(-1506492641)
    // When bit value 1 of defaultFlags marks vm as omitted, vm is not compared and is recorded as
    // unchanged (2).
    val dirty = if ((changedFlags and 6) == 0) (if ((defaultFlags and 1) == 0 && impl.changed(vm)) 4 else 2) or changedFlags else changedFlags
    if ((dirty and 3) == 2 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        impl.startDefaults()
        // Valid defaults from a previous pass let the view model lookup be skipped.
        if ((changedFlags and 1) != 0 && !impl.defaultsInvalid) {
            impl.skipToGroupEnd()
        } else if ((defaultFlags and 1) != 0) {
            // No view model passed: take the one of the current owner
            impl.startReplaceableGroup(1729797275)
            val owner = CurrentViewModelStoreOwner.current(impl)
            if (owner == null) {
                throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            }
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
        val companion2 = Modifier2.Companion
        val required = c.LIZLLL(companion2)
        val boxPolicy = BoxPolicies.measurePolicy(Alignment2.TopStart, false)
        val intValue = CompositeKeyHash.current(impl)
        val currentCompositionLocalMap = impl.currentCompositionLocalMap()
        val materialized = ComposedModifier.materialize(impl, required)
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
        // isCreationFirst is checked before isSelectionOnly, so if both are true the
        // creation-first layout wins. Creation-first order is CreationScreen, SelectionHeader,
        // CoverEditSection. Selection-only shows SelectionHeader alone. Otherwise the order is
        // SelectionHeader, CreationScreen, CoverEditSection.
        if (viewModel!!.isCreationFirst()) {
            // Each branch opens a group with its own key, so a mode switch replaces the children
            // instead of matching them against the previous branch's slots.
            impl.startReplaceGroup(598485225)
            CreationScreen(null, impl, 0, 1)
            SelectionHeader(null, impl, 0, 1)
            CoverEditSection(null, impl, 0, 1)
            impl.endReplaceableGroup(false)
        } else if (viewModel.isSelectionOnly()) {
            impl.startReplaceGroup(598636536)
            SelectionHeader(null, impl, 0, 1)
            impl.endReplaceableGroup(false)
        } else {
            impl.startReplaceGroup(598693545)
            SelectionHeader(null, impl, 0, 1)
            CreationScreen(null, impl, 0, 1)
            CoverEditSection(null, impl, 0, 1)
            impl.endReplaceableGroup(false)
        }
        impl.endReplaceableGroup(true)
    }
    val endRestartGroup = impl.endRestartGroup()
    if (endRestartGroup != null) {
        // The restart block passes the resolved view model with the original flags.
        endRestartGroup.restartBlock = AwS44S0102000_23(viewModel, changedFlags, defaultFlags, 18)
    }
}
