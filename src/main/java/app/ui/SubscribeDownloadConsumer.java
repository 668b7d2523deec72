/*
 * Handles success of the game download info request. It reads the referrer from the response and
 * asks the navigator to open the download with it. It then reports the response status code as a
 * success to an optional callback, inside trace markers.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.game.model.PartnershipDownloadResponse;

public final class SubscribeDownloadConsumer<T> implements ValueConsumer {
    public final GamePartnershipNavigator attributionHandler;
    public final AdPresenter presenter;
    public final Context context;
    public final AttributionResultCallback callback;

    public SubscribeDownloadConsumer(Context context, AdPresenter presenter, AttributionResultCallback callback, GamePartnershipNavigator attributionHandler) {
        this.attributionHandler = attributionHandler;
        this.presenter = presenter;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void accept(Object value) {
        TraceLogger.begin("CommerceAttributionHandler@65e.subscribeRequest$1");
        BaseResponse baseResponse = (BaseResponse) value;
        PartnershipDownloadResponse data = (PartnershipDownloadResponse) baseResponse.data;
        String referrer;
        // Missing data or a missing referrer becomes an empty string before openDownload is
        // called.
        if (data == null || (referrer = data.referrer) == null) {
            referrer = "";
        }
        // openDownload runs before the callback, so if it throws, the success result is never
        // reported.
        this.attributionHandler.openDownload(this.presenter, this.context, referrer);
        AttributionResultCallback callback = this.callback;
        if (callback != null) {
            callback.onResult(baseResponse.statusCode, "", true);
        }
        TraceLogger.end("CommerceAttributionHandler@65e.subscribeRequest$1");
    }
}
