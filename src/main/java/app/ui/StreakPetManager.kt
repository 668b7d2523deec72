/*
 * Reads and writes each conversation's pet record through the interaction manager's STREAK_PET
 * channel and mirrors changes into StreakCache. onReceiveCmdMessage parses command messages and
 * passes them to compareAndSaveStreakPetData. That method keeps a record only when the timestamp
 * is newer than the stored createTime. It merges animation, hidden and caller-supplied fields,
 * writes storage, updates the cache and records the comparison. Both save methods hold the same
 * lock, so one call's read-compare-write is not interleaved with another's. A feature flag chooses
 * whether records are keyed by a derived storage id or by the raw conversation id.
 */
package app.ui

import com.bytedance.im.core.common.statusmsg.BusinessCommandMessage
import com.ss.android.ugc.aweme.im.contacts.api.model.UserInteractionRecord
import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData
import com.ss.android.ugc.aweme.im.streak.impl.pet.datasource.StreakPetDataWrapper
import kotlinx.coroutines.CoroutineExceptionHandler

object StreakPetManager {
    /**
     * Uncaught exceptions in coroutines launched in this scope go to a handler that discards them.
     */
    val coroutineScope =
        CoroutineScopeFactory.createScope(
            DispatcherProvider.mainDispatcher() + DispatcherProvider.dispatcher() + CoroutineExceptionHandler { _, _ -> },
        )

    /**
     * Guards saveStreakPetData and compareAndSaveStreakPetData so that reading the old record and
     * writing the new one form one step.
     */
    private val lock = Any()

    private val streakPetCache = StreakCache.getInstance()


    /**
     * Only one-to-one ids are rewritten, through settingLongLongValue and back to a string; group
     * ids pass through unchanged.
     */
    fun normalizeId(conversationId: String): String {
        return if (ConversationTypeUtil.targetTypeOf(conversationId) == StreakTargetType.USER) {
            conversationId.settingLongLongValue().toString()
        } else {
            conversationId
        }
    }

    fun getStreakPetData(conversationId: String?): StreakPetData? {
        conversationId ?: return null
        return getStreakPetDataWrapper(conversationId)?.streakPetData
    }

    internal fun getStreakPetDataWrapper(conversationId: String?): StreakPetDataWrapper? {
        conversationId ?: return null
        // The target type comes from the raw conversation id in both branches; saveStreakPetRecord
        // derives it the same way, so reads find its writes.
        val targetType = ConversationTypeUtil.targetTypeOf(conversationId)
        val content = if (StreakUtils.getPetDataNewStorageFGValue()) {
            val newId = StreakEggUtils.toStorageId(conversationId)
            ServiceLocator.interactionManager.getInteractionRecord(
                id = newId,
                targetType = targetType,
                channel = InteractionChannel.STREAK_PET,
            )
        } else {
            ServiceLocator.interactionManager.getInteractionRecord(
                id = conversationId,
                targetType = targetType,
                channel = InteractionChannel.STREAK_PET,
            )
        }
        return content.toPetDataWrapper()
    }

    internal fun saveStreakPetRecord(petDataWrapper: StreakPetDataWrapper) {
        if (StreakUtils.getPetDataNewStorageFGValue()) {
            // A wrapper without pet data or a conversation id is dropped without any log.
            val conversationId = petDataWrapper.streakPetData?.conversationId ?: return
            // An id that yields no storage id is also skipped, so nothing is written.
            val newId = StreakEggUtils.toStorageId(conversationId) ?: return
            val targetType = ConversationTypeUtil.targetTypeOf(conversationId)
            val oneRecord = UserInteractionRecord(
                id = newId,
                targetType = targetType,
                channel = InteractionChannel.STREAK_PET,
                content = Json.toJson(petDataWrapper, false),
            )
            ServiceLocator.interactionManager.addInteractionRecord(oneRecord)
        } else {
            val conversationId = petDataWrapper.streakPetData?.conversationId ?: return
            val targetType = ConversationTypeUtil.targetTypeOf(conversationId)
            val oneRecord = UserInteractionRecord(
                id = conversationId,
                targetType = targetType,
                channel = InteractionChannel.STREAK_PET,
                content = Json.toJson(petDataWrapper, false),
            )
            ServiceLocator.interactionManager.addInteractionRecord(oneRecord)
        }
    }

    internal fun saveStreakPetData(streakPetData: StreakPetData) = synchronized(lock) {
        val conversationId = streakPetData.conversationId ?: return@synchronized
        val oldDataWrapper = getStreakPetDataWrapper(conversationId)
        // A first record for a conversation is created only when the feature is on and the
        // conversation's extension asks for the promotional widget; otherwise a stored pet must
        // already exist. Unlike compareAndSaveStreakPetData, this path checks no timestamp and
        // merges no fields.
        if (oldDataWrapper?.streakPetData == null && !(StreakUtils.isFeatureEnabled() && StreakExtensionCache.getExtension(conversationId)?.shouldDisplayPromotionalWidget == true)
        ) {
            PetLogger.w("updateStreakPetVisibility failed, pre-check failed.")
            return
        }
        val petDataWrapper = StreakPetDataWrapper(streakPetData)
        PetLogger.d(
            "saveStreakPetDataWithLock $conversationId new data $streakPetData",
        )
        saveStreakPetRecord(petDataWrapper)

        // Storage is written before the cache, and both writes happen inside the lock. The old pet
        // passed here is null when none was stored.
        streakPetCache.updateCache(
            conversationId,
            oldDataWrapper?.streakPetData,
            streakPetData,
        )
    }

    fun onReceiveCmdMessage(
        message: BusinessCommandMessage,
        scene: String?,
        petCmdMessage: StreakPetCommandMessage,
        updateSource: StreakPetUpdateSource,
    ) {
        // A missing conversation id and a parse exception both leave newData null; the exception
        // is logged, not rethrown.
        val result = runCatching {
            message.conversationId?.let {
                StreakEggUtils.fromPetResponse(
                    petCmdMessage.pet_value,
                    it,
                    message.createTime,
                )
            }
        }.onFailure {
            PetLogger.w(
                "onReceiveCmdMessage toStreakPetData ${it.message} ${petCmdMessage.pet_value}",
            )
        }
        val newData = result.getOrNull()
        // An explicit scene argument takes precedence over the message's own scene.
        val perScene = scene ?: message.scene
        // Interactions are shown before the save, and they are shown even when newData is null.
        streakPetCache.showPetInteractions(newData, perScene, petCmdMessage.action_infos)
        PetLogger.d(
            "onReceiveCmdMessage-${petCmdMessage.cmd_type} ${petCmdMessage.pet_value} $newData ${
                petCmdMessage.action_infos.joinToString(
                    separator = "action=",
                ) { "${it.action_type}:${it.trigger}" }
            } logid=${message.logId}",
        )
        // Example: actions of type A with trigger x and type B with trigger y give
        // "A:xaction=B:y"; the separator goes only between entries.
        val debugMsg = petCmdMessage.action_infos.joinToString(separator = "action=") {
            "${it.action_type}:${it.trigger}"
        }
        // This writes into the instance passed in, and for the companion constants that instance
        // is shared by every caller.
        updateSource.debugInfo = debugMsg
        // A null newData makes this return false, which reports the client error below.
        val result2 = compareAndSaveStreakPetData(
            newData,
            timestamp = message.createTime,
            updateSource = updateSource,
            debugMsg = message.logId,
        )
        if (result2) {
            // 全部成功了
            message.onResult?.invoke(Success(null))
        } else {
            message.onResult?.invoke(
                ErrorState(
                    ErrorCode.CLIENT_ERROR,
                    "Saving streak command to DB failed",
                ),
            )
        }
    }

    fun compareAndSaveStreakPetData(
        newData: StreakPetData?,
        lastMessage: String? = null,
        metaInfo: Map<String, String>? = null,
        timestamp: Long,
        force: Boolean = false,
        updateSource: StreakPetUpdateSource,
        debugMsg: String? = null,
    ): Boolean = synchronized(lock) {
        var result = false
        if (newData != null) {
            val conversationId = newData.conversationId
            val oldDataWrapper = getStreakPetDataWrapper(conversationId)
            val oldData = oldDataWrapper?.streakPetData
            // With no stored pet the baseline is -1, so any timestamp of 0 or more is accepted.
            val oldTimeStamp = oldData?.createTime ?: -1L
            // Only strictly newer data passes: a stored createTime of 100 rejects a timestamp of
            // 100 and accepts 101. The saved record's createTime comes from newData, not from
            // timestamp, and the next call compares against it.
            if (timestamp > oldTimeStamp) {
                val animState =
                    StreakPetAnimStateCalculator.computeAnimState(oldData, newData)
                // The hidden flag carries over only while the new status is Active; any other
                // status clears it, and with no stored pet it is false.
                val isHidden = newData.status == StreakPetStatus.StreakPetStatus_Active.value && oldData?.isHidden ?: false
                // UI sources store the caller's lastMessage, or an empty string when it is null;
                // all other sources keep the stored petFeUserData.
                val lastMessage2 =
                    if (updateSource.isUiSource) lastMessage.orEmpty() else oldData?.petFeUserData.orEmpty()
                // Panel, chat page, status message and delete sources take the caller's metaInfo;
                // every other source, including PET_UPDATE, keeps the stored experiment map.
                val metaInfo2 = when (updateSource) {
                    StreakPetUpdateSource.PET_PANEL, StreakPetUpdateSource.PET_CHAT_PAGE, StreakPetUpdateSource.PET_STATUS_MSG, StreakPetUpdateSource.PET_DELETE -> metaInfo
                        ?: emptyMap()
                    else -> oldData?.experimentMap ?: emptyMap()
                }
                // The rest of newData is kept as sent; only these five fields are replaced by the
                // merged values.
                val petDataWithAnimAndHiddenState = newData.copy(
                    animationState = animState,
                    isHidden = isHidden,
                    isEggHidden = (newData.status == StreakPetStatus.StreakPetStatus_Active.value && (oldData?.isEggHidden ?: false)),
                    petFeUserData = lastMessage2,
                    experimentMap = metaInfo2,
                )
                PetLogger.d(
                    "compareAndSaveStreakPetData old data $oldData",
                )
                PetLogger.d(
                    "compareAndSaveStreakPetData new data $petDataWithAnimAndHiddenState old timestamp $oldTimeStamp new timestamp $timestamp source $updateSource",
                )
                val petDataWrapper = StreakPetDataWrapper(petDataWithAnimAndHiddenState)
                saveStreakPetRecord(petDataWrapper)
                // force also records the merged pet in petExtraCache, stamped with the current
                // wall-clock milliseconds.
                if (force) {
                    streakPetCache.petExtraCache[conversationId] = PetExtraHolder(
                        streakPetData = petDataWithAnimAndHiddenState,
                        updateTiming = System.currentTimeMillis(),
                    )
                }
                streakPetCache.updateCache(
                    conversationId,
                    oldData,
                    petDataWithAnimAndHiddenState,
                )
                // The comparison is recorded with the raw newData, not the merged copy, and with
                // the accepted flag set to true.
                streakPetCache.recordCompare(
                    oldData,
                    newData,
                    timestamp,
                    true,
                    updateSource,
                    debugMsg,
                )
                result = true
            } else {
                PetLogger.w(
                    "compareAndSaveStreakPetData expired old data $oldData new data $newData old timestamp $oldTimeStamp new timestamp $timestamp",
                )
                // The rejected data is recorded with the accepted flag set to false, and nothing
                // is written to storage or the cache.
                streakPetCache.recordCompare(
                    oldData,
                    newData,
                    timestamp,
                    false,
                    updateSource,
                    debugMsg,
                )
            }
        } else {
            PetLogger.w("compareAndSaveStreakPetData new data is null")
            // A null input is recorded with no old or new data, so the method returns false.
            streakPetCache.recordCompare(null, null, timestamp, false, updateSource, debugMsg)
        }
        result
    }

    internal val saveHelper = StreakPetSaveHelper()
}
