/*
 * Reports pet state changes rather than drawing anything. Of the pet view callbacks, only
 * showPetSettings has a body, and it turns each update into one im_psp_pet_update event on the
 * global strategy event stream. The event carries the current data's conversation ID and snapshots
 * of the previous and current pet data built by StreakReporter2. It also carries whether the
 * update came from a command or a status push, plus the request scene and the log ID.
 */
package app.ui

import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData
import com.tiktok.strategycenterengine.manager.TTMStrategyCenterManager
import org.json.JSONObject

/**
 * PSP 宠物状态变更上报监听器。
 *
 * 宠物数据更新时，通过 StrategyCenter 上报事件：
 * - `im_psp_pet_update`: 宠物状态变更上报
 */
class StreakPetEventReporter : StreakPetView {

    override fun init() {}

    override fun showPetTips(petData: StreakPetData) {}
    override fun showPetTitle(petData: StreakPetData) {}
    override fun onPetFocus(petData: StreakPetData) {}
    override fun onPetDismiss(petData: StreakPetData) {}
    override fun onPetRemoved(petData: StreakPetData) {}

    override fun onPetReset(petData: StreakPetData) {}


    override fun onExitChatRoom(convId: String) {}
    override fun onEnterChatRoom(convId: String) {}

    override fun showPetSettings(
        previousData: StreakPetData?,
        currentData: StreakPetData?,
        conversationId: Long,
        isShowSettings: Boolean,
        source: StreakPetUpdateSource,
        logId: String?
    ) {
        // The ID comes from currentData, not from the conversationId parameter, so with no current
        // data an empty string is sent.
        val convId = currentData?.conversationId ?: ""
        // Only the PET_CMD and PET_STATUS sources count as commands; any other source reports
        // false.
        val isCmd = source == StreakPetUpdateSource.PET_CMD ||
                source == StreakPetUpdateSource.PET_STATUS
        val params = mapOf<String, Any?>(
            "conversation_id" to convId,
            "previous" to (previousData?.let { StreakReporter2.buildStreakMap(it) }),
            "current" to currentData?.let { StreakReporter2.buildStreakMap(it) },
            "is_cmd" to isCmd,
            "request_scene" to source.value,
            "request_log_id" to logId
        )
        TTMStrategyCenterManager.asyncEmitEventToGlobalStrategyEventStream(
            "im_psp_pet_update", JSONObject(params), null
        )
    }

    override fun handleEvent(event: ChatEventData) {}

    override fun showPetInteractions(
        petData: StreakPetData,
        logId: String,
        items: List<StreakPetActionInfo>
    ) {}

    override fun showPetList(
        operation: String,
        logId: String,
        data: List<ListItemData>
    ) {}

    override fun showPetDetail(
        petId: String,
        logId: String,
        comment: String,
        verified: Boolean,
        ts1: Long,
        ts2: Long
    ) {}
}
