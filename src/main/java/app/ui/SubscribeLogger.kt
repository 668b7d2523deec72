/*
 * Turns each stage of a subscription purchase into an analytics event, and keeps a small amount of
 * timing state shared between stages. Most report methods fill a PerfBuilder with the source,
 * order id, type flag, network fields and country code, pass it through appendExtras for context
 * fields, and send it with reportSubscription. The template-product methods use LiveEventFactory
 * events instead. reportCreateOrderStart stamps orderStartTime, and the IAP success and fail
 * reports store the cashier show duration in checkStartTime. The IAP-fail, query-status and
 * create-order-fail reports then follow up with reportOrderResult, which splits elapsed time into
 * a cashier part and the rest, so those reports depend on the earlier calls having run.
 */
package app.ui

/**
 * As a singleton, the timing fields and the cached country code are shared by every caller.
 */
object SubscribeLogger {

    /**
     * Read only by fetchDuration, together with fetchEndTime. Zero means not yet set, and nothing
     * in this object writes it.
     */
    var fetchStartTime: Long = 0L

    var fetchEndTime: Long = 0L

    var fetchTimeMarker: Long = 0L

    /**
     * Set by reportCreateOrderStart to the wall-clock time in milliseconds. elapsedSinceOrderStart
     * measures from it, so while it is still 0 that elapsed value is the whole current epoch time.
     */
    var orderStartTime: Long = 0L

    /**
     * Holds a duration, not a point in time: the cashier show duration parsed from cashierParams
     * by the IAP success and fail reports. It is later sent as cashier_duration and subtracted
     * from elapsed time to get tech_duration. Nothing here resets it, so a value from an earlier
     * order stays until the next IAP report replaces it.
     */
    var checkStartTime: Long = 0L

    /**
     * Fallback currency for reportTplIapSuccess when the server currency is empty. The parameter
     * of the same name there shadows it, hence this.gpCurrency.
     */
    var gpCurrency: String = ""

    /**
     * Resolved on first access and then cached, so every later report reuses that first value.
     */
    private val countryCode: String
            by lazy { StringRes.TRADITIONAL.platform.countryCode }

    // 1 / 0 for a known flag, -1 when it is unknown
    fun Boolean?.toTypeFlag(): Int {
        return this?.let { if (it) 1 else 0 } ?: -1
    }

    fun currentCountryCode(): String = countryCode

    /**
     * Adds context fields to a builder, and a null context adds nothing. The extraParams of any
     * context are copied into strings. Only a PurchaseRequest also contributes its contract id and
     * contract type as strings, with null becoming an empty string, plus contractIntent as a
     * metric.
     */
    fun appendExtras(builder: PerfBuilder, context: PaymentContext?) {
        context ?: return
        context.extraParams?.let(builder.strings::putAll)
        (context as? PurchaseRequest)?.let { ctx ->
            builder.strings["usd_price_amount_micros"] = (ctx.contractId ?: "").toString()
            builder.strings["renewal_period"] = (ctx.contractType ?: "").toString()
            builder.putMetric(ctx.contractIntent, "livesub_create_contract_intent")
        }
    }

    /**
     * Gives a result only when both fetch stamps are positive; for example, start 1000 and end
     * 1600 yield 600. If either is still 0 the result is 0, not a negative or epoch-sized number.
     */
    val fetchDuration: Long  get() {
        return if (fetchStartTime > 0 && fetchEndTime > 0) {
            fetchEndTime - fetchStartTime
        } else 0
    }

    /**
     * Reads the clock again on every access, so two reads within one call can differ by a few
     * milliseconds.
     */
    val elapsedSinceOrderStart: Long
        get() = System.currentTimeMillis() - orderStartTime

    /**
     * Sends the summary order_result event that the IAP-fail, query-status and create-order-fail
     * reports call after their own event. Error codes are added only when non-null, so a success
     * report carries neither. The three durations go in as metrics unchanged.
     */
    fun reportOrderResult(
        source: String,
        orderId: String,
        errorCode: Int?,
        detailErrorCode: Int?,
        success: Boolean,
        totalDuration: Long,
        cashierDuration: Long,
        techDuration: Long,
        orderResult: String,
        paymentContext: PaymentContext?,
    ) {
        val eventName = "livesdk_subscription_payment_order_result"
        PerfBuilderFactory.create(eventName).apply {
            this.params["source"] = source
            strings["order_id"] = orderId
            errorCode?.let {
                putMetric(it, "error_code")
            }
            detailErrorCode?.let {
                putMetric(it, "detail_error_code")
            }
            appendExtras(this, paymentContext)
            // 0 when the order went through, 1 otherwise
            this.params["order_status"] = if (success) 0 else 1
            metrics["total_duration"] = totalDuration
            metrics["cashier_duration"] = cashierDuration
            metrics["tech_duration"] = techDuration
            this.params["order_result"] = orderResult
        }.reportSubscription(PerfEventCallback.EVENT_TYPE_TEA_AND_LIVE_SDK_SLARDAR_LOG)
    }

    /**
     * Sends the IAP order failure event with cashier params, error details and background count,
     * then records an order result marked failed as iap_order_error. Here extras are added only
     * when the context is a PurchaseRequest, so extraParams of other context types are left out of
     * this event but still reach the order result.
     */
    fun reportCreateIapOrderFail(
        isLiveTab: Boolean?,
        orderId: String,
        duration: Long,
        errorCode: Int,
        detailErrorCode: Int,
        mpCode: String?,
        errorMessage: String,
        source: String,
        showEntrance: String,
        cashierParams: Map<String, String>,
        networkStatus: NetworkStatusModel,
        backgroundCount: Int,
        paymentContext: PaymentContext?
    ) {
        val builder = PerfBuilderFactory.create("livesdk_subscription_create_iap_order_fail")
        builder.strings.putAll(cashierParams)
        builder.params["source"] = source
        builder.strings["order_id"] = orderId
        builder.params["error_code"] = errorCode
        builder.params["mapped_error_code"] = mpCode ?: ""
        builder.params["error_message"] = errorMessage
        builder.metrics["duration"] = duration.toFloat()
        // isLiveTab may be null here, and toTypeFlag turns that into -1.
        builder.params["type"] = isLiveTab.toTypeFlag()
        builder.params["detail_error_code"] = detailErrorCode
        builder.params["is_supplement"] = 0
        builder.params["show_entrance"] = showEntrance
        builder.params["network_speed"] = networkStatus.speed
        builder.params["network_type"] = networkStatus.networkType
        builder.params["enter_background_times"] = backgroundCount
        builder.putParam(currentCountryCode(), "iap_country_code")
        (paymentContext as? PurchaseRequest)?.let { appendExtras(builder, it) }
        builder.reportSubscription(PerfEventCallback.EVENT_TYPE_TEA_AND_LIVE_SDK_SLARDAR_LOG)

        // The parsed cashier show duration replaces checkStartTime before the order result reads
        // it, and a value that does not parse as a Long becomes 0. For example, with
        // orderStartTime 10000, the clock at 15000 and a show duration of "1200", total is 5000,
        // cashier is 1200 and tech is 3800.
        checkStartTime =
            CashierDurationUtils.getCashierShowDuration(cashierParams).toLongOrNull() ?: 0L
        reportOrderResult(
            source,
            orderId,
            errorCode,
            detailErrorCode,
            false,
            elapsedSinceOrderStart,
            checkStartTime,
            elapsedSinceOrderStart - checkStartTime,
            "iap_order_error",
            paymentContext
        )
    }

    /**
     * Sends the IAP order start event and changes no timing state. The timestamp is stored here as
     * a param, whereas the IAP success event stores it as a metric.
     */
    fun reportCreateIapOrderStart(
        isLiveTab: Boolean,
        orderId: String,
        source: String,
        showEntrance: String,
        networkStatus: NetworkStatusModel,
        paymentContext: PaymentContext?
    ) {
        val builder = PerfBuilderFactory.create("livesdk_subscription_create_iap_order_start")
        builder.params["source"] = source
        builder.strings["order_id"] = orderId
        builder.params["type"] = isLiveTab.toTypeFlag()
        builder.params["show_entrance"] = showEntrance
        builder.putParam(System.currentTimeMillis(), "time_stamp_milli")
        builder.params["network_speed"] = networkStatus.speed
        builder.params["network_type"] = networkStatus.networkType
        builder.putParam(currentCountryCode(), "iap_country_code")
        appendExtras(builder, paymentContext)
        builder.reportSubscription(PerfEventCallback.EVENT_TYPE_TEA_AND_LIVE_SDK_SLARDAR_LOG)
    }

    /**
     * Updates checkStartTime from the cashier show duration before sending, so the later
     * query-status reports subtract this value. It sends no order result itself.
     */
    fun reportCreateIapOrderSuccess(
        isLiveTab: Boolean?,
        orderId: String,
        duration: Long,
        mpCheckDuration: Long,
        delayAfterCheck: Long,
        source: String,
        showEntrance: String,
        cashierParams: Map<String, String>,
        networkStatus: NetworkStatusModel,
        backgroundCount: Int,
        paymentContext: PaymentContext?
    ) {
        checkStartTime =
            CashierDurationUtils.getCashierShowDuration(cashierParams).toLongOrNull() ?: 0L
        val builder = PerfBuilderFactory.create("livesdk_subscription_create_iap_order_success")
        builder.strings.putAll(cashierParams)
        builder.params["source"] = source
        builder.strings["order_id"] = orderId
        builder.metrics["duration"] = duration.toFloat()
        builder.params["type"] = isLiveTab.toTypeFlag()
        builder.params["is_supplement"] = 0
        builder.metrics["delay_after_check_order_success_msg"] = delayAfterCheck.toFloat()
        builder.params["show_entrance"] = showEntrance
        builder.putMetric(System.currentTimeMillis(), "time_stamp_milli")
        builder.params["network_speed"] = networkStatus.speed
        builder.params["network_type"] = networkStatus.networkType
        builder.params["enter_background_times"] = backgroundCount
        builder.metrics["mp_check_duration"] = mpCheckDuration
        builder.putParam(currentCountryCode(), "iap_country_code")
        appendExtras(builder, paymentContext)
        builder.reportSubscription(PerfEventCallback.EVENT_TYPE_TEA_AND_LIVE_SDK_SLARDAR_LOG)
    }

    /**
     * Starts timing the whole order by stamping orderStartTime, which every later
     * elapsedSinceOrderStart read depends on. It has to run before the IAP and query-status
     * reports of the same order for their durations to be meaningful.
     */
    fun reportCreateOrderStart(
        isLiveTab: Boolean,
        orderId: String,
        source: String,
        showEntrance: String,
        networkStatus: NetworkStatusModel,
        paymentContext: PaymentContext?
    ) {
        orderStartTime = System.currentTimeMillis()
        val prefetch = paymentContext as? PurchaseRequest
        // Picks the prefetch event only for a PurchaseRequest whose sceneType is at least 1. A
        // null context, another context type or a null sceneType all count as 0. So a sceneType of
        // 2 gives the _prefetch name and 0 gives the plain one.
        val eventName = if ((prefetch?.sceneType ?: 0) >= 1) {
            "livesdk_subscription_create_order_start_prefetch"
        } else {
            "livesdk_subscription_create_order_start"
        }
        val builder = PerfBuilderFactory.create(eventName)
        builder.params["source"] = source
        builder.strings["order_id"] = orderId
        builder.params["type"] = isLiveTab.toTypeFlag()
        builder.params["show_entrance"] = showEntrance
        builder.putParam(System.currentTimeMillis(), "time_stamp_milli")
        builder.params["network_speed"] = networkStatus.speed
        builder.params["network_type"] = networkStatus.networkType
        builder.putParam(currentCountryCode(), "iap_country_code")
        appendExtras(builder, paymentContext)
        builder.reportSubscription(PerfEventCallback.EVENT_TYPE_TEA_AND_LIVE_SDK_SLARDAR_LOG)
    }

    /**
     * Uses the same prefetch naming rule as the start report and sends the given duration and
     * background count, without touching any timing field.
     */
    fun reportCreateOrderSuccess(
        isLiveTab: Boolean,
        orderId: String,
        duration: Long,
        source: String,
        showEntrance: String,
        networkStatus: NetworkStatusModel,
        backgroundCount: Int,
        paymentContext: PaymentContext?
    ) {
        val prefetch = paymentContext as? PurchaseRequest
        val eventName = if ((prefetch?.sceneType ?: 0) >= 1) {
            "livesdk_subscription_create_order_success_prefetch"
        } else {
            "livesdk_subscription_create_order_success"
        }
        val builder = PerfBuilderFactory.create(eventName)
        builder.params["source"] = source
        builder.strings["order_id"] = orderId
        builder.metrics["duration"] = duration.toFloat()
        builder.params["type"] = isLiveTab.toTypeFlag()
        builder.params["show_entrance"] = showEntrance
        builder.putParam(System.currentTimeMillis(), "time_stamp_milli")
        builder.params["network_speed"] = networkStatus.speed
        builder.params["network_type"] = networkStatus.networkType
        builder.params["enter_background_times"] = backgroundCount
        builder.putParam(currentCountryCode(), "iap_country_code")
        appendExtras(builder, paymentContext)
        builder.reportSubscription(PerfEventCallback.EVENT_TYPE_TEA_AND_LIVE_SDK_SLARDAR_LOG)
    }

    /**
     * Sends the query-status failure event with retry count, error type, throwable details and an
     * optional log id. When success is true, it also sends an order result marked failed as
     * query_biz_order_error, using elapsedSinceOrderStart and the checkStartTime left by an
     * earlier IAP report. When success is false it sends nothing more.
     */
    fun reportQueryStatusFail(
        isLiveTab: Boolean,
        orderId: String,
        duration: Long,
        retryCount: Int,
        errorCode: Int,
        source: String,
        showEntrance: String,
        networkStatus: NetworkStatusModel =
            NetworkStatusModel(networkType = "", speed = ""),
        finalErrorStr: String = "",
        success: Boolean,
        paymentContext: PaymentContext?,
        throwable: Throwable? = null,
        logId: String? = null
    ) {
        val eventName = "livesdk_subscription_query_status_fail"
        val params = emptyMap<String, String>()
        PerfBuilderFactory.create(eventName).apply {
            // Inside this apply block the builder's map needs the explicit this, because a bare
            // params resolves to the local variable.
            this.params["source"] = source
            strings["order_id"] = orderId
            this.params["error_code"] = errorCode
            metrics["duration"] = duration.toFloat()
            this.params["type"] = isLiveTab.toTypeFlag()
            this.params["retry_count"] = retryCount
            this.params["is_supplement"] = 0
            this.params["show_entrance"] = showEntrance
            putMetric(System.currentTimeMillis(), "time_stamp_milli")
            this.params["network_speed"] = networkStatus.speed
            this.params["network_type"] = networkStatus.networkType
            this.params["error_type"] = finalErrorStr
            putParam(currentCountryCode(), "iap_country_code")
            recordError(throwable)
            // log_id is added only when this check passes, and the elvis just gives putParam a
            // non-null string.
            if (StringChecks.isNotEmpty(logId)) {
                putParam(logId ?: "", "log_id")
            }
            strings.putAll(params)
            appendExtras(this, paymentContext)
        }.reportSubscription(PerfEventCallback.EVENT_TYPE_TEA_AND_LIVE_SDK_SLARDAR_LOG)

        if (success) {
            reportOrderResult(
                source,
                orderId,
                errorCode,
                null,
                false,
                elapsedSinceOrderStart,
                checkStartTime,
                elapsedSinceOrderStart - checkStartTime,
                "query_biz_order_error",
                paymentContext
            )
        }
    }

    /**
     * Sends the query-status start event, with cashier params merged into the strings map before
     * the context extras. No timing state is read or changed.
     */
    fun reportQueryStatusStart(
        isLiveTab: Boolean,
        orderId: String,
        source: String,
        showEntrance: String,
        networkStatus: NetworkStatusModel,
        cashierParams: Map<String, String>,
        paymentContext: PaymentContext?
    ) {
        val builder = PerfBuilderFactory.create("livesdk_subscription_query_status_start")
        builder.params["source"] = source
        builder.strings["order_id"] = orderId
        builder.params["type"] = isLiveTab.toTypeFlag()
        builder.params["is_supplement"] = 0
        builder.params["show_entrance"] = showEntrance
        builder.putParam(System.currentTimeMillis(), "time_stamp_milli")
        builder.params["network_speed"] = networkStatus.speed
        builder.params["network_type"] = networkStatus.networkType
        builder.putParam(currentCountryCode(), "iap_country_code")
        builder.strings.putAll(cashierParams)
        appendExtras(builder, paymentContext)
        builder.reportSubscription(PerfEventCallback.EVENT_TYPE_TEA_AND_LIVE_SDK_SLARDAR_LOG)
    }

    /**
     * Sends the query-status success event with the reported status, then an order result marked
     * successful with no error codes. While checkStartTime is still 0, cashier time is 0 and tech
     * time equals the whole elapsed time.
     */
    fun reportQueryStatusSuccess(
        isLiveTab: Boolean,
        orderId: String,
        duration: Long,
        retryCount: Int,
        source: String,
        showEntrance: String,
        networkStatus: NetworkStatusModel,
        orderStatus: String,
        cashierParams: Map<String, String>,
        paymentContext: PaymentContext?
    ) {
        val builder = PerfBuilderFactory.create("livesdk_subscription_query_status_success")
        builder.params["source"] = source
        builder.strings["order_id"] = orderId
        builder.metrics["duration"] = duration.toFloat()
        builder.params["type"] = isLiveTab.toTypeFlag()
        builder.params["retry_count"] = retryCount
        builder.params["is_supplement"] = 0
        builder.params["show_entrance"] = showEntrance
        builder.putParam(System.currentTimeMillis(), "time_stamp_milli")
        builder.params["network_speed"] = networkStatus.speed
        builder.params["network_type"] = networkStatus.networkType
        builder.params["iap_status"] = orderStatus
        builder.putParam(currentCountryCode(), "iap_country_code")
        builder.strings.putAll(cashierParams)
        appendExtras(builder, paymentContext)
        builder.reportSubscription(PerfEventCallback.EVENT_TYPE_TEA_AND_LIVE_SDK_SLARDAR_LOG)

        reportOrderResult(
            source,
            orderId,
            null,
            null,
            true,
            elapsedSinceOrderStart,
            checkStartTime,
            elapsedSinceOrderStart - checkStartTime,
            "finish_order_success",
            paymentContext
        )
    }

    /**
     * Reports a failed business-order creation, which happens before any order id exists, so
     * order_id is sent empty. For an ApiServerException it also adds the server alert and prompt,
     * each empty when absent.
     */
    fun reportCreateOrderFail(
        isLiveTab: Boolean,
        duration: Long,
        errorCode: Int,
        source: String,
        showEntrance: String,
        networkStatus: NetworkStatusModel,
        backgroundCount: Int,
        finalErrorStr: String,
        throwable: Throwable?,
        paymentContext: PaymentContext?
    ) {
        val prefetch = paymentContext as? PurchaseRequest
        val eventName = if ((prefetch?.sceneType ?: 0) >= 1) {
            "livesdk_subscription_create_order_fail_prefetch"
        } else {
            "livesdk_subscription_create_order_fail"
        }
        val builder = PerfBuilderFactory.create(eventName)
        builder.params["source"] = source
        builder.strings["order_id"] = ""
        builder.params["error_code"] = errorCode
        builder.metrics["duration"] = duration.toFloat()
        builder.params["type"] = isLiveTab.toTypeFlag()
        builder.params["show_entrance"] = showEntrance
        builder.putParam(System.currentTimeMillis(), "time_stamp_milli")
        builder.params["network_speed"] = networkStatus.speed
        builder.params["network_type"] = networkStatus.networkType
        builder.params["enter_background_times"] = backgroundCount
        builder.params["error_type"] = finalErrorStr
        builder.recordError(throwable)
        if (throwable is ApiServerException) {
            builder.putParam(throwable.alert.orEmpty(), "error_alert")
            builder.putParam(throwable.prompt.orEmpty(), "error_prompt")
        }
        builder.putParam(currentCountryCode(), "iap_country_code")
        appendExtras(builder, paymentContext)
        builder.reportSubscription(PerfEventCallback.EVENT_TYPE_TEA_AND_LIVE_SDK_SLARDAR_LOG)

        // This order result uses the passed duration rather than orderStartTime. With a duration
        // of 800, total and tech are both 800 and cashier is 0.
        reportOrderResult(
            source,
            "",
            errorCode,
            null,
            false,
            duration,
            0L,
            duration,
            "create_biz_order_error",
            paymentContext
        )
    }

    /**
     * Sends through LiveEventFactory rather than a PerfBuilder, so no context extras or network
     * fields are attached. Error codes may be null and are passed on as given, and permission
     * becomes 1 or 0.
     */
    fun reportTplIapFail(
        duration: Long,
        errorCode: Int?,
        detailErrorCode: Int?,
        errorMessage: String,
        isLiveTab: Boolean,
        source: String,
        permission: Boolean
    ) {
        val event = LiveEventFactory.createEvent("livesdk_subscription_tpl_iap_fail")
        event.putValue(source, "source")
        event.putFloat(duration.toFloat(), "duration")
        event.putValue(errorCode, "error_code")
        event.putValue(detailErrorCode, "detail_error_code")
        event.putValue(errorMessage, "error_message")
        event.putValue(isLiveTab.toTypeFlag(), "type")
        event.putValue(System.currentTimeMillis(), "time_stamp_milli")
        event.putValue(currentCountryCode(), "iap_country_code")
        event.putValue(if (permission) 1 else 0, "permission")
        event.send()
    }

    /**
     * Both currencies are uppercased before comparing, so a difference in case alone is not
     * counted. An empty serverCurrency falls back to the stored gpCurrency field, while
     * gp_currency and the comparison use the parameter. For example, with serverCurrency "", the
     * field "usd" and the parameter "eur", server_currency becomes USD and the pair counts as
     * different.
     */
    fun reportTplIapSuccess(
        tplCount: Int,
        duration: Long,
        serverCurrency: String,
        gpCurrency: String,
        source: String,
        isLiveTab: Boolean,
        permission: Boolean
    ) {
        val resolvedServerCurrency = if (serverCurrency.isEmpty()) {
            this.gpCurrency.uppercase()
        } else {
            serverCurrency.uppercase()
        }
        val isDifferentCurrency = (gpCurrency.uppercase() != resolvedServerCurrency).isTrue
        val event = LiveEventFactory.createEvent("livesdk_subscription_tpl_iap_success")
        event.putValue(source, "source")
        event.putValue(resolvedServerCurrency, "server_currency")
        event.putValue(gpCurrency.uppercase(), "gp_currency")
        event.putValue(if (isDifferentCurrency) 1 else 0, "is_different_currency")
        event.putFloat(duration.toFloat(), "duration")
        event.putValue(tplCount, "tpl_count")
        event.putValue(isLiveTab.toTypeFlag(), "type")
        event.putValue(System.currentTimeMillis(), "time_stamp_milli")
        event.putValue(currentCountryCode(), "iap_country_code")
        event.putValue(if (permission) 1 else 0, "permission")
        event.send()
    }

    /**
     * Reports the identifiers of a template product whose data was missing. Unlike the other
     * template reports, it carries no duration, permission or country code.
     */
    fun reportTplIapDataLost(
        source: String,
        iapId: String,
        basePlanId: String,
        offerId: String,
        packageId: String,
        isLiveTab: Boolean
    ) {
        val event = LiveEventFactory.createEvent("livesdk_subscription_tpl_iap_data_lost")
        event.putValue(source, "source")
        event.putValue(iapId, "iap_id")
        event.putValue(packageId, "package_id")
        event.putValue(isLiveTab.toTypeFlag(), "type")
        event.putValue(basePlanId, "base_plan_id")
        event.putValue(offerId, "offer_id")
        event.putValue(System.currentTimeMillis(), "time_stamp_milli")
        event.send()
    }
}
