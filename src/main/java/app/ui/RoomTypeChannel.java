/*
 * A params channel tied to the user-type setting. It maps a room info object to the type of its
 * role, and a null role throws.
 */
package app.ui;

import com.bytedance.android.live.dynamicstrategy.RoomBaseInfoParamsChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class RoomTypeChannel extends ParamsChannel {
    public RoomTypeChannel(DataChannel dataChannel) {
        super(dataChannel, UserTypeKey.INSTANCE, RoomBaseInfoParamsChannel.class);
    }

    @Override
    public final Object transform(Object obj) {
        return ((RoomInfo6) obj).roomType.getType();
    }
}
