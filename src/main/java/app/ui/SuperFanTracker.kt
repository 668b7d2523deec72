/*
 * Builds parameter maps and sends MobLogger analytics events for the super fan payment flow:
 * product fetch, contract creation, in-app purchase, contract status and the package page. Stage
 * reporters forward into reportPaymentResult with a stage name. Failures are forwarded from the
 * create-contract and IAP stages, and both outcomes from the contract-status stage. Package-page
 * fetch events share mutable state on this singleton across all callers. reportFetchPackageStart
 * must run before reportFetchPackageResult, which reads fetchStartTime, isRetry, errorCode and
 * errorMsg and then clears isRetry.
 */
package app.ui

import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannel

object SuperFanTracker {

    /**
     * Written by reportFetchPackageStart. It is the base for the duration in
     * reportFetchPackageResult.
     */
    var fetchStartTime = 0L
    /**
     * Set by callers outside this object. It is read and cleared by reportFetchPackageResult, so a
     * retry marks only the next result event.
     */
    var isRetry = false
    /**
     * Sent only with failed package results. This object never resets it, so a value lingers until
     * a caller overwrites it.
     */
    var errorCode = 0
    var errorMsg = ""

    /**
     * 下发产品相关打点
     */
    fun <T : Any> FansProductFetchParam<T>.buildFetchParams(): MutableMap<String, String> {
        return mutableMapOf(
            "source" to "super_fan",
            "payment_type" to if (pending) "1" else "0",
            "user_id" to audienceUid.toString(),
            "to_user_id" to anchorUid.toString(),
            "source_page" to pcsMonitorSourcePage,
            "enter_from" to pcsMonitorEnterFrom,
        )

    }

    fun reportFetchProductResult(duration: Int, isSuccess: Boolean, params: Map<String, String>) {
        // Merges the caller's map first, then adds duration and is_success. Unlike the contract
        // and IAP reporters, this one forwards nothing to reportPaymentResult.
        val event = MobLogger.newEvent("livesdk_pcs_payment_fetch_product_result")
        event.params.putAll(params)
        event.addParam(duration, "duration")
        event.addParam(isSuccess, "is_success")
        event.sendVastLogTea(EventType.EVENT_TYPE_TEA_AND_SLARDAR_LOG)
    }

    /**
     * 支付相关打点
     */
    fun buildContractParams(product: SuperFanProduct): MutableMap<String, String> {
        // Intent 1, 2 or 5 maps to a label; any other value, such as 3, yields an empty
        // action_type.
        val actionType = when (product.createContractIntent) {
            1 -> "purchase"
            2 -> "renew"
            5 -> "treasure_box"
            else -> ""
        }
        // Uses the same keys as buildFetchParams plus action_type, so both maps fit the same
        // events. user_id comes from the logged-in user rather than from the product.
        return mutableMapOf(
            "source" to "super_fan",
            "payment_type" to if (product.isPending()) "1" else "0",
            "user_id" to UserService.getInstance().user().getCurrentUserId().toString(),
            "to_user_id" to product.tplIdOverride,
            "source_page" to product.extraTag,
            "enter_from" to product.orderSourceTag,
            "action_type" to actionType,
        )
    }

    fun reportCreateContractResult(duration: Int, isSuccess: Boolean, params: Map<String, String>) {
        val event = MobLogger.newEvent("livesdk_pcs_payment_create_contract_result")
        event.params.putAll(params)
        event.addParam(duration, "duration")
        event.addParam(isSuccess, "is_success")
        event.sendVastLogTea(EventType.EVENT_TYPE_TEA_AND_SLARDAR_LOG)

        // Only failures go to the aggregate event under stage "create_contract". Success reaches
        // it from reportContractStatusResult.
        if (!isSuccess) {
            reportPaymentResult(duration, "create_contract", params, false)
        }
    }

    fun reportIapResult(duration: Int, isSuccess: Boolean, params: Map<String, String>) {
        val event = MobLogger.newEvent("livesdk_pcs_payment_iap_result")
        event.params.putAll(params)
        event.addParam(duration, "duration")
        // This is the only reporter here that also stamps the send time.
        event.addParam(System.currentTimeMillis(), "timestamp")
        event.addParam(isSuccess, "is_success")
        event.sendVastLogTea(EventType.EVENT_TYPE_TEA_AND_SLARDAR_LOG)

        if (!isSuccess) {
            reportPaymentResult(duration, "iap", params, false)
        }
    }

    fun reportContractStatusResult(duration: Int, isSuccess: Boolean, params: Map<String, String>) {
        val event = MobLogger.newEvent("livesdk_pcs_payment_contract_status_result")
        event.params.putAll(params)
        event.addParam(duration, "duration")
        event.addParam(isSuccess, "is_success")
        event.sendVastLogTea(EventType.EVENT_TYPE_TEA_AND_SLARDAR_LOG)

        // Among these stage reporters, only this one forwards both outcomes, under stage
        // "contract_finish".
        reportPaymentResult(duration, "contract_finish", params, isSuccess)
    }

    fun reportPaymentResult(duration: Int, stage: String, params: Map<String, String>, isSuccess: Boolean) {
        val event = MobLogger.newEvent("livesdk_superfan_payment_result")
        event.params.putAll(params)
        event.addParam(duration, "duration")
        event.addParam(isSuccess, "is_success")
        // Written after putAll, so it replaces any "stage" key the caller passed.
        event.params["stage"] = stage
        event.sendVastLogTea(EventType.EVENT_TYPE_TEA_AND_SLARDAR_LOG)
    }

    /**
     * getErrorCode is called twice, so error_code and detail_error_code hold the same value. A
     * null log id becomes an empty string. The message falls back from getErrorMsg to
     * throwable.message, then to an empty string.
     */
    fun buildErrorParams(throwable: Throwable) = mapOf(
        "log_id" to (getLogId(throwable) ?: ""),
        "error_code" to "${getErrorCode(throwable)}",
        "detail_error_code" to "${getErrorCode(throwable)}",
        "detail_error_msg" to (getErrorMsg(throwable) ?: throwable.message ?: ""),
    )

    //--------------------------------superfan------------------------------
    //点击购买或手动拉起
    fun reportStartPurchase(dataChannel: DataChannel?, paymentType: String, actionType: String, enterFrom: String) {
        val event = MobLogger.newEvent("livesdk_start_purchase_super_fan")
        event.params["payment_type"] = paymentType
        event.params["action_type"] = actionType
        event.params["enter_from"] = enterFrom
        event.addParam(UserService.getInstance().user().getCurrentUserId(), "user_id")
        // A null dataChannel reports anchor_id 0.
        event.addParam(dataChannel?.getOwnerUserId() ?: 0L, "anchor_id")
        // For payment_type "1" the recipient is the viewer; otherwise it is the anchor. For
        // example, paymentType "0" with owner 42 gives to_user_id 42, or 0 without a channel.
        event.addParam(
            when (paymentType) {
                "1" -> UserService.getInstance().user().getCurrentUserId()
                else -> dataChannel?.getOwnerUserId() ?: 0L
            },
            "to_user_id"
        )
        event.sendVastLogTea(EventType.EVENT_TYPE_TEA_AND_SLARDAR_LOG)
    }

    //支付各阶段结果
    fun reportPaymentDetail(
        dataChannel: DataChannel?,
        paymentType: String,
        actionType: String,
        enterFrom: String,
        duration: Int,
        isSuccess: Boolean,
        stage: String,
        extraParams: Map<String, String>?
    ) {
        // Same event name as reportPaymentResult, but it builds fields from the channel and
        // arguments instead of a prepared map.
        val event = MobLogger.newEvent("livesdk_superfan_payment_result")
        event.params["payment_type"] = paymentType
        event.params["action_type"] = actionType
        event.params["enter_from"] = enterFrom
        event.addParam(UserService.getInstance().user().getCurrentUserId(), "user_id")
        event.addParam(dataChannel?.getOwnerUserId() ?: 0L, "anchor_id")
        event.addParam(
            when (paymentType) {
                "1" -> UserService.getInstance().user().getCurrentUserId()
                else -> dataChannel?.getOwnerUserId() ?: 0L
            },
            "to_user_id"
        )
        event.addParam(duration, "duration")
        event.addParam(isSuccess, "is_success")
        event.params["stage"] = stage
        // Added last, so extra keys override payment_type, stage and the others. A null map adds
        // nothing.
        event.params.putAll(extraParams ?: emptyMap())
        event.sendVastLogTea(EventType.EVENT_TYPE_TEA_AND_SLARDAR_LOG)
    }

    //购买页面加载完成
    fun reportPurchasePageLoaded(
        dataChannel: DataChannel?,
        enterFrom: String,
        isSuccess: Boolean,
        enablePurchase: Boolean
    ) {
        val event = MobLogger.newEvent("livesdk_fans_club_superfan_purchase_page_loaded")
        // Page-level events hard-code payment_type "1".
        event.params["payment_type"] = "1"
        event.params["enter_from"] = enterFrom
        event.addParam(UserService.getInstance().user().getCurrentUserId(), "user_id")
        event.addParam(dataChannel?.getOwnerUserId() ?: 0L, "anchor_id")
        // Flags here are written straight into params as "1" or "0" strings.
        event.params["is_success"] = if (isSuccess) "1" else "0"
        event.params["enable_purchase"] = if (enablePurchase) "1" else "0"
        event.sendVastLogTea(EventType.EVENT_TYPE_TEA_AND_SLARDAR_LOG)
    }

    //------------------------------套餐页面--------------------------------

    //套餐页面开始请求后端
    fun reportFetchPackageStart(
        dataChannel: DataChannel?,
        enterFrom: String
    ) {
        // Stamped before the event is sent; the next reportFetchPackageResult measures from this
        // moment.
        fetchStartTime = System.currentTimeMillis()
        val event = MobLogger.newEvent("livesdk_superfan_fetch_package_start")
        event.params["payment_type"] = "1"
        event.params["enter_from"] = enterFrom
        event.addParam(UserService.getInstance().user().getCurrentUserId(), "user_id")
        event.addParam(dataChannel?.getOwnerUserId() ?: 0L, "anchor_id")
        event.sendVastLogTea(EventType.EVENT_TYPE_TEA_AND_SLARDAR_LOG)
    }

    //套餐页面请求后端返回
    fun reportFetchPackageResult(
        dataChannel: DataChannel?,
        enterFrom: String,
        isSuccess: Boolean
    ) {
        val event = MobLogger.newEvent("livesdk_superfan_fetch_package_result")
        event.params["payment_type"] = "1"
        event.params["enter_from"] = enterFrom
        event.addParam(UserService.getInstance().user().getCurrentUserId(), "user_id")
        event.addParam(dataChannel?.getOwnerUserId() ?: 0L, "anchor_id")
        event.params["is_success"] = if (isSuccess) "1" else "0"
        // The duration is the elapsed time since the last start. For example, a start at 1000 ms
        // and a result at 1350 ms give 350.
        event.addParam(System.currentTimeMillis() - fetchStartTime, "duration")
        event.params["is_retry"] = if (isRetry) "1" else "0"
        // Error fields come from the shared errorCode and errorMsg, and only on failure.
        if (!isSuccess) {
            event.addParam(errorCode, "error_code")
            event.addParam(errorMsg, "error_msg")
        }
        event.sendVastLogTea(EventType.EVENT_TYPE_TEA_AND_SLARDAR_LOG)
        // Cleared after sending, so the following fetch reports is_retry "0" unless a caller sets
        // it again.
        if (isRetry) isRetry = false
    }

    //套餐页面关闭
    fun reportPackagePageClose(
        duration: Long,
        dataChannel: DataChannel?,
        enterFrom: String,
        isInPurchase: Boolean,
        isLoading: Boolean
    ) {
        val event = MobLogger.newEvent("livesdk_superfan_package_page_close")
        event.params["payment_type"] = "1"
        event.params["enter_from"] = enterFrom
        event.addParam(UserService.getInstance().user().getCurrentUserId(), "user_id")
        event.addParam(dataChannel?.getOwnerUserId() ?: 0L, "anchor_id")
        // Supplied by the caller as a Long; this object does not measure it.
        event.addParam(duration, "duration")
        event.params["in_purchase"] = if (isInPurchase) "1" else "0"
        event.params["is_loading"] = if (isLoading) "1" else "0"
        event.sendVastLogTea(EventType.EVENT_TYPE_TEA_AND_SLARDAR_LOG)
    }

    //套餐页面点击
    fun reportPackagePageClicked(
        dataChannel: DataChannel?,
        enterFrom: String,
        purchaseEnable: Boolean
    ) {
        // Fixed to "1", so the when below always takes its first branch and to_user_id equals the
        // viewer's id.
        val paymentType = "1"
        val event = MobLogger.newEvent("livesdk_superfan_package_page_clicked")
        event.params["payment_type"] = paymentType
        event.params["purchase_enable"] = if (purchaseEnable) "1" else "0"
        event.params["enter_from"] = enterFrom
        event.addParam(UserService.getInstance().user().getCurrentUserId(), "user_id")
        event.addParam(dataChannel?.getOwnerUserId() ?: 0L, "anchor_id")
        event.addParam(
            when (paymentType) {
                "1" -> UserService.getInstance().user().getCurrentUserId()
                else -> dataChannel?.getOwnerUserId() ?: 0L
            },
            "to_user_id"
        )
        event.sendVastLogTea(EventType.EVENT_TYPE_TEA_AND_SLARDAR_LOG)
    }
}
