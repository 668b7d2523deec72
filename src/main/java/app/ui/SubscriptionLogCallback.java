/*
 * Request callback that ignores responses and logs only failures, as the throwable's text under
 * the SubscriptionVM tag.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

public final class SubscriptionLogCallback implements ErrorCallback<BaseResponse> {
    @Override
    public final void onResponse(RequestOutcome<BaseResponse> call, ApiResult<BaseResponse> response) {
    }

    @Override
    public final void onFailure(RequestOutcome<BaseResponse> call, Throwable t) {
        Logger10.logDebug("SubscriptionVM", t.toString());
    }
}
