/*
 * Handles a bridge call that sends an IM message from a Lynx container. handle checks the platform
 * and validates fields by message type. It then resolves the conversation ID, builds
 * SendMessageApiParams, and passes them with tracking params to the lazily created callback before
 * reporting success. Each failure sets a status code and message and returns through onFailure.
 * The codes are 3 for a non-Lynx platform, 1 for invalid input and 2 for an exception inside the
 * try block.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel

class SendMessageMethod3 : SendMessageApi() {

    /**
     * Created the first time a call passes validation, then reused by later calls on this
     * instance.
     */
    val callbackLazy = lazy2 {
        ResultCallback78()
    }

    override fun handle(param: XBaseParamModel, callback: CompletionBlock, type: BridgeContext2) {
        param as SendMessageParams3
        val result = XModelFactory.getModel(IBridgeSdkContext?.containerID, SendMessageResult2::class)

        try {
            // 1. 平台检查 - 仅支持 LYNX
            if (type != BridgeContext2.LYNX) {
                result.statusCode = 3
                result.statusMsg = "Only Lynx platform is supported."
                callback.onFailure(0, "", result)
                return
            }

            // 2. 参数校验
            when {
                // msgType: 1800-2009 为模板消息，需要 contentPB 和 scene
                param.msgType.toInt() in 1800..2009 -> {
                    if (param.contentPb.isNullOrEmpty()) {
                        result.statusCode = 1
                        result.statusMsg = "ContentPB required for template message"
                        callback.onFailure(0, "", result)
                        return
                    }
                    if (param.scene.isNullOrEmpty()) {
                        result.statusCode = 1
                        result.statusMsg = "Scene required for template message"
                        callback.onFailure(0, "", result)
                        return
                    }
                }
                // 非模板消息，需要 content
                else -> {
                    if (param.content.isNullOrEmpty()) {
                        result.statusCode = 1
                        result.statusMsg = "Content required for non-template message"
                        callback.onFailure(0, "", result)
                        return
                    }
                }
            }

            // 3. conversationId 逻辑
            val resolvedConversationId = when (param.conversationType.toInt()) {
                1 -> { // 群聊，必须传 conversationId
                    if (param.conversationId.isNullOrEmpty()) {
                        result.statusCode = 1
                        result.statusMsg = "For group chat, conversationId is required."
                        callback.onFailure(0, "", result)
                        return
                    }
                    param.conversationId ?: ""
                }
                0 -> { // 单聊，可传 uid 或 conversationId
                    if (param.uid.isNullOrEmpty() && param.conversationId.isNullOrEmpty()) {
                        result.statusCode = 1
                        result.statusMsg = "For single chat, uid or conversationId is required."
                        callback.onFailure(0, "", result)
                        return
                    }
                    // 优先使用 conversationId，否则由 uid 生成
                    if (!param.conversationId.isNullOrEmpty()) {
                        param.conversationId ?: ""
                    } else {
                        // With only a uid, the conversation ID is derived from it through
                        // ImSettingsHelper.
                        ImSettingsHelper.getSettingString(param.uid ?: "")
                    }
                }
                else -> {
                    result.statusCode = 1
                    result.statusMsg = "ConversationType invalid"
                    callback.onFailure(0, "", result)
                    return
                }
            }

            // 4. 准备参数
            val sendParams = SendMessageApiParams(
                uid = param.uid ?: "",
                conversationId = resolvedConversationId,
                conversationType = param.conversationType.toInt(),
                msgType = param.msgType.toInt(),
                content = param.content,
                contentPB = param.contentPb,
                scene = param.scene,
                processId = param.eventTrackingExtra?.processId ?: "",
                syncedExt = param.syncedExt,
                transientExt = param.transientExt?.takeIf { it.isNotEmpty() }?.let {
                    try {
                        GsonHelper2.fromJson(it, StringStringMapToken62().type)
                    } catch (e: Exception) {
                        emptyMap<String, String>()
                    }
                }.orEmpty(),
                null,
                null,
                emptyMap()
            )

            // 5. 触发回调
            callbackLazy.value.onResult(sendParams, buildEventTrackParams(param))

            // 返回成功
            result.statusCode = 0
            result.statusMsg = "success"
            callback.onSuccess(result, "")

        } catch (e: Exception) {
            "SendMessageMethod handle error: ${e}"
            result.statusCode = 2
            result.statusMsg = "Client Error"
            callback.onFailure(0, "", result)
        }
    }

    /**
     * Missing tracking fields become empty strings, so all four keys are always present.
     */
    fun buildEventTrackParams(param: SendMessageParams3): Map<String, String> {
        return mutableMapOf(
            "enter_from" to (param.eventTrackingExtra?.enterFrom ?: ""),
            "enter_method" to (param.eventTrackingExtra?.enterMethod ?: ""),
            "interaction_type" to (param.eventTrackingExtra?.interactionType ?: ""),
            "interaction_name" to (param.eventTrackingExtra?.interactionName ?: "")
        )
    }
}
