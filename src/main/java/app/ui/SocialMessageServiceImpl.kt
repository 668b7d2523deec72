/*
 * Implements the cameo host: it checks connectivity before starting the pairing flow, reacts to
 * the social-model activity result, checks experiment support and creates the fake chat message
 * that stands for a social generation. getSocialDescription works together with MsgStatusStore.
 * Once the message exists, its id gets expiry timestamps in the primary and secondary repositories
 * and an initial status in the status-code and default repositories, and start events are then
 * reported. The logging methods pass names, parameters and error details to the AI kit trace
 * logger under the social generation key.
 */
package app.ui

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import com.bytedance.aigc.proto.Level
import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCCameoDisplayInfo
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCSocialModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeMsgOperatorService
import com.ss.android.ugc.aweme.theater.service.IAITheaterCreationLauncher
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SocialMessageServiceImpl : AITheaterCameoHost {

    override fun showCameoDisplay(
        context: Context,
        params: IAITheaterCreationLauncher.EnterParams,
        info: AIGCCameoDisplayInfo,
        onEnd: () -> Unit
    ) {
        CameoInviteHelper.showCameoDisplay(context, params, info, onEnd)
    }

    override fun startCameoFlow(
        lifecycleScope: LifecycleCoroutineScope,
        context: Context,
        enterFrom: String,
        enterMethod: String,
        isFromTaskCard: Boolean,
        sessionId: String?,
        pairInviters: List<String>?
    ) {
        // A connectivity check that throws counts as offline instead of propagating.
        val isConnected = try {
            NetworkMonitor.isConnected()
        } catch (t: Throwable) {
            false
        }
        if (!isConnected) {
            UnavailableNotice.showUnavailable(context)
            return
        }
        // The flow runs on the IO dispatcher inside the lifecycle scope, so it is cancelled
        // together with that lifecycle.
        lifecycleScope.launch(Dispatchers.IO) {
            CameoPairFlow.start(pairInviters, lifecycleScope, context, isFromTaskCard, enterFrom, enterMethod, sessionId)
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        parentFragment: Fragment
    ) {
        // Only request 10001 with result 100 and a parcelable "social_model" extra opens the
        // model. requireContext throws if the fragment is no longer attached.
        if (requestCode == 10001) {
            if (resultCode == 100) {
                data?.let { intent ->
                    val model = intent.getParcelableExtra<AIGCSocialModel>("social_model")
                    model?.let { m ->
                        val ctx = parentFragment.requireContext()
                        CameoInviteHelper.openSocialModel(ctx, m)
                    }
                }
            }
        }
    }

    override fun createButtonItem(
        title: String?,
        actionList: List<*>?,
        onAction: () -> Unit,
        dismissListener: () -> Unit,
        extra: Map<*, *>?
    ): AiTheaterButtonItem {
        // The item always gets a fresh NoOpDismissListener in addition to the caller's dismiss
        // callback.
        return AiTheaterButtonItem(title, actionList, NoOpDismissListener(), onAction, dismissListener, extra)
    }

    override fun isSupported(clientABKey: String?): Boolean {
        // The local cameo flag skips the experiment lookup entirely.
        if (CameoFlags.cameoEnabled.value) return true
        val manager = ExpManagerHolder.expManager.value
        val expValueStatusCode = manager?.getExpValue("tt_ic_cameo_pair", clientABKey)?.featureStatusCode
        // When a key is given but no value is known yet, the key is passed to setExpValues and the
        // value is read again. A missing manager or any code other than 1 means unsupported.
        if (clientABKey != null && expValueStatusCode == null) {
            manager?.setExpValues(2, listOf("tt_ic_cameo_pair"), listOf(clientABKey))
        }
        val isSupport = manager?.getExpValue("tt_ic_cameo_pair", clientABKey)?.featureStatusCode == 1
        return isSupport
    }

    override fun getSocialDescription(model: AIGCSocialModel): String? {
        // Group chats get no fake message and return null.
        if (model.isGroupChat == true) return null
        // Without a conversation id, the chat id is built from the first peer's uid.
        val tid = model.conversationId
            ?: IMServiceProvider.get(false).imChatService.buildChatSchema(model.peerCameoInfo?.firstOrNull()?.uid)
        // msgParam is null when the fake-message service is unavailable. The start event is then
        // still tracked, with a null message id.
        val msgParam: FakeMessageResult2? = pluggableSpi(FakeMsgOperatorService::class.java)?.run {
            val fakeMessageBuilder = FakeMessageBuilder().apply {
                type = 4098
                uuid = UUID.randomUUID().toString()
                extra = AiTheaterFakeContent(model)
            }
            sendFakeMessage(tid, fakeMessageBuilder, null, null, null)
        }

        // Expiry is stored in epoch milliseconds: a 60-second ttl applied at 1,000,000 ms stores
        // 1,060,000.
        val primaryMsgId = msgParam?.messageId.orEmpty()
        if (primaryMsgId.isNotEmpty()) {
            val now = System.currentTimeMillis()
            val ttl = PrimaryTimeoutConfig.ttlSeconds.value.toInt() * 1000
            val expireAt1 = now + ttl
            MsgStatusStore.primaryStoreLazy.value.storeLong(
                primaryMsgId,
                expireAt1
            )
        }
        // The secondary store gets the same id under its own ttl, so both writes depend on the
        // same non-empty id.
        if (msgParam != null) {
            val msgId = msgParam.messageId
            if (!msgId.isNullOrEmpty()) {
                val now = System.currentTimeMillis()
                val ttl = SecondaryTimeoutConfig.ttlSeconds.value.toInt() * 1000
                val expireAt2 = now + ttl
                MsgStatusStore.secondaryStoreLazy.value.storeLong(
                    msgId,
                    expireAt2
                )
            }
        }
        // Both status writes do nothing when the id is null or empty.
        MsgStatusStore.setStatusCode(
            type = GenerationErrorType.NOT_FAIL.type,
            msgId = msgParam?.messageId
        )
        MsgStatusStore.storeStatus(
            0,
            msgParam?.messageId,
            null
        )
        val fastMsgId = msgParam?.messageId
        val tpid = model.taskId
        val eventParams = EventParamsBuilder()
        eventParams.appendParam("message_id", fastMsgId)
        eventParams.appendParam("local_task_id", tpid)
        eventParams.appendLong(System.currentTimeMillis(), "time_stamp")
        EventTracker.track("ai_theater_social_start", eventParams.params)

        val social_task_id = model.taskId
        // The cameo host event is sent only when both a task id and a message id exist; in every
        // case the message id is returned.
        if (social_task_id == null) return msgParam?.messageId
        val uuid = msgParam?.messageId ?: return msgParam?.messageId

        val msgService = AITheaterFeatureServiceProvider.get()
        val msg_scene = "fake_message_send"
        val serviceParams = mutableMapOf<String, String>()
        serviceParams["msg_scene"] = msg_scene
        serviceParams["message_uuid"] = uuid
        msgService?.getCameoHost()?.trackEvent(
            social_task_id,
            serviceParams
        )
        return msgParam?.messageId
    }

    override fun trackEvent(eventName: String?, params: Map<String, String>) {
        AIKitTraceLogger.log(
            Level.INFO,
            eventName,
            AigcSceneConfigs.traceScope,
            AiKitTraceKeys.GENERATE_SOCIAL
        ) { it.putAll(params) }
    }

    override fun trackSocialEnd(
        socialcode: Int?,
        errorMessage: String?,
        taskId: String?,
        scene: String?
    ) {
        AIKitTraceLogger.logError(
            errorMessage,
            AigcSceneConfigs.traceScope,
            AiKitTraceKeys.GENERATE_SOCIAL
        ) { parameterMap ->
            parameterMap["taskid"] = taskId
            // A null code is logged as an empty string, while a null task id or scene is passed
            // through as it is.
            parameterMap["errorcode"] = socialcode?.toString() ?: ""
            parameterMap["scene"] = scene
        }
    }
}
