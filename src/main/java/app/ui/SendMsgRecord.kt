/*
 * Holds one sent message's id, start time, type, client id, notify time and UX type.
 */
package app.ui

data class SendMsgRecord(
    val id: String,
    val startTime: Long,
    var msgType: Int,
    var msgClientId: String,
    var notifyTime: Long,
    var uxType: SendMsgUxType
)
