/*
 * Copies the template's creation id, version and session id into a CreativeInfo. That info, the
 * slot and a callback built from the processor and slot go to AigcImageHelper.resolveMagicPair.
 * The pair it yields is returned unchanged, inside a trace section.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import kotlin.jvm.internal.AwS366S0200000_7

/**
 * 保存 bitmap 后创建渲染代理（saveBmpAndCreateRenderProxy 的 suspend 体）
 * 对应 lambda: TemplateMagicProcessComponent.saveBmpAndCreateRenderProxy$2
 */
suspend fun saveBmpAndCreateRenderProxy(
    templateCreativeInfo: TemplateCreativeInfo,
    slot: NLETrackSlot,
    processor: TemplateMagicProcessor
): Pair<String?, String?> {
    TraceLogger.begin("TemplateMagicProcessComponent@2539.saveBmpAndCreateRenderProxy\$2")
    val creativeInfo = CreativeInfo(
        templateCreativeInfo.creationId,
        templateCreativeInfo.version,
        templateCreativeInfo.sessionId
    )
    val pair = AigcImageHelper.resolveMagicPair(
        creativeInfo, slot,
        AwS366S0200000_7(processor, slot, 125)
    )
    TraceLogger.end("TemplateMagicProcessComponent@2539.saveBmpAndCreateRenderProxy\$2")
    return pair
}
