/*
 * Sends a template message by running a chain of suspend steps and then the send transform.
 */
package app.ui

import kotlin.jvm.internal.AwS387S0200000_28

/**
 * 先应用消息体，再依次执行上下文中的步骤，出错时交给错误回调
 */
class SendTemplateStep(val templateSender: TemplateSender) : AbstractPublishStep<ChatMessage4<*>, UploadCallback3<UploadImageResult>, BaseState8>() {

    override suspend fun execute(state: BaseState8) {
        val bodyStep = BodyApplyStep(state)
        // BodyApplyStep is placed first, so its output is the input to the first of the context's
        // own steps.
        val singleItems = ListUtils17.prepend(bodyStep, templateSender.chatContext.steps)

        val transform = SendMessageTransformLambda(this, state)
        // Any exception thrown by the steps or the transform reaches this lambda, which is built
        // from the sender and the state.
        val indexedErrorLambda = AwS387S0200000_28(templateSender, state, 10)
        SuspendSequence.runSuspendSequence(singleItems, transform, indexedErrorLambda)
    }
}
