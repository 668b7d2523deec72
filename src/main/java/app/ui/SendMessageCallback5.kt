package app.ui

import android.os.SystemClock
import app.lambda.GenerateStartRunnable
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tools.IAiChatFeatureService
import java.util.UUID
import kotlin.jvm.internal.AFwS208S0000000_28

/** 发消息状态监听，统一处理发送成功/失败后的逻辑。 */
class SendMessageCallback5(
    val session: ChatSession5,
    val params: VisualPoetSendData,
    val isRetry: Boolean,
    val clientTaskId: String?
) : SendMessageListener2 {

    val trackerLazy: DeferredValue2<AiChatStageTracker?> = LazyFactory2.createLazy(AFwS208S0000000_28.`get$arr$`(233))

    fun getTracker(): AiChatStageTracker? = trackerLazy.value

    fun reportStage(isStart: Boolean, stage: SendStage, success: Boolean, errorCode: Int?, duration: Long?) {
        val imageCount = this.params.images.size
        val clientTaskId = this.clientTaskId

        val value = stage.value
        val errorCodeStr = errorCode?.toString()
        if ((FeatureFlagsUtil.getFlags() and 4) != 0) {
            val instance = EventParams7()
            instance.putBoolean("is_retry", this.isRetry)
            instance.putString("status", if (isStart) "start" else "end")
            instance.putString("stage_name", value)
            if (duration != null) {
                instance.putString("duration", duration.toString())
            }
            if (clientTaskId != null) {
                instance.putString("client_task_id", clientTaskId)
            }
            if (errorCodeStr != null) {
                instance.putString("error_code", errorCodeStr)
            }
            instance.putInt(imageCount, "pic_cnt")
            instance.putBoolean("success", success)
            EventTracker43.trackEventAll("vp_performance_send", instance.params)
            if (FeatureGate3.isEnabled()) {
                val logId = if (clientTaskId != null) clientTaskId else UUID.randomUUID().toString()
                val rawParams = mutableMapOf<String, String>(
                    "client_task_id" to logId,
                    "is_retry" to this.isRetry.toString(),
                    "time" to System.currentTimeMillis().toString()
                )
                rawParams["status"] = (if (isStart) "start" else "end")
                rawParams["stage_name"] = (value)
                if (duration != null) {
                    rawParams["duration"] = (duration.toString())
                }
                if (errorCodeStr != null) {
                    rawParams["error_code"] = (errorCodeStr)
                }
                rawParams["pic_cnt"] = (imageCount.toString())
                rawParams["success"] = (success.toString())
                MonitorReporter.report(
                    logId = logId,
                    serviceName = "vp_performance_send",
                    logLevel = if (success) LogLevel2.INFO else LogLevel2.ERROR,
                    rawParams = rawParams
                )
            }
        }
    }

    override fun onSendStart(conversation: Conversation3, message: ChatMessage4?) {}

    override fun onSendSuccess(conversation: Conversation3, message: ChatMessage4?) {
        val tracker2 = getTracker()
        if (tracker2 != null) {
            AiChatLogger2.logInfo("AiChatSendMessageStageTracker", "onEndSendMessage")
            tracker2.uploadPhotoTime = SystemClock.uptimeMillis()
        }
        val size = this.params.images.size
        val prompt_type: String = this.params.params?.get("prompt_type") ?: ""
        val preloadImageStatus = this.params.params?.get("preload_image_status") ?: ""
        val imageIds = VisualPoetEventReporter.instance.joinImageIds(this.params.images)
        val clientTaskId = this.params.params?.get("client_task_id")
        val totalDuration: Long? = getTracker()?.let {
            AiChatStageTracker.elapsedBetween(it.startTime, it.uploadPhotoTime)
        }
        val saveDbDuration: Long? = getTracker()?.let {
            AiChatStageTracker.elapsedBetween(it.saveDbTime, it.paramsToMessageTime)
        }
        val uploadDuration: Long? = getTracker()?.uploadElapsed(null)
        val sendToServerDuration: Long? = getTracker()?.let {
            AiChatStageTracker.elapsedBetween(it.sendToServerTime, it.uploadPhotoTime)
        }
        val params2MessageDuration: Long? = getTracker()?.let {
            AiChatStageTracker.elapsedBetween(it.startTime, it.saveDbTime)
        }
        VisualPoetEventReporter.instance.reportPromptSendResult(
            this.session, prompt_type, size, true, null, "0", preloadImageStatus, imageIds, clientTaskId,
            totalDuration, saveDbDuration, uploadDuration, sendToServerDuration, params2MessageDuration)
        val analytics = AnalyticsTracker2.INSTANCE
        val hasImage = this.params.images.isNotEmpty()
        val hasText = this.params.extra != null
        val sb = StringBuilder()
        sb.append("ai_chat_message_send_duration")
        sb.append(this.params.uuid)
        val durationInfo = analytics.getSendDurations()[sb.toString()]
        if (durationInfo != null) {
            durationInfo.endTime = System.currentTimeMillis()
            if (durationInfo.endTime - durationInfo.startTime >= 0) {
                val eventParams = analytics.newEventParams()
                eventParams.putLong(durationInfo.endTime - durationInfo.startTime, "duration")
                eventParams.putBoolean("has_image", hasImage)
                eventParams.putBoolean("has_text", hasText)
                EventTracker43.trackEventAll("ai_chat_message_send_duration", eventParams.params)
            }
        }
        val session = this.session
        VisualPoetMessageUtils.runOnce(message?.msgId, "generate_start", GenerateStartRunnable(session, message, 14))

        for (image in this.params.images) {
            (pluggableSpi(IAiChatFeatureService::class.java) as? IAiChatFeatureService)?.cache?.markSent(image.uri)
        }
        reportStage(false, SendStage.SEND_TO_SERVER, true, null, getTracker()?.let { AiChatStageTracker.elapsedBetween(it.sendToServerTime, it.uploadPhotoTime) })
    }

    override fun onSendFailed(conversation: Conversation3, message: ChatMessage4?, apiError: ApiError2?) {
        val size = this.params.images.size
        val prompt_type = this.params.params?.get("prompt_type") ?: ""
        val tracker2 = getTracker()
        if (tracker2 != null) {
            AiChatLogger2.logInfo("AiChatSendMessageStageTracker", "onEndSendMessage")
            tracker2.uploadPhotoTime = SystemClock.uptimeMillis()
        }
        val session = this.session
        val errCode = apiError?.let { it.code.toString() } ?: "unknown"
        // 获取失败时的阶段，并转为string
        val failedStage: String? = getTracker()?.stage?.value
        val preloadImageStatus = this.params.params?.get("preload_image_status") ?: ""
        val imageIds = VisualPoetEventReporter.instance.joinImageIds(this.params.images)
        val clientTaskId = this.params.params?.get("client_task_id")
        val totalDuration: Long? = getTracker()?.let {
            AiChatStageTracker.elapsedBetween(it.startTime, it.uploadPhotoTime)
        }
        val saveDbDuration: Long? = getTracker()?.let {
            AiChatStageTracker.elapsedBetween(it.saveDbTime, it.paramsToMessageTime)
        }
        val uploadDuration: Long? = getTracker()?.uploadElapsed(null)
        val sendToServerDuration: Long? = getTracker()?.let {
            AiChatStageTracker.elapsedBetween(it.sendToServerTime, it.uploadPhotoTime)
        }
        val params2MessageDuration: Long? = getTracker()?.let {
            AiChatStageTracker.elapsedBetween(it.startTime, it.saveDbTime)
        }
        VisualPoetEventReporter.instance.reportPromptSendResult(session, prompt_type, size, false, failedStage, errCode, preloadImageStatus, imageIds, clientTaskId, totalDuration, saveDbDuration, uploadDuration, sendToServerDuration, params2MessageDuration)

        for (image in this.params.images) {
            (pluggableSpi(IAiChatFeatureService::class.java) as? IAiChatFeatureService)?.cache?.markFailed(image.uri)
        }
        val str = "SendMessageCallback"
        AiChatLogger2.logError(str, "onSendFailed: id=${message?.uuid}, serverid=${message?.msgId}, error= $apiError", null)

        val failedStage2 = getTracker()?.stage
        if (failedStage2 != null) {
            val duration: Long?
            if (failedStage2 == SendStage.SEND_TO_SERVER || failedStage2 == SendStage.SAVE_DB) {
                val errorCode = apiError?.code
                val tracker4 = getTracker()
                if (tracker4 != null) {
                    duration = when (tracker4.stage) {
                        SendStage.SAVE_DB -> AiChatStageTracker.elapsedBetween(tracker4.saveDbTime, tracker4.paramsToMessageTime)
                        SendStage.PARAMS2MESSAGE -> AiChatStageTracker.elapsedBetween(tracker4.startTime, tracker4.saveDbTime)
                        SendStage.SEND_TO_SERVER -> AiChatStageTracker.elapsedBetween(tracker4.sendToServerTime, tracker4.uploadPhotoTime)
                        SendStage.UPLOAD_PHOTO -> tracker4.uploadElapsed(null)
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    duration = null
                }
                reportStage(false, failedStage2, false, errorCode, duration)
            }
        }
    }

    override fun onSendCancel() {}

    override fun onSaveDbSuccess(conversation: Conversation3, message: ChatMessage4) {
        val tracker = getTracker()
        if (tracker != null) {
            AiChatLogger2.logInfo("AiChatSendMessageStageTracker", "onEndSaveDb")
            tracker.paramsToMessageTime = SystemClock.uptimeMillis()
        }
        this.reportStage(false, SendStage.SAVE_DB, true, null, getTracker()?.let { AiChatStageTracker.elapsedBetween(it.saveDbTime, it.paramsToMessageTime) })
    }

    override fun onSendListUpdate(conversation: Conversation3, newMessages: List<*>) {}

    override fun onSuccess(uri: String) {
        val tracker = getTracker()
        tracker?.finishUpload(uri)
        this.reportStage(false, SendStage.UPLOAD_PHOTO, true, null, getTracker()?.uploadElapsed(uri))
    }

    override fun onError(code: Int, uri: String?, errorMsg: String?) {

        val sb = StringBuilder("onPhotoUploadFailed: errorMsg = ")
        sb.append(errorMsg)
        sb.append(", code=")
        sb.append(code)
        AiChatLogger2.logError("SendMessageCallback", sb.toString(), null)
        val tracker = getTracker()
        tracker?.finishUpload(uri)
        this.reportStage(false, SendStage.UPLOAD_PHOTO, success = false, code, getTracker()?.uploadElapsed(uri))
    }

    override fun onStart(uri: String) {
        if ((FeatureFlagsUtil.getFlags() and 4) != 0) {
            val tracker = getTracker()
            if (tracker != null) {
                tracker.stage = SendStage.UPLOAD_PHOTO
                val sb = StringBuilder("onStartUploadPhoto: ")
                sb.append(uri)
                AiChatLogger2.logInfo("AiChatSendMessageStageTracker", sb.toString())
                tracker.uploadStartTimes[uri] = SystemClock.uptimeMillis()
            }
            this.reportStage(true, SendStage.UPLOAD_PHOTO, true, null, null)
        }
    }
}
