/*
 * Handles pet command messages. For the invitation and ready scenes it logs a receive event
 * enriched with stored streak and pet state. For invitations it also completes the pending latency
 * record. It then dispatches any sticker refreshes that the message's actions request. Every other
 * view callback is empty.
 */
package app.ui

import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData

class StreakPetCommandHandler : StreakPetView {

    override fun init() {}
    override fun onConversationExit(cid: String?) {}
    override fun onPetUpdated(petData: StreakPetData?) {}
    override fun onPetRemoved(petData: StreakPetData?) {}
    override fun onPetCreated(petData: StreakPetData?) {}
    override fun onPetDataLoaded(petData: StreakPetData?) {}
    override fun onPetActionMessage(cid: String?, msgId: String?, infos: List<StreakPetActionInfo?>?) {}
    override fun onPetEvent(payload: PetEventPayload?) {}
    override fun onPetStatusChanged(petData: StreakPetData?) {}
    override fun onPetLevelChanged(petData: StreakPetData?) {}
    override fun onConversationEnter(cid: String?) {}

    override fun onPetInteraction(sender: String?, receiver: String?, type: String?, clicked: Boolean, ts: Long, wave: Long) {}

    override fun onPetDataChanged(
        petData: StreakPetData?,
        oldData: StreakPetData?,
        sourceType: Long,
        isMsg: Boolean,
        updateSource: StreakPetUpdateSource?,
        msgId: String?
    ) {}

    override fun onPetCommandMessage(
        petData: StreakPetData?,
        scene: String?,
        infos: List<StreakPetActionInfo?>?
    ) {
        // Without pet data or its conversation id nothing runs, including the action dispatch at
        // the end.
        if (petData == null) return
        val cid = petData.conversationId ?: return
        val inviterUid = petData.inviterUid

        val relevantScenes = listOf("streak_pet_invitation", "streak_pet_ready")
        if (relevantScenes.contains(scene) && scene != null) {
            val userSession = ServiceLocator5.instance.getAccountService2()
            val isInviter = userSession.isCurrentUser(inviterUid.toString())
            ServiceLocator5.instance.ensureInit()
            val streakData = StorageManager.getStreakData(cid)

            EventLogger13.trackEventAll(
                "receive_pet_cmd_message",
                mutableMapOf(
                    "conversation_id" to cid,
                    "conversation_type" to ConversationTypeUtil.getType(cid).toString(),
                    "is_inviter" to PetEventUtils.formatBool(isInviter),
                    "scene" to scene
                ).apply {
                    // The streak status is sent as its enum ordinal, and only when both the stored
                    // streak data and the status derived from it are non-null.
                    if (streakData != null) {
                        val streakType = ConversationTypeUtil.getStreakStatus(streakData, false)
                        streakType?.let {
                            put("streak_status", it.ordinal.toString())
                        }
                    }
                    val localPetData = StreakPetRepository.getPetData(cid)
                    // The lambda parameter shadows the incoming petData, so these statuses come
                    // from the repository's local copy, not from the command.
                    localPetData?.let { petData ->
                        put("pet_status", petData.status.toString())
                        put("pet_sub_status", petData.subStatus.toString())
                    }
                }
            )
        }

        // The timestamp is written into the entry before the entry is removed, so the reported
        // record includes it. Removing the entry means each one is reported at most once.
        if (scene == "streak_pet_invitation") {
            val latencyMap = StreakPetSyncManager.latencyMap
            val cacheData = latencyMap[cid]
            if (cacheData != null) {
                cacheData.petInviteCmdMsgTimestamp = System.currentTimeMillis()
            }
            val value = latencyMap.remove(cid)
            if (value != null) {
                StreakPetSyncManager.report(value)
            }
        }

        // Only sticker-refresh actions are handled; null entries and other types are ignored, and
        // the event carries this command's pet data.
        infos?.forEach { info ->
            when (info?.action_type) {
                StreakPetActionType.StreakPetActionTypeRefreshStickerSet -> {
                    StreakPetRepo.getPetService().getPetEventService().dispatch(
                        StreakPetEvent(PetEventKind.REFRESH_STREAK_STICKER, petData)
                    )
                }
                else -> {}
            }
        }
    }
}
