/*
 * Turns the view model's shouldFlash flow into highlight pulses on the given views, using
 * currentTime for timing.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.ability.ScrollToMessageViewModel
import kotlin.jvm.functions.Function0

suspend fun scrollBounceBindCoroutine(
    model: ScrollToMessageViewModel,
    currentTime: Function0<Long>,
    animationScope: AnimationScopeController,
    views: List<View>
): Nothing {
    val blockId = "MessageScrollBounceAbility@f81d.onBind\$1"
    TraceLogger.begin(blockId)

    val targetFlow = model.shouldFlash

    targetFlow.collect(HighlightPulseCollector(currentTime, animationScope, views, model))

    // The exception is reached only if collect returns, which happens only if the flow completes.
    throw AsyncTaskException()
}
