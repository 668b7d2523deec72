/*
 * Part of the message send transform: passes the payload unchanged to the next step when one is
 * set; otherwise it only opens and closes the trace.
 */
package app.ui

suspend fun sendMessageTransformLambda(step: SendTemplateStep, payload: MessagePayload) {
    TraceSection.begin("IMSendMessageServiceImpl\$SendMessageTransformStep@ae7d.transform\$2\$execute\$2")
    val mStep = step.nextStep
    if (mStep != null) {
        mStep.execute(payload)
    }
    TraceSection.end("IMSendMessageServiceImpl\$SendMessageTransformStep@ae7d.transform\$2\$execute\$2")
}
