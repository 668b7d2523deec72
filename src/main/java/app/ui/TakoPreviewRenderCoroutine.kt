package app.ui

import Y.PreviewFlowCollector
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewAssem
import kotlin.jvm.internal.AFwS217S0000000_1
import kotlin.jvm.internal.AwS528S0100000_1

/**
 * Waits until the observed preview state meets [RenderCondition], then
 * for the next frame, and finally collects the preview state into a
 * [PreviewFlowCollector].
 */
suspend fun takoPreviewRenderCoroutine(assem: TakoContentPreviewAssem, state: PreviewImageState) {
    FlowOps.awaitFirst(FlowOps.transform(FlowSources.observe(AwS528S0100000_1(state, 200))), RenderCondition(null))
    FrameClock.awaitFrame(AFwS217S0000000_1.`get$arr$`(93))
    val box = ValueBox<Any?>()
    FlowSources.observe(AwS528S0100000_1(state, 201)).collect(
        PreviewFlowCollector(state, box, assem, 3)
    )
}
