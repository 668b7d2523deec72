/*
 * Posts a secret reply for an aweme and hands the outcome to SecretReplyResult2 on the main
 * dispatcher. The reply text and the sticker's prompt text are sent as a JSON body with the
 * aweme's aid, and the response's status_code becomes the result.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.social.sticker.service.secretreplies.SecretRepliesApi
import org.json.JSONObject

/**
 * Body of SecretRepliesManager.postSecretReply: posts the reply together with the sticker's prompt text
 * and hands the resulting status code to the result block.
 */
suspend fun postSecretReply(
    aweme: Aweme,
    repository: SecretRepliesRepository,
    replyText: String,
    view: View
) {
    TraceLogger.begin("SecretRepliesManager@ff73.postSecretReply\$1")
    val socialModel = decodeSocialModel(aweme)
    // A missing link anywhere in the blob chain yields an empty prompt text rather than a failure.
    val promptText = socialModel.socialBlob?.secret_reply_blob?.secret_reply_sticker_blob?.prompt_text ?: ""
    val viewModel = repository.getViewModel()
    val aid = aweme.aid
    var statusCode: Int
    try {
        val requestBody = JSONObject()
            .put("reply_text", replyText)
            .put("prompt_text", promptText)
            .toString()
        val response = SecretRepliesApi.api.postSecretRepliesReply(aid, 3, requestBody).execute()
        val body = response.body as BaseResponse
        statusCode = body.status_code
    } catch (e: Exception) {
        if (e is ApiServerException2) {
            statusCode = (e as ErrorCodeProvider).getErrorCode()
        } else {
            statusCode = -1
        }
    }
    val mainDispatcher = CoroutineDispatchers.getMainDispatcher()
    val dispatcher = IoDispatcher.getDispatcher()
    val block = SecretReplyResult2(statusCode, view)
    emitOn(mainDispatcher, block)
    TraceLogger.end("SecretRepliesManager@ff73.postSecretReply\$1")
}
