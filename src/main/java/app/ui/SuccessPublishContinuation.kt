/*
 * Reports the end of one successful publish, keyed by uuid and the edit model's creation id, to
 * AiGroupShotPublishManager and logs it with the publish type, inside a trace section.
 */
package app.ui

internal class SuccessPublishContinuation(
    private val uuid: String,
    private val args: ShortVideoPublishArgs,
    private val publishType: AIGroupShotMode
) {
    suspend fun invoke() {
        TraceSection.begin("AIGroupShotSender@665.initiateProcess$2$onSuccess$1$1$success$1$1")
        AiGroupShotPublishManager.onPublishFinish(uuid, args.editModel.creationId, publishType)
        GroupShotSenderV2.logInfo("success. AIGroupShotPublishStatusManager.onPublishFinish ($publishType): uuid=$uuid")
        TraceSection.end("AIGroupShotSender@665.initiateProcess$2$onSuccess$1$1$success$1$1")
    }
}
