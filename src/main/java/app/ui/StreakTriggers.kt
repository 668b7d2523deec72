/*
 * Reacts to streak panel commands with unlock-animation work, leaving most StreakPanelCallback
 * hooks empty. onPanelRequest turns Start, Update and End commands into StreakConsumer.consume
 * calls or a removal. Each consume call gets a full-animation context for the conversation id
 * resolved from the data. It also gets a different consumer object depending on the command, each
 * given this instance. removeUnlockAnim, also reached from onItemsLoaded, launches
 * StreakUnlockAnimRemover on the IO dispatcher when enabled. shouldTriggerUnlockAnim decides
 * whether to play the unlock animation, and plays it, on a transition into ACTIVE.
 */
package app.ui

import com.ss.android.ugc.aweme.im.streak.api.StreakData
import com.ss.android.ugc.aweme.im.streak.impl.utils.StreakLocalExtHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StreakTriggers : StreakPanelCallback {

    override fun getName(): String {
        return "streak_unlock_anim_trigger"
    }

    override fun onPanelResult(
        panel: StreakPanelInfo?,
        convId: String?,
        data: StreakData?,
        viewState: StreakViewState?
    ) {
    }

    override fun onListRendered(
        adapter: ArchiveController?,
        items: List<ArchiveItem>?,
        isRefresh: Boolean,
        convId: String?
    ) {
    }

    override fun onPanelRequest(
        action: StreakCmd,
        from: StreakActionType,
        convId: String,
        oldData: StreakData?,
        data: StreakData,
        extras: Map<String, String>?
    ) {
        // The id derived from data keys the consume context. The raw convId parameter is passed
        // only to the Start and light-milestone consumers.
        val resolvedConvId = StreakIdResolver.resolveConvId(data)
        if (action == StreakCmd.StreakCmdStart) {
            StreakConsumer.consume(
                StreakConsumeSceneContext(
                    resolvedConvId,
                    animationMode = StreakAnimationMode.FULL_ANIMATION,
                    streakData = data
                ),
                StreakUnlockAnimTrigger(
                    data,
                    action,
                    from,
                    this,
                    resolvedConvId,
                    convId,
                    oldData
                )
            )
        } else if (action == StreakCmd.StreakCmdUpdate) {
            // Light-milestone updates get StreakUnlockAnimCallback and return early. Every other
            // update source falls through to StreakUnlockAnimContinuation, which does not receive
            // the raw convId.
            if (from == StreakActionType.LightMilestoneStreak) {
                StreakConsumer.consume(
                    StreakConsumeSceneContext(
                        resolvedConvId,
                        animationMode = StreakAnimationMode.FULL_ANIMATION,
                        streakData = data
                    ),
                    StreakUnlockAnimCallback(
                        data,
                        action,
                        from,
                        this,
                        resolvedConvId,
                        convId,
                        oldData
                    )
                )
                return
            }
            StreakConsumer.consume(
                StreakConsumeSceneContext(
                    resolvedConvId,
                    animationMode = StreakAnimationMode.FULL_ANIMATION,
                    streakData = data
                ),
                StreakUnlockAnimContinuation(
                    data,
                    action,
                    from,
                    this,
                    resolvedConvId,
                    oldData
                )
            )
        } else if (action == StreakCmd.StreakCmdEnd) {
            // End uses data.convId rather than the resolved or passed id, and a null id becomes
            // "".
            removeUnlockAnim(data.convId ?: "")
        }
    }

    override fun showErrorToast(
        convId: String
    ) {

    }

    override fun hideStatus(
        convId: String
    ) {

    }

    override fun onPanelEnter() {

    }

    override fun handleEvent(event: StreakEvent?) {
    }

    internal fun removeUnlockAnim(convId: String) {
        // With the setting off, nothing is removed. Otherwise removal runs in a fire-and-forget IO
        // coroutine, so this returns before it finishes.
        if (!StreakSettings.getConfig().enableUnlockAnim) {
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            StreakUnlockAnimRemover(convId).invoke()
        }
    }

    override fun onItemsLoaded(convId: String) {
        // Once a conversation's items load, any pending unlock animation for it is cleared.
        removeUnlockAnim(convId)
    }

    override fun onPanelUpdate(
        convId: String,
        oldData: StreakData?,
        data: StreakData?
    ) {

    }

    /**
     * Returns true only when the animation was actually started, since playing it is a side effect
     * of this check. Every path logs its outcome through StreakTriggerLogger.
     */
    internal fun shouldTriggerUnlockAnim(
        convId: String,
        scene: String?,
        oldData: StreakData?,
        data: StreakData?,
    ): Boolean {
        val enableUnlockAnim = StreakSettings.getConfig().enableUnlockAnim
        if (!enableUnlockAnim) {
            StreakTriggerLogger.logTrigger(data?.serverMsgId, data?.convId, "enableUnlockAnim=false")
            return false
        }
        // A null old or new data gives a null status, which counts as "not ACTIVE".
        val oldStreakStatus = if (oldData != null) StreakUtils.getStreakStatus(oldData, true) else null
        val newStreakStatus = if (data != null) StreakUtils.getStreakStatus(data, true) else null
        // Example: old EXPIRED or null with new ACTIVE proceeds. Old ACTIVE with new ACTIVE falls
        // to the final rejection.
        if (oldStreakStatus != StreakStatus.ACTIVE && newStreakStatus == StreakStatus.ACTIVE) {
            // an ACTIVE new status implies the new data is present
            if (scene == "streak_restore") {
                StreakTriggerLogger.logTrigger(data!!.serverMsgId, data.convId, "scene is MSG_SCENE_STREAK_RESTORE")
                return false
            }
            // Recover scenes are suppressed only in group chats. The same scenes in other
            // conversation types go on to play the animation.
            if (scene in listOf("streak_group_recover", "streak_group_end_with_restore") && StreakUtils.getConversationType(convId) == ChatTypeConstants.groupChatType) {
                StreakLogger.logDebugError("StreakTriggers: triggerUnlockAnim: don't play unlock anim in group chat when restoring streak")
                StreakTriggerLogger.logTrigger(data!!.serverMsgId, data.convId, "don't play unlock anim in group chat when restoring streak")
                return false
            }
            StreakLogger.logDebugError("StreakTriggers: triggerUnlockAnim: convId=$convId")
            StreakLocalExtHelper.playUnlockAnim(convId, null, data!!)
            StreakTriggerLogger.logTrigger(data.serverMsgId, data.convId, "triggerUnlockAnim success")
            return true
        }
        // Any transition other than "into ACTIVE" is logged as a warning and rejected.
        StreakLogger.logWarning("StreakTriggers: triggerUnlockAnim: streak status is not expected, oldStreakStatus=$oldStreakStatus newStreakStatus=$newStreakStatus")
        StreakTriggerLogger.logTrigger(data?.serverMsgId, data?.convId, "streak status is not expected, oldStreakStatus=$oldStreakStatus newStreakStatus=$newStreakStatus")
        return false
    }

    /**
     * This overload, taking messages, is left empty. Only the convId overload triggers removal.
     */
    override fun onItemsLoaded(
        messages: List<ChatMessage>,
        position: Int,
        callback: AiReplyCallback?
    ) {

    }
}
