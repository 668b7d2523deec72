/*
 * Declares room widget loading: hooks for room creation and entry, a check whether an id is
 * loadable, loading by id with a callback, and tryLoadRoomWidget, which takes a Function0 block
 * and returns a boolean.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Subwidget loader
 */
public interface RoomWidgetLoader {
    boolean tryLoadRoomWidget(Context context, Long timestamp, Function0<Unit> afterLoadBlock);

    void loadRoomWidget(Long id, RoomCallback2 callback);

    void onRoomCreate(Room room, DataChannel channel, LifecycleOwner lifecycleOwner);

    void onRoomEnter(Room room, DataChannel channel);

    boolean isLoadable(Long id);
}
