package app.ui

import Y.PreviewFlowCollector
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewAssem
import kotlin.jvm.internal.AFwS217S0000000_1
import kotlin.jvm.internal.AwS528S0100000_1
import kotlinx.coroutines.CoroutineScope

/**
 * Waits until the observed preview state meets [LoadCondition], then for
 * the next frame, and finally collects the transformed preview state into
 * a [PreviewFlowCollector] bound to [scope].
 */
suspend fun takoPreviewLoadCoroutine(
    scope: CoroutineScope,
    assem: TakoContentPreviewAssem,
    state: PreviewImageState
) {
    FlowOps.awaitFirst(FlowOps.transform(FlowSources.observe(AwS528S0100000_1(state, 198))), LoadCondition(null))
    FrameClock.awaitFrame(AFwS217S0000000_1.`get$arr$`(92))
    val sourceFlow = FlowSources.observe(AwS528S0100000_1(state, 199))
    FlowOps.transform(TransformedFlow(sourceFlow)).collect(
        PreviewFlowCollector(assem, scope, state, 2)
    )
}
