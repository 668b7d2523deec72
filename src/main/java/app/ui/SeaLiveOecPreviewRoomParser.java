/*
 * Parses a payload into SeaLiveOecPreviewRoomData with the shared Gson instance, returning null
 * instead of throwing when parsing fails. SeaLiveBillboardPresenter.show returns early on that
 * null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.audience.sea.business.billboard.feed.SeaLiveOecPreviewRoomData;

public final class SeaLiveOecPreviewRoomParser {
    public static final SeaLiveOecPreviewRoomData parse(String payload) {
        Object data;
        try {
            data = (SeaLiveOecPreviewRoomData) GsonProvider.getGson().fromJson(payload, SeaLiveOecPreviewRoomData.class);
            Result.constructor_impl(data);
        } catch (Throwable exception) {
            data = new ResultFailure(exception);
            Result.constructor_impl(data);
        }
        // A caught throwable leaves a failure wrapper in data, which maps to null here.
        return (SeaLiveOecPreviewRoomData) (Result.isFailure_impl(data) ? null : data);
    }
}
