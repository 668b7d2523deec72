/*
 * Allows at most three distinct record keys in a shared recent-room set, admitting keys already
 * present and recording new ones while space remains.
 */
package app.ui;

import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.Set;

public final class RoomQuotaGuard {
    public static final RoomQuotaGuard INSTANCE = new RoomQuotaGuard();

    public static boolean checkAndRecordRoom() {
        String recordKey;
        Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomSetting.class);
        // The room id is used only when the current user owns the room; every other case,
        // including no room, shares the holder's default key.
        if (room == null || UserService.getInstance().user().getCurrentUserId() != room.getOwnerUserId()) {
            recordKey = RoomConfigHolder2.INSTANCE.defaultKey;
        } else {
            recordKey = String.valueOf(room.getId());
        }

        ObservableValue<Set<String>> allowedKeys = CapsuleCounter.recentRoomIds;
        // A known key always passes; a new key passes only while fewer than three are stored, so
        // with three already stored a fourth distinct key is refused and nothing is recorded.
        if (allowedKeys.get().contains(recordKey) || allowedKeys.get().size() < 3) {
            Set<String> updated = allowedKeys.get();
            updated.add(recordKey);
            allowedKeys.set(updated);
            return true;
        }
        return false;
    }
}
