/*
 * Suspends to render each translation status into the smart search description group as the flow
 * emits, until the flow completes or the caller is cancelled.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.assem.desc.TranslationDelegateAbility

suspend fun SmartSearchLayoutHolder.bindTranslationView() {
    TraceLogger.begin("SmartSearchVideoDescLayout@aaef.bindTranslationView\$1")

    val renderAbility: TranslationDelegateAbility? = translationDelegateAbility

    val holderAfterAnyResult = renderAbility?.getStateHolder()

    val statusFlowcollectResult = holderAfterAnyResult?.getStatusFlow()
    // A missing ability, holder or flow closes the trace and returns without collecting.
    if (statusFlowcollectResult == null) {
        TraceLogger.end("SmartSearchVideoDescLayout@aaef.bindTranslationView\$1")
        return
    }

    statusFlowcollectResult.collect { status ->
        val container = binding.smartSearchVideoDescGroup
        TranslatedResultDisplayer.displayWithStatus(status, container)
    }
}
