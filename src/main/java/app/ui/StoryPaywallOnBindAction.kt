/*
 * Reads the paywall holder's current state and, when it has a hot-swap scope, collects that
 * scope's paywall flow through the supplied function.
 */
package app.ui

import com.ss.android.ugc.aweme.videohotswap.overlay.StoryPaywallComponentTrigger

/**
 * Forwards every value of the hot-swap scope's flow to [function].
 */
class StoryPaywallOnBindAction(
    private val component: StoryPaywallComponentTrigger.StoryPaywallCellOverlayComponent,
    private val function: suspend (Set<String>?) -> Unit
) {
    suspend fun bind() {
        val state = component.paywallStateHolder.value
        // A null state or a null scope returns without collecting.
        val hotSwapScope = (state as LiveService?)?.hotSwapScope ?: return
        val flow = PaywallStateFlow(hotSwapScope)
        flow.collect(FunctionEmitterAdapter(function))
    }
}
