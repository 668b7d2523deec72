/*
 * Static checks on a live room. One produces a comma-joined list of watch reason ids, one reads
 * the e-commerce show permission from an admin map, and one checks a commerce permission flag.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.CommerceStruct;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.depend.model.live.WatchReason;
import com.bytedance.android.livesdkapi.depend.model.live.WatchReasonItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class RoomPermissionUtils {
    public static final String getWatchReasonIds(Room room) {
        List<WatchReasonItem> list;
        WatchReason watchReason = room.innerWatchReason;
        // Returns null, not an empty string, when the watch reason or its list is missing. An
        // empty list still goes to the join.
        if (watchReason == null || (list = watchReason.watchReasons) == null) {
            return null;
        }
        ArrayList<Integer> reasonIds = new ArrayList<>(IterableUtils.collectionSizeOrDefault(list, 10));
        for (WatchReasonItem item : list) {
            reasonIds.add(Integer.valueOf(item.reasonId));
        }
        // For example, reasons 3 and 7 produce the string 3,7.
        return CollectionUtils.joinToString(reasonIds, ",", null, null, null, 62);
    }

    public static final boolean isEcShowPermitted(Room room) {
        Map<Long, Long> adminEcShowPermission = room.adminEcShowPermission;
        if (adminEcShowPermission != null) {
            // key 8 holds the e-commerce show permission, 1 means granted
            Long permission = adminEcShowPermission.get(8L);
            // A missing map, a missing key or any value other than 1 means not permitted.
            if (permission != null && permission.longValue() == 1L) {
                return true;
            }
        }
        return false;
    }

    public static final boolean hasCommercePermission(Room room) {
        // Having goods grants permission without consulting the commerce struct. Otherwise a
        // struct must exist and its permission must equal 1.
        if (room.hasCommerceGoods) {
            return true;
        }
        CommerceStruct commerceStruct = room.getCommerceStruct();
        return commerceStruct != null && commerceStruct.commercePermission == 1;
    }
}
