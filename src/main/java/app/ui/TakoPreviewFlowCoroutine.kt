package app.ui

import Y.EmitCollector
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewAssem

/** Collects the view model's state flow into an [EmitCollector]; never returns normally. */
suspend fun takoPreviewFlowCoroutine(assem: TakoContentPreviewAssem, state: PreviewImageState): Nothing =
    assem.getViewModel().stateFlow.collect(EmitCollector(state, assem, 12))
