/*
 * Tells AiGroupShotPublishManager that a publish has started for one uuid. It passes the creation
 * id, template id and whether the conversation is a group chat, all inside a trace section.
 */
package app.ui

internal class StartPublishContinuation(
    private val uuid: String,
    private val args: ShortVideoPublishArgs,
    private val publishType: AIGroupShotMode,
    private val conversation: Conversation
) {
    suspend fun invoke() {
        TraceSection.begin("AIGroupShotSender@665.initiateProcess$1$2")
        // The cast requires CreateData; JoinData args throw ClassCastException here.
        AiGroupShotPublishManager.onStartPublish(uuid, (args as CreateData).editModel.creationId, publishType, args.templateId, conversation.isGroupChat)
        GroupShotSenderV2.logInfo("CreationData.CreateData. AIGroupShotPublishStatusManager.onStartPublish uuid=$uuid")
        TraceSection.end("AIGroupShotSender@665.initiateProcess$1$2")
    }
}
