/*
 * Combines the injected default sticker, reply state and photo comment state flows into one flow,
 * and collects it with a collector bound to the assem inside a trace span. The continuation that
 * builds each combined value is given the assem.
 */
package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.typingrecommendation.TypingRecommendationPanelAssem
import kotlinx.coroutines.flow.StateFlow

/** 对 default / reply / photoComment 三路合并流收集。 */
internal class SubscribeDefaultReplyCoroutine(
    private val defaultStickers: StateFlow<List<StickerItem>>,
    private val replyStateFlow: StateFlow<ReplyToStickerState>,
    private val photoCommentStateFlow: StateFlow<PhotoCommentStickerState>,
    private val assem: TypingRecommendationPanelAssem
) {
    suspend operator fun invoke() {
        TraceLogger.begin("TypingRecommendationPanelAssem@d8fd.subscribeToDefaultReplyAndPhotoCommentData\$1")
        FlowUtils.combine(
            defaultStickers,
            replyStateFlow,
            photoCommentStateFlow,
            SubscribeDefaultReplyContinuation(assem, null)
        ).collect(ActionBarFlowCollector(assem, 59))
        // Runs only after collect returns, so the trace span covers the whole subscription.
        TraceLogger.end("TypingRecommendationPanelAssem@d8fd.subscribeToDefaultReplyAndPhotoCommentData\$1")
    }
}
