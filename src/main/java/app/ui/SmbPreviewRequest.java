/*
 * Describes a GET request to the SMB preview path through the CombineRequestSpec overrides. It
 * sends the owner's sec uid and the room id taken from a ProfileCardInput, and the reply is parsed
 * through SmbPreviewType. shouldRequest defers to PinCardPermission, and success means a status
 * code of zero.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.lang.reflect.Type;
import java.util.Map;

import kotlin.Pair;

import webcast.api.sub.SMBPreviewResponse;

public final class SmbPreviewRequest extends CombineRequestSpec {
    @Override
    public final String getMethod() {
        return "GET";
    }

    @Override
    public final String getPath() {
        return "/webcast/sub/smb/preview/";
    }

    @Override
    public final String getContentType() {
        return "";
    }

    @Override
    public final Map getParams(Object obj) {
        ProfileCardInput profileCardInput = (ProfileCardInput) obj;
        Pair[] pairArr = new Pair[2];
        Room room = profileCardInput.room;
        User owner;
        // The ternary yields null when the room or its owner is missing, and getSecUid may itself
        // return null.
        String secUid = (room == null || (owner = room.getOwner()) == null) ? null : owner.getSecUid();
        // Every one of those null cases sends an empty sec_anchor_id, never "null".
        if (secUid == null) {
            secUid = "";
        }
        pairArr[0] = new Pair("sec_anchor_id", secUid);
        Room room2 = profileCardInput.room;
        // Unlike the sec uid, a missing room is sent as the string "null" here.
        pairArr[1] = new Pair("room_id", String.valueOf(room2 != null ? Long.valueOf(room2.getId()) : null));
        return MapUtilsKt.mapOfPairs(pairArr);
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final Type getResponseType() {
        return new SmbPreviewType().getType();
    }

    @Override
    public final Class<ExtraBaseResponse<SMBPreviewResponse.ResponseData>> getResponseClass() {
        new ExtraBaseResponse<>();
        return (Class<ExtraBaseResponse<SMBPreviewResponse.ResponseData>>) (Class) ExtraBaseResponse.class;
    }

    @Override
    public final boolean isSuccess(Object obj) {
        // The argument must be a BaseResponse, or the cast throws.
        return ((BaseResponse) obj).statusCode == 0;
    }

    @Override
    public final Object convert(Object obj) {
        return null;
    }

    @Override
    public final boolean shouldRequest(ProfileCardInput profileCardInput) {
        // The room is passed as it stands, possibly null, so PinCardPermission decides that case.
        return PinCardPermission.hasPermission(profileCardInput.room);
    }
}
