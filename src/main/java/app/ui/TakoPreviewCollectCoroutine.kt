package app.ui

import Y.EmitCollector
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewAssem
import kotlin.jvm.internal.AwS528S0100000_1

/** Collects the observed preview state into an [EmitCollector]. */
suspend fun takoPreviewCollectCoroutine(assem: TakoContentPreviewAssem, state: PreviewImageState) =
    FlowSources.observe(AwS528S0100000_1(state, 202)).collect(EmitCollector(state, assem, 13))
