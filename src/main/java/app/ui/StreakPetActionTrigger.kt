/*
 * Reacts to pet action messages by refreshing stickers or streak info, and keeps the current
 * conversation id up to date through the enter and exit callbacks. All other view callbacks do
 * nothing. The id lives in a lazily built holder, so the holder and its scope are created on the
 * first callback that touches it.
 */
package app.ui

import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch

class StreakPetActionTrigger : StreakPetView {
    private val holder by lazy { PetConversationHolder("") }
    private val isTriggerHostAction = AtomicBoolean(false)

    override fun init() {}

    override fun onConversationExit(conversationId: String?) {
        holder.conversationId = ""
        isTriggerHostAction.set(false)
    }

    override fun onConversationEnter(conversationId: String?) {
        holder.conversationId = conversationId ?: ""
        isTriggerHostAction.set(true)
    }

    override fun onPetActionMessage(conversationId: String?, messageId: String?, infos: List<StreakPetActionInfo?>?) {
        val cid = conversationId ?: ""
        if (cid.isEmpty()) {
            StreakPetLogger.logDebug("StreakPetActionTrigger conversation id is null")
        }
        // The message's id replaces the stored one even when it is empty; the empty case is only
        // logged.
        holder.conversationId = cid
        // Null entries and unknown action types fall through to the empty branch.
        infos?.forEach { info ->
            when (info?.action_type) {
                StreakPetActionType.StreakPetActionTypeRefreshStickerSet -> {
                    // The sticker refresh sends no pet data here, unlike the command handler,
                    // which passes the command's pet data.
                    StreakPetRepo.getPetService().getPetEventService().dispatch(
                        StreakPetEvent(PetEventKind.REFRESH_STREAK_STICKER, null)
                    )
                }
                StreakPetActionType.StreakPetActionTypeRefreshStreakInfo -> {
                    val petViewModel = PetDataListenerNoOp()
                    val manager = StreakPetManager.value
                    // The id is read before launching, so the fetch uses the id current at this
                    // point even if a later enter, exit or message changes the holder.
                    val currentConversationId = holder.conversationId
                    manager.scope.launch {
                        // Runs on the manager's own scope, not the holder's, tagged with the
                        // source "pet_status_msg" and the id of the message that triggered it.
                        manager.fetchStreakInfo("pet_status_msg", currentConversationId, petViewModel, messageId)
                    }
                }
                else -> {}
            }
        }
    }

    override fun onPetInteraction(
        sender: String?,
        receiver: String?,
        type: String?,
        clicked: Boolean,
        ts: Long,
        wave: Long
    ) {}

    override fun onPetDataChanged(
        petData: StreakPetData?,
        oldData: StreakPetData?,
        sourceType: Long,
        isMsg: Boolean,
        updateSource: StreakPetUpdateSource?,
        msgId: String?
    ) {}

    override fun onPetStatusChanged(petData: StreakPetData?) {}
    override fun onPetLevelChanged(petData: StreakPetData?) {}
    override fun onPetCommandMessage(
        petData: StreakPetData?,
        scene: String?,
        infos: List<StreakPetActionInfo?>?
    ) {}

    override fun onPetRemoved(petData: StreakPetData?) {}
    override fun onPetUpdated(petData: StreakPetData?) {}
    override fun onPetCreated(petData: StreakPetData?) {}
    override fun onPetDataLoaded(petData: StreakPetData?) {}
    override fun onPetEvent(payload: PetEventPayload?) {}
}
