/*
 * Suspending action that waits, then applies a cached suggestion through the message ability
 * registered for a search tree node, inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSug

internal suspend fun showLocalCachedSugAction(
    nodeScope: SearchTreeEntry,
    targetSug: TakoSug
) {
    TraceSection.begin("TakoRegenerateHelper@b81d.showLocalCachedSug$1")
    
    // Wait 500 ms before showing the cached suggestion
    DelayHelper2.delay(500L)
    
    val messageAbility = AbilityRegistry.getAbility(nodeScope, IMessageAbility::class.java, null)
    // Does nothing when no message ability is found for the scope.
    messageAbility?.applySuggestion(targetSug)
    
    // Reached only if the delay and lookup finish without throwing.
    TraceSection.end("TakoRegenerateHelper@b81d.showLocalCachedSug$1")
}
