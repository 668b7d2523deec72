/*
 * When invoked, collects the manager's stickerSetStateFlow into a MessageListAimojiCollector with
 * index 1. That collector shares the status, task key and sticker set holders with the collectors
 * for indices 0 and 2.
 */
package app.ui

import Y.MessageListAimojiCollector
import kotlinx.coroutines.CoroutineScope

/** Second collector of `startStateCombination`; never completes normally. */
class StateCombinationCollectorTwo(
    private val manager: IMSocialAvatarStatusManager,
    private val flowObj: ValueHolder<TaskKey>,
    private val statusObj: ValueHolder<SocialAvatarCreationStatus>,
    private val stickerObj: ValueHolder<IMStickerSetData>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("IMSocialAvatarStatusManager@4f1f.startStateCombination\$1\$2")
        // The task key holder is passed first, ahead of the manager, followed by the status and
        // sticker set holders.
        manager.stickerSetStateFlow.collect(MessageListAimojiCollector(flowObj, manager, statusObj, stickerObj, 1))
    }
}
