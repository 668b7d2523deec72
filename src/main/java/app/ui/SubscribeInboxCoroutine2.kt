/*
 * Subscribes to the inbox through the reply-setting API with the given flag, between matching
 * trace markers. It marks inboxSubscribed on success or stores the error on failure.
 */
package app.ui

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.setting.api.LiveReplySettingApi
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.setting.viewmodel.LiveReplySettingViewModel

suspend fun subscribeInboxCoroutine2(model: LiveReplySettingViewModel, inboxFlag: Int) {
    TraceLogger.begin("LiveReplySettingViewModel@8dc8.subscribeInbox$2")
    val result: kotlin.Result<IApiResponse> = runCatching<IApiResponse> {
        val api = model.repository.holder.source.lazyApi.value as LiveReplySettingApi
        api.subscribeInbox(inboxFlag)
    }
    if (result.isSuccess) {
        // Set to true whatever inboxFlag was, and nothing in this function sets it back to false.
        model.setState { copy(inboxSubscribed = true) }
    }
    val error = result.exceptionOrNull()
    if (error != null) {
        // inboxSubscribed is left as it was when the call fails.
        model.setState { copy(inboxSubscribeError = error) }
    }
    TraceLogger.end("LiveReplySettingViewModel@8dc8.subscribeInbox$2")
}
