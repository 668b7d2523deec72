/*
 * Callable that fetches room statistics synchronously through RoomRetrofitApi and returns the
 * response data. When the response carries an extra, its server time is copied into the room
 * first.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.api.RoomRetrofitApi;
import com.bytedance.android.livesdk.model.Extra;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.concurrent.Callable;

public final class RoomStatsCallable implements Callable {
    public final boolean withExtra;
    public final long roomId;
    public final int type;

    /**
     * Only the room id varies: withExtra is always false and type is always 4.
     */
    public RoomStatsCallable(long j) {
        this.withExtra = false;
        this.roomId = j;
        this.type = 4;
    }

    @Override
    public final Object call() throws Exception {
        TraceSection.begin("RoomManager@6c79.getRoomStats$1");
        boolean z = this.withExtra;
        long j = this.roomId;
        int i = this.type;
        ServiceLocator4.getInstance();
        BaseResponse baseResponse = (BaseResponse) ((RoomRetrofitApi) ServiceLocator4.getService(RoomRetrofitApi.class)).getRoomStats(z, j, i).execute().LIZIZ;
        Extra extra = baseResponse.extra;
        // Example: now of 5999 ms stores 5 seconds; integer division drops the remainder.
        if (extra != null) {
            // server time arrives in milliseconds, the room keeps seconds
            ((Room) baseResponse.data).nowTime = extra.now / 1000L;
        }
        // Returned whether or not extra was present; without it, nowTime keeps its earlier value.
        Object data = baseResponse.data;
        TraceSection.end("RoomManager@6c79.getRoomStats$1");
        return data;
    }
}
