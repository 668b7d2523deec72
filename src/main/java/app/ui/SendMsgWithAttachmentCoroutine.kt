/*
 * Calls every request API with the conversation id, then starts the use case's sending process for
 * the same request.
 */
package app.ui

private class SendMsgWithAttachmentCoroutine(
    private val ability: DefaultMediaAbility,
    private val request: PipelineRequest,
) {
    suspend operator fun invoke() {
        ability.requestApis.forEach { api ->
            api.request(request.info.getConversationId())
        }
        ability.useCase.value.startSendingProcess(request)
    }
}
