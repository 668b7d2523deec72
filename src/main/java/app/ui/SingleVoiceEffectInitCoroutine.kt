/*
 * Fills the voice effect selector dialog from a loaded list event. It reads the first panel's
 * items and, if there are any, diffs them against the adapter's list before replacing that list
 * and restoring the pending selection. It then picks an effect, first by the keyword match if a
 * keyword has length, else by a second match, and selects it in the adapter. Finally it sets the
 * status text, posts a runnable to the recycler view and updates the loading view.
 */
package app.ui

import com.bytedance.android.live.effect.singleselector.SingleVoiceEffectSelectorDialog
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS565S0100000_3
import lambdas.SelectorRunnable

/**
 * Applies the loaded effect list to the selector dialog.
 */
class SingleVoiceEffectInitCoroutine(
    private val event: FilterListState<LiveEffect>,
    private val dialog: SingleVoiceEffectSelectorDialog,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(p1: Any?) {
        TraceSection.begin("SingleVoiceEffectSelectorDialog@b852.initData$1$1$1")

        // Casts the event to FilterListSuccess and takes panel 0; any other event type fails the
        // cast with ClassCastException.
        val effectGroup = (ListProtector.get((event as FilterListSuccess).effectPanelList, 0) as EffectPanel).items

        // Refresh adapter data
        dialog.effectAdapter?.let { adapter ->
            if (!effectGroup.isEmpty()) {
                // The diff is computed from the adapter's current items before they are
                // overwritten.
                val oldList = adapter.items
                val diff = DiffCalculator.calculate(
                    EffectDiffCallback(oldList, effectGroup),
                    true,
                )
                diff.dispatchUpdatesTo(adapter)
                // The list is cleared and refilled in place, not swapped for a new one.
                adapter.items.clear()
                adapter.items.addAll(effectGroup)
                // Runs only when new items arrived; an empty group leaves the adapter untouched.
                adapter.lastSelected = adapter.pendingSelection
            }
        }

        // Pick the effect to select, first by keyword if one is set
        var selectedEffect: LiveEffect? = null
        // Stays -1 unless a match supplies an index.
        var selectedIndex = -1

        val keyword = dialog.dialogArgs.keyword
        if (keyword.hasLength()) {
            val match = effectGroup.findIndexedMatch(AwS565S0100000_3(dialog, 275))
            // The keyword result is kept only when both an effect and a non-negative index came
            // back.
            if (match.first != null && match.second >= 0) {
                selectedEffect = match.first
                selectedIndex = match.second
            }
        }

        // Fallback match
        if (selectedEffect == null) {
            // The fallback result is taken as returned, so the effect may stay null.
            val defaultMatch = effectGroup.findIndexedMatch(AwS565S0100000_3(dialog, 276))
            selectedEffect = defaultMatch.first
            selectedIndex = defaultMatch.second
        }

        // The adapter selects an effect only if one of the two matches found it.
        if (selectedEffect != null) {
            dialog.effectAdapter?.selectEffect(selectedIndex, selectedEffect)
        }

        // Update status text
        if (dialog.dialogArgs.keyword == null) {
            // A null keyword picks the first text. Any non-null keyword picks the second,
            // including an empty one that skipped keyword matching above.
            dialog.statusView?.setText(R.string.or6)
        } else {
            dialog.statusView?.setText(R.string.or7)
        }

        // Posts the runnable only when the recycler view exists.
        dialog.recyclerView?.let { HandlerHook.viewPost(it, SelectorRunnable(dialog, 98)) }

        dialog.loadingView?.let { it.setGone() }
        dialog.loadingView?.startAnimation()

        // Closes the trace section opened at the start of this method.
        TraceSection.end("SingleVoiceEffectSelectorDialog@b852.initData$1$1$1")
    }
}
