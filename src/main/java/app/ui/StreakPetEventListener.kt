/*
 * Pushes pet data changes to StreakPetSyncHelper and leaves every other pet view callback empty.
 * Only onPetDataChanged does work: Hatched and Adopted sync with true, seven other change types
 * sync with false, and the rest are ignored.
 */
package app.ui

import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData

/**
 * [StreakPetView] 的实现，<br/>
 * 仅在宠物数据变化时按变化类型同步宠物数据，其余回调均不做处理。
 */
class StreakPetEventListener : StreakPetView {
    override fun onPetDataChanged(
        oldData: StreakPetData?,
        newData: StreakPetData?,
        timestamp: Long,
        shouldSync: Boolean,
        changeType: StreakPetChangeType,
        source: String?
    ) {
        // Calls flagged as not needing a sync are ignored whatever the change type.
        if (!shouldSync) return
        when (changeType) {
            StreakPetChangeType.Hatched,
            StreakPetChangeType.Adopted -> {
                // A null newData is still forwarded, with an empty conversation id.
                StreakPetSyncHelper.syncPetData(newData?.conversationId ?: "", true, newData, timestamp)
            }

            StreakPetChangeType.StatusChanged,
            StreakPetChangeType.ExpChanged,
            StreakPetChangeType.LevelChanged,
            StreakPetChangeType.NameChanged,
            StreakPetChangeType.HiddenChanged,
            StreakPetChangeType.AnimStateChanged,
            StreakPetChangeType.SubStatusChanged -> {
                // These field-level changes use the same sync call, but pass false where hatch and
                // adopt pass true.
                StreakPetSyncHelper.syncPetData(newData?.conversationId ?: "", false, newData, timestamp)
            }

            else -> {}
        }
    }

    /**
     * The callbacks from here on have empty bodies, so their events have no effect on this
     * listener.
     */
    override fun onPetListUpdated(convId: String?, cursor: String?, list: List<*>?) {
    }

    override fun onPetHidden(data: StreakPetData?) {
    }

    override fun onPetInteraction(
        convId: String?,
        actionType: String?,
        actionId: String?,
        success: Boolean,
        startTime: Long,
        endTime: Long
    ) {
    }

    override fun onPetShown(data: StreakPetData?) {
    }

    override fun onPetItemsLoaded(data: StreakPetData?, convId: String?, items: List<StreakPetItem>?) {
    }

    override fun onPetCreated(data: StreakPetData?) {
    }

    override fun onConversationOpened(convId: String?) {
    }

    override fun onSessionEvent(event: StreakSessionEvent?) {
    }

    override fun init() {
    }

    override fun onReset(convId: String?) {
    }

    override fun onPetUpdated(data: StreakPetData?) {
    }

    override fun onPetRemoved(data: StreakPetData?) {
    }

    override fun onPetRenamed(data: StreakPetData?) {
    }
}
