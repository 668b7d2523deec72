/*
 * Serves revenue task info to bridge callers. Type "request" fetches fresh task page info and
 * stores it in the shared task info held by MonitorHolder. Type "get" returns whatever is stored
 * there as JSON, and any other type gives error -3. The request path launches on the main
 * dispatcher, builds and sends the query on the IO dispatcher, then writes the shared task info
 * and answers back on main. A "get" only sees data that an earlier successful "request" stored.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TaskDataBridgeMethod : RevenueTaskInfoMethod() {
    fun fetchLocalTaskData(callback: CompletionBlock<RevenueTaskInfoResult>) {
        val containerID = IBridgeSdkContext?.getContainerID()
        val createModel =
            ModelFactory.createModel(RevenueTaskInfoResult::class.java, containerID)
        // A serialization failure yields null task data instead of an error, and the caller still
        // gets onSuccess.
        val json: String? = try {
            GsonUtil
                .toJson(MonitorHolder.getTaskInfo()
                    .getTaskInfoData())
        } catch (_: Exception) {
            null
        }
        createModel.setTaskData(json)
        callback.onSuccess(createModel, "")
    }

    override fun handle(
        params: RevenueTaskInfoParams,
        callback: CompletionBlock<RevenueTaskInfoResult>,
        extra: BridgeContext
    ) {
        val type = params.getType()
        if (type == "request") {
            CoroutineScopeFactory.create(
                AppDispatchers.main
            )
                .launch {
                    val result = withContext(AppDispatchers.io) {
                        val tk = RevenueTaskInfoDuration.getRevenueTaskInfoDuration()
                        val productIds = ArrayList<String>()
                        val skus = getRewardTaskConfigManager().taskPageInfo.skuConfig
                        // Only each entry's productId is collected. If skuConfig is null, !!
                        // throws inside the coroutine and no callback is sent.
                        for ((_, skuConfig) in skus!!) {
                            productIds += skuConfig.productId
                        }

                        getRevenueTaskInfoTool().getTaskPageInfo(
                            ChannelOption(
                                language = LiveLocalizationManager.getInstance().getLanguage(),
                                needLive = true,
                                productIds = productIds
                            ), tk
                        )
                    }
                    if (result.getStatusCode() == 0) {
                        // A payload that serializes to JSON null is stored as null, so a later
                        // "get" returns null task data; both branches answer with success.
                        if (GsonUtil.gson
                                .toJsonTree(result.getTaskInfoData())
                                .isJsonNull()
                        ) {
                            MonitorHolder.getTaskInfo()
                                .setTaskInfoData(null)
                            callback.onSuccess(result, "")
                        } else {
                            MonitorHolder.getTaskInfo()
                                .setTaskInfoData(result.getTaskInfoData())
                            callback.onSuccess(result, "")
                        }
                    } else {
                        // A non-zero status passes its code and message (empty when null) to
                        // onFailure and leaves the stored data unchanged.
                        callback.onFailure(result.statusCode, result.statusMsg ?: "")
                    }
                }
        } else if (type == "get") {
            fetchLocalTaskData(callback)
        } else {
            BridgeCallbacks.onError(
                errorCode = -3,
                errorMessage = "The type is not 'get' or 'request'.",
                completionBlock = callback
            )
        }
    }
}
