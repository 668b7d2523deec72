/*
 * Singleton for the Tako long connection. Its first use creates the flow only when the config
 * switch is open, then registers a ServerPayloadReceiver and an error-logging state listener on
 * the shared connection. handleTakoPageEnter serializes a ClientPayload, logs a keep-alive event
 * with the page's common params, and sends the bytes on the same channel id used for receiving.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.channel.ClientPayload
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams
import org.json.JSONObject

/**
 * tako 长连接管理
 */
object TakoWsClient {

    // 开关开启时创建数据源
    val flow: TakoWsFlow? = if (TakoWsConfigHolder.isOpen) {
        // Each emission of this flow triggers a resend in handleTakoPageEnterSuspend.
        TakoWsFlow(
            FlowState(null),
            OffsetFlow(RangeFlow(IntRange(0, Int.MAX_VALUE)), 0)
        )
    } else null

    var isDebugMode = false

    init {
        // 注册全局的消息监听器
        LiveConnectionHolder.instance.registerReceiver(
            67108929,
            2,
            ServerPayloadReceiver()
        )
        // 全局的长连接监听
        LiveConnectionHolder.instance.setStateListener(WsErrorLogger())
    }

    // 页面进入时发送
    fun handleTakoPageEnter(enterParams: TakoEnterParams?) {
        // Any exception from serializing, logging or sending is caught and logged, so a failed
        // enter never reaches the caller.
        try {
            // 构造请求消息体
            val content = ClientPayload(
                1
            ).let {
                JsonParser.toJson(it)
            }

            // 打印发送内容
            TakoWsLogger.log({ "handleTakoPageEnter: $content" }, false)
            // 通用的埋点参数
            val commonParams = enterParams?.commonParams
            val eventLoggerImpl = TikbotMobReporter.eventReporter
            eventLoggerImpl.logEvent(
                "tikbot_enter_page_keep_alive",
                JSONObject().apply {
                    TikbotMobReporter.putNonEmptyParams(this, commonParams)
                }
            )
            // 发送消息
            LiveConnectionHolder.instance.send(
                0,
                System.currentTimeMillis(),
                67108929,
                1,
                content.toByteArray(),
                "",
                "",
                null
            )
        } catch (e: Exception) {
            // 打印发送异常
            TakoWsLogger.log({ "handleTakoPageEnter failed: ${e.message}" }, false)
        }
    }
}
