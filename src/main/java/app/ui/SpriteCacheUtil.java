/*
 * Helpers for replay sprite data: they track per-key start timestamps in the
 * ReplayPrefs.videoReviveStartTime setting and convert sprite image protos to host SpriteImage
 * objects. getElapsedSeconds reads the stored map, while removeTimestamp deletes one entry and
 * writes the map back.
 */
package app.ui;

import com.bytedance.android.livesdk.replay.proto.SpriteImageItem;
import com.bytedance.android.livesdkapi.host.IHostSubscription;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SpriteCacheUtil {
    public static boolean enabled;

    /**
     * Returns the seconds since the start time stored under j, or null when j has no entry;
     * milliseconds are divided by 1000 with truncation, so 1999 ms counts as 1 second.
     */
    public static Integer getElapsedSeconds(long j) {
        LiveSettingKey liveSettingKey = ReplayPrefs.videoReviveStartTime;
        ReplayPrefs.instance.getClass();
        Map map = (Map) liveSettingKey.get();
        // A missing map is replaced by an empty one, which makes the lookup below return null.
        if (map == null) {
            map = new LinkedHashMap();
        }
        if (map.containsKey(Long.valueOf(j))) {
            long nowMillis = TimeUtils3.nowMillis();
            Long l = (Long) map.get(Long.valueOf(j));
            // A key that is present with a null value falls back to now, giving 0 seconds.
            long longValue = (nowMillis - (l != null ? l.longValue() : nowMillis)) / 1000;
            // Example: a stored start of 100000 and a now of 250000 give 150 seconds, which is capped to 90.
            if (longValue > 90) {
                longValue = 90;
            }
            return Integer.valueOf((int) longValue);
        }
        return null;
    }

    public static void removeTimestamp(Long l) {
        if (l != null) {
            l.longValue();
            LiveSettingKey liveSettingKey = ReplayPrefs.videoReviveStartTime;
            ReplayPrefs.instance.getClass();
            Map map = (Map) liveSettingKey.get();
            if (map == null) {
                return;
            }
            // The removal only persists because the changed map is passed back to set.
            map.remove(l);
            liveSettingKey.set(map);
        }
    }

    /**
     * Returns null for a null list; otherwise it drops items whose url is null and maps each
     * remaining item, in order, to a SpriteImage whose numeric fields are cast to int.
     */
    public static List toSpriteImages(List list) {
        IHostSubscription.SpriteImage spriteImage;
        if (list != null) {
            ArrayList arrayList = new ArrayList();
            for (Object obj : list) {
                if (((SpriteImageItem) obj).url != null) {
                    arrayList.add(obj);
                }
            }
            ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList, 10));
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                SpriteImageItem spriteImageItem = (SpriteImageItem) it.next();
                String str = spriteImageItem.url;
                if (str == null) {
                    str = "";
                }
                spriteImage = new IHostSubscription.SpriteImage(str, (int) spriteImageItem.spriteNum, (int) spriteImageItem.imageXNum, (int) spriteImageItem.imageYNum, (int) spriteImageItem.imageHeight, (int) spriteImageItem.imageWidth, (int) spriteImageItem.fps);
                arrayList2.add(spriteImage);
            }
            return arrayList2;
        }
        return null;
    }
}
