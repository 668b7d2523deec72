/*
 * Stops recording and sends the result under a traced step, with the caller choosing the send
 * type. The trace is closed on both exits.
 */
package app.ui

import android.content.Context

/**
 * Awaits the pending record result and, if present, submits it with [sendType].
 */
suspend fun StopRecordAndSendLambdaKt(recordAbilityRef: VoiceRecordPanel, context: Context, sendType: ChatMessageCallback) {
    TraceLogger.begin("DefaultRecordInputAbilityImpl@7bf5.stopRecordMessageAndSend$1")
    val recordAbility = recordAbilityRef
    // A null result means there is nothing to send, so the trace ends and the function returns
    // early.
    val sw = recordAbility.awaitRecordResult(context) ?: run {
        TraceLogger.end("DefaultRecordInputAbilityImpl@7bf5.stopRecordMessageAndSend$1")
        return
    }
    recordAbility.submitRecording(context, sw, sendType)
    TraceLogger.end("DefaultRecordInputAbilityImpl@7bf5.stopRecordMessageAndSend$1")
}
