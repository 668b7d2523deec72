/*
 * Receives a bridge call with a callback type and a data string, replies with success at once,
 * then acts by type. Type 0 parses restore-delay data, cancels that peer's pending tracking job,
 * emits a restore-result strategy event and launches a replacement job. Type 1 launches Lynx panel
 * delay handling, and type 2 dismisses the streak panel registered under the parsed uuid. Any
 * other type gets only the reply.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel
import com.ss.android.ugc.aweme.im.streak.impl.monitor.RestoreDelayCallbackData
import com.ss.android.ugc.aweme.im.streak.impl.monitor.StreakPanelMountedData
import com.tiktok.strategycenterengine.manager.TTMStrategyCenterManager
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

class StreakRestoreBridgeMethod : BaseXMethod() {
    override fun handle(
        model: XBaseParamModel,
        callback: CompletionBlock<XBaseResultModel>,
        type: BridgeType
    ) {
        // The cast is unchecked, so a param model of another type throws ClassCastException before
        // any reply is sent.
        model as StreakRestoreParam
        // Success is sent before the data is processed, so parse failures below never reach the
        // caller.
        callback.onSuccess(StreakRestoreService::class.java.createModel(), "")
        when (model.callbackType) {
            0 -> {
                val data = model.callbackData
                RestoreDelayMonitor.logger.info("receiveRestoreDelayCallbackData $data")
                val result = runCatching {
                    GsonUtils6.fromJson(RestoreDelayCallbackData::class.java, data)
                }
                // A parse failure is reported here, and the rest is then skipped because getOrNull
                // returns null.
                if (result.exceptionOrNull() != null) {
                    RestoreDelayMonitor.logger.reportError()
                }
                val restoreData = result.getOrNull()
                if (restoreData != null) {
                    val jobs: ConcurrentHashMap<String, Job> = RestoreDelayMonitor.restoreJobs
                    // Cancels any earlier job for this peer before a new one is launched and
                    // stored under the same key.
                    jobs.remove(restoreData.peerId)?.cancel(null)
                    val convId = ConversationIdUtils.fromUid(restoreData.peerId)
                    val params = mapOf(
                        "convId" to convId,
                        "convType" to ConversationTypeUtils.getConversationType(convId),
                        "restoreResult" to restoreData.restoreResult,
                        "receiveRestoreResponse" to restoreData.receiveRestoreResponse,
                        "clickRestoreButton" to restoreData.clickRestoreButton
                    )
                    TTMStrategyCenterManager.asyncEmitEventToGlobalStrategyEventStream(
                        "im_psp_streak_restore_result",
                        JSONObject(params),
                        null
                    )
                    val job = RestoreDelayMonitor.scope.launch {
                        RestoreDelayMonitor.trackRestoreDelay(restoreData)
                    }
                    jobs[restoreData.peerId] = job
                }
            }

            1 -> {
                val data = model.callbackData
                LynxDelayTracker.logger.info("receiveLynxPanelDelayCallbackData $data")
                // The job is not stored anywhere, so it cannot be cancelled from here.
                LynxDelayTracker.scope.launch {
                    LynxDelayTracker.handlePanelDelay(data)
                }
            }

            2 -> {
                val data = model.callbackData
                // Malformed data is ignored silently; a panel is dismissed only if its uuid is
                // still held, and removing it first prevents a second dismiss for the same uuid.
                runCatching {
                    GsonUtils6.GSON.fromJson(data, StreakPanelMountedData::class.java)
                }.getOrNull()?.let { panelData ->
                    StreakPanelManager.holders.remove(panelData.uuid)?.let { record ->
                        StreakPanelManager.dismiss(record, hideByUser = true, null, null)
                    }
                }
            }
        }

    }
}
