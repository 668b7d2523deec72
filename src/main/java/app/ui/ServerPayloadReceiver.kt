/*
 * Handles pushed channel messages: it logs each one, Base64-decodes the body, parses it as a
 * ServerPayload, and for eventType 1 refreshes the inbox on an IO coroutine starting from the
 * payload's last cursor. Failures while parsing or handling are logged and the message is dropped.
 */
package app.ui

import android.util.Base64
import com.bytedance.common.wschannel.model.WsChannelMsg
import com.ss.android.ugc.aweme.tako.channel.ServerPayload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 消息接收回调
 */
class ServerPayloadReceiver : WsMessageListener {
    override fun onMessage(message: WsChannelMsg) {
        // 打印收到的消息
        TakoWsLogger.log({ "onMessage: $message" }, false)
        // 消息体解码
        val content = Base64.decode(message.LIZ(), Base64.DEFAULT)
        // 打印解码后的内容
        TakoWsLogger.log({ "decoded: ${String(content)}" }, false)
        try {
            val payload = JsonParser.fromJson(
                String(content),
                ServerPayload::class.java
            )
            // 新消息通知
            if (payload.eventType == 1) {
                val lastInboxCursor = payload.event.lastInboxCursor
                // The receive time is captured here, before the launched refresh runs, and is
                // passed along with the cursor.
                val currentTimeMillis = System.currentTimeMillis()
                CoroutineScope(Dispatchers.IO).launch {
                    TakoInboxRepository.refresh(lastInboxCursor, currentTimeMillis)
                }
            }
        } catch (e: Exception) {
            // 打印异常信息
            TakoWsLogger.log({ "onMessage failed: ${e.message}" }, false)
        }
    }
}
