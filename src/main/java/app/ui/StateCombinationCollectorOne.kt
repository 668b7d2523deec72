/*
 * When invoked, collects the manager's creationStatusFlow into a MessageListAimojiCollector with
 * index 0. That collector shares three ValueHolders with the two sibling collectors, which collect
 * the two sticker-set flows with indices 1 and 2.
 */
package app.ui

import Y.MessageListAimojiCollector
import kotlinx.coroutines.CoroutineScope

/** First collector of `startStateCombination`; never completes normally. */
class StateCombinationCollectorOne(
    private val manager: IMSocialAvatarStatusManager,
    private val statusObj: ValueHolder<SocialAvatarCreationStatus>,
    private val flowObj: ValueHolder<TaskKey>,
    private val stickerObj: ValueHolder<IMStickerSetData>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("IMSocialAvatarStatusManager@4f1f.startStateCombination\$1\$1")
        // The holder passed first is the status holder here, the task key holder in the second
        // collector and the sticker set holder in the third.
        manager.creationStatusFlow.collect(MessageListAimojiCollector(statusObj, manager, flowObj, stickerObj, 0))
    }
}
