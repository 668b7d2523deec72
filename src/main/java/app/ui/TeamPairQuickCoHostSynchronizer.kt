/*
 * Keeps the quick co-host session in step with team-pair battles. Battle messages start a
 * team-pair quick co-host when a battle is announced and quit it when the battle ends. User-list
 * changes from IM also quit it once a team-pair battle looks started. All state lives in the
 * injected IQuickCoHostService, and quitting happens only when that service is in a quick co-host
 * of type TEAM_PAIR.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multihost.biz.quickcohost.service.IQuickCoHostService
import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage

class TeamPairQuickCoHostSynchronizer(quickCoHostService: IQuickCoHostService) : BattleMessageListener {
    @JvmField
    val quickCoHostService: IQuickCoHostService = quickCoHostService
    
    override fun onBattleStarted(info: UserListChangedMessage) {
        val source = info.source
        // Lists of two users or fewer are ignored, as are sources other than "im", before
        // TeamPairBattleHelper is consulted.
        if (info.userList.size <= 2) {
            return
        }
        if (source != "im") {
            return
        }
        if (!TeamPairBattleHelper.isBattleStarted(info)) {
            return
        }
        LiveLogger.i("TeamPairQuickCoHostManagerStateSynchronizer", "Team pair battle seems started. Try to quit quick co-host.")
        quitQuickCoHost()
    }
    
    override fun onBattleMessage(message: LinkMicBattleMessage) {
        // A start needs action 1 with invite type 2 and scene 1. A null battleSetting makes these
        // comparisons false, so such a message goes on to the end check or the debug log.
        val isStarted = message.action == 1 && message.battleSetting?.inviteType == 2 && message.battleSetting?.scene == 1
        if (isStarted) {
            // The start is skipped if any quick co-host is already running, whatever its type.
            if (quickCoHostService.isInQuickCoHost()) {
                logQuickCoHostState()
                LiveLogger.w("TeamPairQuickCoHostManagerStateSynchronizer", "QuickCoHostService is in quick co-host. Skip the start operation.")
                return
            }
            val startParams = StartQuickCoHostParams(3, TeamPairStartCallback(), 3, 24)
            val entranceType = EntranceType.TYPE_TEAM_PAIR_SYNC_STATE
            LiveLogger.i("TeamPairQuickCoHostManagerStateSynchronizer", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("start quick co-host. entranceType=").append(entranceType)))
            quickCoHostService.startQuickCoHost(entranceType, startParams)
            return
        }
        // An end needs action 3 and scene 1, with any invite type; for example, action 3 with
        // scene 2 only produces the debug log.
        val isEnded = message.action == 3 && message.battleSetting?.scene == 1
        if (isEnded) {
            quitQuickCoHost()
        } else {
            LiveLogger.d("TeamPairQuickCoHostManagerStateSynchronizer", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("unexpected message. id=").append(message.getMessageId()).append(". invite_type=").append(message.battleSetting?.inviteType)))
        }
    }
    
    fun logQuickCoHostState() {
        val currentScene = this.quickCoHostService.getQuickCoHostType()
        val currentStatus = this.quickCoHostService.getQuickCoHostStatus()
        LiveLogger.d("TeamPairQuickCoHostManagerStateSynchronizer", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("QuickCoHostService type=").append(currentScene).append(", status=").append(currentStatus)))
    }
    
    /**
     * Quits only when a quick co-host is active and its type is TEAM_PAIR; in any other state, the
     * current state is logged and nothing else happens.
     */
    fun quitQuickCoHost() {
        val quickCoHostService = this.quickCoHostService
        var shouldQuit = false
        if (quickCoHostService.isInQuickCoHost()) {
            if (quickCoHostService.getQuickCoHostType() == QuickCoHostType.TEAM_PAIR) {
                shouldQuit = true
            }
        }
        if (shouldQuit) {
            val exitType = CoHostAction.TEAM_PAIR_SYNC_STATE
            LiveLogger.i("TeamPairQuickCoHostManagerStateSynchronizer", StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("quit quick co-host. exitType=").append(exitType)))
            quickCoHostService.exitQuickCoHost(exitType, null)
        } else {
            logQuickCoHostState()
            LiveLogger.w("TeamPairQuickCoHostManagerStateSynchronizer", "QuickCoHostService is not in team pair. Skip the quit operation.")
        }
    }
}
