/*
 * Requests room replay info by wrapping the two strings in a GetRoomReplayInfoRequest on a service
 * created from RetrofitFactory on each call. The continuation is passed through, and the API
 * call's result is returned as is.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.audience.common.videoreplay.ECLiveRoomReplayApi;

public final class RoomReplayRepository {
    public static final RoomReplayRepository INSTANCE = new RoomReplayRepository();

    public static Object fetchRoomReplayInfo(String str, String str2, SuspendCallback continuation) {
        return RetrofitFactory.getService().create(ECLiveRoomReplayApi.class).getRoomReplayInfo(new ECLiveRoomReplayApi.GetRoomReplayInfoRequest(str, str2), continuation);
    }
}
