/*
 * Kotlin function that takes a Long and counts how many watch times in the fragment's
 * liveRoomState are larger than it.
 */
package app.ui;

import com.bytedance.android.livesdk.LiveRoomFragment;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class RoomRankCounter implements Function1 {
    public final LiveRoomFragment fragment;

    public RoomRankCounter(LiveRoomFragment liveRoomFragment) {
        this.fragment = liveRoomFragment;
    }

    // Counts the cached entries whose value is greater than the given one.
    @Override
    public final Object invoke(Object obj) {
        Long value = (Long) obj;
        WatchTimeCache wttc = this.fragment.liveRoomState;
        int count = 0;
        // With no cache, the result is 0 and the argument is not read.
        if (wttc == null) {
            return 0;
        }
        // Unboxing throws NullPointerException for a null argument.
        long v = value;
        Map<Long, Long> map = wttc.watchTimes;
        if (!map.isEmpty()) {
            for (Map.Entry<Long, Long> entry : map.entrySet()) {
                // The comparison is strict: with values 10, 30 and 50 and an input of 30, the
                // count is 1.
                if (entry.getValue() > v) {
                    count++;
                }
            }
        }
        return count;
    }
}
