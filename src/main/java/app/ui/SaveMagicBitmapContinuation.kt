/*
 * Passes the edit model's creative info, the slot and a callback built from the presenter and slot
 * to AigcImageHelper.resolveMagicPair. The nullable pair it yields is returned as is, bracketed by
 * trace markers.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.creativeInfo
import kotlin.jvm.internal.AwS366S0200000_7

/**
 * 魔术棒编辑：保存 slot 的 bitmap（saveMagicBitmap 的 suspend 体）
 * 对应 lambda: MagicPanelComponent.saveMagicBitmap$2
 */
suspend fun saveMagicBitmap(
    model: VideoPublishEditModel,
    slot: NLETrackSlot,
    presenter: MagicPanelPresenter
): Pair<String?, String?> {
    TraceLogger.begin("MagicPanelComponent@81e3.saveMagicBitmap\$2")
    val pair = AigcImageHelper.resolveMagicPair(
        model.creativeInfo, slot,
        AwS366S0200000_7(presenter, slot, 112)
    )
    TraceLogger.end("MagicPanelComponent@81e3.saveMagicBitmap\$2")
    return pair
}
