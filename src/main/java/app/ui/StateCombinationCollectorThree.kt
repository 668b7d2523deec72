/*
 * When invoked, collects the manager's stickerSetFlowValue into a MessageListAimojiCollector with
 * index 2. That collector shares the status, task key and sticker set holders with the collectors
 * for indices 0 and 1.
 */
package app.ui

import Y.MessageListAimojiCollector
import kotlinx.coroutines.CoroutineScope

/** Third collector of `startStateCombination`; never completes normally. */
class StateCombinationCollectorThree(
    private val manager: IMSocialAvatarStatusManager,
    private val stickerObj: ValueHolder<IMStickerSetData>,
    private val statusObj: ValueHolder<SocialAvatarCreationStatus>,
    private val flowObj: ValueHolder<TaskKey>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("IMSocialAvatarStatusManager@4f1f.startStateCombination\$1\$3")
        // The sticker set holder is passed first, ahead of the manager, followed by the status and
        // task key holders.
        manager.stickerSetFlowValue.collect(MessageListAimojiCollector(stickerObj, manager, statusObj, flowObj, 2))
    }
}
