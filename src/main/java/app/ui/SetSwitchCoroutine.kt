/*
 * Sends a switch change for one message type and returns true only when the response's status_code
 * is 0. Any welcome-message status in the response refreshes welcomeInfo, using the same
 * review-status mapping as fetchWelcomeMessage. An exception leaves welcomeInfo untouched and
 * returns false.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ba.impl.automessage.ui.helper.BaAutoMessageServiceImpl

/**
 * 设置开关，返回是否设置成功
 * @param messageType 消息类型
 * @param open 开关
 * @return 是否设置成功
 */
suspend fun BaAutoMessageServiceImpl.setSwitch(
    messageType: Int,
    open: Boolean
): Boolean {
    var success = false
    try {
        // 2 为开启，1 为关闭
        val response = AutoMessageRequests.setSwitch(
            messageType,
            if (open) 2 else 1
        ).toSafeFuture().await()
        // welcomeInfo is updated before status_code is checked, so it can change even when the
        // call returns false. Without welMessageStatus, welcomeInfo keeps its previous value.
        response.welMessageStatus?.let {
            val messageId = it.welcomeMessageId
            val content = it.content
            when (it.reviewStatus) {
                // Status 1 with empty content becomes state 0 with empty text, and statuses 2 to 4
                // keep their number. Only status 4 carries reviewReason.
                1 ->
                    welcomeInfo = if (content.isEmpty()) {
                        AutoMessageInfo(0, messageId, "", null)
                    } else {
                        AutoMessageInfo(1, messageId, content, null)
                    }

                2 -> {
                    welcomeInfo = AutoMessageInfo(2, messageId, content, null)
                }

                3 -> {
                    welcomeInfo = AutoMessageInfo(3, messageId, content, null)
                }

                4 -> {
                    welcomeInfo = AutoMessageInfo(4, messageId, content, it.reviewReason)
                }

                else -> {
                    // Any unlisted review status is stored as state 0, keeping the message id but
                    // dropping the content.
                    welcomeInfo = AutoMessageInfo(0, messageId, "", null)
                }
            }
        }
        if (response.status_code == 0) {
            success = true
        }
    } catch (e: Exception) {
    }
    // success stays false unless the request completed without throwing and status_code was 0.
    return success
}
