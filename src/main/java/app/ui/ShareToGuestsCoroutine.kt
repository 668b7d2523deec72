/*
 * Asks the reply-setting API to share with guests using the given flag. Only a failure reaches the
 * view model's state.
 */
package app.ui

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.setting.api.LiveReplySettingApi
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.setting.viewmodel.LiveReplySettingViewModel

suspend fun shareToGuestsCoroutine(model: LiveReplySettingViewModel, shareFlag: Int) {
    TraceLogger.begin("LiveReplySettingViewModel@8dc8.shareToGuests$1")
    val result: kotlin.Result<IApiResponse> = runCatching<IApiResponse> {
        val api = model.repository.holder.source.lazyApi.value as LiveReplySettingApi
        // The response is not read, so a successful call changes no state.
        api.shareToGuests(shareFlag)
    }
    val error = result.exceptionOrNull()
    if (error != null) {
        // The error is kept in state; nothing here clears it on a later success.
        model.setState { copy(shareToGuestsError = error) }
    }
    TraceLogger.end("LiveReplySettingViewModel@8dc8.shareToGuests$1")
}
