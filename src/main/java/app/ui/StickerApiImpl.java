/*
 * RoomStickerApi in which delete and set answer locally with fixed responses, while checkEditable
 * forwards to the RoomStickerApi service obtained from ApiServiceLocator. Delete returns an empty
 * response and ignores both ids; set ignores its parameters and always reports status 2.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.decoration.api.RoomStickerApi;
import com.bytedance.android.livesdk.model.StickerCheckResponse;
import com.bytedance.android.livesdk.model.StickersSetResponse;

import java.util.Map;

public final class StickerApiImpl implements RoomStickerApi {
    @Override
    public final EventStream<ExtraBaseResponse<Object>> deleteRoomStickers(long roomId, long stickerId) {
        // roomId and stickerId are not used; the response carries no data.
        return EventStream.just(new ExtraBaseResponse<>());
    }

    @Override
    public final EventStream<ExtraBaseResponse<StickerCheckResponse>> checkEditable(String fromScene) {
        // The result of getInstance is not used; the static getService call below supplies the
        // service.
        ApiServiceLocator.getInstance();
        return ((RoomStickerApi) ApiServiceLocator.getService(RoomStickerApi.class)).checkEditable(fromScene);
    }

    @Override
    public final EventStream<ExtraBaseResponse<StickersSetResponse>> setRoomStickers(Map<String, Object> params) {
        ExtraBaseResponse<StickersSetResponse> response = new ExtraBaseResponse<>();
        StickersSetResponse stickersSetResponse = new StickersSetResponse();
        // Fixed status returned for every request, whatever params contains.
        stickersSetResponse.status = 2;
        response.data = stickersSetResponse;
        return EventStream.just(response);
    }
}
