// Stands for the live SDK's RoomChannel: the data channel key under which a live room's Room is
// kept; with nothing written it holds no room.
package com.bytedance.android.livesdk.dataChannel;

import app.ui.WritableValueHolder;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

public final class RoomChannel extends WritableValueHolder<Room> {
}
