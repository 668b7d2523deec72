/*
 * Measures one send-to-card-shown cycle and posts it as a single "tako_e2e_tracker" event.
 * onSendMessage resets all state, records message, scene and network data, and sets the start time
 * that arms every later handler. Response, first-packet and show handlers then fill timing costs
 * and the request result, and the presented and show handlers skip calls whose sessionId differs
 * from currentSessionId. A report fires from onShowSuccess once the whole cost exists, or earlier
 * from response or error paths. After that, reported blocks further reports until the next
 * onSendMessage.
 */
package app.ui

import com.ss.android.agilelogger.ALog
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoBaseResponse
import java.io.IOException
import kotlin.math.abs
import org.json.JSONObject

/**
 * 记录发送消息一直到卡片展示结束的性能数据
 */
public object TakoE2ETracker {
    /**
     * This is set after every report attempt, even a failed one, and it stops tryReport and the
     * exception path from posting twice in one cycle. Only reset clears it.
     */
    @JvmField
    public var reported: Boolean = false

    /**
     * The object initializer runs on first access to TakoE2ETracker, so the hooks in TakoE2EHooks
     * point here only after something touches this object.
     */
    init {
        TakoE2EHooks.sendMessageHook = SendMessageHook(this)
        TakoE2EHooks.showSuccessHook = ShowSuccessHook(this)
        TakoE2EHooks.getResponseHook = GetResponseHook(this)
        TakoE2EHooks.responseExceptionHook = ResponseExceptionHook(this)
        TakoE2EHooks.firstPacketHook = FirstPacketHook(this)
        TakoE2EHooks.firstPacketPresentedHook = FirstPacketPresentedHook(this)
        TakoE2EHooks.firstPacketPresentedSubHook = FirstPacketPresentedSubHook(this)
        TakoE2EHooks.requestStartHook = RequestStartHook(this)
        TakoE2EHooks.streamEndHook = StreamEndHook(this)
    }

    @JvmField
    public var currentSessionId: String = ""

    @JvmField
    public val commonParams: CommonParams4 = CommonParams4()

    @JvmField
    public val requestState: RequestState5 = RequestState5()

    @JvmField
    public val timingInfo: ChainProgressCost = ChainProgressCost()

    @JvmField
    public val messageInfo: MessageInfo2 = MessageInfo2()

    /**
     * 已记录开始时间且有发送内容时才可上报
     */
    public fun canReport(): Boolean {
        // A startTime of -1L means no send has been recorded. Because sendMessage is copied
        // straight from onSendMessage, a null or empty message keeps the whole cycle unreportable.
        if (timingInfo.startTime != -1L) {
            val message = messageInfo.sendMessage
            if (!message.isNullOrEmpty()) {
                return true
            }
        }
        return false
    }

    public fun finishReport() {
        // The order matters: reset clears reported, so setting it afterwards leaves the cleared
        // state marked as already reported.
        reset()
        reported = true
    }

    /**
     * The four maps are merged in a fixed order, so a key repeated in a later map overwrites the
     * earlier value; requestState comes last and wins. Values that fail isReportableValue are
     * dropped. "version" is written last, so it always ends up as 2. The finally block clears all
     * data and marks the cycle reported even when building or sending the event throws.
     */
    public fun report() {
        try {
            val result = JSONObject()
            commonParams.params.forEach { (key, value) ->
                if (isReportableValue(value)) {
                    result.put(key, value)
                }
            }
            messageInfo.params.forEach { (key, value) ->
                if (isReportableValue(value)) {
                    result.put(key, value)
                }
            }
            timingInfo.costs.forEach { (key, value) ->
                if (isReportableValue(value)) {
                    result.put(key, value)
                }
            }
            requestState.params.forEach { (key, value) ->
                if (isReportableValue(value)) {
                    result.put(key, value)
                }
            }
            result.put("version", 2)
            AppLogNewUtils.onEventV3("tako_e2e_tracker", result)
            ALog.d("TakoE2ETracker", "tako_e2e_tracker post :  ${result}")
        } catch (e: Exception) {
            // Handle exception silently
        } finally {
            finishReport()
        }
    }

    public fun reset() {
        reported = false
        val common = commonParams
        if (common.network != null) {
            common.network = null
            common.put("", "network")
        }
        if (common.bandWidthQuality != null) {
            common.bandWidthQuality = null
            common.put("", "band_width_quality")
        }
        common.params.clear()
        val state = requestState
        state.resultType = null
        state.resultCode = null
        state.resultMessage = null
        state.params.clear()
        val info = messageInfo
        info.sceneInfo = null
        info.sendType = null
        info.sendMessage = null
        info.userIntent = null
        info.extraParams = null
        info.msgSource = null
        info.displayMode = null
        info.params.clear()
        val cost = timingInfo
        // -1L and null are the "not measured yet" markers that canReport and the first-packet and
        // show handlers test before recording anything.
        cost.startTime = -1L
        cost.requestTime = -1L
        cost.firstPacketReceiveTime = -1L
        cost.responseTime = -1L
        cost.firstPacketPresentedTime = -1L
        cost.firstPacketPresentedSubTime = -1L
        cost.requestCost = null
        cost.responseCost = null
        cost.networkCost = null
        cost.firstPacketCost = null
        cost.firstPacketPresentedCost = null
        cost.firstCharCost = null
        cost.wholeCost = null
        cost.renderCost = null
        cost.costs.clear()
        currentSessionId = ""
    }

    /**
     * 过滤绝对值过大的异常数值
     */
    public fun isReportableValue(value: Any?): Boolean {
        // Ints and Longs at or above 1,000,000 in absolute value are dropped: a cost of 1,200,000
        // ms is skipped, while 999,999 is kept. Doubles such as char_average_cost, strings and
        // nulls always pass.
        if (value is Int) {
            return abs(value) < 1000000
        }
        if (value is Long) {
            return abs(value) < 1000000L
        }
        return true
    }

    /**
     * The guards run in order: already reported, then a missing whole cost when one is required,
     * then canReport. onShowSuccess passes true only after it has set wholeCost, and the response
     * paths pass false so they can report before the card shows.
     */
    public fun tryReport(requireWholeCost: Boolean) {
        if (reported) {
            return
        }
        if (requireWholeCost && timingInfo.wholeCost == null) {
            return
        }
        if (!canReport()) {
            return
        }
        report()
    }

    /**
     * Maps the failure to a type, code and message. The message is cut to its first 100 characters
     * where it is prefixed. For example, a StatusCodeException with status 502 whose message
     * contains HTTP2_PROTOCOL_ERROR gets type 3, code 502, message "(502)…", and then code 3. The
     * IOException branch matches only that exact class, not its subclasses. A null throwable falls
     * to the last branch and gets type 2 with no message.
     */
    public fun onEventEndResponseException(e: Throwable?) {
        val state = requestState
        if (e is NoNetworkException) {
            state.updateType(2)
            state.updateCode(1)
            state.updateMessage(e.message)
        } else if (e is StatusCodeException) {
            val statusCode = e.statusCode
            if (statusCode > 0) {
                state.updateType(3)
                state.updateCode(statusCode)
            } else {
                state.updateType(2)
                state.updateCode(100)
            }
            val message = e.message
            if (message != null) {
                state.updateMessage("(${statusCode})${message.substring(0, if (message.length <= 100) message.length else 100)}")
                if (message.contains("PROXY_CONNECTION_FAILED", false)) {
                    state.updateCode(2)
                } else if (message.contains("HTTP2_PROTOCOL_ERROR", false)) {
                    state.updateCode(3)
                } else if (message.contains("TTNET_APP_TIMED_OUT", false)) {
                    state.updateCode(4)
                }
            }
        } else if (e != null && e.javaClass == IOException::class.java) {
            val message = e.message
            if (message != null) {
                if (message.contains("missing CR", false)) {
                    state.updateType(4)
                    state.updateCode(3)
                } else if (message.contains("Premature EOF", false)) {
                    state.updateType(4)
                    state.updateCode(2)
                } else {
                    state.updateType(2)
                    state.updateCode(101)
                }
            }
            state.updateMessage(e.message)
        } else if (e is TransportException) {
            state.updateType(4)
            state.updateCode(1)
            state.updateMessage(e.message)
        } else if (e is ServerErrorException) {
            state.updateType(5)
            state.updateCode(e.errorCode)
            state.updateMessage(e.message)
        } else {
            state.updateType(2)
            if (e != null) {
                val message = e.message
                if (message != null) {
                    val text = "${e.javaClass.name}(${message.substring(0, if (message.length <= 100) message.length else 100)})"
                    state.updateMessage(text)
                    if (text.contains("TTNET_APP_TIMED_OUT", false)) {
                        state.updateType(4)
                    }
                }
            }
        }
        // Anything other than a resultType of 0 reports at once without needing a whole cost.
        // Since onShowSuccess sets type 0, an error arriving after a successful show does not
        // post.
        val type = state.resultType
        if (type == null || type != 0) {
            if (!reported && canReport()) {
                report()
            }
        }
    }

    public fun onEventFirstPacketPresented(sessionId: String?) {
        if (currentSessionId == sessionId) {
            val cost = timingInfo
            // Records only the first presentation in a cycle, and only after the start time and
            // firstPacketCost exist. For example, start 1000, presented 1800, received 1500 and
            // sub 1700 give 800, 300 and 100 for the three costs.
            if (cost.startTime != -1L && cost.firstPacketCost != null && cost.firstPacketPresentedCost == null) {
                cost.firstPacketPresentedTime = System.currentTimeMillis()
                val presentedCost = cost.firstPacketPresentedTime - cost.startTime
                cost.firstPacketPresentedCost = presentedCost
                cost.put(presentedCost, "first_packet_presented_cost")
                val receiveTime = cost.firstPacketReceiveTime
                if (receiveTime != -1L) {
                    cost.put(cost.firstPacketPresentedTime - receiveTime, "client_first_packet_cost")
                }
                val subTime = cost.firstPacketPresentedSubTime
                if (subTime != -1L) {
                    cost.put(cost.firstPacketPresentedTime - subTime, "client_first_packet_cost_sub2")
                }
            }
        }
    }

    public fun onEventFirstPacketPresentedSub(sessionId: String?) {
        if (currentSessionId == sessionId) {
            val cost = timingInfo
            // Records only the first sub event in a cycle. With start 1000, sub time 1700 and
            // networkCost 400, client_first_packet_cost_sub1 is 300.
            if (cost.startTime != -1L && cost.firstPacketCost != null && cost.firstPacketPresentedSubTime == -1L) {
                cost.firstPacketPresentedSubTime = System.currentTimeMillis()
                val networkCost = cost.networkCost
                if (networkCost != null) {
                    cost.put(cost.firstPacketPresentedSubTime - cost.startTime - networkCost, "client_first_packet_cost_sub1")
                }
            }
        }
    }

    /**
     * A null response sets type 4 and code -1 and does not report. A non-zero status keeps an
     * earlier type of 1, updating only its code and message before reporting. Otherwise it becomes
     * type 5 for a positive status or type 2 for a negative one, and waits for a later report. A
     * zero status acts only when the type is 1 and TakoPageCounter.count is 0 or less. Any
     * exception in this method is swallowed.
     */
    public fun onEventGetResponse(response: TakoBaseResponse?) {
        val state = requestState
        try {
            if (response == null) {
                state.updateResult(4, -1, "data parse error", false)
                return
            }
            if (response.statusCode != 0) {
                val type = state.resultType
                val defaultMessage = "response data error"
                if (type != null && type == 1) {
                    state.updateCode(response.statusCode)
                    val statusMessage = response.statusMessage
                    state.updateMessage(if (statusMessage.length > 0) statusMessage else defaultMessage)
                    tryReport(false)
                    return
                }
                val statusCode = response.statusCode
                val resultType = if (statusCode > 0) 5 else 2
                val statusMessage = response.statusMessage
                state.updateResult(resultType, statusCode, if (statusMessage.length > 0) statusMessage else defaultMessage, false)
                return
            }
            val type = state.resultType
            if (type != null && type == 1) {
                "in tako :${TakoPageCounter.count > 0}"
                if (TakoPageCounter.count <= 0) {
                    state.updateCode(response.statusCode)
                    val statusMessage = response.statusMessage
                    state.updateMessage(if (statusMessage.length <= 0) "response success" else statusMessage)
                    tryReport(false)
                    return
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Each call from the matching session marks the result as a successful show. The timing block
     * runs only once per cycle, when wholeCost is first set, and then attempts the report that
     * needs the whole cost.
     */
    public fun onShowSuccess(
        textCount: Int,
        cardType: Int,
        sessionId: String?,
        userIntent: String?,
        cardSubtype: String?
    ) {
        if (currentSessionId == sessionId) {
            val info = messageInfo
            if (userIntent != null) {
                info.userIntent = userIntent
                info.put(userIntent, "user_intent")
            }
            requestState.updateResult(0, -1, "success show", false)
            val cost = timingInfo
            if (cost.startTime != -1L && cost.wholeCost == null) {
                val wholeCost = System.currentTimeMillis() - cost.startTime
                cost.wholeCost = wholeCost
                cost.put(wholeCost, "whole_e2e_cost")
                cost.put(cardType, "card_type")
                cost.put(cardSubtype, "card_subtype")
                cost.put(textCount, "text_count")
                val mode = info.displayMode
                // The per-character average is skipped when displayMode is 1, when there is no
                // firstCharCost, or when the count or duration is not positive. For example,
                // firstCharCost 600, whole 2600 and 50 characters give 2000 / 50 = 40.0.
                if (mode == null || mode != 1) {
                    val (start, end, count) = Triple(cost.firstCharCost, cost.wholeCost, textCount)
                    if (start != null && end != null) {
                        val duration = end - start
                        if (count > 0 && duration > 0L) {
                            cost.put(duration * 1.0 / count, "char_average_cost")
                        }
                    }
                }
                tryReport(true)
            }
        }
    }

    public fun onSendMessage(
        message: String?,
        sceneId: EnterSource4,
        extraParams: Map<String, String?>?,
        sendMsgTime: Long?,
        msgSource: String?
    ) {
        // reset runs first, so every send starts a new cycle with reported cleared, and the null
        // checks below hold on this call.
        reset()
        val info = messageInfo
        if (info.sendMessage == null) {
            info.sendMessage = message
            info.put(message ?: "", "tako_send_message")
        }
        val sendTypeValue = sceneId.value
        if (info.sendType == null) {
            info.sendType = sendTypeValue
            info.put(sendTypeValue ?: "", "send_type")
        }
        if (info.extraParams == null) {
            info.extraParams = extraParams
            if (extraParams != null) {
                // Only non-empty values are copied, under their own keys, so an extra key equal to
                // a built-in one such as "send_type" replaces it in messageInfo.params.
                for ((key, value) in extraParams) {
                    if (StringUtil.isNotEmpty(value)) {
                        info.put(value ?: "", key)
                    }
                }
            }
        }
        if (info.msgSource == null) {
            info.msgSource = msgSource
            info.put(msgSource ?: "", "msg_source")
        }
        val common = commonParams
        // reset does not clear takoDomain, so this branch runs only on the first send after the
        // object loads.
        if (common.takoDomain == null) {
            common.takoDomain = ""
            common.put("", "tako_domain")
        }
        val network = NetworkMonitor.networkType
        if (common.network == null) {
            common.network = network
            common.put(network ?: "", "network")
        }
        val bandWidthQuality = SharedInstances2.getBandwidthQuality()
        if (common.bandWidthQuality == null) {
            common.bandWidthQuality = bandWidthQuality
            common.put(bandWidthQuality ?: "", "band_width_quality")
        }
        // When no network is found, the no-network result is recorded before the start time, so a
        // later exception or response can still report it.
        if (common.network == NetworkType5.NONE || common.network == NetworkType5.NONE) {
            requestState.updateResult(2, 1, "NO_NETWORK", false)
        }
        // The start time is set last and uses the caller's send time when one is given. Until this
        // line runs, canReport and every cost handler treat the cycle as not started.
        timingInfo.startTime = sendMsgTime ?: System.currentTimeMillis()
    }
}
