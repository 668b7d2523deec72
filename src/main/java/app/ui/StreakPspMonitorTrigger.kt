/*
 * Forwards streak changes from panel callbacks. Panel results and fake-written streak data become
 * events on the global strategy event stream, and every panel request is reported to
 * StreakReporter2 as a received command. For a start command whose response has a higher remaining
 * restore count, it also schedules a restore delay check on RestoreDelayChecker's scope. It keeps
 * no state, so reset and the enter and exit callbacks are empty.
 */
package app.ui

import com.ss.android.ugc.aweme.im.streak.api.StreakData
import com.tiktok.strategycenterengine.manager.TTMStrategyCenterManager
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Trigger listener that emits streak events to the PSP strategy center
 * and reports received streak commands to the monitor.
 */
class StreakPspMonitorTrigger : StreakPanelCallback {

    override fun getName(): String = "streak_psp_and_monitor_trigger"

    override fun reset() {}

    override fun onExitChatRoom(convId: String) {}
    override fun onEnterChatRoom(convId: String) {}

    override fun onPanelResult(scene: StreakBadgeScene, convId: String?, data: StreakData?, restrictRecordStatus: StreakViewState) {
        // A null data still sends the event, with zero days and level zero.
        val frontFinishedCnt = data?.streak ?: 0
        val level = if (data != null) StreakUtils.getLevel(data) else 0
        // A null convId is passed through as is, while convType is then derived from an empty
        // string.
        val params = mutableMapOf<String, Any?>(
            "streakDays" to frontFinishedCnt,
            "streakLevel" to level,
            "streakStatus" to restrictRecordStatus.value,
            "scene" to scene.toString(),
            "convId" to convId,
            "convType" to StreakUtils.getConvType(convId ?: "")
        )
        val json = JSONObject(params)
        TTMStrategyCenterManager.asyncEmitEventToGlobalStrategyEventStream(
            "im_psp_streak_badge_update", json, null
        )
    }

    override fun onPanelClosed(convId: String) {}
    override fun onItemsLoaded(items: List<ChatMessage4>?, addDirectionType: Int, callback: AiReplyCallback) {}
    override fun renderList(panelContainer: ArchiveController, items: List<ListItemData>, hasRenderedCount: Boolean, batchId: String) {}

    override fun onPanelRequest(
        scene: StreakCmd,
        operation: StreakActionType,
        requestId: String,
        response: StreakData?,
        originData: StreakData,
        extra: Map<String, String>
    ) {
        // Resolved before the branch so that the received-command report below always gets it; it
        // may be null.
        val convId = StreakIdResolver.resolveConvId(originData)
        val remoteData = response

        // Only a start command whose response carries a larger remaining restore count than
        // originData starts the check; a null response never does.
        if (scene == StreakCmd.StreakCmdStart && remoteData != null &&
            originData.remainRestoreCnt < remoteData.remainRestoreCnt
        ) {
            // Taken before launching, so the check measures from when the response arrived, not
            // from when the coroutine starts running.
            val receiveTime = System.currentTimeMillis()
            // Remaining restore count dropped; check the restore in the background.
            RestoreDelayChecker.scope.launch {
                RestoreDelayChecker.checkRestoreDelay(originData, receiveTime)
            }
        }

        // Runs for every request, whatever the scene or response.
        StreakReporter2.reportReceiveCmd(convId, scene, remoteData, originData)
    }

    override fun onStreakChanged(source: String, oldData: StreakData?, newData: StreakData) {
        // Only data written with the fake_write source is forwarded; all other changes are
        // ignored.
        if (newData.source == "fake_write") {
            val streakCount = newData.streak
            val level = StreakUtils.getLevel(newData)
            val status = StreakUtils.getStreakStatus(newData, false)
            val convId = newData.convId
            val convType = newData.convType
            val params = mutableMapOf<String, Any?>(
                "streakDays" to streakCount,
                "streakLevel" to level,
                "streakStatus" to StreakViewState.fromStatus(status).value,
                "convId" to convId,
                "convType" to convType
            )
            val json = JSONObject(params)
            TTMStrategyCenterManager.asyncEmitEventToGlobalStrategyEventStream(
                "im_psp_fake_streak_written",
                json,
                null
            )
        }
    }

    override fun handleEvent(event: ChatEventData) {
    }
}
