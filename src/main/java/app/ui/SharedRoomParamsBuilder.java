/*
 * Adds shared-room entry fields to an EventParamsBuilder when invoked as a Kotlin Function1 with
 * that builder. It writes the same keys as RoomEnterParamsBuilder except room_ids, and it replaces
 * a null player tag with an empty string. The BooleanRef and IntRef element values are read at
 * invoke time, so the latest values are logged. The builder's params map must be a HashMap, and
 * existing keys are overwritten.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.a0;

public final class SharedRoomParamsBuilder extends LambdaBase implements Function1 {
    public final long roomId;
    public final String enterFromMerge;
    public final String enterMethod;
    public final String streamData;
    public final String owner;
    public final String playerTag;
    public final BooleanRef reusePlayer;
    public final IntRef reusePlayerErrorCode;

    public SharedRoomParamsBuilder(long roomId, String enterFromMerge, String enterMethod, String streamData, String owner, String playerTag, BooleanRef reusePlayer, IntRef reusePlayerErrorCode) {
        super(1);
        this.roomId = roomId;
        this.enterFromMerge = enterFromMerge;
        this.enterMethod = enterMethod;
        this.streamData = streamData;
        this.owner = owner;
        this.playerTag = playerTag;
        this.reusePlayer = reusePlayer;
        this.reusePlayerErrorCode = reusePlayerErrorCode;
    }

    @Override
    public Object invoke(Object p1) {
        EventParamsBuilder builder = (EventParamsBuilder) p1;
        Map<Object, Object> extra = new LinkedHashMap<>();

        extra.put("room_id", roomId);
        extra.put("enter_from_merge", enterFromMerge);
        extra.put("enter_method", enterMethod);
        // Each flag is 1 when a0.LJJJ returns false for the value, and 0 otherwise.
        extra.put("has_stream_data", a0.LJJJ(streamData) ^ true ? 1 : 0);
        extra.put("has_owner", a0.LJJJ(owner) ^ true ? 1 : 0);

        String tag = playerTag;
        if (tag == null) {
            tag = "";
        }
        extra.put("player_tag", tag);
        extra.put("reuse_player", reusePlayer.element ? 1 : 0);
        extra.put("reuse_player_error_code", reusePlayerErrorCode.element);
        ((HashMap) builder.params).putAll(extra);

        return Unit.INSTANCE;
    }
}
